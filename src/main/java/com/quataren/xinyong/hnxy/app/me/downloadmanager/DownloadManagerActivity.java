/*
 * Hosts the download screen. It turns on swipe-back and sets up the status bar spacer, then reads
 * the launch intent to choose which fragment goes into the same content container: a picker
 * filtered by file type, or the plain download manager fragment.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.me.downloadmanager.select.DownloadSelectFragment;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class DownloadManagerActivity extends BaseBackNoToolBarActivity {

    /**
     * Intent keys read in initWidget. The file type is read only when the select key is present.
     */
    public static String EXTRA_SELECT = "select";
    public static String EXTRA_FILE_TYPE = "file_type";

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    /**
     * Launches with no extras, so initWidget falls through to the manager fragment.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manager;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setSwipeGestureEnabled(true);
        initWindow();
        // Before KitKat the spacer view is hidden. On later versions it is handed to CommonUtils
        // to fit the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        boolean select = false;
        String fileType = null;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_SELECT)) {
            select = intent.getBooleanExtra(EXTRA_SELECT, false);
            fileType = intent.getStringExtra(EXTRA_FILE_TYPE);
        }

        if (select) {
            addFragment(R.id.fl_content, DownloadSelectFragment.newInstance(fileType));
        } else {
            addFragment(R.id.fl_content, DownloadManagerFragment.newInstance());
        }
    }
}
