/*
 * Screen offering two relationship searches. A single-name search, started from its button or from
 * the keyboard's search action, checks the trimmed name and opens SearchKeywordActivity with it. A
 * two-party search reads two type radio groups, two names and a depth radio group, joins them with
 * underscores into one key and opens WebViewChartGraphActivity with that key. Each path stops with
 * a toast when a required name is blank, and the button path first drops fast repeat clicks.
 */
package com.quataren.xinyong.hnxy.app.work.relationship;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.search.SearchKeywordActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.chart.WebViewChartGraphActivity;
import com.rjsoft.hncredit.xyhn.R;

public class RelationshipQueryActivity extends BaseBackNoToolBarActivity
        implements View.OnClickListener {

    /**
     * Spacer for the status bar: from KitKat on, BaseActivity lets content draw under the bar, and
     * initViews hides this view on older systems, where that does not happen.
     */
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.et_single_name)
    public EditText mEditSingleName;
    @BindView(R.id.rg_group_one)
    public RadioGroup mRadioGroupOne;
    @BindView(R.id.et_double_name_one)
    public EditText mEditDoubleNameOne;
    @BindView(R.id.rg_group_two)
    public RadioGroup mRadioGroupTwo;
    @BindView(R.id.et_double_name_two)
    public EditText mEditDoubleNameTwo;
    @BindView(R.id.rg_group_level)
    public RadioGroup mRadioGroupLevel;

    public static void start(Context context) {
        Intent intent = new Intent(context, RelationshipQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relationship_query;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("关系网查询");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackIconClick(v));
        // Only the single-name field answers the keyboard search action; the two-party fields are
        // searched by their button alone.
        mEditSingleName.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    private void onBackIconClick(View v) {
        finish();
    }

    /**
     * 处理键盘搜索事件
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            return searchSingleName();
        }
        return false;
    }

    /**
     * Returns true when the name is blank, which as an editor-action result marks the action
     * handled after the toast; after starting the search it returns false. The button path ignores
     * the result.
     */
    public final boolean searchSingleName() {
        String singleName = mEditSingleName.getText().toString().trim();
        if (TextUtils.isEmpty(singleName)) {
            BaseApplication.showShortToast("主体名称不能为空");
            return true;
        }
        SearchKeywordActivity.start(this, singleName, "",
                "", "", false, true);
        return false;
    }

    @OnClick({R.id.tv_single_search, R.id.tv_double_search})
    @Override
    public void onClick(View v) {
        // Both buttons reach here through the binding's DebouncingOnClickListener, and each case
        // also returns early when ClickDebouncer.isFastClick reports a fast click.
        switch (v.getId()) {
            case R.id.tv_single_search: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                searchSingleName();
            }
            break;
            case R.id.tv_double_search: {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Any checked id other than the person button, including -1 when nothing is
                // checked, gives type "0".
                int checkGroupOneId = mRadioGroupOne.getCheckedRadioButtonId();
                String typeMain;
                if (R.id.rb_person_one == checkGroupOneId) {
                    typeMain = "1";
                } else {
                    typeMain = "0";
                }
                String nameMain = mEditDoubleNameOne.getText().toString().trim();
                if (TextUtils.isEmpty(nameMain)) {
                    BaseApplication.showShortToast("企业名称或个人姓名不能为空");
                    return;
                }
                int checkGroupTwoId = mRadioGroupTwo.getCheckedRadioButtonId();
                String typeSub;
                if (R.id.rb_person_two == checkGroupTwoId) {
                    typeSub = "1";
                } else {
                    typeSub = "0";
                }
                String nameSub = mEditDoubleNameTwo.getText().toString().trim();
                if (TextUtils.isEmpty(nameSub)) {
                    BaseApplication.showShortToast("企业名称或个人姓名不能为空");
                    return;
                }
                // rb_level_three maps to "2", rb_level_two to "1", and any other choice or no
                // choice to "0".
                int checkGroupLevelId = mRadioGroupLevel.getCheckedRadioButtonId();
                String level = "0";
                if (R.id.rb_level_three == checkGroupLevelId) {
                    level = "2";
                } else if (R.id.rb_level_two == checkGroupLevelId) {
                    level = "1";
                }
                LogUtils.logMessage(typeMain + "_" + nameMain
                        + "=R_J=" + typeSub + "_" + nameSub + "_" + level);
                // The key has the form type_name_type_name_level; a person "A" against a company
                // "B" at rb_level_two gives "1_A_0_B_1". The log line above puts "=R_J=" in place
                // of the middle underscore, so it differs from this key.
                WebViewChartGraphActivity.start(this,
                        typeMain + "_" + nameMain + "_" + typeSub + "_" + nameSub + "_" + level, true);
            }
            break;
        }
    }
}
