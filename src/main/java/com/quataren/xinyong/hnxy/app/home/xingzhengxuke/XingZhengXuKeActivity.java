/*
 * Opens a screen titled as the administrative licensing list. The list itself is a fragment placed
 * in the base layout's content container.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

public class XingZhengXuKeActivity extends BaseNewsListActivity{

    /**
     * Starts the activity without extras, so the screen takes no parameters.
     */
    public static void start(Context c) {
        Intent i = new Intent(c, XingZhengXuKeActivity.class);
        c.startActivity(i);
    }

    @Override
    public void initView() {
        super.initView();
        setBackVisible(true);
        mTitleView.setText("行政许可列表");
        addFragment(R.id.fl_content, XingZhengXuKeFragment.newInstance());
    }

}
