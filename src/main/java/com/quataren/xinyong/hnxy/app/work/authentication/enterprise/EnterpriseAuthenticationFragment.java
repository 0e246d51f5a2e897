/*
 * Shows a searchable, filterable list of enterprise authentication records and opens a detail
 * screen for tapped rows. The base recycler fragment supplies refreshLayout, the adapter slot and
 * the presenter field, and initViews creates the presenter, wires the search box and fills the
 * status spinner. A refresh can start from the keyboard's search key, the search icon or the
 * no-more notice, and each goes through postRefresh and then presenter.onRefreshing. The query
 * values are exposed through the EnterpriseListView methods getKeyword and getPageSize. The view
 * callbacks resetList, finishRefresh, showToast6 and openDetail handle the results, and all but
 * openDetail first check that the host activity is still alive.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.enterprise;

import c.d.a.a.a.i.e.enterpriseList.EnterpriseListPresenter;
import c.d.a.a.a.i.e.enterpriseList.EnterpriseListPresenterImpl;
import c.d.a.a.a.i.e.enterpriseList.EnterpriseListView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickDebouncer;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.authentication.adapter.EnterpriseAuthenticationAdapter;
import com.quataren.xinyong.hnxy.app.work.authentication.detail.enterprise.EnterpriseAuthenticationDetailActivity;
import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 注释：企业认证列表
 */
public class EnterpriseAuthenticationFragment extends BaseRecyclerFragment<EnterpriseListPresenter, EnterpriseAuthenticationEntity.DataBean> implements EnterpriseListView, View.OnClickListener {

    @BindView(R.id.et_search_view)
    public EditText mEditSearchView;

    @BindView(R.id.iv_keyword_del)
    public ImageView mImageKeywordDel;

    @BindView(R.id.spinner_type)
    public Spinner mSpinnerType;

    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    /**
     * Both fields hold the value last computed by getKeyword or getPageSize, and nothing else in
     * this class writes them.
     */
    public String searchKeyword; // 搜索关键字
    public String reviewStatus; // 审核状态

    /**
     * The fragment is created without arguments, so all of its state comes from the layout and
     * from user input.
     */
    public static EnterpriseAuthenticationFragment newInstance() {
        EnterpriseAuthenticationFragment fragment = new EnterpriseAuthenticationFragment();

        return fragment;
    }

    @Override
    public void initData() {

        // Passes a fixed count of 2 to refreshLayout; note that onStart calls the base class
        // initData, not this override.
        refreshLayout.setBottomCount(2);

    }

