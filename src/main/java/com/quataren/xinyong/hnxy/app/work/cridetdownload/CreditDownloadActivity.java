/*
 * Collects a requester's name, phone number and download purpose, builds a report URL from them
 * and the xybsm extra from the launch Intent, and saves the report as a PDF in the app's download
 * folder. initViews reads back the two extras that launch puts, and closes the screen when xybsm
 * is empty. The download click validates the form and calls downloadReport, which replaces any
 * running DownloadManager and posts its listener callbacks to the main thread to show progress,
 * failure or success. onSuccess stores the saved path in downloadedFilePath for the open button,
 * and both onDestroy and the close button cancel the active download.
 */
package com.quataren.xinyong.hnxy.app.work.cridetdownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import c.d.a.a.download.DownloadListener;
import c.d.a.a.download.DownloadManager;
import app.executor.AppExecutors;
import app.util.ClickDebouncer;
import app.util.FileUtils;
import app.util.DialogFactory;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadManagerActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我要下载
 */
public class CreditDownloadActivity extends BaseBackNoToolBarActivity implements View.OnClickListener {

    @BindView(R.id.v_status_bar) public View mViewStatusBar;
    @BindView(R.id.tv_title) public TextView mTextTitle;

    @BindView(R.id.et_name) public EditText mEditName;
    @BindView(R.id.et_phone) public EditText mEditPhone;
    @BindView(R.id.et_download_use) public EditText mEditDownloadUse;
    @BindView(R.id.et_verify_code) public EditText mEditVerifyCode;

    @BindView(R.id.fl_image_root) public FrameLayout mFrameImageRoot;
    @BindView(R.id.tv_open) public TextView mTextOpen;
    @BindView(R.id.tv_download_progress) public TextView mTextDownloadProgress;

    /**
     * Credit identifier from the launch Intent; it is appended to the download query string as it
     * is.
     */
    public String xybsm;
    /**
     * Display name from the launch Intent, used only to name the saved PDF. The download case in
     * onClick has a local variable of the same name holding the typed name, so it reaches this
     * field through this.name.
     */
    public String name;

    /**
     * 实例化当前Activity
     */
    public static void launch(Context context, String name, String xybsm) {
        Intent intent = new Intent(context, CreditDownloadActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("xybsm", xybsm);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_download;
    }

    /* *
     * {@inheritDoc}
     * <p>设置参数初始值</p>
     */
    @Override
    public void initData() {
        super.initData();
    }

    /* *
     * {@inheritDoc}
     * <p>加载布局及view的操作</p>
     */
    @Override
    public void initViews() {
        super.initViews();

        // Below KitKat the status-bar placeholder is hidden; otherwise CommonUtils adjusts it for
        // the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        mTextTitle.setText("信用报告下载");

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            xybsm = intent.getStringExtra("xybsm");
        }

        // Without xybsm no report URL can be built, so the user is asked to refresh and the screen
        // is closed.
        if (TextUtils.isEmpty(xybsm)) {
            BaseApplication.toast("暂时无法下载，请刷新后重试");
            finish();
        }
    }

