/*
 * Shows the 分类查询 screen: a back arrow, a title, and the category grid, which AllSearchTypeFragment
 * supplies and initView places in the fl_content container.
 */
package com.quataren.xinyong.hnxy.app.home.allsearchtype;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import app.util.CommonUtils;
import com.rjsoft.hncredit.xyhn.R;

public class AllSearchTypeActivity extends BaseBackNoToolBarActivity {

    // 自定义标题
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    /**
     * Launches the screen with a plain intent; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AllSearchTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Below KitKat the status-bar spacer is hidden; from KitKat on, CommonUtils sizes it for
        // the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        mTextTitle.setText("分类查询");

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);

        // The category grid and its clicks live in the fragment; the activity only hosts it.
        AllSearchTypeFragment fragment = AllSearchTypeFragment.newInstance();
        replaceFragment(R.id.fl_content, fragment);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_search_type;
    }
}
