/*
 * Hosts the main screen with its title bar and bottom navigation, and runs silent login, update
 * checks, QR scanning and QR display from there. initViews creates the login presenter and wires
 * the bottom navigation fragment. initData registers the login-success receiver, schedules a
 * delayed update check and starts a login from stored credentials. A successful login sets the
 * auto-login flag and sends an in-package broadcast, which LoginSuccessReceiver passes on to the
 * me/other listeners. Scanning checks camera and storage permissions, opens the capture screen,
 * then parses the result in onActivityResult. The my-QR button checks login and enterprise
 * certification, then encodes the credit code into a QR dialog.
 */
package com.quataren.xinyong.hnxy.app.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import lib.sign.SignUtil;
import login.general.LoginPresenter;
import login.general.LoginPresenterImpl;
import login.general.LoginView;
import app.callback.ResultCallback;
import app.executor.AppExecutors;
import app.login.LoginHelper;
import app.permission.PermissionHelper;
import app.preferences.LoginPreferences;
import app.update.check.VersionChecker;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DesUtil;
import app.util.LogUtils;
import app.verify.request.CertificationService;

import com.quataren.xinyong.hnxy.app.login.LoginActivity;
import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;
import com.quataren.xinyong.hnxy.app.main.nav.BottomNavFragment;
import com.quataren.xinyong.hnxy.app.main.nav.NavigationButton;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.app.update.DownloadService;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseActivity;
import com.quataren.xinyong.hnxy.web.agent.BrowserActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.quataren.xinyong.hnxy.widget.view.QrcodeDialog;
import com.rjsoft.hncredit.xyhn.R;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class MainActivity extends BaseActivity implements BottomNavFragment.OnNavigationListener,
        LoginView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Request code given to the capture screen; onActivityResult only handles results that carry
     * it together with RESULT_OK.
     */
    private final static int REQ_QR_CODE = 0x0108;

    /**
     * Prefix of the QR payload. showQrcodeDialog writes "prefix + code + ;" and onActivityResult
     * reads the code back between this prefix and the first ";" after it.
     */
    private static final String TONGYI_SHEHUI_XIN_YONG_DAI_MA_KEYWORD = "统一社会信用代码:";

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.fl_top_bar)
    public FrameLayout mFrameTopBar;
    @BindView(R.id.iv_back)
    public ImageView mImageBack;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;
    @BindView(R.id.iv_scan_qrcode)
    public ImageView mImageScanQrcode;
    @BindView(R.id.iv_my_qrcode)
    public ImageView mImageMyQrcode;

    /**
     * Static, so every instance and the background update thread share it; initViews and launch
     * set it, onDestroy clears it, and checkUpdateAfterDelay reads it after its wait.
     */
    public static boolean active; // 该 Activity 是否处于活动状态

    /**
     * Uptime in milliseconds of the last back press that showed the exit hint.
     */
    public long lastBackPressTime;

    // 底部导航栏
    public BottomNavFragment bottomNavFragment;

    @BindView(R.id.ll_loading)
    public LinearLayout mLinearLoading;
    @BindView(R.id.tv_load_content)
    public TextView mTextLoadContent;

    // me 界面登录成功监听
    public MeLoginListener meLoginListener;
    // other 界面登录成功监听
    public OtherLoginListener otherLoginListener;

    // 登录成功广播接收者
    public LoginSuccessReceiver loginReceiver;

    /**
     * Presenter used by notifyLoginInfo; filled only through setPresenter, and while it is null
     * notifyLoginInfo does not log in.
     */
    public LoginPresenter infoListener;

    @Override
    public void setPresenter(LoginPresenter presenter) {
        infoListener = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();

        // Kept in a field so onDestroy can unregister this same instance.
        loginReceiver = new LoginSuccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Same in-package action that onLoginSuccess broadcasts.
        intentFilter.addAction("com.quataren.xinyong.hnxy.login.success");

        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out, and onLoginSuccess sets the package on its intent to match.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(loginReceiver, intentFilter);

        // 启动延时检查更新
        startUpdateCheck();
        // 登录获取信息
        notifyLoginInfo();
    }

    @Override
    public void initViews() {
        // The instance is not stored here; infoListener is only filled through setPresenter.
        new LoginPresenterImpl(this);
        super.initViews();

        // Marks the screen live for checkUpdateAfterDelay.
        active = true;
        // 处理沉浸式状态栏
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        // 不可滑动关闭
        setSwipeGestureEnabled(false);

        FragmentManager fm = getSupportFragmentManager();
        // The cast assumes the layout's fragment_bottom_nav is a BottomNavFragment. init gets this
        // activity, the fragment manager and main_container; this activity also implements
        // OnNavigationListener.
        bottomNavFragment = (BottomNavFragment) fm.findFragmentById(R.id.fragment_bottom_nav);
        bottomNavFragment.init(this, fm, R.id.main_container, this);
    }

    @Override
    public void onNavigate(NavigationButton navigationButton, int requestType, String requestKey, String resultMessage) {
        // Passes the navigation result on to the tab's fragment only if it implements
        // ResultCallback; otherwise the result is dropped.
        Fragment baseFragment = navigationButton.getFragment();

        // 结果回传
        if (baseFragment != null && baseFragment instanceof ResultCallback) {
            ((ResultCallback) baseFragment).onResult(requestType, requestKey, resultMessage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 处理通知消息点击
        handleNoticeIntent(getIntent(), true);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions call onPermissionsGranted/Denied and, once every permission is
        // granted, run the @AfterPermissionGranted(35) method, requestScanQrcodePermissions,
        // again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 处理通知消息点击
        handleNoticeIntent(intent, false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onDestroy() {
        // Cleared first, so an update check still sleeping in checkUpdateAfterDelay returns
        // without checking.
        active = false;
        // 取消广播注册
        if (loginReceiver != null) unregisterReceiver(loginReceiver);

        LogUtils.logMessage("onDestroy");
        super.onDestroy();
    }

    /**
     * 版本更新
     */
    public final void startUpdateCheck() {
        // Runs off the main thread because checkUpdateAfterDelay blocks for five seconds first.
        AppExecutors.runOnBackground(this::checkUpdateAfterDelay);
    }

    // 检查更新 (在子线程中运行)
    private void checkUpdateAfterDelay() {
        try {
            // An interrupt only prints the stack trace, and the method then goes straight on to
            // the check.
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Returns if the screen was destroyed during the wait.
        if (!active) return;

        // Only checks when DownloadService is not already downloading.
        if (!DownloadService.isDownloading) {
            VersionChecker checker = new VersionChecker(this, false);
            checker.checkUpdate(false);
        }
    }

    /**
     * 处理消息通知
     */
    public final void handleNoticeIntent(Intent intent, boolean isFirst) {
        // Intents without an action, such as one from launch(context, false), are ignored.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Only the notice action selects tab 0.
        if (intent.getAction().equals("ACTION_FROM_NOTICE")) {
            if (bottomNavFragment != null) {
                bottomNavFragment.selectTab(0);
            }
        }
    }

    /**
     * 处理双击退出应用, 连续点击两次, 退出应用
     */
    public void exitOnDoubleBack() {
        // Example: presses at 10000 and 12500 ms are 2500 ms apart, under 3000, so the second
        // finishes the activity. A second press at 13500 ms is 3500 ms after the first, so it only
        // resets the time and shows the hint again.
        long currentTime = SystemClock.uptimeMillis();
        if (currentTime - lastBackPressTime < 3000L) {
            finish();
        } else {
            lastBackPressTime = currentTime;
            BaseApplication.showShortToastRes(R.string.tip_double_click_exit);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen on a single press; it needs two presses within three
        // seconds.
        exitOnDoubleBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the loading view shown before the scan on every result, whatever its request code.
        mLinearLoading.setVisibility(View.GONE);
        String contentString;
        String originalString = null;
        // Cancelled scans and other request codes fall through and show nothing.
        if (requestCode == REQ_QR_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The capture screen returns the decoded text in the codedContent extra.
                contentString = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(contentString)) {
                    // Raw text is kept so that if decoding throws, plain QR content such as a link
                    // still reaches the dialog below.
                    originalString = contentString;
                    try {
                        // Tries DesUtil.decryptBase64, the counterpart of the encryptBase64 call
                        // in showQrcodeDialog; on success the decoded text replaces the raw one.
                        originalString = DesUtil.decryptBase64(contentString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 判断社会信用代码
                    if (!TextUtils.isEmpty(originalString)) {
                        if (originalString.contains(TONGYI_SHEHUI_XIN_YONG_DAI_MA_KEYWORD)
                                && originalString.contains(";")) {
                            // The code is the text between the prefix and the first ";" after it. Example:
                            // "统一社会信用代码:ABC123;" gives "ABC123".
                            int codeStart = originalString.indexOf(TONGYI_SHEHUI_XIN_YONG_DAI_MA_KEYWORD)
                                    + TONGYI_SHEHUI_XIN_YONG_DAI_MA_KEYWORD.length();
                            // The search starts at codeStart, so only a ";" after the prefix
                            // counts. Example: "x;统一社会信用代码:ABC" passes the contains checks, but
                            // indexOf returns -1, the >= test fails and the code is "".
                            int codeEnd = originalString.indexOf(";", codeStart);
                            String code = codeEnd >= codeStart
                                    ? originalString.substring(codeStart, codeEnd) : "";
                            // An empty code, e.g. the prefix followed directly by ";", falls
                            // through to the generic result dialog.
                            if (!TextUtils.isEmpty(code)) {
                                if (!CommonUtils.isNetworkAvailable()) {
                                    BaseApplication.showShortToast("请检查网络");
                                    return;
                                }
                                // Passes the code together with SignUtil's signature of the code
                                // plus "_XYBSMS".
                                CreditDetailActivity.start(this, code, SignUtil.sign(code + "_XYBSMS"));
                                return;
                            }
                        }
                    }
                    // A final copy is needed for the lambda because originalString is reassigned
                    // above.
                    String finalOriginalString = originalString;
                    // Any text that is not a credit-code payload ends here, including raw text
                    // whose decoding failed; the positive button opens it in BrowserActivity.
                    DialogHelper.getConfirmDialog(this, "扫描结果",
                            originalString, "打开", "取消",
                            true, (dialog2, which) -> openScanResultUrl(finalOriginalString, dialog2, which)).show();
                } else {
                    BaseApplication.showShortToast("获取到的信息为空");
                }
            } else {
                BaseApplication.showShortToast("未获取到信息");
            }
        }
    }

    /**
     * 打开扫描出的链接
     */
    private void openScanResultUrl(String resultLink, DialogInterface dialog, int which) {
        BrowserActivity.start(MainActivity.this, resultLink);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_scan_qrcode, R.id.iv_my_qrcode})
    public void onClick(View v) {
        // iv_back shares the double-press exit with the back key; the other three buttons first
        // pass ClickDebouncer.
        switch (v.getId()) {
            case R.id.iv_back:
                exitOnDoubleBack();
                break;
            case R.id.iv_scan_qrcode:
                if (ClickDebouncer.isFastClick()) return;
                requestScanQrcodePermissions();
                break;
            case R.id.iv_my_qrcode:
                if (ClickDebouncer.isFastClick()) return;
                onMyQrcodeClick();
                break;
            case R.id.iv_menu:
                if (ClickDebouncer.isFastClick()) return;
                break;
        }
    }

    public void onMyQrcodeClick() {
        // The network check comes before the login check, so an offline user sees the network hint
        // even when logged out.
        if (!CommonUtils.isNetworkAvailable()) {
            BaseApplication.showShortToast("请检查网络");
            return;
        }
        // 去登录
        boolean isAutoLoginSuccess = LoginPreferences.getInstance().isAutoLoginSuccess();
        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();

        // Counts as logged in only with the auto-login flag set by onLoginSuccess, stored login
        // info and a success field equal to the login-success text; anything else opens
        // LoginActivity.
        if (!isAutoLoginSuccess || loginInfo == null ||
                loginInfo.getSuccess() == null ||
                !"登录成功".equals(loginInfo.getSuccess())) {
            BaseApplication.showShortToast("请先登录");
            LoginActivity.start(MainActivity.this);
        } else {
            verifyCertification();
        }
    }

    /**
     * 检查认证
     */
    public final void verifyCertification() {
        // On the enterprise path the loading view stays up until the certification callbacks
        // finish; the other branches hide it at once.
        mTextLoadContent.setText("查询认证...");
        mLinearLoading.setVisibility(View.VISIBLE);
        String loginType = LoginPreferences.getInstance().getLoginType();
        // Only enterprise accounts reach a QR code; "person" and every other type, including null,
        // only get a toast.
        if ("enterprise".equals(loginType)) {
            checkLegalPersonCertification();
        } else if ("person".equals(loginType)) {
            BaseApplication.showShortToast("个人用户暂未开通");
            mLinearLoading.setVisibility(View.GONE);
        } else {
            BaseApplication.showShortToast("管理人员暂未开通");
            mLinearLoading.setVisibility(View.GONE);
        }
    }

    public final void showQrcodeDialog(String creditCode) {
        // Builds the payload that onActivityResult parses; e.g. ABC123 becomes the prefix, ABC123
        // and ";".
        String content = TONGYI_SHEHUI_XIN_YONG_DAI_MA_KEYWORD + creditCode + ";";
        try {
            // If encoding throws, the plain payload is shown; onActivityResult also accepts it,
            // because raw text is kept when decoding fails.
            content = DesUtil.encryptBase64(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        QrcodeDialog qrcodeDialog = new QrcodeDialog(MainActivity.this);
        qrcodeDialog.setQrcodeUrl(content, true);
        qrcodeDialog.setCancelable(true);
        qrcodeDialog.setCanceledOnTouchOutside(true);
        qrcodeDialog.show();
    }

    // 检查法人认证
    public final void checkLegalPersonCertification() {
        // Two chained requests: the status first, then, only for status "1" or "2", the info that
        // holds the credit code. Every ending of the chain hides the loading view.
        CertificationService.getFaRenRenZheng(new CertificationService.LegalPersonStatusCallback() {
            @Override
            public void onLegalStatusLoaded(String renZhengStatus) {
                // Empty and "0" both give the not-certified toast.
                if (TextUtils.isEmpty(renZhengStatus)) {
                    BaseApplication.showShortToast("未认证, 请先认证");
                    mLinearLoading.setVisibility(View.GONE);
                    return;
                }
                if (TextUtils.equals("0", renZhengStatus)) { // 0: 未认证
                    BaseApplication.showShortToast("未认证, 请先认证");
                    mLinearLoading.setVisibility(View.GONE);
                    return;
                }
                // Any status other than empty, "0", "1" or "2" is treated as a failed lookup.
                if (TextUtils.equals("1", renZhengStatus) || TextUtils.equals("2", renZhengStatus)) {
                    CertificationService.getFaRenRenZhengInfo(new CertificationService.LegalPersonInfoCallback() {
                        @Override
                        public void onLegalInfoLoaded(String username, String age, String mobile,
                                                      String email, String identityCard, String companyName,
                                                      String creditCode, String name, String duty,
                                                      String establishment_date, String register_capital,
                                                      String business_term, String personal_bank_account,
                                                      String company_bank_account, String opening_bank,
                                                      String company_bank, String company_bank_no,
                                                      String prepress_file, String doc_w2, String doc_w3,
                                                      String doc_w4) {
                            // Hidden before the check, so both outcomes leave the loading view
                            // closed.
                            mLinearLoading.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(creditCode)) {
                                BaseApplication.showShortToast("获取认证信息失败, 请重试");
                                return;
                            }
                            // Of all the returned fields, only creditCode is used.
                            showCreditCodeQrcode(MainActivity.this, creditCode);
                        }

                        @Override
                        public void onLegalInfoError(String message) {
                            BaseApplication.showShortToast("获取认证信息失败, 请重试");
                            mLinearLoading.setVisibility(View.GONE);
                        }
                    });

                } else {
                    BaseApplication.showShortToast("获取认证信息失败，请重试");
                    mLinearLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLegalStatusError(String message) {
                BaseApplication.showShortToast("获取认证信息失败，请重试");
                mLinearLoading.setVisibility(View.GONE);
            }
        });
    }

    // 展示社会信用二维码
    public static void showCreditCodeQrcode(MainActivity activity, String creditCode) {
        activity.showQrcodeDialog(creditCode);
    }

    /**
     * 首页登录获取信息
     */
    public final void notifyLoginInfo() {
        String userName;
        String userPwd;
        String identityType;
        // 根据不同类型获取要登录的用户名和密码
        LoginPreferences.getInstance().setAutoLoginSuccess(false);
        if (!CommonUtils.isNetworkAvailable()) {
            BaseApplication.showShortToast("请检查网络");
            return;
        }
        identityType = LoginPreferences.getInstance().getLoginType();
        // "admin" uses the admin name, password and remember flag; every other type, including
        // null, uses the general login ones.
        if ("admin".equals(identityType)) {
            userName = LoginPreferences.getInstance().getAdminUserName();
            userPwd = LoginPreferences.getInstance().getAdminUserPwd();
            boolean isRememberUser = LoginPreferences.getInstance().isAdminRememberUser();
            // Without remember-me the password becomes null, so the empty check below stops the
            // login.
            if (!isRememberUser) {
                userPwd = null;
            }
        } else {
            userName = LoginPreferences.getInstance().getLoginUserName();
            userPwd = LoginPreferences.getInstance().getLoginUserPwd();
            boolean isRememberUser = LoginPreferences.getInstance().isLoginRememberUser();
            if (!isRememberUser) {
                userPwd = null;
            }
        }
        // All three must be present; e.g. stored credentials with a null login type stop here.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd) || TextUtils.isEmpty(identityType)) {
            return;
        }
        if (infoListener != null) {
            infoListener.login(userName, userPwd, identityType);
        }
    }

    @Override
    public void showError(String errorCode) {
        // 登陆失败   (不处理)
        if (isDestroyed()) {
        }
    }

    @Override
    public void onLoginSuccess() {
        // 登陆成功
        if (isDestroyed()) {
            return;
        }
        // Set before the broadcast, so listeners reacting to it already see the logged-in flag
        // that onMyQrcodeClick checks.
        LoginPreferences.getInstance().setAutoLoginSuccess(true);
        Intent loginSuccessIntent = new Intent("com.quataren.xinyong.hnxy.login.success");
        // setPackage keeps the broadcast inside this app, in line with the not-exported receiver.
        loginSuccessIntent.setPackage(getPackageName());
        sendBroadcast(loginSuccessIntent);
    }

    /**
     * 请求扫二维码所需要的相机和文件权限
     */
    @AfterPermissionGranted(35)
    public void requestScanQrcodePermissions() {
        // Code 35 ties this method to @AfterPermissionGranted(35), so EasyPermissions calls it
        // again once both permissions are granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mTextLoadContent.setText("正在加载...");
            mLinearLoading.setVisibility(View.VISIBLE);
            // The loading view stays up until onActivityResult hides it.
            AppExecutors.runOnBackground(this::launchCaptureActivity);
        } else {
            boolean cameraPermissionState = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            boolean writerPermissionState = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // When neither permission needs a rationale (Android reports this both before the
            // first request and after "don't ask again"), the dialog offers the app settings page.
            // Otherwise EasyPermissions asks again with code 35.
            if (!cameraPermissionState && !writerPermissionState) {
                DialogHelper.getConfirmDialog(this,
                        "提示",
                        "此功能需要相机和文件权限, 是否手动打开？", "设置", "取消", false,
                        (dialog1, which) -> PermissionHelper.openAppSettings(BaseApplication.getInstance())).show();
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 35,
                        android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setRationale("此功能需要相机和文件权限, 是否打开?").setPositiveButtonText("打开").setNegativeButtonText("取消").build());
            }
        }
    }

    /**
     * 启动二维码扫描页面
     */
    private void launchCaptureActivity() {
        // Turns on beep and vibration, decodes barcodes as well as QR, sets a zero toolbar height
        // and uses the scan-line bitmap; the result comes back to onActivityResult under
        // REQ_QR_CODE.
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        config.setFullScreenScan(false);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.main_blue);
        config.setFrameLineColor(R.color.transparent);
        config.setScanLineColor(R.color.main_blue);
        config.setToolBarHeight(0);
        config.setUseScanLineBitmap(true);
        CaptureActivity.show(MainActivity.this, config, REQ_QR_CODE);
    }

    // me界面登录回调接口
    public interface MeLoginListener {
        /**
         * Called by LoginSuccessReceiver on each login-success broadcast while a listener is set.
         */
        void onMeLogin();
    }

    // other界面登录回调接口
    public interface OtherLoginListener {
        void onOtherLogin();
    }

    // 设置 me 界面登录回调接口监听
    public void setOnMeLoginListener(MeLoginListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.meLoginListener = listener;
    }

    // 设置 other 界面登录回调接口监听
    public void setOnOtherLoginListener(OtherLoginListener listener) {
        this.otherLoginListener = listener;
    }

    // 设置标题
    public void setTitleText(String title) {
        mTextTitle.setText(title);
    }

    // 控制标题栏的返回按钮
    public void setBackButtonVisible(boolean visible) {
        // GONE also frees the button's space in the title bar, not just hides it.
        if (visible) {
            mImageBack.setVisibility(View.VISIBLE);
        } else {
            mImageBack.setVisibility(View.GONE);
        }
    }

    // 控制标题栏的扫二维码按钮
    public void setScanQrcodeVisible(boolean visible) {
        if (visible) {
            mImageScanQrcode.setVisibility(View.VISIBLE);
        } else {
            mImageScanQrcode.setVisibility(View.GONE);
        }
    }

    // 控制标题栏的我的二维码按钮
    public void setMyQrcodeVisible(boolean visible) {
        if (visible) {
            mImageMyQrcode.setVisibility(View.VISIBLE);
        } else {
            mImageMyQrcode.setVisibility(View.GONE);
        }
    }

    // 控制状态栏显示隐藏
    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            mViewStatusBar.setVisibility(View.VISIBLE);
        } else {
            mViewStatusBar.setVisibility(View.GONE);
        }
    }

    public void setTopBarVisible(boolean visible) {
        if (visible) {
            mFrameTopBar.setVisibility(View.VISIBLE);
        } else {
            mFrameTopBar.setVisibility(View.GONE);
        }
    }

    // 登录成功广播接收者
    public class LoginSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收到登录成功的广播
            if (getMeLoginListener(MainActivity.this) != null) {
                // Each listener is checked for null before the call; a listener set after the
                // broadcast does not get it.
                getMeLoginListener(MainActivity.this).onMeLogin();
            }
            if (getOtherLoginListener(MainActivity.this) != null) {
                getOtherLoginListener(MainActivity.this).onOtherLogin();
            }

        }
    }

    public static MeLoginListener getMeLoginListener(MainActivity mainActivity) {
        return mainActivity.meLoginListener;
    }

    public static OtherLoginListener getOtherLoginListener(MainActivity mainActivity) {
        return mainActivity.otherLoginListener;
    }

    /**
     * 打开 MainActivity
     */
    public static void launch(Context context, boolean isFromNotice) {
        // Set before startActivity; initViews sets it again once the screen is built.
        active = true;
        Intent intent = new Intent(context, MainActivity.class);
        if (isFromNotice) {
            // The notice action makes handleNoticeIntent select tab 0. NEW_TASK allows starting
            // from a non-activity context, and CLEAR_TOP clears activities above an existing
            // MainActivity instead of stacking a new one.
            intent.setAction("ACTION_FROM_NOTICE");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }
}
