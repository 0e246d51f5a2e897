/*
 * Opens a news list screen with search hidden and SpecialManageFragment shown in the content
 * container beneath a fixed title.
 */
package com.quataren.xinyong.hnxy.app.home.news.specialmanage;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 专项治理
 */

public class SpecialManageActivity extends BaseNewsListActivity {

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpecialManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setSearchVisible(false);
        mTitleView.setText("专项治理");

        replaceFragment(R.id.fl_content, SpecialManageFragment.newInstance());
    }
}
