/*
 * Drives the signed-in user's credit screen. It shows a logged-out layout, or the rows for an
 * enterprise, person or admin login, and draws credit counts as a five-bar chart and two needle
 * gauges. Data moves from refreshUserInfo through the presenter's LoginView callbacks such as
 * showPersonInfo or showLegalInfo, then loadBaseData, showCreditTopInfo for red and black list
 * totals, loadDetailData, and showCreditBottomInfo, which fills mInfoGroups and redraws the chart.
 * resetState must clear counts and groups between users, since loads only overwrite them. Cache
 * size and cleanup, app sharing, password change with an SMS countdown and certification-gated
 * report pages hang off the click handler.
 */
package com.quataren.xinyong.hnxy.app.me;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.credit.api.ApiClient;
import app.callback.ResultCallback;
import app.login.LoginHelper;
import app.credit.login.LoginPresenter;
import app.credit.login.LoginPresenterImpl;
import app.credit.login.LoginView;
import app.verify.request.CertificationService;
import app.verify.request.SmsService;
import app.update.check.VersionChecker;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;
import app.util.DialogFactory;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;
import app.util.TipDialogManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quataren.xinyong.hnxy.app.login.LoginActivity;
import com.quataren.xinyong.hnxy.app.login.admin.AdminLoginEntity;
import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.me.appinfo.AppInfoActivity;
import com.quataren.xinyong.hnxy.app.me.creditdetail.CreditBaseDetailActivity;
import com.quataren.xinyong.hnxy.app.me.creditdetail.CreditInfoDetailActivity;
import com.quataren.xinyong.hnxy.app.me.detail.legal.LegalDetailActivity;
import com.quataren.xinyong.hnxy.app.me.detail.legal.chuji.LegalChuJiActivity;
import com.quataren.xinyong.hnxy.app.me.detail.user.UserDetailActivity;
import com.quataren.xinyong.hnxy.app.me.detail.user.authentication.PersonAuthenticationActivity;
import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadManagerActivity;
import com.quataren.xinyong.hnxy.app.me.gerenxinyong.GeRenXinYongActivity;
import com.quataren.xinyong.hnxy.app.me.nfc.NfcActivity;
import com.quataren.xinyong.hnxy.app.me.xinyongfen.XinYongFenActivity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailBottomEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;
import com.quataren.xinyong.hnxy.app.update.entity.AppVersionEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.newpage.XinYongXiuFuActivity;
import com.quataren.xinyong.hnxy.app.work.draleza.query.DraleZaQueryActivity;
import com.quataren.xinyong.hnxy.app.work.relationship.RelationshipQueryActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.adapter.CustomNoneAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.databinding.DialogChangePasswordViewBinding;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;
import com.quataren.xinyong.hnxy.face.FaceLivenessBDActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstChildEntity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstParentEntity;
import com.quataren.xinyong.hnxy.widget.view.CircleImageView;
import com.rjsoft.hncredit.xyhn.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives every LoginView callback from the presenter, handles clicks for all bound rows,
 * restarts the refresh through ResultCallback, and reloads on MainActivity's login notification.
 * The recycler adapter has no rows, so everything the user sees comes from the bound header views.
 */
