/*
 * Opens a news list screen with search hidden, a fixed title, and TypicalCaseFragment loaded into
 * the content container.
 */
package com.quataren.xinyong.hnxy.app.home.news.typicalcase;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 ${典型案例}
 */

public class TypicalCaseActivity extends BaseNewsListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TypicalCaseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs after the base class setup: search bar off, then the title text, then the list
     * fragment.
     */
    @Override
    public void setupViews() {
        super.setupViews();
        setSearchVisible(false);
        mTitleView.setText("典型案例");

        replaceFragment(R.id.fl_content, TypicalCaseFragment.newInstance());
    }
}
