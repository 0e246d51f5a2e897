/*
 * Shows an app-information screen with the app's version name and code and the device brand,
 * manufacturer, model and Android release, and lets the user tap the version row to check for an
 * update. setupViews fills every label once the fields have been bound by
 * AppInfoActivity_ViewBinding. A tap on the version row reaches onClick through that binding's
 * listener and is dropped if it comes too fast. Otherwise it shows a toast while DownloadService
 * reports a download in progress, or starts a VersionChecker.
 */
package com.quataren.xinyong.hnxy.app.me.appinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.update.check.VersionChecker;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.FileUtils;

import com.quataren.xinyong.hnxy.app.update.DownloadService;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 应用信息
 */
public class AppInfoActivity extends BaseBackNoToolBarActivity implements View.OnClickListener {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @BindView(R.id.tv_app_version)
    public TextView mVersionTextView;
    @BindView(R.id.tv_brand)
    public TextView mBrandTextView;
    @BindView(R.id.tv_manufacturer)
    public TextView mManufacturerTextView;
    @BindView(R.id.tv_model)
    public TextView mModelTextView;
    @BindView(R.id.tv_android_version)
    public TextView mAndroidVersionTextView;

    /**
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AppInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_info;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        initWindow();

        // Without status bar tinting the placeholder view is hidden; otherwise
        // CommonUtils.adjustViewForStatusBar is applied to it.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTextTitle.setText("应用信息");

        if (mVersionTextView != null) {

            // The label reads "版本号：<name> (<code>)"; for example, name 2.3.1 and code 15 give
            // "版本号：2.3.1 (15)", and a null or empty name puts 未知 in its place.
            String version = CommonUtils.getVersionName();
            int versionCode = FileUtils.getVersionCode(this);
            // A version code of zero or below is shown as 1, so a result of 0 from
            // FileUtils.getVersionCode still displays "(1)".
            if (versionCode <= 0) {
                versionCode = 1;
            }

            if (TextUtils.isEmpty(version)) {
                mVersionTextView.setText("版本号：" + "未知" + " (" + versionCode + ")");
            } else {
                mVersionTextView.setText("版本号：" + version + " (" + versionCode + ")");
            }
        }

        if (mBrandTextView != null) {
            // Each of the four device fields below follows the same rule: the Build constant is
            // shown as is, or 未知 when it is null or empty.
            String brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                mBrandTextView.setText("未知");
            } else {
                mBrandTextView.setText(brand);
            }
        }

        if (mManufacturerTextView != null) {
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                mManufacturerTextView.setText("未知");
            } else {
                mManufacturerTextView.setText(manufacturer);
            }
        }

        if (mModelTextView != null) {
            String model = Build.MODEL;
            if (TextUtils.isEmpty(model)) {
                mModelTextView.setText("未知");
            } else {
                mModelTextView.setText(model);
            }
        }

        if (mAndroidVersionTextView != null) {
            String androidVersion = Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(androidVersion)) {
                mAndroidVersionTextView.setText("未知");
            } else {
                mAndroidVersionTextView.setText(androidVersion);
            }
        }
    }

    /**
     * The binding class attaches a DebouncingOnClickListener to rl_version that forwards here, so
     * a tap passes through that listener and then ClickDebouncer before any update work starts.
     */
    @OnClick(R.id.rl_version)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_version) {
            // 防抖动
            if (ClickDebouncer.isFastClick()) {
                return;
            }

            // While the static DownloadService.isDownloading flag is set, no second update check
            // is started and only a toast is shown.
            if (DownloadService.isDownloading) {
                BaseApplication.showToast("正在升级, 请稍后...");
            } else {
                new VersionChecker(this, true).checkUpdate(true);
            }
        }
    }
}
