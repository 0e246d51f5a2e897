/*
 * Opens a news list screen with the search bar shown and XinYongChengNuoFragment placed in the
 * content container under a fixed title.
 */
package com.quataren.xinyong.hnxy.app.home.news.xinyongchengnuo;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 ${信用承诺}
 */

public class XinYongChengNuoActivity extends BaseNewsListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, XinYongChengNuoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        // Base setup comes first; the search bar, title and fragment are then applied on top of
        // it.
        super.setupViews();
        setSearchVisible(true);
        mTitleView.setText("信用承诺");

        replaceFragment(R.id.fl_content, XinYongChengNuoFragment.newInstance());
    }
}
