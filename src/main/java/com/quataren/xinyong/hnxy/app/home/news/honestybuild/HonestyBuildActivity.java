/*
 * Opens a news list screen with the search bar hidden, a fixed title, and a HonestyBuildFragment
 * from the shared core package placed in the content container.
 */
package com.quataren.xinyong.hnxy.app.home.news.honestybuild;

import android.content.Context;
import android.content.Intent;

import com.hnxy.core.shared.feature.home.news.honestybuild.HonestyBuildFragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 诚信建设万里行
 */

public class HonestyBuildActivity extends BaseNewsListActivity {

    /**
     * The intent carries no extras, so everything the screen shows comes from setupViews.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HonestyBuildActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setSearchVisible(false);
        mTitleView.setText("诚信建设万里行");

        replaceFragment(R.id.fl_content, HonestyBuildFragment.newInstance());
    }
}
