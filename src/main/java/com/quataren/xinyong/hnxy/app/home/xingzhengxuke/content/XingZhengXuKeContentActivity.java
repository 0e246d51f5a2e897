/*
 * Sets up a detail screen with a status-bar spacer, a title and a back button, then passes the
 * "id_content" intent extra to a XingZhengXuKeContentFragment added into fl_content, which shows
 * the record.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 行政许可
 */
public class XingZhengXuKeContentActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;


    @Override
    public int getLayoutId() {
        return R.layout.base_activity_content;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initStatusBar();
        // Before KitKat the spacer is hidden; otherwise CommonUtils sizes it to the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        }else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("行政许可详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> {finish();});

        Intent intent1 = this.getIntent();
        String id;
        // A missing intent or extra leaves id null, and the fragment then shows a toast and calls
        // back().
        if(intent1 != null){
            id = intent1.getStringExtra("id_content");
        }else{
            id= null;
        }
        XingZhengXuKeContentFragment fragment = XingZhengXuKeContentFragment.newInstance(id);
        addFragment(R.id.fl_content, fragment);
    }
}
