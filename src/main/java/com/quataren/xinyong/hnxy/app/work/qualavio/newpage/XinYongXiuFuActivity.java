/*
 * Hosts the credit-repair guide screen by reusing BaseNewsListActivity's setup, setting the title,
 * disabling swipe gestures and placing XinYongXiuFuFragment into the content container.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.newpage;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 信用修复指南
 */
public class XinYongXiuFuActivity extends BaseNewsListActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, XinYongXiuFuActivity.class));
    }

    @Override
    public void initView() {
        // Runs the base setup before the title view and content container are touched.
        super.initView();
        setSwipeGestureEnabled(false);
        mTitleView.setText("信用修复指南");
        addFragment(R.id.fl_content, XinYongXiuFuFragment.newInstance());
    }


}
