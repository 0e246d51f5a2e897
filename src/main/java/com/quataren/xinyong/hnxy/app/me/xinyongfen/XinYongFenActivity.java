/*
 * Hosts the credit-score screen. start passes a subject id as an extra. initViews turns on swipe
 * gestures, fits the status-bar spacer, reads the id back and hands it to a new XinYongFenFragment
 * placed in the content frame.
 */
package com.quataren.xinyong.hnxy.app.me.xinyongfen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class XinYongFenActivity extends BaseBackNoToolBarActivity {

    /**
     * The fragment reads its arguments bundle under this same key.
     */
    public static String EXTRA_SUBJECT_ID = "subjectid_content";

    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, XinYongFenActivity.class);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    @Override
    public void initViews() {
        super.initViews();
        setSwipeGestureEnabled(true);
        setupWindow();
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        // Stays null when the activity was started without the extra, and the fragment then
        // receives a null id.
        String tempSubjectId = null;

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_SUBJECT_ID)) {
                tempSubjectId = intent.getStringExtra(EXTRA_SUBJECT_ID);
            }
        }

        addFragment(R.id.fl_content, XinYongFenFragment.newInstance(tempSubjectId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xin_yong_fen;
    }
}
