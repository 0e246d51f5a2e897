/*
 * Prompts for a newer app version. show starts the screen with an AppVersionEntity under the
 * "version" extra, and initViews reads it back and fills the notes. The shared onClick then either
 * starts a package download, turns off the prompt in LoginPreferences, or just closes. Every
 * button ends the screen.
 */
package com.quataren.xinyong.hnxy.app.update;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.preferences.LoginPreferences;

import com.quataren.xinyong.hnxy.app.update.entity.AppVersionEntity;
import com.quataren.xinyong.hnxy.base.activity.BaseActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 版本更新提示：显示新版本说明，"更新"启动 DownloadService 下载安装包，"不再提示"关闭启动时的自动提示
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_update_info)
    public TextView mTextUpdateInfo;
    @BindView(R.id.btn_not_show)
    public Button mButtonIsUpdate;

    /**
     * This field is set in initViews, and onClick reads its url, so it must be non-null when a
     * button is pressed.
     */
    public AppVersionEntity versionEntity;

    public static void show(Activity activity, AppVersionEntity versionEntity) {
        activity.startActivity(new Intent(activity, UpdateActivity.class).putExtra("version", versionEntity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Swipe gestures are disabled here, so the buttons are the only way out.
        setSwipeGestureEnabled(false);
        versionEntity = (AppVersionEntity) getIntent().getSerializableExtra("version");
        // Without a version there is nothing to show or download, so the screen closes at once.
        if (versionEntity == null) {
            finish();
            return;
        }
        // A null description becomes an empty string so the word null is never shown, and the
        // version number always takes the first line.
        mTextUpdateInfo.setText("最新版本：" + versionEntity.getVersion_number() + "\n" + (versionEntity.getVersion_describe() == null ? "" : versionEntity.getVersion_describe()));
    }

    @Override
    @OnClick({R.id.btn_not_show, R.id.btn_update, R.id.btn_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                // The url is a path under the server's subjectCenter, as the Me tab's share builds it.
                DownloadService.start4(this, "http://203.0.113.10:8080/subjectCenter/" + versionEntity.getUrl().replaceAll("\\\\", "/"));
                break;
            case R.id.btn_not_show:
                LoginPreferences.getInstance().setUpdateShow(false);
                break;
        }
        // Reached for all three buttons, including btn_close, which has no case of its own.
        finish();
    }
}
