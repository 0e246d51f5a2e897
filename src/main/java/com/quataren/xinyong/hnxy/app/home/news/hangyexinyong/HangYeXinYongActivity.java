/*
 * Opens a news list screen whose title is set in setupViews and whose content area holds a
 * CommonNewsFragment built from a fixed string argument, with the search bar shown.
 */
package com.quataren.xinyong.hnxy.app.home.news.hangyexinyong;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 ${行业信用}
 */

public class HangYeXinYongActivity extends BaseNewsListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HangYeXinYongActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setSearchVisible(true);
        mTitleView.setText("行业信用");

        // Only this string argument separates this list from other screens built on
        // CommonNewsFragment.
        replaceFragment(R.id.fl_content, CommonNewsFragment.newInstance("20181204000013"));
    }
}
