/*
 * Activity that downloads one file from a URL into a local directory, shows progress on a button
 * and lets the user rename the file before starting. Callers launch it through start or
 * startWithOptions, and initData reads their extras into fields. A tap, the keyboard Done action
 * or the auto-download flag goes through checkPermissionAndDownload, which requests storage
 * permission when needed before calling startDownload. startDownload may first stop at a
 * mobile-data prompt; otherwise it builds the target path and hands it to a DownloadManager, whose
 * listener drives the shared state field and the progress views. Close, back and the root view are
 * blocked while the prompt shows or a download runs, and destroying the activity cancels the
 * download.
 */
package com.quataren.xinyong.hnxy.download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import c.d.a.a.download.DownloadListener;
import c.d.a.a.download.DownloadManager;
import app.permission.PermissionHelper;
import app.executor.AppExecutors;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DialogFactory;
import app.util.FileUtils;
import app.util.LogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadManagerActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseActivity;
import com.quataren.xinyong.hnxy.widget.buttonprogress.ButtonProgressBar;
import com.rjsoft.hncredit.xyhn.R;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

/**
 * Implements View.OnClickListener so every bound click is routed into the single onClick switch.
 */
public class DownloadFileActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.button_download)
    public ButtonProgressBar mButtonProgressBar;
    @BindView(R.id.tv_name)
    public TextView mTextName;
    @BindView(R.id.tv_download_total)
    public TextView mTextDownloadTotal;
    @BindView(R.id.rl_phone_net)
    public RelativeLayout mRelativePhoneNet;
    @BindView(R.id.et_new_name)
    public EditText mEditNewName;

    /**
     * Receives the saved file path from the listener's onSuccess, after which the static reference
     * is cleared so it fires at most once.
     */
    public interface PathCallback {
        void onFinished(String filePath);
    }

    /**
     * Minimal launch: only the url extra is set, so every flag reads as false in initData. Name,
     * type and directory then fall back to values derived from the URL and the default download
     * directory.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, DownloadFileActivity.class).putExtra("url", url));
    }

    /**
     * Each argument becomes an extra that initData reads back, except callback. A callback cannot
     * travel in an Intent, so it is stored in the static field instead.
     */
    public static void startWithOptions(Context context, String url, String fileType, String fileName, String fileDir, boolean autoDownload, boolean autoOpen, boolean notAutoRename, boolean progressbarIndeterminate, PathCallback callback) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("file_type", fileType);
        intent.putExtra("file_name", fileName);
        intent.putExtra("file_dir", fileDir);
        intent.putExtra("auto_download", autoDownload);
        intent.putExtra("auto_open", autoOpen);
        intent.putExtra("not_auto_rename", notAutoRename);
        intent.putExtra("progressbar_indeterminate", progressbarIndeterminate);

        DownloadFileActivity.callback = callback;

        context.startActivity(intent);
    }

    public String url;
    public String fileType;
    public String fileName;
    public String fileDir;
    public boolean autoDownload;
    public boolean autoOpen;
    public boolean notAutoRename;
    public boolean progressIndeterminate;

    /**
     * Static so it is reachable from the new activity instance; it is shared by every instance
     * until a successful download clears it.
     */
    public static PathCallback callback;

    /**
     * Handle of the pending progress-label refresh. A live value means the last refresh has not
     * run yet, which is what the throttle in onProgress checks.
     */
    public Disposable downloadDisposable;

    /**
     * Created anew by each startDownload and cancelled by the stop tap and by onDestroy; null
     * until the first download starts.
     */
    public DownloadManager downloader;

    //上一次刷新未完成且进度变化小于该阈值时跳过本次刷新
    public final int progressThreshold = 10;
    /**
     * Progress of the last refresh that was scheduled. While a refresh is pending, a callback must
     * exceed this by at least progressThreshold: from 40, a value of 49 is skipped and 50 goes
     * through.
     */
    public int lastProgress = 0;
    /**
     * Latest sizes reported by onProgress, read by the refresh task on the io scheduler. The text
     * fields hold formatted values, or "--" when nothing could be formatted.
     */
    public long totalSize = 0;
    public String totalSizeText = "";
    public long currentSize = 0;
    public String currentSizeText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_download;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("");

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        url = getIntent().getStringExtra("url");
        fileType = getIntent().getStringExtra("file_type");
        fileName = getIntent().getStringExtra("file_name");
        fileDir = getIntent().getStringExtra("file_dir");
        autoDownload = getIntent().getBooleanExtra("auto_download", false);
        autoOpen = getIntent().getBooleanExtra("auto_open", false);
        notAutoRename = getIntent().getBooleanExtra("not_auto_rename", false);
        progressIndeterminate = getIntent().getBooleanExtra("progressbar_indeterminate", false);

        // In indeterminate mode the button shows a loader without a percentage, but setProgress
        // calls still happen in either mode.
        if (progressIndeterminate) {
            mButtonProgressBar.setLoaderType(ButtonProgressBar.Type.INDETERMINATE);
        } else {
            mButtonProgressBar.setLoaderType(ButtonProgressBar.Type.DETERMINATE);
        }

        // With no file_name extra, the edit box stays visible for a custom name, and the label
        // shows a name taken from the URL only when one can be derived. With a fixed name the box
        // is hidden, so the user cannot type a name that startDownload would prefer over fileName.
        if (TextUtils.isEmpty(fileName)) {
            String n = FileUtils.getFileNameFromUrl(url);
            if (!TextUtils.isEmpty(n))
                mTextName.setText(n);
        } else {
            //隐藏编辑框
            mEditNewName.setVisibility(View.GONE);
            mTextName.setText(fileName);
        }

        // Pressing Done on the keyboard starts the same permission check as the download button.
        mEditNewName.setOnEditorActionListener(this::handleEditorAction);
        // auto_download skips the first tap, but the permission request and the Wi-Fi prompt still
        // apply.
        if (autoDownload) {
            checkPermissionAndDownload();
        }
    }

    /**
     * Returns true only for IME_ACTION_DONE, consuming that action; other actions fall through to
     * default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            checkPermissionAndDownload();
            return true;
        }
        return false;
    }

    @Override
    public void onResume2() {
        super.onResume2();
        setSwipeGestureEnabled(false);
        // Keeps the screen on while this activity is in front; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Button state machine. IDLE becomes DOWNLOADING when onStart fires or the mobile-data
     * download is confirmed, and DOWNLOADING becomes DONE on success. Any state returns to IDLE on
     * stop, cancel or error.
     */
    public final int STATE_IDLE = 0;
    public final int STATE_DOWNLOADING = 1;
    public final int STATE_DONE = 2;
    public int state = STATE_IDLE;

    /**
     * Every branch first drops rapid repeat taps via ClickDebouncer, on top of the binding's own
     * debouncing listener.
     */
    @Override
    @OnClick({R.id.btn_close, R.id.tv_phone_net_cancel, R.id.tv_phone_net_download, R.id.button_download, R.id.fl_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_root:
            case R.id.btn_close:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                //蜂窝数据网络判断提示
                if (mRelativePhoneNet.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Closing mid-download is refused with a toast; the user must stop the download
                // first with the progress button.
                if (state == STATE_DOWNLOADING) {
                    BaseApplication.showToast("正在下载中...");
                    return;
                }
                finish();
                break;
            case R.id.tv_phone_net_cancel:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Declining the mobile-data prompt returns the button to its start state without
                // downloading.
                state = STATE_IDLE;
                mButtonProgressBar.stopLoader();
                mButtonProgressBar.reset();
                mRelativePhoneNet.setVisibility(View.GONE);
                break;
            case R.id.tv_phone_net_download:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // ignoreNetwork=true skips the Wi-Fi check that showed this prompt. State and
                // loader are also set here, ahead of the listener's onStart.
                startDownload(url, true);
                state = STATE_DOWNLOADING;
                mButtonProgressBar.startLoader();
                mRelativePhoneNet.setVisibility(View.GONE);
                break;
            case R.id.button_download:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // After success a tap opens the download list. During a download a tap cancels it
                // and re-enables the name box. Otherwise a tap starts the permission check.
                if (state == STATE_DONE) {
                    DownloadManagerActivity.start(this);
                } else if (state == STATE_DOWNLOADING) {
                    mEditNewName.setClickable(true);
                    mEditNewName.setEnabled(true);
                    state = STATE_IDLE;
                    mButtonProgressBar.stopLoader();
                    mButtonProgressBar.reset();
                    if (downloader != null)
                        downloader.cancel();
                } else {
                    checkPermissionAndDownload();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any running download; the listener callbacks also check isDestroyed and return
        // early.
        if (downloader != null) {
            downloader.cancel();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the close button's guards, and returning true consumes the key so the
        // activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ClickDebouncer.isFastClick()) {
                return true;
            }
            //蜂窝数据网络判断提示
            if (mRelativePhoneNet.getVisibility() == View.VISIBLE) {
                return true;
            }
            if (state == STATE_DOWNLOADING) {
                BaseApplication.showToast("正在下载中...");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When ignoreNetwork is false and Wi-Fi is off, this only shows the mobile-data prompt.
     * Otherwise it builds the listener, resolves the target path and starts a fresh
     * DownloadManager, replacing the downloader field.
     */
    public final void startDownload(String url, boolean ignoreNetwork) {
        if (!ignoreNetwork && !CommonUtils.isWifiConnected()) {
            mRelativePhoneNet.setVisibility(View.VISIBLE);
            return;
        }

        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onStart() {
                // Each callback starts with this check so nothing touches the views of a destroyed
                // activity.
                if (isDestroyed()) {
                    return;
                }
                // Drops any refresh left over from an earlier download before the UI switches to
                // the downloading state.
                if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                    downloadDisposable.dispose();
                }
                // UI changes are posted to the main thread because the listener may be called from
                // another thread.
                AppExecutors.runOnMainThread(() -> {
                    mEditNewName.setClickable(false);
                    mEditNewName.setEnabled(false);
                    state = STATE_DOWNLOADING;
                    mButtonProgressBar.startLoader();
                });
            }

            @Override
            public void onProgress(int progress, long totalSize, long currentSize) {
                if (isDestroyed()) {
                    return;
                }
                // The try guards the Rx setup. If creating or subscribing throws, the catch
                // applies the progress directly and skips the size label.
                try {
                    // Throttle: while a refresh is still pending, callbacks that add less than
                    // progressThreshold are skipped. Otherwise the pending refresh is cancelled
                    // and a new one is scheduled with the newest values.
                    if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                        if (progress - lastProgress < progressThreshold) {
                            return;
                        }
                        downloadDisposable.dispose();
                    }
                    lastProgress = progress;
                    DownloadFileActivity.this.totalSize = totalSize;
                    DownloadFileActivity.this.currentSize = currentSize;
                    // Formats sizes on the io scheduler and updates views on the main thread. The
                    // formatted strings travel through fields; the emitted empty string only
                    // triggers the subscriber.
                    downloadDisposable = Observable.create((ObservableEmitter<String> emitter) -> {
                        // totalSizeText is reformatted on each refresh when the total is positive.
                        // It becomes "--" only when the total is unknown and it was never set.
                        if (DownloadFileActivity.this.totalSize > 0) {
                            totalSizeText = FileUtils.formatFileSize(BaseApplication.getContext(), DownloadFileActivity.this.totalSize);
                        }
                        if (TextUtils.isEmpty(totalSizeText)) {
                            totalSizeText = "--";
                        }
                        if (TextUtils.isEmpty(currentSizeText)) {
                            if (DownloadFileActivity.this.currentSize > 0) {
                                currentSizeText = FileUtils.formatFileSize(BaseApplication.getContext(), DownloadFileActivity.this.currentSize);
                            }
                            if (TextUtils.isEmpty(currentSizeText)) {
                                currentSizeText = "--";
                            }
                        }
                        emitter.onNext("");
                    })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                mTextDownloadTotal.setText(totalSizeText + " / " + currentSizeText);
                                // Out-of-range progress such as -1 fills the bar to 100 instead of
                                // passing the raw value.
                                if (progress > 100 || progress < 0) {
                                    mButtonProgressBar.setProgress(100);
                                    return;
                                }

                                mButtonProgressBar.setProgress(progress);
                                // Disposing after the update marks this refresh as finished, so
                                // the next onProgress call is not throttled.
                                if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                                    downloadDisposable.dispose();
                                }
                            }, throwable -> {
                                if (progress > 100 || progress < 0) {
                                    mButtonProgressBar.setProgress(100);
                                    return;
                                }

                                mButtonProgressBar.setProgress(progress);
                                if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                                    downloadDisposable.dispose();
                                }
                            });
                } catch (Exception ignore) {
                    if (progress > 100 || progress < 0) {
                        mButtonProgressBar.setProgress(100);
                        return;
                    }

                    mButtonProgressBar.setProgress(progress);
                    if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                        downloadDisposable.dispose();
                    }
                }
            }

            @Override
            public void onSuccess(String filePath) {
                if (isDestroyed()) {
                    return;
                }
                // The caller's callback gets the path first and is then cleared, so it fires at
                // most once.
                if (callback != null) {
                    callback.onFinished(filePath);
                    callback = null;
                }
                if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                    downloadDisposable.dispose();
                }
                // Final UI: both halves of the label show the current size, and the bar is set to
                // 100. State becomes DONE so the next tap opens the download list. A toast shows
                // the path, and the file is opened when auto_open was set and a path was returned.
                AppExecutors.runOnMainThread(() -> {
                    if (TextUtils.isEmpty(currentSizeText)) {
                        if (currentSize > 0) {
                            currentSizeText = FileUtils.formatFileSize(BaseApplication.getContext(), currentSize);
                        }
                        if (TextUtils.isEmpty(currentSizeText)) {
                            currentSizeText = "--";
                        }
                    }
                    mTextDownloadTotal.setText(currentSizeText + " / " + currentSizeText);
                    mButtonProgressBar.setProgress(100);
                    state = STATE_DONE;
                    mButtonProgressBar.stopLoader();
                    if (!TextUtils.isEmpty(filePath)) {
                        BaseApplication.showSuccessToast(filePath);
                    }
                    if (autoOpen && !TextUtils.isEmpty(filePath)) {
                        FileUtils.openFile(DownloadFileActivity.this, new File(filePath));
                    }
                });
            }

            // Returns every progress view and the name box to the idle state. It clears the cached
            // size texts so the next download formats fresh values, and toasts only for a
            // non-empty message.
            private void resetUi(String msg) {
                totalSizeText = "";
                currentSizeText = "";
                mTextDownloadTotal.setText("--/--");
                mButtonProgressBar.setProgress(0);
                state = STATE_IDLE;
                mButtonProgressBar.stopLoader();
                mButtonProgressBar.reset();
                mEditNewName.setClickable(true);
                mEditNewName.setEnabled(true);
                if (!TextUtils.isEmpty(msg)) {
                    BaseApplication.showToast(msg);
                }
            }

            // Reached both from the download manager and from startDownload's path check; the
            // reset runs on the main thread.
            @Override
            public void onError(String error) {
                if (isDestroyed()) {
                    return;
                }
                if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                    downloadDisposable.dispose();
                }
                AppExecutors.runOnMainThread(() -> resetUi(error));
            }
        };

        // Target path: the directory comes from file_dir or the app's download directory. The name
        // comes from the edit box, then the file_name extra, and otherwise from
        // FileUtils.generateFileName on the URL.
        String dir;
        if (TextUtils.isEmpty(fileDir)) {
            dir = FileUtils.getDownloadDir(this);
        } else {
            dir = fileDir;
        }
        String newName = mEditNewName.getText().toString().trim();
        String filepath;
        if (TextUtils.isEmpty(newName)) {
            if (TextUtils.isEmpty(fileName)) {
                filepath = FileUtils.generateFileName(url, dir);
            } else {
                filepath = dir + File.separator + fileName;
            }
        } else {
            filepath = dir + File.separator + newName;
        }

        // The extension comes from file_type or the URL and gains a leading dot when missing. It
        // is appended unless the path already ends with its all-upper or all-lower form: name
        // "report" with type "pdf" becomes dir/report.pdf, while "report.PDF" is kept.
        if (!TextUtils.isEmpty(filepath)) {
            String extension;
            if (TextUtils.isEmpty(fileType)) {
                extension = FileUtils.getFileExtension(url);
            } else {
                extension = fileType;
            }
            if (!extension.startsWith(".")) {
                extension = "." + extension;
            }
            if (!filepath.endsWith(extension.toUpperCase()) && !filepath.endsWith(extension.toLowerCase())) {
                filepath += extension;
            }
            // The path must resolve inside dir. A typed name such as "../x" is rejected through
            // the listener's onError, and nothing is downloaded.
            if (!isInsideDir(dir, filepath)) {
                downloadListener.onError("下载异常");
                return;
            }
        }
        // A new manager is created per call. download gets the path, file type and notAutoRename
        // flag; it logs when the response consumer runs and routes a thrown error to
        // onDownloadError.
        downloader = new DownloadManager("http://203.0.113.10:8080/", downloadListener);
        downloader.download(url,
                filepath,
                fileType,
                notAutoRename,
                response -> LogUtils.logMessage("下载结束"),
                throwable -> onDownloadError(throwable));
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved first. The trailing
     * separator stops a sibling such as /data/dl2/a from matching the base /data/dl. An
     * IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(String dir, String filepath) {
        try {
            String base = new File(dir).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return new File(filepath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Error consumer passed to download. It logs, then, unless the activity is destroyed, cancels
     * the pending refresh and resets the UI on the main thread.
     */
    private void onDownloadError(Throwable throwable) throws Exception {
        LogUtils.logMessage("下载异常");
        if (isDestroyed()) {
            return;
        }
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        AppExecutors.runOnMainThread(() -> resetOnError(throwable));
    }

    /**
     * Same reset as the listener's resetUi, but the toast falls back to a generic download-error
     * text when the throwable has no message.
     */
    private void resetOnError(Throwable throwable) {
        totalSizeText = "";
        currentSizeText = "";
        mTextDownloadTotal.setText("--/--");
        mButtonProgressBar.setProgress(0);
        state = STATE_IDLE;
        mButtonProgressBar.stopLoader();
        mButtonProgressBar.reset();
        mEditNewName.setClickable(true);
        mEditNewName.setEnabled(true);
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            BaseApplication.showToast(throwable.getMessage());
        } else {
            BaseApplication.showToast("下载异常");
        }
    }

    /**
     * Request code 33 matches the request in checkPermissionAndDownload. On denial or an empty
     * result (as when the request is cancelled), a dialog offers the permission settings; on grant
     * the download starts with the Wi-Fi check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 33) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogFactory.showListDialog(DownloadFileActivity.this,
                        R.string.ti_shi,
                        R.string.xia_zai_chu_cun_quan_xian_shi_fou_kai_qi,
                        null,
                        R.string.da_kai,
                        R.string.qu_xiao,
                        DownloadFileActivity::onStoragePermissionDenied,
                        DownloadFileActivity::onClearCacheConfirmed,
                        true,
                        true);
            } else {
                startDownload(url, false);
            }
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. When it is already granted the download starts at
     * once; otherwise the result arrives in onRequestPermissionsResult.
     */
    @SuppressLint("InlinedApi")
    public final void checkPermissionAndDownload() {
        // 申请一个（或多个）权限, 并提供用于回调返回的获取码（用户定义）
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 33);
        } else {
            startDownload(url, false);
        }
    }

    /**
     * Dialog handler that only toasts that storage permission is needed; it returns null as the
     * Kotlin Unit result.
     */
    public static Unit onStoragePermissionDenied(MaterialDialog dialog) {
        BaseApplication.showToast("需要开启软件对您手机的存储权限才能下载安装");
        return null;
    }

    /**
     * Dialog handler that calls PermissionHelper.openAppSettings with the application context so
     * the user can grant the permission there.
     */
    public static Unit onClearCacheConfirmed(MaterialDialog dialog) {
        PermissionHelper.openAppSettings(BaseApplication.getContext());
        return null;
    }
}
