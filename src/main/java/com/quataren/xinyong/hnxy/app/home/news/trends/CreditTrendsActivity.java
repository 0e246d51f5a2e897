/*
 * Opens a credit-news list screen titled 信用动态 with swipe gestures turned off, then places a new
 * CreditTrendsFragment into the fl_content container after the base activity has set up its views.
 */
package com.quataren.xinyong.hnxy.app.home.news.trends;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 信用动态
 */
public class CreditTrendsActivity extends BaseNewsListActivity {

    /**
     * Needs no extras, because the screen takes nothing from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CreditTrendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(false);
        mTitleView.setText("信用动态");
        addFragment(R.id.fl_content, CreditTrendsFragment.newInstance());
    }
}
