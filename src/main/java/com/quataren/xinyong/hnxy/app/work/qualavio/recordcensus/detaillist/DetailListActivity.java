/*
 * Hosts a detail list for one id. A caller starts it through startDetailList, and initView reads
 * that id back from the intent. If the id is present, initView places a DetailListFragment built
 * from it into R.id.fl_content; a missing or empty id shows a toast and closes the activity
 * instead.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.recordcensus.detaillist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

public class DetailListActivity extends BaseNewsListActivity {

    /**
     * The extra key "id" must match the one initView reads. A null id still starts the activity,
     * which then closes itself.
     */
    public static void startDetailList(Context context, String id) {
        Intent intent = new Intent(context, DetailListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(true);
        String id = null;

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("id")) {
                id = intent.getStringExtra("id");
            }
        }
        if (TextUtils.isEmpty(id)) {
            BaseApplication.showToast("打开详情失败，请稍后重试");
            finish();
            return;
        }
        addFragment(R.id.fl_content, DetailListFragment.newInstance(id));
    }
}
