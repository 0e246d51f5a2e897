/*
 * Hosts the penalty detail screen. It sets the title and back button on the shared content layout,
 * reads the record id from the launching Intent, and hands that id to a
 * XingZhengChuFaContentFragment placed in fl_content.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 行政处罚详情
 */

public class XingZhengChuFaContentActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_content;
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        // Before KitKat the status-bar placeholder view is hidden. From KitKat on, CommonUtils
        // sizes it to sit under the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        mTextTitle.setText("行政处罚详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        // A missing Intent or extra leaves contentId null. The fragment then shows a toast and
        // calls back() instead of loading the record.
        String contentId = null;
        if (intent != null) {
            contentId = intent.getStringExtra("id_content");
        }
        addFragment(R.id.fl_content, XingZhengChuFaContentFragment.newInstance(contentId));
    }

}
