/*
 * Hosts the result list for a query started from DraleZaQueryActivity. start packs the query type
 * and two strings into extras under "type", "param_1" and "param_2". initView reads them back with
 * the same keys. It then either closes the screen or adds a DraleZaQueryResultFragment carrying
 * the same three values into fl_content.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

public class DraleZaQueryResultActivity extends BaseNewsListActivity {

    public static void start(Context context, int queryType, String param1, String param2) {
        Intent intent = new Intent(context, DraleZaQueryResultActivity.class);
        intent.putExtra("type", queryType);
        intent.putExtra("param_1", param1);
        intent.putExtra("param_2", param2);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(true);

        mTitleView.setText("异议申诉查询结果");

        DraleZaQueryResultFragment draleZaQueryResultFragment = null;
        int queryType = 0;
        String queryName = null;
        String queryValue = null;
        Intent intent = getIntent();
        // A missing intent leaves the type at 0 and both strings null, which the next check treats
        // as a failed query.
        if (intent != null) {
            queryType = intent.getIntExtra("type", 0);
            queryName = intent.getStringExtra("param_1");
            queryValue = intent.getStringExtra("param_2");
        }
        // If either string is null or empty, the screen shows a toast and finishes instead of
        // adding the fragment; for example, type 1 with a name but no query code never reaches the
        // fragment.
        if (TextUtils.isEmpty(queryName) || TextUtils.isEmpty(queryValue)) {
            BaseApplication.showToast("查询失败，请重试");
            finish();
        } else {
            draleZaQueryResultFragment = DraleZaQueryResultFragment.newInstance(
                    queryType,
                    queryName,
                    queryValue);
            addFragment(R.id.fl_content, draleZaQueryResultFragment);
        }
    }
}
