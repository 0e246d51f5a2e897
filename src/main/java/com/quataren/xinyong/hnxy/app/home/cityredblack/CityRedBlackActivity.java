/*
 * Opens the credit-list screen. It reuses the news-list shell, hides its search bar, sets a fixed
 * title and puts CityRedBlackFragment into fl_content.
 */
package com.quataren.xinyong.hnxy.app.home.cityredblack;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 失信守信界面
 */
public class CityRedBlackActivity extends BaseNewsListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CityRedBlackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSearchVisible(false);
        mTitleView.setText("失信守信名单");
        // This activity only frames the screen. The list content comes entirely from the fragment
        // added here.
        addFragment(R.id.fl_content, CityRedBlackFragment.newInstance());
    }
}
