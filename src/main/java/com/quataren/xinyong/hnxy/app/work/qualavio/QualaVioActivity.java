/*
 * Hosts the credit repair screens: it picks the title and content fragment from the int "type"
 * extra set by start. Types 1, 2 and 3 set a title and put the request, approve or record
 * statistics fragment into fl_content, and type 4 only sets a title. Any other value shows a toast
 * and closes the screen.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.app.work.qualavio.approve.QualaVioApproveFragment;
import com.quataren.xinyong.hnxy.app.work.qualavio.recordcensus.RecordCensusFragment;
import com.quataren.xinyong.hnxy.app.work.qualavio.request.QualaVioRequestFragment;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

public class QualaVioActivity extends BaseNewsListActivity {

    @Override
    public void initView() {
        super.initView();
        setSwipeGestureEnabled(true);
        Intent intent = getIntent();
        // With no intent or no "type" extra, the value stays 0 and reaches the final branch, which
        // closes the screen.
        int type = 0;
        if (intent != null) {
            if (intent.hasExtra("type")) {
                type = intent.getIntExtra("type", 0);
            }
        }
        if (type == 4) {
            mTitleView.setText("按相对人统计");
        } else if (type == 3) {
            mTitleView.setText("信用修复记录统计");
            addFragment(R.id.fl_content, RecordCensusFragment.newInstance());
        } else if (type == 2) {
            mTitleView.setText("信用修复审核");
            addFragment(R.id.fl_content, QualaVioApproveFragment.newInstance());
        } else if (type == 1) {
            mTitleView.setText("信用修复申请");
            addFragment(R.id.fl_content, QualaVioRequestFragment.newInstance());
        } else {
            BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
            finish();
        }
    }

    /**
     * Launches the screen with the given type; only 1 to 4 keep it open.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, QualaVioActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
