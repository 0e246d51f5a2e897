/*
 * Opens the red/black detail screen. startDetail packs a title, record id and table id into the
 * launching intent. initView reads them back and hands them to a BaseRedBlackDetailFragment placed
 * in fl_content.
 */
package com.quataren.xinyong.hnxy.app.home.redblack.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.rjsoft.hncredit.xyhn.R;

public class BaseRedBlackDetailActivity extends BaseNewsListActivity {

    public static void startDetail(Context context,String title, String id, String tableId) {
        Intent intent = new Intent(context, BaseRedBlackDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("id", id);
        // These keys must match the ones initView reads back.
        extras.putString("tableid", tableId);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        mTitleView.setText("详情");
        Intent intent = getIntent();
        // These stay null when there is no intent or no extras, and a missing key yields "". The
        // fragment rejects either form for the ids.
        String title = null;
        String id = null;
        String tableid = null;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                title = extras.getString("title", "");
                id = extras.getString("id", "");
                tableid = extras.getString("tableid", "");
            }
        }
        addFragment(R.id.fl_content, BaseRedBlackDetailFragment.newInstance(title, id, tableid));
    }
}
