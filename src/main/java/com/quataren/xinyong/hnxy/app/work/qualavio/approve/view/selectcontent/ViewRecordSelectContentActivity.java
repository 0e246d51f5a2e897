/*
 * Shows a request's record content in one of two fragments, chosen by a numeric type. start packs
 * the type and content into the intent. initView reads them back, sets the title and adds the
 * matching fragment to fl_content. Empty content or an unknown type shows a toast and closes the
 * screen.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent.one.ViewRecordSelectContentOneFragment;
import com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.selectcontent.two.ViewRecordSelectContentTwoFragment;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

public class ViewRecordSelectContentActivity extends BaseNewsListActivity {

    public static void start(Context context,int type,String str) {
        Intent intent = new Intent(context, ViewRecordSelectContentActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("content",str);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();


        // Lets a swipe gesture handled by the base activity act on this screen.
        setSwipeGestureEnabled(true);

        int type = 0;
        String content = null;
        Intent intent = getIntent();
        if (intent != null){
            // A missing extra defaults to 0, which falls through to the failure branch below.
            type = intent.getIntExtra("type",0);
            content = intent.getStringExtra("content");
        }
        if(TextUtils.isEmpty(content)){
            BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
            finish();
            return;
        }

        // Type 2 shows the penalty fragment and type 1 the licensing fragment, matching the values
        // the approve screen sends.
        if(type == 2){
            mTitleView.setText("行政处罚");
            addFragment(R.id.fl_content, ViewRecordSelectContentTwoFragment.newInstance(content));
        }else if(type == 1){
            mTitleView.setText("行政许可");
            addFragment(R.id.fl_content, ViewRecordSelectContentOneFragment.newInstance(content));
        }else{
            BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
            finish();
        }

    }
}