    @Override
    public void initViews(View rootView) {

        super.initViews(rootView);

        // presenter 在构造时与当前视图关联
        new EnterpriseListPresenterImpl(this);

        //添加监听,输入有内容清除键显示
        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The text is trimmed first, so input made only of spaces keeps the delete icon
                // hidden; INVISIBLE rather than GONE keeps the icon's space in the row.
                if (editable.toString().trim().length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Only the keyboard's search action starts a refresh; see handleEditorAction.
        mEditSearchView.setOnEditorActionListener((textView, action, keyEvent) -> {

            return handleEditorAction(textView, action, keyEvent);
        });
        // 初始化spinner
        initSpinner();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {

        return new EnterpriseAuthenticationAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_enterprise_authentication_list;
    }

    @Override
    public void showToast6(String msg) {

        // Drops the message if the activity is gone or destroyed, the context is null, or msg is
        // null or empty, so callbacks that arrive after the screen is left do nothing.
        if (getActivity() == null || getActivity().isDestroyed() || context == null || TextUtils.isEmpty(msg)) {
            return;
        }

        BaseApplication.j(msg);
    }

    @Override
    public void resetList() {

        if (getActivity() == null || getActivity().isDestroyed() || context == null) {

            return;
        }

        if (mLinearLayoutNoMore != null) {

            // The no-more notice is itself clickable and re-runs the search; finishRefresh hides
            // it again.
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void finishRefresh() {

        if (getActivity() == null || getActivity().isDestroyed() || context == null) {

            return;
        }

        if (mLinearLayoutNoMore != null) {

            mLinearLayoutNoMore.setVisibility(View.GONE);
        }

    }

    @Override
    public String getPageSize() {

        // Returns null instead of a status when the activity is gone or destroyed.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {

            return null;
        }

        // 获取审核状态
        String reviewStatusName = (String) mSpinnerType.getSelectedItem();
        // Maps the selected spinner label to a review status code: 全部 gives "5", 通过 "0", 不通过 "1",
        // 待审核 "2", and any other label also gives "5". For example, choosing 不通过 returns "1".
        if ("全部".equals(reviewStatusName)) {

            reviewStatus = "5";
        } else if ("通过".equals(reviewStatusName)) {

            reviewStatus = "0";
        } else if ("不通过".equals(reviewStatusName)) {

            reviewStatus = "1";
        } else if ("待审核".equals(reviewStatusName)) {

            reviewStatus = "2";
        } else {

            reviewStatus = "5";
        }

        return reviewStatus;
    }

    @Override
    public String getKeyword() {

        if (getActivity() == null || getActivity().isDestroyed() || context == null) {

            return null;
        }
        // Trims the box text and then hides the soft keyboard, so every read of the keyword also
        // closes the keyboard; for example, "  abc " becomes "abc".
        String content = mEditSearchView.getText().toString().trim();
        CommonUtils.hideKeyboard(mEditSearchView);
        searchKeyword = content;
        return searchKeyword;
    }


    /**
     * The labels in work_enterprise_auth_states must match the strings that getPageSize compares
     * exactly, or every choice falls back to "5".
     */
    public final void initSpinner() {

        //第二个参数为控件中显示的TextView
        //第三个参数是显示的所有数据
        ArrayAdapter<String> aa = new ArrayAdapter(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.work_enterprise_auth_states));

        //设置下拉列表框的样式
        aa.setDropDownViewResource(R.layout.spinner_dropdown_item);

        mSpinnerType.setAdapter(aa);

        //设置监听下来事件
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Restyles the item shown in the closed spinner on each selection. Selecting does
                // not refresh the list; the new filter is only read at the next search.
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //设置默认值
        mSpinnerType.setSelection(0);
    }

    @Override
    public void openDetail(EnterpriseAuthenticationEntity.DataBean data, int position) {

        if (data == null) {

            // A null row is passed to BaseApplication.j as an error message, and no screen is
            // opened.
            BaseApplication.j("获取详细信息失败");

            return;
        }

        // 认证状态为 "0" 的条目点击无效
        if ("0".equals(data.getCer_status())) {

            return;
        }

        // 其他条目正常点击并查看详情
        EnterpriseAuthenticationDetailActivity.start(context, data);
    }

    private boolean handleEditorAction(TextView v, int action, KeyEvent event) {

        // Only IME_ACTION_SEARCH refreshes. Returning false leaves the event unconsumed, so the
        // editor's default handling for the action still runs.
        if (EditorInfo.IME_ACTION_SEARCH == action) {

            postRefresh();
        }
        return false;
    }

    /**
     * 刷新
     */
    public final void postRefresh() {

        // Posting to refreshLayout runs the refresh on the UI thread's queue after the current
        // click or key event has finished.
        refreshLayout.post(() -> refreshList());
    }

    /**
     * 刷新
     */
    private void refreshList() {
        // Turns on the refreshing indicator and then asks the presenter to reload.
        refreshLayout.setRefreshing(true);
        if (presenter == null) {
            return;
        }
        presenter.onRefreshing();
    }

    @OnClick({R.id.ll_no_more_notice, R.id.iv_keyword_search, R.id.iv_keyword_del})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_no_more_notice:
                // Both the notice and the search icon ignore taps that ClickDebouncer.isFastClick
                // reports as too quick, then refresh.
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                postRefresh();
                break;
            case R.id.iv_keyword_search:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                postRefresh();
                break;
            case R.id.iv_keyword_del:
                // 清除搜索框输入内容
                mEditSearchView.setText(null);
                // Clearing the text fires the TextWatcher, which hides the delete icon again; no
                // refresh is run.
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Calls the base class initData, not the override above, every time the fragment starts.
        super.initData();
    }

}
