/*
 * Opens a news list screen with the search bar shown, a fixed title, and XinYiJiaFragment from the
 * shared core package in the content container.
 */
package com.quataren.xinyong.hnxy.app.home.news.xinyijia;

import android.content.Context;
import android.content.Intent;

import com.hnxy.core.shared.feature.home.news.xinyijia.XinYiJiaFragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 信易+
 */

public class XinYiJiaActivity extends BaseNewsListActivity {
    /**
     * Launches the screen through an explicit intent with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, XinYiJiaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        setSearchVisible(true);
        mTitleView.setText("信易+");

        replaceFragment(R.id.fl_content, XinYiJiaFragment.newInstance());
    }
}
