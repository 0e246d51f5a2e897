/*
 * Shows the privacy policy screen that DraleZaInfoActivity's protocol link opens. start launches
 * it with no extras, and initView only sets up the status bar view, the title and the back arrow.
 * The rest of the content comes from the layout.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class DraleZaInfoXieYiActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    /**
     * 返回
     *
     * @param view 视图
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * No extras are added, and the activity reads none back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DraleZaInfoXieYiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dissent_appeal_info_xieyi;
    }

    @Override
    public void initView() {
        super.initView();
        // Status bar handling is the same as in DraleZaInfoActivity: hidden before KitKat,
        // otherwise adjusted.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        // The back arrow is wired here rather than through Butter Knife, so the view binding has
        // no listener for it.
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(view));
        mTextTitle.setText("信用河南隐私政策");
    }
}