public class MeFragment extends BaseRecyclerFragment<LoginPresenter, Object> implements
        LoginView, View.OnClickListener, ResultCallback, MainActivity.MeLoginListener {

    // 开始登录
    @BindView(R.id.ll_start_login)
    public LinearLayout mLinearStartLogin;
    // 头像
    @BindView(R.id.civ_people_avatar)
    public CircleImageView mCircleImageView;
    // 姓名
    @BindView(R.id.tv_user_name)
    public TextView mTextUserName;
    // 个人或企业信息编辑
    @BindView(R.id.tv_info_edit)
    public TextView mTextInfoEdit;
    // 实名认证入口
    @BindView(R.id.ll_renzheng_status)
    public LinearLayout mLinearRenZhengStatus;
    // 实名认证状态，如已认证、未认证...
    @BindView(R.id.tv_renzheng_status)
    public TextView mTextRenZhengStatus;
    // 企业信用分
    @BindView(R.id.ll_qiye_xinyongfen)
    public LinearLayout mLinearQiYeXinYongFen;
    // 个人信用详情
    @BindView(R.id.ll_geren_xinyong)
    public LinearLayout mLinearGeRenXinYong;
    // APP的版本号
    @BindView(R.id.tv_app_version)
    public TextView mTextAppVersion;
    // 退出登录
    @BindView(R.id.tv_logout)
    public TextView mTextLogout;
    // 状况统计图
    @BindView(R.id.bc_chart)
    public BarChart mBarChart;
    // 优良信息条数
    @BindView(R.id.tv_good_percent)
    public TextView mTextGoodPercent;
    // 优良信息指针
    @BindView(R.id.iv_good_info_arrow)
    public ImageView mGoodRotateView;
    // 负面信息条数
    @BindView(R.id.tv_bad_percent)
    public TextView mTextBadPercent;
    // 负面信息指针
    @BindView(R.id.iv_bad_info_arrow)
    public ImageView mBadRotateView;
    // 图表区域容器
    @BindView(R.id.ll_chart_root)
    public LinearLayout mLinearChartRoot;
    // 仪表盘区域容器
    @BindView(R.id.ll_pan_root)
    public LinearLayout mLinearPanRoot;
    // 密码修改功能的父容器
    @BindView(R.id.ll_modify_password_root)
    public LinearLayout mLinearModifyPasswordRoot;
    // 文件缓存大小
    @BindView(R.id.tv_cache_size)
    public TextView mTextCacheSize;

    /**
     * Dialog raised by checkPunishInfo. It is kept so that further penalty rows do not open
     * another reminder while one is showing.
     */
    public MaterialDialog mPunishDialog;
    /**
     * Ticks the 120-second SMS resend countdown. A new successful send disposes the previous one,
     * and onDestroy disposes it as well.
     */
    public Disposable mCountdownDisposable;
    /**
     * In-flight cache size computation. loadCacheSize refuses to start another while this handle
     * is not disposed.
     */
    public Disposable mCacheSizeDisposable;
    /**
     * Current change-password dialog. showChangePasswordDialog will not open a second one while it
     * shows, the countdown stops once it closes, and onPasswordChanged dismisses it.
     */
    public MaterialDialog mChangePasswordDialog;
    /**
     * Glide request manager created in initViews and used only for the avatar load in
     * showPersonInfo.
     */
    public RequestManager mRequestManager;

    /**
     * Login type copied from LoginPreferences by updateMenuVisibility. The status and edit click
     * branches compare it case-insensitively, and it stays null until a logged-in resume or login
     * runs updateMenuVisibility.
     */
    public String mUserType = null;
    // 当前登录用户的各类信用信息
    public Map<String, List<FirstParentEntity>> mInfoGroups = new HashMap<>();
    // 红名单数量
    public int mRedListCount = 0;
    // 黑名单数量
    public int mBlackListCount = 0;
    /**
     * Row totals per category, written by showCreditBottomInfo and drawn as bars 0 to 4 by
     * updateBarChartData; resetState zeroes them. A category missing from a reply keeps whatever
     * value it had before.
     */
    public int mGoodInfoCount = 0;
    public int mBadInfoCount = 0;
    public int mAuthorizedCount = 0;
    public int mRegisterCount = 0;
    public int mOtherInfoCount = 0;
    // 旋转中心点 X、Y的坐标和旋转角度
    public int mGoodPivotX;
    public int mGoodPivotY;
    /**
     * The From angles stay at -145, so each needle animation sweeps from the zero mark. The To
     * angles are set by setGoodRotation and setBadRotation and are capped at 145.
     */
    public float mGoodRotateFrom = -145F;
    public float mGoodRotateTo = -145F;
    /**
     * Pivot coordinates and angle pair for the negative-information needle, driven by the black
     * list count in the same way as the good needle.
     */
    public int mBadPivotX;
    public int mBadPivotY;
    public float mBadRotateFrom = -145F;
    public float mBadRotateTo = -145F;
    /**
     * mPersonId is the subject id used by both credit queries, the base detail page, the
     * enterprise score page and the enterprise report. The other three fields come from
     * showPersonInfo or showLegalInfo. An empty report title becomes a default when a report is
     * downloaded.
     */
    public String mPersonId = "";
    public String mUserCode = "";
    public String mEnterpriseId = "";
    public String mReportTitle = "";
    /**
     * Axis labels in bar order. Index 0 to 4 must line up with the x positions set in
     * updateBarChartData and with the group keys the chart listener picks.
     */
    public String[] mInfoLabels = {"优良信息", "负面信息", "许可认证", "登记注册", "其他信息"};
    /**
     * One color per bar in the same index order. updateBarChartData also uses these colors for
     * each bar's value text.
     */
    public int[] mChartColors = new int[]{ColorTemplate.rgb("#0ABEBB"), ColorTemplate.rgb("#AFD23A"), ColorTemplate.rgb("#F48221"),
            ColorTemplate.rgb("#04BC52"), ColorTemplate.rgb("#F35A76")};
    /**
     * Parses penalty decision dates for daysSince. A value not in yyyy-MM-dd form makes parse
     * throw, and daysSince then returns null.
     */
    public SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        // Layout whose views the @BindView fields above are bound to.
        return R.layout.fragment_me;
    }

    @Override
    public void initViews(View view) {
        // The base class is set up first, because refreshLayout, context and presenter used below
        // and throughout this class are inherited from it.
        super.initViews(view);

        mRequestManager = Glide.with(context);
        // Moves the refresh spinner 30dp down from the top, converted to pixels for the screen
        // density.
        refreshLayout.setProgressViewOffset(true, 0, DensityUtil.dpToPx(context, 30F));
        // The new presenter is not stored here; later code reads the inherited presenter field.
        // loadBaseData and loadDetailData repeat this construction when that field is still null.
        new LoginPresenterImpl(this);
        // Registering as the activity's login listener lets onMeLogin reload this screen after a
        // login elsewhere. onDestroy clears the registration.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            // 监听登录事件的传递
            activity.setOnMeLoginListener(this);
        }
        String versionName = CommonUtils.getVersionName();
        // The version label keeps its layout text when the reported name is empty or equals the
        // placeholder string checked here.
        if (!TextUtils.isEmpty(versionName) && !TextUtils.equals("undefined version name", versionName)) {
            mTextAppVersion.setText("V" + versionName);
        }
        // 初始化统计图
        setupBarChart();
        // 初始化界面信息显示
        resetState();
    }

    /**
     * 事件点击
     */
    @Override
    @OnClick({R.id.tv_logout,
            R.id.tv_base_info,
            R.id.ll_download_manager,
            R.id.ll_check_update,
            R.id.ll_renzheng_status,
            R.id.ll_qiye_xinyongfen,
            R.id.ll_geren_xinyong,
            R.id.ll_nfc_touch,
            R.id.ll_xinxishangbao,
            R.id.ll_start_login,
            R.id.tv_info_edit,
            R.id.ll_fen_xiang,
            R.id.ll_xinyongbaogaoxiazai,
            R.id.ll_bad_info_parent,
            R.id.ll_good_info_parent,
            R.id.ll_yijian_fankui,
            R.id.ll_about_us,
            R.id.ll_yiyishensu,
            R.id.ll_modify_password,
            R.id.ll_xiufuzhinan,
            R.id.ll_clear_cache})
    public void onClick(View view) {
        // Every branch except the default first asks ClickDebouncer whether the click came too
        // soon and returns silently if so. Branches that need a session check three things: the
        // auto-login flag in LoginPreferences, a stored LoginInfoEntity, and its success text
        // equal to the login-succeeded message. If any check fails, they toast and open the login
        // page.
        switch (view.getId()) {
            // 点击查看基础信息
            case R.id.tv_base_info:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Opens the base detail page with mPersonId, which stays empty until showLegalInfo
                // receives an id.
                CreditBaseDetailActivity.start(context, mPersonId);
                break;
            // 清除缓存
            case R.id.ll_clear_cache:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The choice between media-only and full cleanup is made inside the dialog.
                showClearCacheDialog();
                break;
            // 关于我们
            case R.id.ll_about_us:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                AppInfoActivity.start(context);
                break;
            // 退出登录
            case R.id.tv_logout:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The progress dialog shown here is dismissed by onLogoutSuccess, which also
                // resets the screen.
                if (presenter != null) {
                    ProgressDialogHelper.showProgressWithDim(context, "正在登出...", true, false);
                    presenter.logout();
                } else {
                    BaseApplication.toast("登出错误，请尝试重启软件后再试");
                }
                break;
            // 点击下载管理
            case R.id.ll_download_manager:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                DownloadManagerActivity.start(context);
                break;
            // 检测新版本
            case R.id.ll_check_update:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                checkUpdate();
                break;
            // 信息上报
            case R.id.ll_xinxishangbao:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Routes to the certification page that matches the login type. An admin or
                // unknown type passes the session check but opens nothing.
                boolean isAutoLoginSuccess = LoginPreferences.getInstance().isAutoLoginSuccess();
                LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();

                if (isAutoLoginSuccess && loginInfo != null && loginInfo.getSuccess() != null && "登录成功".equals(loginInfo.getSuccess())) {
                    String loginType = LoginPreferences.getInstance().getLoginType();
                    if ("enterprise".equals(loginType)) {
                        LegalChuJiActivity.start(context);
                    } else if ("person".equals(loginType)) {
                        PersonAuthenticationActivity.start(context);
                    }
                } else {
                    BaseApplication.toast("请先登录");
                    // 跳转到登录界面
                    LoginActivity.start(context);
                }
                break;
            // 企业信用分查询
            case R.id.ll_qiye_xinyongfen:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                boolean isLoginSuccess = LoginPreferences.getInstance().isAutoLoginSuccess();
                LoginInfoEntity infoEntity = LoginHelper.getLoginInfo();

                if (isLoginSuccess && infoEntity != null && infoEntity.getSuccess() != null && "登录成功".equals(infoEntity.getSuccess())) {
                    String loginType = LoginPreferences.getInstance().getLoginType();
                    // Only enterprise logins go on to queryCertification here; for any other
                    // logged-in type the click does nothing.
                    if ("enterprise".equals(loginType)) {
                        queryCertification(loginType, false);
                    }
                } else {
                    BaseApplication.toast("请先登录");
                    // 跳转到登录界面
                    LoginActivity.start(context);
                }
                break;
            // 个人信用
            case R.id.ll_geren_xinyong:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                boolean autoLoginSuccess = LoginPreferences.getInstance().isAutoLoginSuccess();
                LoginInfoEntity infoEntity2 = LoginHelper.getLoginInfo();

                if (autoLoginSuccess && infoEntity2 != null && infoEntity2.getSuccess() != null && "登录成功".equals(infoEntity2.getSuccess())) {
                    String loginType = LoginPreferences.getInstance().getLoginType();
                    // Person counterpart of the enterprise score branch: only a person login goes
                    // on to the certification check.
                    if ("person".equals(loginType)) {
                        queryCertification(loginType, false);
                    }
                } else {
                    BaseApplication.toast("请先登录");
                    // 跳转到登录界面
                    LoginActivity.start(context);
                }
                break;
            // 实名认证状态
            case R.id.ll_renzheng_status:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Uses mUserType cached by updateMenuVisibility and compares it
                // case-insensitively, while the session branches above read the login type fresh
                // and compare it case-sensitively.
                if ("enterprise".equalsIgnoreCase(mUserType)) {
                    LegalChuJiActivity.start(context);
                } else if ("person".equalsIgnoreCase(mUserType)) {
                    PersonAuthenticationActivity.start(context);
                }
                break;
            // 开始登录
            case R.id.ll_start_login:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                LoginActivity.start(context);
                break;
            // 信用报告下载
            case R.id.ll_xinyongbaogaoxiazai:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                boolean isAutoLoginSuccessGroup = LoginPreferences.getInstance().isAutoLoginSuccess();
                LoginInfoEntity loginInfoGroup = LoginHelper.getLoginInfo();

                if (isAutoLoginSuccessGroup && loginInfoGroup != null && loginInfoGroup.getSuccess() != null && "登录成功".equals(loginInfoGroup.getSuccess())) {
                    // Any login type is passed on. queryCertification opens report downloads for
                    // enterprise and person, and opens the relationship query page for any other
                    // type.
                    queryCertification(LoginPreferences.getInstance().getLoginType(), true);
                } else {
                    BaseApplication.toast("请先登录");
                    // 跳转到登录界面
                    LoginActivity.start(context);
                }
                break;
            // 负面信息查看详情
            case R.id.ll_bad_info_parent:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Looks up the group under the renamed key that showCreditBottomInfo writes. A new
                // ArrayList of the group is passed on, so the detail page does not receive this
                // screen's own list.
                List<FirstParentEntity> badInfoList = mInfoGroups.get("负面信息");
                if (badInfoList != null && badInfoList.size() > 0) {
                    CreditInfoDetailActivity.start(context, new ArrayList<>(badInfoList));
                } else {
                    BaseApplication.toast("暂时没有数据");
                }
                break;
            // 优良信息查看详情
            case R.id.ll_good_info_parent:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // Same lookup for the good-information key; a missing or empty group shows the
                // no-data toast instead.
                List<FirstParentEntity> goodInfoList = mInfoGroups.get("优良信息");
                if (goodInfoList != null && goodInfoList.size() > 0) {
                    CreditInfoDetailActivity.start(context, new ArrayList<>(goodInfoList));
                } else {
                    BaseApplication.toast("暂时没有数据");
                }
                break;
            // 信息编辑
            case R.id.tv_info_edit:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                if ("enterprise".equalsIgnoreCase(mUserType)) {
                    // 企业详细信息
                    LegalDetailActivity.start(context);
                } else if ("person".equalsIgnoreCase(mUserType)) {
                    // 个人详细信息
                    UserDetailActivity.launch(context);
                }
                break;
            // 分享应用
            case R.id.ll_fen_xiang:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                shareApp();
                break;
            // 意见反馈
            case R.id.ll_yijian_fankui:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // This entry only shows a toast with its own title.
                showToast("意见反馈");
                break;
            // 异议申诉
            case R.id.ll_yiyishensu:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                DraleZaQueryActivity.start(context);
                break;
            // 修改密码
            case R.id.ll_modify_password:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                showChangePasswordDialog();
                break;
            // 信用修复指南
            case R.id.ll_xiufuzhinan:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                XinYongXiuFuActivity.start(context);
                break;
            // 芯片交互
            case R.id.ll_nfc_touch:
                // 防止短时间多次点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                // The checks run from coarse to fine. No adapter means the device has no NFC. A
                // disabled adapter offers the NFC settings, and disabled NDEF push offers the NFC
                // sharing settings. NfcActivity opens only when all three pass.
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
                // NFC不可用
                if (nfcAdapter == null) {
                    BaseApplication.toast("设备不支持NFC功能!");
                } else if (!nfcAdapter.isEnabled()) {
                    DialogHelper.getConfirmDialog(context, "提示", "手机中NFC功能没有打开，是否去打开?", "打开", "取消", true, (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                    }).show();
                } else if (!nfcAdapter.isNdefPushEnabled()) {
                    DialogHelper.getConfirmDialog(context, "提示", "手机中NFC通信功能没有打开，是否去打开?", "打开", "取消", true, (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_NFCSHARING_SETTINGS));
                    }).show();
                } else {
                    NfcActivity.start(context);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String resultCode, String result) {
        // 开始刷新显示
        if (refreshLayout != null && presenter != null) {
            refreshLayout.setRefreshing(true);
            onRefreshing();
        }
    }


    /**
     * 组件销毁
     */
    @Override
    public void onDestroy() {
        // Unregistering keeps MainActivity from calling onMeLogin on a destroyed fragment. Both
        // subscriptions are disposed so that their callbacks cannot reach released views.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.setOnMeLoginListener(null);
        }

        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
        if (mCacheSizeDisposable != null && !mCacheSizeDisposable.isDisposed()) {
            mCacheSizeDisposable.dispose();
            mCacheSizeDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已登录时显示对应菜单，认证状态为空则刷新用户信息
        boolean autoLoginSuccess = LoginPreferences.getInstance().isAutoLoginSuccess();
        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();

        // When logged in, the menus follow the login type, and user info is fetched only when the
        // status label is blank. A filled label means data from an earlier load is still showing.
        if (autoLoginSuccess && loginInfo != null && loginInfo.getSuccess() != null && "登录成功".equals(loginInfo.getSuccess())) {
            updateMenuVisibility();

            // Example: after logout, showLoggedOutState passes -99 to updateAuthStatus, which
            // blanks this label, so the next logged-in resume reloads the user.
            if (TextUtils.isEmpty(mTextRenZhengStatus.getText().toString().trim())) {
                refreshUserInfo();
            }
        } else {
            // 显示未登录状态
            showLoggedOutState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity's shared top bar is reconfigured on every start so that the title, back
        // button and QR icons match this screen.
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.setStatusBarVisible(true);
            activity.setTopBarVisible(true);
            activity.setBackButtonVisible(false);
            activity.setTitleText("我的信用");
            activity.setScanQrcodeVisible(true);
            activity.setMyQrcodeVisible(false);
        }
    }

    @Override
    public BaseRecyclerAdapter<Object> createAdapter() {
        // An adapter with no rows; this screen's content lives in the bound views.
        return new CustomNoneAdapter(context);
    }


    /**
     * The presenter's loading hook is used only to refresh the cache size label.
     */
    @Override
    public void showLoading() {
        // 加载缓存大小
        loadCacheSize();
    }

    @Override
    public void showLegalError(String message) {
        // Like each presenter callback that follows, this returns early once the host activity is
        // gone or destroyed or the context is null, so late replies do not touch released views.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }
            ProgressDialogHelper.dismissProgress();
            mTextUserName.setText("获取失败");
            // Blanking the status label means the next onResume will try refreshUserInfo again.
            mTextRenZhengStatus.setText("");

            if (TextUtils.isEmpty(message)) {
                BaseApplication.toast("获取认证详情失败,请重试");
            } else {
                BaseApplication.toast(message);
            }
        }
    }

    @Override
    public void showLegalInfo(String accountName, String legalName, String reportTitle, String legalId, String enterpriseName, String corpType, String idString) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }
            ProgressDialogHelper.dismissProgress();

            // mPersonId is cleared before the reply is read. A reply without an id therefore
            // leaves it empty and stops before loadBaseData.
            mPersonId = "";
            mReportTitle = reportTitle;

            if (TextUtils.isEmpty(accountName)) {
                mTextUserName.setText("");
            } else {
                mTextUserName.setText(accountName);
            }

            // This path always sets the default face image; the photo load exists only in
            // showPersonInfo.
            mCircleImageView.setImageResource(R.mipmap.icon_default_face_color);

            if (TextUtils.isEmpty(idString)) return;
            mPersonId = idString;
            // Starts the credit chain: base data first, then loadDetailData from whichever
            // callback answers the base query.
            loadBaseData();
        }
    }

    @Override
    public void showEnterpriseError(String message) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }
            ProgressDialogHelper.dismissProgress();
            // The message goes to updateRealNameStatus, so it is read as a level code: '1' shows
            // primary and '2' advanced certification, and other values show uncertified or blank.
            // Legal person info is requested next, which answers through showLegalInfo or
            // showLegalError.
            updateRealNameStatus(message);

            if (presenter != null) {
                ProgressDialogHelper.showProgressWithDim(context, "正在获取认证信息...", true, false);
                presenter.loadLegalPersonInfo();
            }
        }
    }

    @Override
    public void showPersonInfo(String userCode, String userName, String personId, String authStatus, String enterpriseId,
                               String photoPath, String reportTitle) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }
            ProgressDialogHelper.dismissProgress();

            // Keeps the ids that openReportDownload and the personal credit page use later.
            // mPersonId is not set on this path.
            mUserCode = userCode;
            mEnterpriseId = enterpriseId;
            mReportTitle = reportTitle;

            if (TextUtils.isEmpty(userName)) {
                mTextUserName.setText("");
            } else {
                mTextUserName.setText(userName);
            }

            if (!TextUtils.isEmpty(photoPath)) {
                // Backslashes in the stored photo path become forward slashes before the path is
                // joined to the server's file root and passed through ApiClient.mapUrl. The
                // default face shows while loading and on error.
                mRequestManager
                        .load(ApiClient.mapUrl("http://203.0.113.10:8080/creditdatas/" + photoPath.replaceAll("\\\\", "/")))
                        .placeholder(R.mipmap.icon_default_face_color)
                        .error(R.mipmap.icon_default_face_color)
                        .dontAnimate()
                        .into(mCircleImageView);
            } else {
                mCircleImageView.setImageResource(R.mipmap.icon_default_face_color);
            }

            // Person accounts use the audit codes of updateAuthStatus rather than the
            // certification levels of updateRealNameStatus.
            updateAuthStatus(authStatus);
        }
    }

    @Override
    public void showPersonName(String message) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }

            ProgressDialogHelper.dismissProgress();
            // Unlike setLegalName, this leaves the status label unchanged.
            mTextUserName.setText("获取失败");

            if (TextUtils.isEmpty(message)) {
                BaseApplication.toast("获取认证状态失败,请重试");
            } else {
                BaseApplication.toast(message);
            }
        }
    }

    @Override
    public void setLegalName(String error) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }

            ProgressDialogHelper.dismissProgress();
            mTextUserName.setText("获取失败");
            mTextRenZhengStatus.setText("");

            if (TextUtils.isEmpty(error)) {
                BaseApplication.toast("获取认证状态失败,请重试");
            } else {
                BaseApplication.toast(error);
            }
        }
    }

    @Override
    public void showCreditError(String message) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }

            ProgressDialogHelper.dismissProgress();

            if (TextUtils.isEmpty(message)) {
                BaseApplication.toast("获取基础信息失败");
            } else {
                BaseApplication.toast(message);
            }

            // A failed base query still continues to the detail query, so the chart can load
            // without red and black list totals.
            loadDetailData();
        }
    }

    @Override
    public void showCreditTopInfo(CreditDetailTopEntity creditInfo) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }

            // The reply is a list of column groups. Any group may carry the red list and black
            // list totals as named columns, and a later match overwrites an earlier one.
            List<List<CreditDetailTopEntity.DataBean>> dataTopGroups = creditInfo.getData();
            if (dataTopGroups != null && dataTopGroups.size() > 0) {

                for (List<CreditDetailTopEntity.DataBean> dataTops : dataTopGroups) {

                    if (dataTops != null && dataTops.size() > 0) {

                        // 提取红黑名单总数
                        for (CreditDetailTopEntity.DataBean dataTop : dataTops) {

                            String cnColumnName = dataTop.getCnColumnName();
                            String columnValue = dataTop.getColumnValue();

                            if ("红名单数量".equals(cnColumnName)) {
                                // A blank, zero or non-numeric value leaves the count at 0.
                                // Example: '12' gives 12, which updateGoodInfoDisplay later turns
                                // into 12/50 of the gauge.
                                if (!TextUtils.isEmpty(columnValue) && !"0".equals(columnValue)) {
                                    try {
                                        mRedListCount = Integer.parseInt(columnValue);
                                    } catch (NumberFormatException e) {
                                        mRedListCount = 0;
                                    }
                                } else {
                                    mRedListCount = 0;
                                }
                            }
                            if ("黑名单数量".equals(cnColumnName)) {
                                if (!TextUtils.isEmpty(columnValue) && !"0".equals(columnValue)) {
                                    try {
                                        mBlackListCount = Integer.parseInt(columnValue);
                                    } catch (NumberFormatException e) {
                                        mBlackListCount = 0;
                                    }
                                } else {
                                    mBlackListCount = 0;
                                }
                            }
                        }
                    }
                }

                // Both branches finish with loadDetailData, which draws the gauges from these
                // totals and requests the detail groups.
                ProgressDialogHelper.dismissProgress();
                // 加载优良信息，负面信息等
                loadDetailData();
            } else {
                ProgressDialogHelper.dismissProgress();
                BaseApplication.toast("未获取到基础信息");

                loadDetailData();
            }
        }
    }

    @Override
    public void showCreditBottomInfo(CreditDetailBottomEntity creditInfo) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }

            if (creditInfo == null) {
                ProgressDialogHelper.dismissProgress();
                BaseApplication.toast("未获取到信用信息");
                return;
            }

            List<CreditDetailBottomEntity.DataBean> bottomDataList = creditInfo.getData();
            if (bottomDataList != null && bottomDataList.size() > 0) {

                // Departments that are none of the four named categories share this list and this
                // count, so they merge into a single 'other' group.
                List<FirstParentEntity> otherParents = new ArrayList<>();
                int otherCount = 0;
                for (CreditDetailBottomEntity.DataBean bottomData : bottomDataList) {
                    if (bottomData == null) {
                        continue;
                    }

                    // 第一级组数据
                    List<FirstParentEntity> firstParentList = new ArrayList<>();
                    FirstParentEntity mainParent = new FirstParentEntity();
                    mainParent.setBackgroundColor(getResources().getColor(R.color.light_blue_400));

                    String deptName = bottomData.getDeptName();
                    List<CreditDetailBottomEntity.DataBean.TableListBean> childInfos = bottomData.getTableList();
                    List<FirstParentEntity> childParents = new ArrayList<>();

                    // 总数统计
                    int totalCount = 0;

                    if (childInfos != null) {
                        for (int j = 0; j < childInfos.size(); j++) {
                            CreditDetailBottomEntity.DataBean.TableListBean childInfo = childInfos.get(j);
                            if (childInfo == null) {
                                continue;
                            }
                            String tableName = childInfo.getDwzTableName();
                            FirstParentEntity itemParent = new FirstParentEntity();
                            itemParent.setBackgroundColor(getResources().getColor(R.color.light_blue_200));
                            itemParent.setParentContent(tableName);

                            List<CreditDetailBottomEntity.DataBean.TableListBean.TablesBean> details = childInfo.getTables();
                            List<FirstParentEntity> detailParents = new ArrayList<>();

                            if (details != null) {
                                for (CreditDetailBottomEntity.DataBean.TableListBean.TablesBean detail : details) {
                                    if (detail == null) {
                                        continue;
                                    }
                                    String cnTableName = detail.getCnTableName();
                                    // totalCount sums rowCount over every table in every table
                                    // list of this department. Example: tables with 3 and 5 rows
                                    // under two lists give 8, shown as '(8)' on the department
                                    // node.
                                    int rowCount = detail.getRowCount();
                                    FirstParentEntity detailParent = new FirstParentEntity();

                                    // 总数统计
                                    totalCount += rowCount;

                                    detailParent.setBackgroundColor(getResources().getColor(R.color.light_blue_50));
                                    detailParent.setParentContent(cnTableName + " (" + rowCount + ")");

                                    List<CreditDetailBottomEntity.DataBean.TableListBean.TablesBean.RowListBean> rowListBeans = detail.getRowList();
                                    List<FirstChildEntity> firstChildEntities = new ArrayList<>();
                                    if (rowListBeans != null) {
                                        for (CreditDetailBottomEntity.DataBean.TableListBean.TablesBean.RowListBean childInfoBean : rowListBeans) {
                                            if (childInfoBean == null) {
                                                continue;
                                            }
                                            // 具体的字段信息
                                            String columnList = childInfoBean.getColumnList();

                                            // 含有处罚决定日期时检查是否需要提示
                                            if (!TextUtils.isEmpty(columnList) && columnList.contains("处罚决定日期")) {
                                                // Each row that mentions the penalty decision date
                                                // is checked, but checkPunishInfo keeps at most one
                                                // reminder dialog open.
                                                checkPunishInfo(columnList);
                                            }

                                            FirstChildEntity firstChildEntity = new FirstChildEntity();
                                            firstChildEntity.setChildContent(columnList);
                                            firstChildEntities.add(firstChildEntity);
                                        }
                                    }

                                    detailParent.setChildEntities(firstChildEntities);
                                    detailParents.add(detailParent);
                                }
                            }
                            itemParent.setParentEntities(detailParents);
                            childParents.add(itemParent);
                        }
                    }
                    mainParent.setParentEntities(childParents);
                    // Server department names are mapped onto the chart's group keys, and the
                    // matching count field is overwritten. A repeated named department therefore
                    // keeps only its last total.
                    String correctedDeptName = "";
                    if ("良好信息".equals(deptName)) {
                        correctedDeptName = "优良信息";
                        mGoodInfoCount = totalCount;
                    } else if ("不良信息".equals(deptName)) {
                        correctedDeptName = "负面信息";
                        mBadInfoCount = totalCount;
                    } else if ("资质认证许可".equals(deptName)) {
                        correctedDeptName = "认证许可";
                        mAuthorizedCount = totalCount;
                    } else if ("登记注册备案".equals(deptName)) {
                        correctedDeptName = "登记注册";
                        mRegisterCount = totalCount;
                    } else {
                        // Example: two unknown departments with 3 and 4 rows leave mOtherInfoCount
                        // at 7 and the other group holding both nodes, labelled (3) and (4).
                        correctedDeptName = "其他信息";
                        otherCount += totalCount;
                        mOtherInfoCount = otherCount;
                        firstParentList = otherParents;
                    }

                    mainParent.setParentContent(correctedDeptName + " (" + totalCount + ")");
                    firstParentList.add(mainParent);
                    if (mInfoGroups == null) {
                        mInfoGroups = new HashMap<>();
                    }
                    // A named department stores a fresh one-node list. The other group stores the
                    // shared list again, so each put under that key holds the same growing list.
                    mInfoGroups.put(correctedDeptName, firstParentList);
                }

                ProgressDialogHelper.dismissProgress();
                // Only a non-empty reply redraws the chart. Groups and counts from earlier loads
                // stay until resetState clears them.
                refreshChart();
            } else {
                ProgressDialogHelper.dismissProgress();
                BaseApplication.toast("未获取到信用信息");
            }
        }
    }

    @Override
    public void showCreditDetailError(String message) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }
            ProgressDialogHelper.dismissProgress();

            if (TextUtils.isEmpty(message)) {
                BaseApplication.toast("获取信用详情失败,请重试");
            } else {
                BaseApplication.toast(message);
            }
        }
    }

    @Override
    public void showAdminInfo(AdminLoginEntity adminInfo) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }
            // Admin accounts only get their name shown; the certification, edit and password rows
            // are hidden.
            updateAdminInfo(adminInfo);
        }
    }

    @Override
    public void showPasswordError(String message) {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }

            ProgressDialogHelper.dismissProgress();
            if (TextUtils.isEmpty(message)) {
                BaseApplication.toast("修改密码失败");
            } else {
                BaseApplication.toast(message);
            }
        }
    }

    @Override
    public void onPasswordChanged() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }

            ProgressDialogHelper.dismissProgress();
            BaseApplication.toast("修改密码成功");
            // 清除登录状态
            LoginPreferences.getInstance().setLoginSessionId("");
            LoginPreferences.getInstance().setAutoLoginSuccess(false);
            LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();
            if (loginInfo != null) {
                loginInfo.setSuccess("");
                loginInfo.setLoginType("");
                loginInfo.setCookie("");
                LoginHelper.saveLoginInfo(loginInfo);
            }

            // resetState shows the logged-out layout and clears counts and groups before the
            // dialog closes.
            resetState();

            if (mChangePasswordDialog != null && mChangePasswordDialog.isShowing()) {
                mChangePasswordDialog.dismiss();
            }
        }
    }


    @Override
    public void onLogoutSuccess() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (context == null) {
                return;
            }
            // Logout only resets this screen here; no preference is changed in this method.
            ProgressDialogHelper.dismissProgress();
            BaseApplication.toast("登出成功");
            resetState();
        }
    }

    @Override
    public void onMeLogin() {
        // 登录后重置界面并刷新用户信息
        AppExecutors.runOnMainThread(() -> {
            resetState();
            updateMenuVisibility();
            refreshUserInfo();
        });
    }

    /**
     * 优良信息指针的旋转动画(1.5秒)
     */
    private void animateGoodRotate() {
        // The needle pivots near its left end, one tenth of its width across and half its height
        // down. A zero size means the view has not been laid out yet, and the animation is
        // skipped.
        mGoodPivotX = mGoodRotateView.getMeasuredWidth() / 10;
        mGoodPivotY = mGoodRotateView.getMeasuredHeight() / 2;

        if (mGoodPivotX == 0 || mGoodPivotY == 0) {
            return;
        }

        // Animates the view's rotation property from the fixed -145 start to the target angle. The
        // pivot is set on the view before the animator starts.
        ObjectAnimator oa = ObjectAnimator.ofFloat(mGoodRotateView, "rotation", mGoodRotateFrom, mGoodRotateTo);
        mGoodRotateView.setPivotX(mGoodPivotX);
        mGoodRotateView.setPivotY(mGoodPivotY);
        oa.setDuration(1500);
        oa.start();
    }

    /**
     * 负面信息指针的旋转动画(1.5秒)
     */
    private void animateBadRotate() {
        // Same pivot rule and zero-size skip for the negative-information needle.
        mBadPivotX = mBadRotateView.getMeasuredWidth() / 10;
        mBadPivotY = mBadRotateView.getMeasuredHeight() / 2;

        if (mBadPivotX == 0 || mBadPivotY == 0) {
            return;
        }

        ObjectAnimator oa = ObjectAnimator.ofFloat(mBadRotateView, "rotation", mBadRotateFrom, mBadRotateTo);
        mBadRotateView.setPivotX(mBadPivotX);
        mBadRotateView.setPivotY(mBadPivotY);
        oa.setDuration(1500);
        oa.start();
    }

    /**
     * 异步统计缓存文件大小
     */
    public final void loadCacheSize() {
        // Only one computation runs at a time. A finished one is disposed by its consumer, which
        // allows the next call.
        if (mCacheSizeDisposable != null && !mCacheSizeDisposable.isDisposed()) {
            return;
        }
        try {
            // Sizes are summed on the IO scheduler and delivered on the main thread. Building the
            // pipeline inside try means a failure while subscribing blanks the label instead of
            // escaping this method.
            mCacheSizeDisposable = Observable.create(this::loadCacheSizeAsync)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCacheSizeLoaded, this::onCacheSizeError);
        } catch (Exception e) {
            if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                return;
            }

            if (mTextCacheSize != null) {
                mTextCacheSize.setText("");
            }
            if (mCacheSizeDisposable != null && !mCacheSizeDisposable.isDisposed()) {
                mCacheSizeDisposable.dispose();
            }
        }
    }

    /**
     * 异步加载文件缓存大小
     *
     * @param emitter 数据源返回
     */
    private void loadCacheSizeAsync(ObservableEmitter<Long> emitter) throws Exception {
        // Adds up four cache locations, skipping any whose path is empty, and emits the total in
        // bytes.
        long totalCache = 0L;
        String dataCache = FileUtils.getDataCachePath(context);
        if (!TextUtils.isEmpty(dataCache)) {
            totalCache += FileUtils.getFileSize(new File(dataCache));
        }
        String tempCache = FileUtils.getTempCachePath(context);
        if (!TextUtils.isEmpty(tempCache)) {
            totalCache += FileUtils.getFileSize(new File(tempCache));
        }
        String externalCache = FileUtils.getExternalCachePath(context);
        if (!TextUtils.isEmpty(externalCache)) {
            totalCache += FileUtils.getFileSize(new File(externalCache));
        }
        String imageCache = FileUtils.getImageCachePath(context);
        if (!TextUtils.isEmpty(imageCache)) {
            totalCache += FileUtils.getFileSize(new File(imageCache));
        }
        // Only this one value is emitted; the consumer disposes the subscription once it has
        // handled it.
        emitter.onNext(totalCache);
    }

    /**
     * 文件缓存大小加载完成
     *
     * @param fileSize fileSize
     */
    private void onCacheSizeLoaded(Long fileSize) throws Exception {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        String cacheMsg = "";
        // Zero or null shows an empty label instead of a size.
        if (fileSize != null && fileSize > 0) {

            // The warning threshold is 100 MiB, that is 104857600 bytes. Above it the label turns
            // red and the cleanup hint is put in front of the formatted size.
            long imageCacheLength = 100 * 1024 * 1024L;
            if (fileSize > imageCacheLength) {
                if (mTextCacheSize != null) {
                    mTextCacheSize.setTextColor(getResources().getColor(R.color.red_500));
                }
                cacheMsg += "建议清理媒体缓存 ";
            } else {
                if (mTextCacheSize != null) {
                    mTextCacheSize.setTextColor(getResources().getColor(R.color.main_gray));
                }
            }

            String formatSize = FileUtils.formatFileSize(context, fileSize);
            if (mTextCacheSize != null) {
                mTextCacheSize.setText(cacheMsg + formatSize);
            }
        } else {
            if (mTextCacheSize != null) {
                mTextCacheSize.setText("");
            }
        }
        // Disposing once the value is shown lets the next loadCacheSize start.
        if (mCacheSizeDisposable != null && !mCacheSizeDisposable.isDisposed()) {
            mCacheSizeDisposable.dispose();
        }
    }

    /**
     * 文件缓存大小加载错误
     *
     * @param error 错误信息
     */
    private void onCacheSizeError(Throwable error) throws Exception {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        // An error blanks the label and releases the subscription so that a later call can retry.
        if (mTextCacheSize != null) {
            mTextCacheSize.setText("");
        }
        if (mCacheSizeDisposable != null && !mCacheSizeDisposable.isDisposed()) {
            mCacheSizeDisposable.dispose();
        }
    }


    /**
     * 按比例设置优良信息指针的终点角度(-145 到 145 度)
     *
     * @param mRotation 进度比例
     */
    public final void setGoodRotation(float mRotation) {
        // Maps a ratio onto a 290-degree arc starting at -145, and the int cast drops fractions
        // before the shift. Example: 10 red list entries give 0.2, then 58, then -87. Ratios above
        // 1 are capped: 60 entries give 203, clamped to 145.
        mGoodRotateTo = (int) (mRotation * 290) - 145;
        if (mGoodRotateTo > 145F) {
            mGoodRotateTo = 145F;
        }
    }

    /**
     * 按比例设置负面信息指针的终点角度(-145 到 145 度)
     *
     * @param mRotation 进度比例
     */
    public final void setBadRotation(float mRotation) {
        // Same arc for the black list ratio. Example: 25 entries give 0.5, then 145, then 0, the
        // middle of the dial.
        mBadRotateTo = (int) (mRotation * 290) - 145;
        if (mBadRotateTo > 145F) {
            mBadRotateTo = 145F;
        }
    }

    public final void updateMenuVisibility() {

        // The login type chooses which rows appear. Enterprise also shows the score row, chart and
        // gauges, person shows the personal credit row, and admin changes nothing here. For every
        // type, the login row is swapped for logout.
        mUserType = LoginPreferences.getInstance().getLoginType();

        // 按登录类型显示对应的功能入口
        if ("enterprise".equalsIgnoreCase(mUserType)) {
            mLinearRenZhengStatus.setVisibility(View.VISIBLE);
            mTextInfoEdit.setVisibility(View.GONE);
            mLinearQiYeXinYongFen.setVisibility(View.VISIBLE);
            mLinearChartRoot.setVisibility(View.VISIBLE);
            mLinearPanRoot.setVisibility(View.VISIBLE);
            mLinearModifyPasswordRoot.setVisibility(View.VISIBLE);
        } else if ("person".equalsIgnoreCase(mUserType)) {
            mLinearRenZhengStatus.setVisibility(View.VISIBLE);
            mTextInfoEdit.setVisibility(View.GONE);
            mLinearGeRenXinYong.setVisibility(View.VISIBLE);
            mLinearModifyPasswordRoot.setVisibility(View.VISIBLE);
        } else if ("admin".equalsIgnoreCase(mUserType)) {
        }
        mLinearStartLogin.setVisibility(View.GONE);
        mTextLogout.setVisibility(View.VISIBLE);
    }

    public final void updateAdminInfo(AdminLoginEntity adminIntInfo) {
        // The name is set only when an entity arrives; the rows are hidden either way.
        if (adminIntInfo != null) {
            String userName = adminIntInfo.getName();
            if (!TextUtils.isEmpty(userName)) {
                mTextUserName.setText(userName);
            } else {
                mTextUserName.setText("");
            }
        }
        // 实名认证入口
        mLinearRenZhengStatus.setVisibility(View.GONE);
        // 信息编辑
        mTextInfoEdit.setVisibility(View.GONE);
        // 修改密码
        mLinearModifyPasswordRoot.setVisibility(View.GONE);
    }

    public final void updateAuthStatus(String authStatus) {
        if (mTextRenZhengStatus != null) {
            // Audit codes: empty or '0' is uncertified, '1' under review, '2' certified and '-1'
            // rejected. Any other code, such as the -99 from showLoggedOutState, gives a blank
            // white label.
            if (!TextUtils.isEmpty(authStatus) && !"0".equals(authStatus)) {
                if ("1".equals(authStatus)) {
                    mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                    mTextRenZhengStatus.setText("审核中");
                } else if ("2".equals(authStatus)) {
                    mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.yellow_a400));
                    mTextRenZhengStatus.setText("已认证");
                } else if ("-1".equals(authStatus)) {
                    mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                    mTextRenZhengStatus.setText("认证不通过");
                } else {
                    mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.white));
                    mTextRenZhengStatus.setText("");
                }
            } else {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                mTextRenZhengStatus.setText("未认证");
            }
        }
    }

    public final void updateRealNameStatus(String realNameStatus) {
        if (mTextRenZhengStatus != null) {
            // Certification level codes for the enterprise path: '0' none, '1' primary, '2'
            // advanced. Empty or unknown values blank the label.
            if (TextUtils.isEmpty(realNameStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.white));
                mTextRenZhengStatus.setText("");
            } else if ("0".equals(realNameStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.red_500));
                mTextRenZhengStatus.setText("未认证");
            } else if ("1".equals(realNameStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.yellow_a400));
                mTextRenZhengStatus.setText("初级认证");
            } else if ("2".equals(realNameStatus)) {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.yellow_a400));
                mTextRenZhengStatus.setText("高级认证");
            } else {
                mTextRenZhengStatus.setTextColor(getResources().getColor(R.color.white));
                mTextRenZhengStatus.setText("");
            }
        }
    }

    public final void showLoggedOutState() {
        // Puts every login-dependent row into its logged-out visibility and shows the login entry.
        // Counts, groups and ids are left to resetState.
        mCircleImageView.setImageResource(R.mipmap.icon_default_face_color);
        mTextUserName.setText("您未登录！");
        mLinearRenZhengStatus.setVisibility(View.GONE);
        mTextInfoEdit.setVisibility(View.GONE);
        mLinearStartLogin.setVisibility(View.VISIBLE);
        mTextLogout.setVisibility(View.GONE);
        updateAuthStatus("-99");

        mLinearQiYeXinYongFen.setVisibility(View.GONE);
        mLinearGeRenXinYong.setVisibility(View.GONE);
        mLinearChartRoot.setVisibility(View.GONE);
        mLinearPanRoot.setVisibility(View.GONE);
        mLinearModifyPasswordRoot.setVisibility(View.GONE);
    }

    /**
     * 检测新版本
     */
    public final void checkUpdate() {
        // The whole check, including any prompt to the user, is delegated to VersionChecker.
        VersionChecker checker = new VersionChecker(context, true);
        checker.checkUpdate(true);
    }

    public final void shareApp() {
        // The share link is built from the download path returned by the CMS version service. The
        // progress dialog closes on either reply, provided the fragment is still attached.
        ProgressDialogHelper.showProgressWithDim(context, "获取APP地址...", true, false);

        ApiClient.createCmsService().getAppVersion().enqueue(new Callback<AppVersionEntity>() {
            @Override
            public void onFailure(Call<AppVersionEntity> call, Throwable t) {
                if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                    return;
                }
                ProgressDialogHelper.dismissProgress();
                BaseApplication.toast("获取APP地址失败");
            }

            @Override
            public void onResponse(Call<AppVersionEntity> call, Response<AppVersionEntity> response) {
                if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                    return;
                }
                ProgressDialogHelper.dismissProgress();
                AppVersionEntity versionInfo = response.body();
                if (versionInfo == null) {
                    BaseApplication.toast("获取APP地址失败");
                    return;
                }
                String urlAddress = versionInfo.getUrl();
                if (TextUtils.isEmpty(urlAddress)) {
                    BaseApplication.toast("获取APP地址失败");
                    return;
                }
                // Backslashes become forward slashes before the path is appended to the server's
                // base address.
                if (urlAddress.contains("\\")) {
                    urlAddress = urlAddress.replaceAll("\\\\", "/");
                }
                String url = "http://203.0.113.10:8080/subjectCenter/" + urlAddress;
                // 使用隐式Intent分享
                Intent intent = new Intent();
                // A plain-text send intent wrapped in a chooser lets the user pick any sharing
                // app.
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "应用分享");
                intent.putExtra(Intent.EXTRA_TEXT, "推荐您使用一款软件: " + url);
                String title = "分享";
                Intent chooser = Intent.createChooser(intent, title);
                startActivity(chooser);
            }
        });
    }

    /**
     * 显示清理缓存选项
     */
    public final void showClearCacheDialog() {
        List<String> menuNames = new ArrayList<>();
        menuNames.add("清理 媒体 缓存");
        menuNames.add("清理 全部 缓存");
        // Position 0 clears media caches and recomputes the size; position 1 clears everything and
        // restarts the app. The dialog is dismissed as soon as the work starts, not when it ends.
        DialogFactory.showItemsDialog(requireContext(), null, menuNames, (dialog, position, text) -> {
            if (position == null) {
                return null;
            }

            if (1 == position) {
                ProgressDialogHelper.showProgressWithDim(context, "清理中...", true, false);
                // Clearing runs off the main thread, and results return through runOnMainThread so
                // the toast and progress dialog change on the UI thread. After success the restart
                // waits half a second in the background so the toast can appear first.
                AppExecutors.runOnBackground(() -> {
                    try {
                        // 清理全部缓存后重启应用
                        BaseApplication.getInstance().clearAllCacheData();
                        AppExecutors.runOnMainThread(() -> {
                            ProgressDialogHelper.dismissProgress();
                            BaseApplication.toast("清理成功, 正在重启应用");
                            AppExecutors.runOnBackground(() -> {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                BaseApplication.getInstance().restartApp();
                            });
                        });
                    } catch (Exception e) {
                        AppExecutors.runOnMainThread(() -> {
                            ProgressDialogHelper.dismissProgress();
                            BaseApplication.toast("清理失败, 请重试");
                        });
                        e.printStackTrace();
                    }
                });
            } else {
                ProgressDialogHelper.showProgressWithDim(context, "清理中...", true, false);
                AppExecutors.runOnBackground(this::clearMediaCache);
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return null;
        }, null, R.string.guan_bi, null, null, true, true);
    }

    /**
     * Runs on a background thread. Success recomputes the cache size on the main thread, and
     * failure is also reported on the main thread.
     */
    private void clearMediaCache() {
        try {
            BaseApplication.getInstance().clearMediaCacheData();
            AppExecutors.runOnMainThread(this::onMediaCacheCleared);
        } catch (Exception e) {
            AppExecutors.runOnMainThread(() -> {
                ProgressDialogHelper.dismissProgress();
                BaseApplication.toast("清理失败, 请重试");
            });
            e.printStackTrace();
        }
    }

    private void onMediaCacheCleared() {
        // Recomputing here updates the label to the size left after clearing.
        loadCacheSize();
        ProgressDialogHelper.dismissProgress();
        BaseApplication.toast("清理成功");
    }

    public final void resetState() {
        // 先显示未登录状态
        showLoggedOutState();
        // Counts are zeroed before updateBarChartData so the bars redraw flat. Red and black
        // totals are zeroed before the gauge updates, so both needles animate back to -145.
        mGoodInfoCount = 0;
        mBadInfoCount = 0;
        mAuthorizedCount = 0;
        mRegisterCount = 0;
        mOtherInfoCount = 0;
        updateBarChartData();
        mRedListCount = 0;
        mBlackListCount = 0;
        updateGoodInfoDisplay();
        updateBadInfoDisplay();
        // 清空图表信息数据
        if (mInfoGroups != null) {
            // Clearing the groups makes the bar and detail clicks show no data until a new load
            // fills them.
            mInfoGroups.clear();
        }
        // 清空个人ID
        mPersonId = "";
    }

    public final void updateBarChartData() {
        // Each bar's x value is its category index, and the same indices pick labels in the axis
        // formatter and groups in the chart listener.
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, mGoodInfoCount));
        entries.add(new BarEntry(1, mBadInfoCount));
        entries.add(new BarEntry(2, mAuthorizedCount));
        entries.add(new BarEntry(3, mRegisterCount));
        entries.add(new BarEntry(4, mOtherInfoCount));

        // 已有数据集时只更新数值
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(entries);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet barChartSet = new BarDataSet(entries, "");
            barChartSet.setColors(mChartColors);
            barChartSet.setDrawValues(true);
            barChartSet.setValueTextSize(13F);
            // The int colors are boxed into a list so each bar's value text matches its bar's
            // color.
            barChartSet.setValueTextColors(Arrays.asList(ArrayUtils.toObject(mChartColors)));

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barChartSet);

            BarData data = new BarData(dataSets);
            data.setBarWidth(0.4f);
            mBarChart.setData(data);
            mBarChart.setFitBars(true);
        }
        mBarChart.invalidate();
    }

    public final void showChangePasswordDialog() {
        // Reopening while a dialog shows does nothing. Otherwise a fresh binding is inflated each
        // time, so every field starts empty.
        if (mChangePasswordDialog != null && mChangePasswordDialog.isShowing()) {
            return;
        }

        DialogChangePasswordViewBinding bindingObj = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .dialog_change_password_view, null, false);

        // 密码规则
        bindingObj.passwordRuleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialogManager.showTip(context, null, "长度6-18位，同时包含数字、大小写字母和特殊字符，其中特殊字符包含：@#$!%*?&", false);
            }
        });

        // 新密码输入框失去焦点时校验格式
        bindingObj.newPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The new password is checked only when focus leaves a non-empty field, using
                // CommonUtils.isStrongPassword as the rule.
                if (v.getId() == R.id.new_password && !hasFocus) {
                    if (TextUtils.isEmpty(bindingObj.newPassword.getText().toString().trim())) {
                        return;
                    }
                    if (!CommonUtils.isStrongPassword(bindingObj.newPassword.getText().toString().trim())) {
                        TipDialogManager.showError(context, "密码格式不正确");
                    }
                }
            }
        });
        // 发送短信验证码
        bindingObj.sendMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // The name in the header is the account sent to the SMS service, so a blank header
                // stops the send. The same checks as submitPasswordChange run here, except the
                // verification code, so a code is only sent for a form that could be submitted.
                String userName = mTextUserName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    TipDialogManager.showError(context, "用户名获取失败，请重新登录");
                    return;
                }
                String oldPassword = bindingObj.oldPassword.getText().toString().trim();
                if (TextUtils.isEmpty(oldPassword)) {
                    TipDialogManager.showError(context, "旧密码不能为空");
                    return;
                }
                String newPassword = bindingObj.newPassword.getText().toString().trim();
                if (TextUtils.isEmpty(newPassword)) {
                    TipDialogManager.showError(context, "新密码不能为空");
                    return;
                }
                if (!CommonUtils.isStrongPassword(newPassword)) {
                    TipDialogManager.showError(context, "新密码格式不正确");
                    return;
                }
                String newPasswordAgain = bindingObj.newPasswordAgain.getText().toString().trim();
                if (TextUtils.isEmpty(newPasswordAgain)) {
                    TipDialogManager.showError(context, "确认新密码不能为空");
                    return;
                }

                if (!TextUtils.equals(newPassword, newPasswordAgain)) {
                    TipDialogManager.showError(context, "新密码和确认新密码不相同");
                    return;
                }

                ProgressDialogHelper.showProgressWithDim(context, getResources().getString(R.string
                        .progress_sending), true, false);
                SmsService.sendSmsCodeByUsername(LoginPreferences.getInstance().getLoginSessionId(), userName, new SmsService.SmsCallback() {
                    @Override
                    public void onSmsSent() {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        ProgressDialogHelper.dismissProgress();
                        TipDialogManager.showSuccess(context, "发送成功");
                        // 防止多次点击
                        bindingObj.sendMessageButton.setClickable(false);
                        bindingObj.sendMessageButton.setEnabled(false);
                        // 清除上一次的倒计时
                        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
                            mCountdownDisposable.dispose();
                        }
                        // 120秒倒计时结束后允许再次点击
                        mCountdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(120L).subscribe
                                (new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        if (getActivity() == null || getActivity().isDestroyed()) {
                                            if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
                                                mCountdownDisposable.dispose();
                                            }
                                            return;
                                        }
                                        // Once the dialog has closed the countdown stops. The next
                                        // dialog gets a new binding, so this disabled button is
                                        // never shown again.
                                        if (mChangePasswordDialog == null || !mChangePasswordDialog.isShowing()) {
                                            if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
                                                mCountdownDisposable.dispose();
                                            }
                                            return;
                                        }
                                        if (aLong < 119) {
                                            bindingObj.sendMessageButton.setText((119 - aLong) + " 秒");
                                        } else {
                                            bindingObj.sendMessageButton.setText("短信验证码");
                                            bindingObj.sendMessageButton.setEnabled(true);
                                            bindingObj.sendMessageButton.setClickable(true);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable error) throws Exception {
                                        // On an error the button becomes usable again at once.
                                        bindingObj.sendMessageButton.setText("短信验证码");
                                        bindingObj.sendMessageButton.setClickable(true);
                                        bindingObj.sendMessageButton.setEnabled(true);
                                    }
                                });
                    }

                    @Override
                    public void onSmsError(String msg) {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        ProgressDialogHelper.dismissProgress();
                        BaseApplication.toast(msg);
                    }
                });
            }
        });

        // 确定
        bindingObj.okButton.setOnClickListener(view -> submitPasswordChange(bindingObj, view));
        // 取消
        bindingObj.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangePasswordDialog != null && mChangePasswordDialog.isShowing()) {
                    mChangePasswordDialog.dismiss();
                }
            }
        });

        // The handle is kept so that the cancel button, the countdown and onPasswordChanged can
        // check and dismiss this dialog.
        mChangePasswordDialog = DialogFactory.showCustomViewDialog(requireContext(), null, null, null, null, bindingObj.getRoot(), null,
                null, null, null, true, true, true, false);
    }

    /**
     * Runs the same checks as the SMS button, in the same order, plus a non-empty verification
     * code, so the first failing field is the one reported. Both new-password fields are sent, and
     * the outcome arrives at showPasswordError or onPasswordChanged.
     */
    private void submitPasswordChange(DialogChangePasswordViewBinding bindingObj, View view) {
        String userName = mTextUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            TipDialogManager.showError(context, "用户名获取失败，请重新登录");
            return;
        }
        String oldPassword = bindingObj.oldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            TipDialogManager.showError(context, "旧密码不能为空");
            return;
        }
        String newPassword = bindingObj.newPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            TipDialogManager.showError(context, "新密码不能为空");
            return;
        }
        if (!CommonUtils.isStrongPassword(newPassword)) {
            TipDialogManager.showError(context, "新密码格式不正确");
            return;
        }
        String newPasswordAgain = bindingObj.newPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(newPasswordAgain)) {
            TipDialogManager.showError(context, "确认新密码不能为空");
            return;
        }
        if (!TextUtils.equals(newPassword, newPasswordAgain)) {
            TipDialogManager.showError(context, "新密码和确认新密码不相同");
            return;
        }
        String verifyCode = bindingObj.verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            TipDialogManager.showError(context, "短信验证码不能为空");
            return;
        }
        // 关闭软键盘
        CommonUtils.hideKeyboard(bindingObj.oldPassword);
        // The keyboard is hidden from each field because any of them may hold focus.
        CommonUtils.hideKeyboard(bindingObj.newPassword);
        CommonUtils.hideKeyboard(bindingObj.newPasswordAgain);
        CommonUtils.hideKeyboard(bindingObj.verifyCodeEdit);
        // Without a presenter nothing is sent, and the user is asked to restart.
        if (presenter != null) {
            ProgressDialogHelper.showProgressWithDim(context, "正在修改...", true, false);
            presenter.changePassword(userName, oldPassword, newPassword, newPasswordAgain, verifyCode);
        } else {
            TipDialogManager.showError(context, "修改密码错误，请尝试重启软件后再试");
        }
    }

    public final void updateGoodInfoDisplay() {
        // 以50条为满刻度
        float g = 0F;
        // Fifty entries fill the gauge: the count divided by 50 is the ratio passed to
        // setGoodRotation. Example: 5 red list entries give 0.1, so the needle ends at -116.
        if (mRedListCount != 0) {
            g = mRedListCount * 1.0F / 50;
        }
        mTextGoodPercent.setText(mRedListCount + "条");
        setGoodRotation(g);
        mGoodPivotX = mGoodRotateView.getMeasuredWidth() / 10;
        mGoodPivotY = mGoodRotateView.getMeasuredHeight() / 2;

        // Before layout the measured size is zero, so the animation is posted to the view's queue
        // to run later. animateGoodRotate measures again and skips if the size is still zero.
        if (mGoodPivotX == 0 || mGoodPivotY == 0) {
            // 尚未测量完成，等布局完成后再执行动画
            mGoodRotateView.post(() -> {
                animateGoodRotate();
            });
        } else {
            animateGoodRotate();
        }
    }

    public final void updateBadInfoDisplay() {
        // 以50条为满刻度
        float b = 0F;
        if (mBlackListCount != 0) {
            // Black list example: 50 or more entries reach the 145 cap.
            b = mBlackListCount * 1.0F / 50;
        }
        mTextBadPercent.setText(mBlackListCount + "条");
        setBadRotation(b);
        mBadPivotX = mBadRotateView.getMeasuredWidth() / 10;
        mBadPivotY = mBadRotateView.getMeasuredHeight() / 2;
        if (mBadPivotX == 0 || mBadPivotY == 0) {
            // 尚未测量完成，等布局完成后再执行动画
            mBadRotateView.post(() -> {
                animateBadRotate();
            });
        } else {
            animateBadRotate();
        }
    }

    /**
     * 配置BarChart
     */
    public final void setupBarChart() {
        // Sets up a bare bar chart with no description, legend, Y axes or grid, X labels at the
        // bottom and double-tap zoom turned off.
        mBarChart.setDrawBarShadow(false);
        // 在柱形图上面显示数值
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setMaxVisibleValueCount(100);
        // 自动最大最小Y值
        mBarChart.setAutoScaleMinMaxEnabled(true);
        mBarChart.setPinchZoom(false);
        // 禁用双击缩放功能
        mBarChart.setDoubleTapToZoomEnabled(false);
        // This X-scaling switch is overridden by setScaleXEnabled(true) further down, so the
        // finished chart can scale and drag on both axes.
        mBarChart.setScaleXEnabled(false);
        mBarChart.setDrawGridBackground(false);

        // X轴属性
        XAxis xAxis = mBarChart.getXAxis();
        // 不绘制X轴坐标线
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        // 自定义X轴值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only the five integer positions get labels; anything between them, such as 1.5,
                // is left blank.
                if (value == 0) {
                    return mInfoLabels[0];
                } else if (value == 1) {
                    return mInfoLabels[1];
                } else if (value == 2) {
                    return mInfoLabels[2];
                } else if (value == 3) {
                    return mInfoLabels[3];
                } else if (value == 4) {
                    return mInfoLabels[4];
                }
                return "";
            }
        });

        // 不绘制左右Y轴
        mBarChart.getAxisLeft().setEnabled(false);
        mBarChart.getAxisRight().setEnabled(false);

        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.getAxisRight().setDrawGridLines(false);

        // 设置动画效果
        mBarChart.animateY(1500);
        mBarChart.animateX(1500);

        // 不显示图例
        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);

        mBarChart.setScaleXEnabled(true);
        mBarChart.setScaleYEnabled(true);
        mBarChart.setDragEnabled(true);
        // 柱形被选中时打开对应的详情
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(final Entry e, Highlight h) {
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // A zero-height bar or a missing group shows the no-data toast. Otherwise the
                // bar's x picks the group, and any x other than 1 to 4 falls back to the
                // good-information group.
                if (e == null || mInfoGroups == null) {
                    return;
                }
                if (e.getY() == 0) {
                    BaseApplication.toast("暂时没有数据");
                } else {
                    float eX = e.getX();
                    List<FirstParentEntity> infoEntity;
                    if (eX == 4) {
                        infoEntity = mInfoGroups.get("其他信息");
                    } else if (eX == 3) {
                        infoEntity = mInfoGroups.get("登记注册");
                    } else if (eX == 2) {
                        infoEntity = mInfoGroups.get("认证许可");
                    } else if (eX == 1) {
                        infoEntity = mInfoGroups.get("负面信息");
                    } else {
                        infoEntity = mInfoGroups.get("优良信息");
                    }

                    if (infoEntity == null || infoEntity.size() <= 0) {
                        BaseApplication.toast("暂时没有数据");
                        return;
                    }

                    // A copy of the group is passed so the detail page gets its own list.
                    CreditInfoDetailActivity.start(context, new ArrayList<>(infoEntity));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 刷新图表
     */
    public final void refreshChart() {
        // Single entry point that showCreditBottomInfo calls after rebuilding the groups and
        // counts.
        updateBarChartData();
    }


    public final MainActivity getMainActivity() {
        // Returns null when the fragment is detached or hosted by another activity, so callers
        // check before using it.
        FragmentActivity activity = getActivity();
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }


    /**
     * 刷新用户信息、认证信息等
     */
    public final void refreshUserInfo() {
        // Skips while a refresh is already running, so onResume and onMeLogin cannot start a
        // second load on top of one in progress.
        if (refreshLayout == null || refreshLayout.isRefreshing()) {
            return;
        }
        // The name field shows a loading placeholder until a presenter callback replaces it.
        mTextUserName.setText("获取中...");
        super.initData();
    }

    /**
     * 获取基础数据
     */
    public final void loadBaseData() {
        if (presenter != null) {
            ProgressDialogHelper.showProgressWithDim(context, "获取基础数据...", true, false);
            // The '1' query comes before the '2' detail query. Both showCreditTopInfo and
            // showCreditError continue with loadDetailData.
            presenter.queryCreditInfo(mPersonId, "1");
        } else {
            // Without a presenter a new one is created and the user is asked to retry; this
            // request is not resent.
            new LoginPresenterImpl(MeFragment.this);
            BaseApplication.toast("网络信号不佳，请重试");
        }
    }

    /**
     * 刷新指针显示并获取信用详情
     */
    public final void loadDetailData() {
        // The gauges are drawn from the current red and black totals before the detail request
        // goes out.
        updateGoodInfoDisplay();
        updateBadInfoDisplay();
        if (presenter != null) {
            ProgressDialogHelper.showProgressWithDim(context, "获取详情...", true, false);
            presenter.queryCreditDetail(mPersonId, "2");
        } else {
            new LoginPresenterImpl(MeFragment.this);
            BaseApplication.toast("网络信号不佳，请重试");
        }
    }


    /**
     * 查询认证状态
     *
     * @param type       查询类型
     * @param isDownload 是否下载
     */
    public final void queryCertification(String type, boolean isDownload) {
        // Shows progress, then checks certification for the given login type. Every callback
        // returns first if the fragment is detached, and each later path closes the progress
        // dialog.
        ProgressDialogHelper.showProgress(context, "查询认证中...", true);

        if ("enterprise".equals(type)) {
            CertificationService.getFaRenRenZheng(new CertificationService.LegalPersonStatusCallback() {
                @Override
                public void onLegalStatusLoaded(String legalPersonStatus) {
                    if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(legalPersonStatus)) {
                        BaseApplication.toast("未认证, 请先认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }
                    if (TextUtils.equals("0", legalPersonStatus)) {
                        BaseApplication.toast("未认证, 请先认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }
                    // Enterprise status '1' or '2' is enough to continue. Blank or '0' asks for
                    // certification first, and any other value counts as a failure.
                    if (TextUtils.equals("1", legalPersonStatus) || TextUtils.equals("2", legalPersonStatus)) {
                        ProgressDialogHelper.dismissProgress();
                        if (isDownload) {
                            openReportDownload(false, "", "");
                        } else {
                            XinYongFenActivity.start(context, mPersonId);
                        }
                        return;
                    }
                    BaseApplication.toast("获取认证信息失败，请重试");
                    ProgressDialogHelper.dismissProgress();
                }

                @Override
                public void onLegalStatusError(String msg) {
                    if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                        return;
                    }

                    BaseApplication.toast("获取认证信息失败，请重试");
                    ProgressDialogHelper.dismissProgress();
                }
            });
        } else if ("person".equals(type)) {
            CertificationService.getGeRenRenZheng(new CertificationService.PersonalCertCallback() {
                @Override
                public void onPersonalStatusLoaded(String updateTime, String infoFrom, String rcgid, String cmbid, String idAge,
                                                   String personStatus, String createTime, String userName, String updateTimeField,
                                                   String loginName, String phoneNumber, String keUserId, String personId, String address,
                                                   String idNumber, String userCode, String personPhoto, String cWorkUnit,
                                                   String cWorkPosition, String cDateOfWork, String cWorkReport, String cIsSubCdCorpInfo,
                                                   String cIsSubCdWorkInfo) {
                    if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                        return;
                    }
                    // A person must have status '2'. Blank or '0' is uncertified, '1' is under
                    // review, '-1' is rejected, and other values count as a failure.
                    if (TextUtils.isEmpty(personStatus)) {
                        BaseApplication.toast("未认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }
                    if (TextUtils.equals("0", personStatus)) {
                        BaseApplication.toast("未认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }
                    if (TextUtils.equals("1", personStatus)) {
                        BaseApplication.toast("认证信息正在审核");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }
                    if (TextUtils.equals("2", personStatus)) {
                        ProgressDialogHelper.dismissProgress();
                        if (isDownload) {
                            openReportDownload(true, userName, idNumber);
                        } else {
                            // The stored login name and password go to the face liveness check.
                            // After its result, the personal credit page opens with the certified
                            // name, the id number and mEnterpriseId.
                            String userPhone = LoginPreferences.getInstance().getLoginUserName();
                            String userPwd = LoginPreferences.getInstance().getLoginUserPwd();

                            // 人脸识别通过后进入个人信用详情
                            FaceLivenessBDActivity.launch(context, "face_type_gerenxinyong", userPhone, userPwd, new FaceLivenessBDActivity
                                    .VerifyCallback() {
                                @Override
                                public void onResult(String msg) {
                                    if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                                        return;
                                    }

                                    showToast(msg);
                                    GeRenXinYongActivity.start(context, userName, idNumber, mEnterpriseId);
                                }
                            });
                        }
                        return;
                    }
                    if (TextUtils.equals("-1", personStatus)) {
                        BaseApplication.toast("认证不通过, 请重新认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }
                    BaseApplication.toast("获取认证信息失败，请重试");
                    ProgressDialogHelper.dismissProgress();
                }

                @Override
                public void onPersonalStatusError(String msg) {
                    if (getActivity() == null || getActivity().isDestroyed() || context == null) {
                        return;
                    }

                    BaseApplication.toast("获取认证信息失败，请重试");
                    ProgressDialogHelper.dismissProgress();
                }
            });
        } else {
            // Types other than enterprise and person open the relationship query page instead of a
            // report.
            RelationshipQueryActivity.start(context);
            ProgressDialogHelper.dismissProgress();
        }
    }

    /**
     * 下载信用报告
     *
     * @param isPerson 是否为个人报告
     * @param names    姓名
     * @param idNumber 身份证号
     */
    public final void openReportDownload(boolean isPerson, String names, String idNumber) {
        String downUrl;
        // Person reports are keyed by mEnterpriseId, with the certified name and id number in the
        // query; enterprise reports are keyed by mPersonId. The values are appended as they are.
        if (isPerson) {
            downUrl = "http://203.0.113.10:8080/creditdatas/cms/zrrxybg.pdf?xybsm=" + mEnterpriseId + "&names=" + names + "&sfzh=" + idNumber;
        } else {
            downUrl = "http://203.0.113.10:8080/creditdatas/cms/xybg.pdf?xybsm=" + mPersonId + "&code=666";
        }

        // An empty title falls back to the default report title, which is also stored for later
        // downloads.
        if (TextUtils.isEmpty(mReportTitle)) {
            mReportTitle = "信用报告";
        }
        // The PDF is saved into the directory from FileUtils.getDownloadDirectory, and the finish
        // callback does nothing here.
        DownloadFileActivity.startWithOptions(context, downUrl, ".pdf", mReportTitle, FileUtils.getDownloadDirectory(context), false, true, true, true,
                new DownloadFileActivity.PathCallback() {
                    @Override
                    public void onFinished(String path) {
                    }
                });
    }

    /**
     * 计算两个日期相差的天数
     *
     * @param processDate 处理日期
     * @param nowDate     现在日期
     */
    public final Long daysSince(String processDate, Date nowDate) {
        try {
            // Counts whole days between the parsed date, taken at midnight in the device's time
            // zone, and nowDate. Integer division drops partial days, and a parse failure gives
            // null. Example: 90 days and 5 hours apart gives 90.
            Date d2 = mDateFormat.parse(processDate);
            if (d2 == null) {
                return null;
            }

            long diff = nowDate.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            return days;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 检测处罚信息，处罚决定日期距今不少于90天时提示
     *
     * @param columnList 表格形式的字段信息
     */
    public final void checkPunishInfo(String columnList) {
        // Only one reminder at a time: while one shows, further rows are ignored.
        if (mPunishDialog != null && mPunishDialog.isShowing()) {
            return;
        }
        // The markup is split at each header cell, and a piece that also holds a data cell is read
        // as a heading and value pair. The heading is the text after its first '>' up to '</th>'
        // and must mention the penalty decision date. The value is the text after the data cell's
        // first '>' up to '</td>'.
        String[] columnItems = columnList.split("<th style=");
        for (int i = 0; i < columnItems.length; i++) {
            String item = columnItems[i];
            if (item.indexOf("<td style=") > -1) {
                String keyStr = item.substring(0, item.indexOf("</th>")).trim();
                if (!TextUtils.isEmpty(keyStr) && keyStr.contains("处罚决定日期")) {
                    if (keyStr.indexOf(">") > -1) {
                        keyStr = keyStr.substring(keyStr.indexOf(">") + 1, keyStr.length()).trim();
                    }
                    String keyValue = item.substring(item.indexOf("<td style=") + "<td style=".length(), item.indexOf("</td>")).trim();
                    if (keyValue.indexOf(">") > -1) {
                        keyValue = keyValue.substring(keyValue.indexOf(">") + 1, keyValue.length()).trim();
                        if (!TextUtils.isEmpty(keyValue)) {
                            Date nowDate = new Date();
                            Long daysSince = daysSince(keyValue, nowDate);
                            // A decision 90 or more days old raises the reminder and stops
                            // scanning; unparseable or newer dates are skipped.
                            if (daysSince != null && daysSince >= 90) {
                                mPunishDialog = DialogFactory.showMessageDialog(context, "提示", "您有需要处理的行政处罚信息，请根据信用修复指南进行信用修复。", null, "知道了", null, null, null, true, false);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