    @OnClick({R.id.tv_download, R.id.iv_close_image, R.id.tv_lian_tong, R.id.tv_yi_dong, R.id.tv_dian_xin, R.id.tv_open})
    @Override
    public void onClick(View view) {
        // One handler serves all six bound views. The binding already wraps each view in a
        // debouncing listener, and the download, open and SMS cases add their own ClickDebouncer
        // check on top.
        switch (view.getId()) {
            case R.id.iv_close_image:
                // Any active download is cancelled before the progress panel is hidden and reset
                // to its 0KB text.
                if (null != downloader) {
                    downloader.cancel();
                }

                mFrameImageRoot.setVisibility(View.GONE);
                mTextDownloadProgress.setVisibility(View.GONE);
                mTextDownloadProgress.setText("正在下载: 0KB");
                mTextOpen.setVisibility(View.GONE);

                break;
            case R.id.tv_download:
                // 防止重复点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Name, phone and purpose are checked in that order; the first failing check shows
                // a toast and ends the click, so no download starts with a blank or malformed
                // value.
                String name = mEditName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    BaseApplication.toast("姓名不能为空");
                    return;
                }

                String phone = mEditPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    BaseApplication.toast("电话号码不能为空");
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phone)) {
                    BaseApplication.toast("电话号码格式不正确");
                    return;
                }

                String downloadUse = mEditDownloadUse.getText().toString().trim();
                if (TextUtils.isEmpty(downloadUse)) {
                    BaseApplication.toast("下载用途不能为空");
                    return;
                }

                // 调整软键盘
                CommonUtils.hideKeyboard(mEditDownloadUse);
                CommonUtils.hideKeyboard(mEditName);
                CommonUtils.hideKeyboard(mEditPhone);
                CommonUtils.hideKeyboard(mEditVerifyCode);

                // Name, phone and purpose pass through Uri.encode, so spaces, & or Chinese text
                // stay inside their own query parameters.
                String downloadUrl = "http://203.0.113.10:8080/creditdatas/cms/downPdf?xybsm=" + xybsm + "&name=" + Uri.encode(name) + "&tell=" + Uri.encode(phone) + "&content=" + Uri.encode(downloadUse) + "&code=666";
                // Red font tags are stripped from the launch name: "<font color='red'>ABC</font>"
                // gives "ABC" and the file "ABC.pdf". With no name, the current time in
                // yyyy-MM-dd-HH-mm-ss form is used instead, so the same name always maps to the
                // same path.
                String fileName = TextUtils.isEmpty(this.name) ? new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) : this.name.replaceAll("<font color='red'>", "").replaceAll("</font>", "");
                String savePath = FileUtils.getDownloadPath(CreditDownloadActivity.this) + File.separator + fileName + ".pdf";
                downloadReport(downloadUrl, savePath);

                break;
            case R.id.tv_open:
                // 防止重复点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // downloadedFilePath stays null until a download succeeds and is cleared when a
                // new one starts, so this button does nothing before that.
                if (TextUtils.isEmpty(downloadedFilePath)) {
                    return;
                }

                // The file may have been removed since it was downloaded, so it must exist before
                // it is opened.
                File file = new File(downloadedFilePath);
                if (!file.exists()) {
                    showToast("文件不存在或者已删除");
                    return;
                }

                FileUtils.openFile(this, file);

                break;

            case R.id.tv_lian_tong:
                // 防止重复点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Each of the three SMS buttons sends the fixed text "xybg" to a fixed number; the
                // first and third cases use the same number.
                CommonUtils.sendSms(this, "1069000000001", "xybg");
                break;
            case R.id.tv_yi_dong:
                // 防止重复点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                CommonUtils.sendSms(this, "1069000000000000002", "xybg");
                break;
            case R.id.tv_dian_xin:
                // 防止重复点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                CommonUtils.sendSms(this, "1069000000001", "xybg");
                break;
        }
    }

    /**
     * Called from the listener's onError and from handleDownloadError; it leaves the same hidden,
     * 0KB state as the close button.
     */
    private void showDownloadFailed() {
        BaseApplication.toast("下载信用报告失败");

        mFrameImageRoot.setVisibility(View.GONE);
        mTextDownloadProgress.setVisibility(View.GONE);
        mTextDownloadProgress.setText("正在下载: 0KB");
        mTextOpen.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a running download from going on once the screen is gone.
        if (null != downloader) {
            downloader.cancel();
        }

        super.onDestroy();
    }

    /**
     * At most one download runs per screen, because downloadReport cancels and replaces this
     * instance each time.
     */
    public DownloadManager downloader;
    public String downloadedFilePath;

    /**
     * A working network is required. Without one, only a toast is shown, and the earlier
     * downloader and downloadedFilePath are left as they were.
     */
    public final void downloadReport(String url, String path) {
        if (!CommonUtils.isNetworkAvailable()) {
            BaseApplication.toast("请检查网络");
            return;
        }

        // The old path is cleared first, so the open button cannot open an earlier report while
        // this download runs or after it fails.
        downloadedFilePath = null;
        if (null != downloader) {
            downloader.cancel();
        }
        // Each callback returns early once the activity is destroyed and otherwise posts its view
        // work with AppExecutors.runOnMainThread, so views are only touched on the main thread.
        downloader = new DownloadManager("http://203.0.113.10:8080/", new DownloadListener() {
            @Override
            public void onStart() {
                if (isDestroyed()) {
                    return;
                }

                AppExecutors.runOnMainThread(() -> showDownloading());
            }

            @Override
            public void onError(String msg) {
                if (isDestroyed()) {
                    return;
                }

                AppExecutors.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showDownloadFailed();
                    }
                });
            }

            @Override
            public void onProgress(int progress, long downloaded, long length) {
                if (isDestroyed()) {
                    return;
                }
                // Bytes received are shown in whole kilobytes by integer division: 1,536,000 bytes
                // gives 1500KB, and anything under 1,024 bytes gives 0KB.
                AppExecutors.runOnMainThread(() -> updateProgress((int) (downloaded / 1024)));
            }

            @Override
            public void onSuccess(String filePath) {
                if (isDestroyed()) {
                    return;
                }
                // The path is stored before the success UI is posted, so the open button can find
                // it as soon as that UI appears.
                downloadedFilePath = filePath;
                AppExecutors.runOnMainThread(() -> showDownloadSuccess(filePath));
            }

            private void showDownloadSuccess(String filePath) {
                BaseApplication.toast("文件已下载：" + filePath);
                // The dialog's "打开" action starts DownloadManagerActivity rather than opening the
                // file, and "关闭" only returns.
                DialogFactory.showMessageDialog(CreditDownloadActivity.this, "提示", "文件已下载，可在我的信用下载管理查看或分享！",
                        null, "打开", "关闭", new Function1<MaterialDialog, Unit>() {
                            @Override
                            public Unit invoke(MaterialDialog o) {
                                DownloadManagerActivity.start(CreditDownloadActivity.this);
                                return null;
                            }
                        }, new Function1<MaterialDialog, Unit>() {
                            @Override
                            public Unit invoke(MaterialDialog o) {
                                return null;
                            }
                        }, false, false);

                // After success the image panel stays visible, the progress text is hidden and
                // reset, and the open button is shown.
                mTextDownloadProgress.setVisibility(View.GONE);
                mTextDownloadProgress.setText("正在下载: 0KB");
                mTextOpen.setVisibility(View.VISIBLE);
            }

            // update progress
            private void updateProgress(int progress) {
                mTextDownloadProgress.setText("正在下载: " + progress + "KB");
            }

            // Resets the panel to 0KB and shows it with the open button hidden, so each new
            // download starts from the same state.
            private void showDownloading() {
                mTextOpen.setVisibility(View.GONE);
                mTextDownloadProgress.setText("正在下载: " + 0 + "KB");
                mTextDownloadProgress.setVisibility(View.VISIBLE);
                mFrameImageRoot.setVisibility(View.VISIBLE);
            }
        });

        // Besides the listener, download takes a completion consumer that only logs and an error
        // consumer that goes to handleDownloadError.
        downloader.download(url, path, ".pdf",
                true, info ->
                        LogUtils.logMessage("下载信用报告完成"),
                throwable -> handleDownloadError(throwable));
    }

    /**
     * Handles failures from download's error consumer, which is separate from the listener's
     * onError; it does the same destroyed check and posts the same failure UI.
     */
    private void handleDownloadError(Throwable throwable) throws Exception {
        if (isDestroyed()) {
            return;
        }

        LogUtils.logMessage("下载信用报告失败");
        AppExecutors.runOnMainThread(() -> showDownloadFailed());
    }
}
