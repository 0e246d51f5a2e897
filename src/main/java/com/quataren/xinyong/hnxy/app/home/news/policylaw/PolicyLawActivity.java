/*
 * Opens a news list screen with search hidden that shows PolicyLawFragment in the content
 * container under a fixed title.
 */
package com.quataren.xinyong.hnxy.app.home.news.policylaw;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 政策法规
 */

public class PolicyLawActivity extends BaseNewsListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PolicyLawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        // The base setup runs before the search bar, title and fragment are set here.
        super.setupViews();
        setSearchVisible(false);
        mTitleView.setText("政策法规");

        replaceFragment(R.id.fl_content, PolicyLawFragment.newInstance());
    }
}
