/*
 * Opens a news list screen with search shown whose content is a CommonNewsFragment created from a
 * fixed string argument, under a fixed title.
 */
package com.quataren.xinyong.hnxy.app.home.news.xinyongyanjiu;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述 ${信用研究}
 */

public class XinYongYanJiuActivity extends BaseNewsListActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, XinYongYanJiuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setSearchVisible(true);
        mTitleView.setText("信用研究");

        // The same fragment class serves HangYeXinYongActivity; only the string passed here
        // differs.
        replaceFragment(R.id.fl_content, CommonNewsFragment.newInstance("20181204000012"));
    }
}
