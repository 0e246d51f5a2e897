/*
 * Hosts the personal credit screen. start() puts the name, ID card and subject id into an Intent.
 * setUpContent reads them back and passes them to a new GeRenXinYongFragment, which is added into
 * fl_content. The status bar placeholder view is adjusted on KitKat and later, and hidden on older
 * versions.
 */
package com.quataren.xinyong.hnxy.app.me.gerenxinyong;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 个人信用
 */
public class GeRenXinYongActivity extends BaseBackNoToolBarActivity {
    /**
     * These keys are shared with GeRenXinYongFragment, which reuses them as its argument keys.
     */
    public static String EXTRA_NAME = "name_content";
    public static String EXTRA_IDCARD = "idcard_content";
    public static String EXTRA_SUBJECT_ID = "subjectid_content";
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    public GeRenXinYongActivity() {
    }

    /**
     * 跳转入口
     */
    public static void start(Context context, String name, String idCard, String subjectId) {
        Intent starter = new Intent(context, GeRenXinYongActivity.class);
        starter.putExtra(EXTRA_NAME, name);
        starter.putExtra(EXTRA_IDCARD, idCard);
        starter.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ge_ren_xin_yong;
    }

    @Override
    public void setUpContent() {
        super.setUpContent();
        setSwipeGestureEnabled(true);
        initStatusBar();
        if (CommonUtils.isKitKatOrLater()) {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        } else {
            mViewStatusBar.setVisibility(View.GONE);
        }
        String name = null;
        String idCard = null;
        String subjectId = null;
        Intent intent = getIntent();
        // Only the subject id extra is tested. Without it, all three values stay null even if a
        // name and ID card were sent, and the fragment then closes the screen.
        if (intent != null && intent.hasExtra(EXTRA_SUBJECT_ID)) {
            name = intent.getStringExtra(EXTRA_NAME);
            idCard = intent.getStringExtra(EXTRA_IDCARD);
            subjectId = intent.getStringExtra(GeRenXinYongActivity.EXTRA_SUBJECT_ID);
        }
        addFragment(R.id.fl_content, GeRenXinYongFragment.newInstance(name, idCard, subjectId));
    }

}
