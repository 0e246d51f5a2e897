/*
 * Screen that shows only the legal-entity blacklist. start() opens it with a plain intent, and
 * initView() builds on the base list screen, sets the title and places one LegalBlackListFragment
 * in R.id.fl_content.
 */
package com.quataren.xinyong.hnxy.app.home.deadbeat;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.deadbeat.legal.LegalBlackListFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 老赖名单
 */
public class DeadBeatActivity extends BaseNewsListActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, DeadBeatActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        super.initView();

        setSwipeGestureEnabled(false);

        mTitleView.setText("老赖名单");
        addFragment(R.id.fl_content, LegalBlackListFragment.newInstance());
    }
}
