/*
 * Opens the list screen with the search bar shown and XingZhengChuFaFragment, which runs the
 * searchable list, placed in the content container under a fixed title.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 ${行政处罚列表}
 */

public class XingZhengChuFaActivity extends BaseNewsListActivity {
    /**
     * Starts the screen with an explicit intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, XingZhengChuFaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        setSearchVisible(true);
        mTitleView.setText("行政处罚列表");

        replaceFragment(R.id.fl_content, XingZhengChuFaFragment.newInstance());
    }
}
