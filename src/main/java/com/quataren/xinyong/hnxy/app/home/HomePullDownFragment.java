/*
 * Runs the home tab inside MainActivity: a pull-to-refresh scroll page with an image banner pager,
 * a vertically paging news ticker, a row of scan and QR code shortcuts, a four-column grid of
 * search categories and many tiles that open other screens. A header pull calls
 * presenter.loadBanners; both the banner success and the banner error callback then call
 * presenter.loadNews, and showNews or showNewsError ends the refresh. Banners and news are cached
 * on success, and the cache (or, for banners, three bundled images) fills the pagers when nothing
 * new arrives. Choosing a category through onResult stores it and starts one AMap location fix.
 * The fix's listener asks the presenter for nearby subjects, and showNearby turns them into a JSON
 * marker list for MixView. Auto-scroll of both pagers starts in onStart and stops in onStop, and
 * login state from LoginPreferences and LoginHelper decides which bars and tiles are visible.
 */
package com.quataren.xinyong.hnxy.app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ResultCallback;
import app.executor.AppExecutors;
import app.home.mvp.HomePresenter;
import app.home.mvp.HomePresenterImpl;
import app.home.mvp.HomeView;
import app.home.banner.AutoScrollHandler;
import app.home.banner.FixedDurationScroller;
import app.login.LoginHelper;
import app.verify.request.CertificationService;
import app.preferences.LoginPreferences;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.ProgressDialogHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.quataren.xinyong.hnxy.app.home.adapter.ImageViewPagerAdapter;
import com.quataren.xinyong.hnxy.app.home.adapter.MessageViewPagerAdapter;
import com.quataren.xinyong.hnxy.app.home.allsearchtype.AllSearchTypeActivity;
import com.quataren.xinyong.hnxy.app.home.deadbeat.DeadBeatActivity;
import com.quataren.xinyong.hnxy.app.home.entity.BannerEntity;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsDetailActivity;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;
import com.quataren.xinyong.hnxy.app.home.news.trends.CreditTrendsActivity;
import com.quataren.xinyong.hnxy.app.login.LoginActivity;
import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.main.adapter.RecyclerViewHeadAdapter;
import com.quataren.xinyong.hnxy.app.main.adapter.RecyclerViewHomeSearchTypeAdapter;
import com.quataren.xinyong.hnxy.app.main.entity.RecyclerViewItemEntity;
import com.quataren.xinyong.hnxy.app.me.detail.legal.chuji.LegalChuJiActivity;
import com.quataren.xinyong.hnxy.app.me.detail.user.authentication.PersonAuthenticationActivity;
import com.quataren.xinyong.hnxy.app.search.SearchKeywordActivity;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;
import com.quataren.xinyong.hnxy.app.work.authentication.AuthenticationActivity;
import com.quataren.xinyong.hnxy.app.work.qualavio.QualaVioActivity;
import com.quataren.xinyong.hnxy.app.work.qualavio.newpage.XinYongXiuFuActivity;
import com.quataren.xinyong.hnxy.app.work.draleza.query.DraleZaQueryActivity;
import com.quataren.xinyong.hnxy.app.work.renritia.RenriTiaActivity;
import com.quataren.xinyong.hnxy.app.work.relationship.RelationshipQueryActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.quataren.xinyong.hnxy.util.CacheManager;
import com.quataren.xinyong.hnxy.web.agent.BrowserActivity;
import com.quataren.xinyong.hnxy.widget.view.PullToRefreshLinearLayout;
import com.quataren.xinyong.hnxy.widget.view.VerticalViewPager;
import com.rjsoft.hncredit.xyhn.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valtano.MixView;

/**
 * HomeView lets the presenter push banners, news, nearby results and errors back. OnClickListener
 * serves the ButterKnife-bound tiles, OnScrollChangedListener tints the search bar, ResultCallback
 * receives category choices, and OtherLoginListener lets MainActivity report a login change.
 */
public class HomePullDownFragment extends BaseFragment implements HomeView,
                                                                  View.OnClickListener,
                                                                  ViewTreeObserver.OnScrollChangedListener,
                                                                  ResultCallback,
                                                                  MainActivity.OtherLoginListener {
    /**
     * Filled only by attachPresenter. While it is null, initData, onResult, the refresh listener
     * and the banner callbacks skip their loads instead of failing.
     */
    private HomePresenter presenter;

    @BindView(R.id.et_search_view)
    EditText mEditSearchView;
    /**
     * Clear button for the search text, visible only while the trimmed text is non-empty.
     */
    @BindView(R.id.iv_keyword_del)
    ImageView mImageKeywordDel;
    /**
     * Visibility comes from login state in onResume and onOtherLogin; admin accounts are the only
     * case that hides it.
     */
    @BindView(R.id.ll_info_report)
    LinearLayout mLinearInfoReport;
    /**
     * Set to GONE in every login branch of onResume and onOtherLogin.
     */
    @BindView(R.id.ll_admin_user)
    LinearLayout mLinearAdminUser;
    @BindView(R.id.refreshLayout)
    PullToRefreshLinearLayout mRefreshLayout;
    /**
     * Visible only while the login test fails; see updateInfoBarVisibility and onOtherLogin.
     */
    @BindView(R.id.layout_info_bar)
    View mViewInfoBar;
    @BindView(R.id.view_white_bar)
    View mViewWhiteBar;
    @BindView(R.id.v_status_bar)
    View mViewStatusBar;
    /**
     * Search bar whose background alpha follows the scroll offset in onScrollChanged and whose
     * visibility follows the refresh state in onHeaderStateChange.
     */
    @BindView(R.id.ll_search_root)
    LinearLayout mLinearSearchRoot;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    /**
     * Its private scroller is swapped in initImagePager so page changes use a fixed 1500 duration.
     */
    @BindView(R.id.view_pager_img)
    ViewPager mViewPagerImage;

    @BindView(R.id.view_pager_msg)
    VerticalViewPager mViewPagerMessage;

    @BindView(R.id.rv_header_content)
    RecyclerView mRecyclerViewHeader;
    @BindView(R.id.rv_search_type)
    RecyclerView mRecyclerSearchType;
    private ImageViewPagerAdapter imageAdapter;
    private MessageViewPagerAdapter messageAdapter;
    /**
     * Built lazily and kept; the getters rebuild a list only when it is null or empty.
     */
    private List<RecyclerViewItemEntity> headerItems;
    private List<RecyclerViewItemEntity> searchTypeItems;

    /**
     * Created on the first startLocation call and reattached to the client on every later call.
     */
    private LocationListener locationListener;
    /**
     * Created and configured once, then reused for each fix; configureLocationOption must only run
     * after it exists.
     */
    private AMapLocationClient locationClient;
    /**
     * 1000 lies outside any valid latitude or longitude, so these fields hold no real position
     * until the listener stores a successful fix.
     */
    private double latitude = 1000;
    private double longitude = 1000;
    /**
     * Category title and code from the last onResult, normalised to empty strings, never null, and
     * sent with the next nearby query.
     */
    private String category = "";
    private String categoryCode = "";
    /**
     * Created on the first start or stop call for its pager and kept; the fragment queues message
     * 100 on it with a 3000 ms delay, and what delivery does is inside AutoScrollHandler.
     */
    private AutoScrollHandler imageHandler;
    private AutoScrollHandler messageHandler;
    /**
     * Timer started by onHeaderItemClick; it is disposed before each new one and again in
     * onDestroy.
     */
    private Disposable refreshSubscription;

    public HomePullDownFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pull_down_new;
    }

    /**
     * Wires every bound view once the layout exists. Both pager init methods must run before
     * setBannerData and setTrendData, because those two write into imageAdapter and
     * messageAdapter.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);

        // Before KitKat the status bar spacer is collapsed; from KitKat on, CommonUtils sizes it
        // to the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(context, mViewStatusBar);
        }

        // The new instance is not stored here; the presenter field is filled only through
        // attachPresenter.
        new HomePresenterImpl(this);

        MainActivity mainActivity = getMainActivity();

        if (null != mainActivity) {
            // Registers for onOtherLogin; onDestroy unregisters by passing null, so MainActivity
            // does not keep calling a destroyed fragment.
            mainActivity.setOnOtherLoginListener(this);
        }

        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only text keeps the clear button hidden; INVISIBLE rather
                // than GONE keeps the button's layout space.
                String keyword = s.toString().trim();

                if (keyword.length() > 0) {
                    mImageKeywordDel.setVisibility(View.VISIBLE);
                } else {
                    mImageKeywordDel.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Only the IME search action starts a search; every other action is passed on unhandled.
        mEditSearchView.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v,
                                                                                               actionId,
                                                                                               event));

        // 初始化图片广告
        initImagePager();

        // 初始化轮播图
        setBannerData(null);

        // 初始化新闻信息
        initMessagePager();
        // Passing null reads the cached news; with no cache the ticker stays empty until showNews
        // delivers items.
        setTrendData(null);

        // 设置刷新的
        initRefreshLayout();

        // Builds the shortcut row and the category grid from the lazily created item lists.
        initRecyclerViews();
    }

    @Override
    public void initData() {
        super.initData();

        // Skips when the layout is unbound or a refresh is already running, so a second entry does
        // not restart the banner and news chain.
        if (null == mRefreshLayout || mRefreshLayout.isRefreshing()) {
            return;
        }

        if (null != presenter) {
            // Shows the refreshing header only once a presenter is attached, because without one
            // nothing would ever end the refresh.
            mRefreshLayout.headerRefreshing();
        }
    }

    /**
     * Re-reads login state on each resume. Login counts as successful only with the auto-login
     * flag, non-null login info and a success text equal to the exact string. Admin logins hide
     * the info report tile, and every other case shows it.
     */
    @Override
    public void onResume() {
        super.onResume();

        boolean isLogin = LoginPreferences.getInstance().isAutoLoginSuccess();
        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();

        if (isLogin && null != loginInfo && null != loginInfo.getSuccess() &&
            "登录成功".equals(loginInfo.getSuccess())) {

            if ("admin".equals(LoginPreferences.getInstance().getLoginType())) {
                mLinearAdminUser.setVisibility(View.GONE);
                mLinearInfoReport.setVisibility(View.GONE);
            } else {
                mLinearAdminUser.setVisibility(View.GONE);
                mLinearInfoReport.setVisibility(View.VISIBLE);
            }
        } else {
            mLinearAdminUser.setVisibility(View.GONE);
            mLinearInfoReport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        MainActivity mainActivity = getMainActivity();

        if (null != mainActivity) {
            // Hides MainActivity's status bar, top bar, back button, title and both QR icons,
            // since this page draws its own search header and shortcut row.
            mainActivity.setStatusBarVisible(false);

            mainActivity.setTopBarVisible(false);
            mainActivity.setBackButtonVisible(false);
            mainActivity.setTitleText("");
            mainActivity.setScanQrcodeVisible(false);
            mainActivity.setMyQrcodeVisible(false);
        }

        // Login may have changed while the fragment was stopped, so the bars are re-evaluated
        // before auto-scroll resumes.
        updateInfoBarVisibility();
        startImageAutoScroll();
        startMessageAutoScroll();
    }

    /**
     * Removes the pending scroll messages so neither pager pages while the fragment is not
     * visible; onStart queues them again.
     */
    @Override
    public void onStop() {
        super.onStop();

        stopImageAutoScroll();
        stopMessageAutoScroll();
    }

    /**
     * Releases what outlives the views: the refresh timer, MainActivity's reference to this
     * listener and the scroll observer added in initRefreshLayout.
     */
    @Override
    public void onDestroy() {
        if (null != refreshSubscription && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
            refreshSubscription = null;
        }

        MainActivity mainActivity = getMainActivity();

        if (null != mainActivity) {
            mainActivity.setOnOtherLoginListener(null);
        }

        // 解绑监听
        if (null != mScrollView && null != mScrollView.getViewTreeObserver()) {
            mScrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }

        super.onDestroy();
    }

    /**
     * Fades the search bar from transparent to solid blue as the page scrolls: alpha equals 255
     * times scrollY divided by the bar height, clamped to 0..1. For example, scrollY 150 over a
     * 300 px bar gives percent 0.5 and alpha 127; any scroll past 300 px stays at 255.
     */
    @Override
    public void onScrollChanged() {
        if (null != mScrollView) {
            int scrollY = mScrollView.getScrollY();
            int viewHeight = mLinearSearchRoot.getHeight();

            // Before the first layout the height is 0, and the qb_px_300 dimension is used so the
            // division never divides by zero.
            if (viewHeight <= 0) {
                viewHeight = getResources().getDimensionPixelOffset(R.dimen.qb_px_300);
            }

            float percent = (float) scrollY / viewHeight;

            if (percent > 1.0f) {
                percent = 1.0f;
            } else if (percent < 0.0f) {
                percent = 0.0f;
            }

            float colorInt = (255 * percent);

            mLinearSearchRoot.setBackgroundColor(Color.argb((int) colorInt, 36, 136, 253));
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity, so every caller
     * checks the result before use.
     */
    private MainActivity getMainActivity() {
        Context activity = getActivity();

        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }

        return null;
    }

    /**
     * Null or empty inputs become empty strings so the nearby query never receives null. The
     * method then starts a location fix, and the fix's listener sends the query with these values.
     */
    private void setCategoryAndLocate(String category, String categoryCode) {
        if (TextUtils.isEmpty(category)) {
            this.category = "";
        } else {
            this.category = category;
        }

        if (TextUtils.isEmpty(categoryCode)) {
            this.categoryCode = "";
        } else {
            this.categoryCode = categoryCode;
        }

        startLocation();
    }

    /**
     * On resultCode 1 the category is stored and a location fix starts. Any other code starts a
     * header refresh, unless one is running, the layout is unbound or no presenter is attached.
     */
    @Override
    public void onResult(int resultCode, String category, String categoryCode) {
        if (1 == resultCode) {
            setCategoryAndLocate(category, categoryCode);
        } else {
            if (null == mRefreshLayout || mRefreshLayout.isRefreshing() || null == presenter) {
                return;
            }

            mRefreshLayout.headerRefreshing();
        }
    }

    @Override
    public void attachPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Turns nearby subjects into AR markers and opens MixView with them; a null result shows a
     * toast and closes the loading dialog instead. Each usable subject becomes one marker whose
     * color and icon depend on its red and black counts.
     */
    @Override
    public void showNearby(ItemEntity itemEntity) {
        // Results that arrive after the activity is destroyed, or before the context is set, are
        // dropped.
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        if (null == itemEntity) {
            BaseApplication.showToast("附近没有查询到AR信息");
            ProgressDialogHelper.dismissProgress();
            return;
        }

        JSONArray markers = new JSONArray();
        JSONObject marker;
        List<ItemEntity.ResultBean> results = itemEntity.getResult();

        if (null != results && results.size() > 0) {
            for (ItemEntity.ResultBean result : results) {
                // Null entries and entries without a subject are skipped, so there can be fewer
                // markers than results.
                if (null == result) {
                    continue;
                }

                ItemEntity.ResultBean.SubjectBean subject = result.getSubject();

                if (null == subject) {
                    continue;
                }

                String name = result.getName();

                // Falls back to the subject type when the entry has no name.
                if (TextUtils.isEmpty(name)) {
                    name = subject.getSUBJECT_TYPE();
                }

                try {
                    // Red wins ties and needs at least one red entry. Red 3 and black 3 give red,
                    // red 1 and black 2 give black, and red 0 and black 0 fall through to the blue
                    // branch.
                    if (subject.getREDNUMBER() > 0 && subject.getREDNUMBER() >= subject.getBLACKNUMBER()) {
                        // 红榜
                        marker = new JSONObject();
                        // All three branches write the same keys; only color and img differ. ID is
                        // repeated as linkid, type is 0 and alt is the string "0".
                        marker.put("ID", subject.getID());
                        marker.put("Name", name);
                        // Appending an empty string turns the coordinates into strings inside the
                        // JSON.
                        marker.put("lat", subject.getLAT() + "");
                        marker.put("lon", subject.getLNG() + "");
                        marker.put("linkid", subject.getID());
                        marker.put("type", 0);
                        marker.put("color", Color.RED);
                        marker.put("img", R.mipmap.icon_map_marker_red);
                        marker.put("alt", "0");
                        markers.put(marker);
                    } else if (subject.getBLACKNUMBER() > 0 && subject.getBLACKNUMBER() > subject.getREDNUMBER()) {
                        // 黑榜
                        marker = new JSONObject();
                        marker.put("ID", subject.getID());
                        marker.put("Name", name);
                        marker.put("lat", subject.getLAT() + "");
                        marker.put("lon", subject.getLNG() + "");
                        marker.put("linkid", subject.getID());
                        marker.put("type", 0);
                        marker.put("color", Color.BLACK);
                        marker.put("img", R.mipmap.icon_map_marker_black);
                        marker.put("alt", "0");
                        markers.put(marker);
                    } else {
                        // 正常
                        marker = new JSONObject();
                        marker.put("ID", subject.getID());
                        marker.put("Name", name);
                        marker.put("lat", subject.getLAT() + "");
                        marker.put("lon", subject.getLNG() + "");
                        marker.put("linkid", subject.getID());
                        marker.put("type", 0);
                        marker.put("color", Color.BLUE);
                        marker.put("img", R.mipmap.icon_map_marker_zhengchang);
                        marker.put("alt", "0");
                        markers.put(marker);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Radius and font size travel as extras, and the markers as one JSON array string, which
        // is still sent when it is empty.
        Intent arIntent = new Intent(context, MixView.class);
        arIntent.putExtra("maxRadius", 10);
        arIntent.putExtra("curRadius", 5f);
        arIntent.putExtra("fontsize", 24);
        arIntent.putExtra("markers", markers.toString());
        startActivity(arIntent);

        // Keeps the progress dialog up for about one second after the AR screen is launched. The
        // wait runs on a background thread, and the dismissal is posted back to the main thread.
        AppExecutors.runOnBackground(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            AppExecutors.runOnMainThread(ProgressDialogHelper::dismissProgress);
        });
    }

    /**
     * Either branch goes on to presenter.loadNews when a presenter is attached, so news is
     * refreshed after every banner response.
     */
    @Override
    public void showBanners(List<BannerEntity> banners) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        if (null != banners && banners.size() > 0) {
            // Only a non-empty list replaces the pager items and the cache, so an empty response
            // keeps the banners already shown.
            setBannerData(banners);

            // 缓存
            CacheManager.saveListCache(context, "home_banner_cache_name", banners);
            // 重新获取数据
            if (null != presenter) {
                presenter.loadNews();
            }
        } else {
            // 获取新闻动态
            if (null != presenter) {
                presenter.loadNews();
            }
        }
    }

    /**
     * A banner failure shows its message and still continues to news, so the header refresh can
     * end in showNews or showNewsError.
     */
    @Override
    public void showBannerError(String message) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        showToast(message);

        // 获取新闻动态
        if (null != presenter) {
            presenter.loadNews();
        }
    }

    /**
     * Ends the header refresh in both branches. A non-empty list replaces the ticker items and the
     * cache, and an empty list keeps what is already shown.
     */
    @Override
    public void showNews(List<BaseNewsListEntity.ListBean> entities) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        if (null != entities && entities.size() > 0) {
            setTrendData(entities);

            // 缓存
            CacheManager.saveListCache(context, "home_trend_cache", entities);
            mRefreshLayout.onHeaderRefreshComplete();
        } else {
            mRefreshLayout.onHeaderRefreshComplete();
        }
    }

    /**
     * News failure ends the refresh first, so the header does not stay stuck, then shows the
     * message.
     */
    @Override
    public void showNewsError(String message) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        mRefreshLayout.onHeaderRefreshComplete();
        showToast(message);
    }

    /**
     * General failure path: closes any progress dialog from locating or the nearby query and
     * toasts a non-empty message; it does not end a header refresh.
     */
    @Override
    public void showError(String message) {
        if (null == getActivity() || getActivity().isDestroyed() || null == context) {
            return;
        }

        ProgressDialogHelper.dismissProgress();

        if (!TextUtils.isEmpty(message)) {
            BaseApplication.showToast(message);
        }
    }

    /**
     * Replaces ViewPager's private mScroller field through reflection with a FixedDurationScroller
     * set to 1500. If the field cannot be found or set, the exception is printed and the pager
     * keeps its default scroller.
     */
    private void initImagePager() {
        // 设置滚动间隔
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");

            field.setAccessible(true);

            FixedDurationScroller scroller = new FixedDurationScroller(mViewPagerImage.getContext());

            scroller.setDuration(1500);

            field.set(mViewPagerImage, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts with no items; setBannerData fills it. The item click listener only acts on a
        // null item, by showing a toast.
        imageAdapter = new ImageViewPagerAdapter(context, null);
        imageAdapter.setOnItemClickListener(item -> {
            if (null == item) {
                BaseApplication.showToast("暂无详情");
            }
        });
        mViewPagerImage.setAdapter(imageAdapter);
        // The touch listener pauses auto-scroll during a drag and queues it again on release.
        mViewPagerImage.setOnTouchListener((v, event) -> onImagePagerTouch(v, event));
    }

    /**
     * Returns false in every case, so the ViewPager still receives and handles the touch itself.
     * With no pages nothing is changed.
     */
    private boolean onImagePagerTouch(View v, MotionEvent event) {
        if (imageAdapter.getCount() <= 0) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 触摸滚动时, 关闭自动滚动
            stopImageAutoScroll();
        }

        // 触摸抬起时, 开启自动滚动
        if (event.getAction() == MotionEvent.ACTION_UP) {
            startImageAutoScroll();
        }

        return false;
    }

    /**
     * Same scroller swap for the vertical news pager; a tapped news item is opened through
     * openNewsItem.
     */
    private void initMessagePager() {
        // 设置滚动间隔
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");

            field.setAccessible(true);

            FixedDurationScroller scroller = new FixedDurationScroller(mViewPagerMessage.getContext());

            scroller.setDuration(1500);

            field.set(mViewPagerMessage, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        messageAdapter = new MessageViewPagerAdapter(context, null);
        messageAdapter.setOnItemClickListener(item -> openNewsItem(item));
        mViewPagerMessage.setAdapter(messageAdapter);
        mViewPagerMessage.setOnTouchListener((v, event) -> onMessagePagerTouch(v, event));
    }

    /**
     * Mirrors onImagePagerTouch for the news ticker: MOVE stops auto-scroll, UP restarts it, and
     * false is always returned.
     */
    private boolean onMessagePagerTouch(View v, MotionEvent event) {
        if (messageAdapter.getCount() <= 0) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 触摸滚动时, 关闭自动滚动
            stopMessageAutoScroll();
        }

        // 触摸抬起时, 开启自动滚动
        if (event.getAction() == MotionEvent.ACTION_UP) {
            startMessageAutoScroll();
        }

        return false;
    }

    /**
     * Needs more than one item by both getItemCount and getCount, so with zero or one banner
     * nothing is queued. Removing a pending message first keeps at most one step queued, and
     * repeated calls restart the 3000 ms delay instead of stacking steps.
     */
    private void startImageAutoScroll() {
        if (imageAdapter.getItemCount() <= 1) {
            return;
        }

        if (imageAdapter.getCount() <= 1) {
            return;
        }

        if (null == imageHandler) {
            imageHandler = AutoScrollHandler.create(new SoftReference<>(mViewPagerImage),
                                                    new SoftReference<>(imageAdapter));
        }

        if (imageHandler.hasMessages(100)) {
            imageHandler.removeMessages(100);
        }

        imageHandler.sendEmptyMessageDelayed(100, 3000L);
    }

    /**
     * Uses the same guards as start and only removes message 100; it may create the handler but
     * never queues anything.
     */
    private void stopImageAutoScroll() {
        if (imageAdapter.getItemCount() <= 1) {
            return;
        }

        if (imageAdapter.getCount() <= 1) {
            return;
        }

        if (null == imageHandler) {
            imageHandler = AutoScrollHandler.create(new SoftReference<>(mViewPagerImage),
                                                    new SoftReference<>(imageAdapter));
        }

        if (imageHandler.hasMessages(100)) {
            imageHandler.removeMessages(100);
        }
    }

    /**
     * Same rules as startImageAutoScroll, applied to the news ticker and its own handler.
     */
    private void startMessageAutoScroll() {
        if (messageAdapter.getItemCount() <= 1) {
            return;
        }

        if (messageAdapter.getCount() <= 1) {
            return;
        }

        if (null == messageHandler) {
            messageHandler = AutoScrollHandler.create(new SoftReference<>(mViewPagerMessage),
                                                      new SoftReference<>(messageAdapter));
        }

        if (messageHandler.hasMessages(100)) {
            messageHandler.removeMessages(100);
        }

        messageHandler.sendEmptyMessageDelayed(100, 3000L);
    }

    /**
     * Removes only the ticker's pending message 100 and leaves the banner handler untouched.
     */
    private void stopMessageAutoScroll() {
        if (messageAdapter.getItemCount() <= 1) {
            return;
        }

        if (messageAdapter.getCount() <= 1) {
            return;
        }

        if (null == messageHandler) {
            messageHandler = AutoScrollHandler.create(new SoftReference<>(mViewPagerMessage),
                                                      new SoftReference<>(messageAdapter));
        }

        if (messageHandler.hasMessages(100)) {
            messageHandler.removeMessages(100);
        }
    }

    /**
     * Takes items in this order: the given list, then the cached list, then three bundled default
     * images, so the banner pager is never left empty. Auto-scroll is stopped before the items
     * change and started again afterwards, so a queued step never runs against the old data.
     */
    private void setBannerData(List<BannerEntity> list) {
        if (null == list || list.size() <= 0) {
            // 获取缓存
            list = (List) CacheManager.loadCacheList(context,
                                                     "home_banner_cache_name",
                                                     BannerEntity.class);

            // 设置默认数据
            if (null == list || list.size() <= 0) {
                // The cache may return an empty list that is not null, and that list is reused and
                // filled with the defaults.
                if (null == list) {
                    list = new ArrayList<>();
                }

                BannerEntity banner = new BannerEntity();

                banner.setImageRes(R.mipmap.home_binnder_default_one);
                list.add(banner);

                banner = new BannerEntity();
                banner.setImageRes(R.mipmap.home_binnder_default_two);
                list.add(banner);

                banner = new BannerEntity();
                banner.setImageRes(R.mipmap.home_binnder_default_three);
                list.add(banner);
            }
        }

        // 停止滚动
        stopImageAutoScroll();

        imageAdapter.setItems(list);
        // Setting the adapter again makes the pager rebuild its pages from the new items.
        mViewPagerImage.setAdapter(imageAdapter);

        // 开启滚动
        startImageAutoScroll();
    }

    /**
     * Works like setBannerData but has no defaults. With no data and no cache it returns early,
     * and the ticker keeps its current items and scroll state.
     */
    private void setTrendData(List<BaseNewsListEntity.ListBean> list) {
        if (null == list || list.size() <= 0) {
            // 获取缓存
            list = (List) CacheManager.loadCacheList(context,
                                                     "home_trend_cache",
                                                     BaseNewsListEntity.ListBean.class);

            if (null == list || list.size() <= 0) {
                return;
            }
        }

        // 停止滚动
        stopMessageAutoScroll();

        messageAdapter.setItems(list);
        mViewPagerMessage.setAdapter(messageAdapter);

        // 开启滚动
        startMessageAutoScroll();
    }

    /**
     * Sets up a single high-accuracy fix with address lookup, a 10000 ms network timeout, the
     * location cache disabled, and mock locations, sensors and Wi-Fi scanning allowed. It writes
     * into locationClient, so it must run after the client is created.
     */
    private void configureLocationOption() {
        // 初始化AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();

        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置超时时间
        option.setHttpTimeOut(10000);
        // 关闭缓存机制
        option.setLocationCacheEnable(false);
        // 需要地址信息
        option.setNeedAddress(true);
        // 允许模拟位置
        option.setMockEnable(true);
        // 允许传感器
        option.setSensorEnable(true);
        // 允许扫描WIFI
        option.setWifiScan(true);
        // Called on the option class itself, not on this option instance.
        AMapLocationClientOption.setOpenAlwaysScanWifi(true);

        // One fix per startLocation call; each category choice starts a new fix through
        // setCategoryAndLocate.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);

        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
    }

    /**
     * Shows the locating dialog, which the listener dismisses when the fix arrives, then starts
     * the client. Returns true once startLocation has been called and false if the SDK throws.
     */
    private boolean startLocation() {
        ProgressDialogHelper.showProgress(context, "定位中...", true);

        try {
            if (null == locationListener) {
                locationListener = new LocationListener();
            }

            if (null == locationClient) {
                locationClient = new AMapLocationClient(BaseApplication.getInstance());

                configureLocationOption();
            }

            // A client that is still running is stopped first, so the new start begins a fresh
            // fix.
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }

            locationClient.setLocationListener(locationListener);

            // 启动定位
            locationClient.startLocation();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Inline content comes first: with AR_CONTENT the detail screen shows it. Without content, a
     * REDIRECT_URL opens the browser, and with neither the detail screen still opens with the
     * empty content.
     */
    private void openNewsItem(BaseNewsListEntity.ListBean item) {
        if (null == item) {
            BaseApplication.showToast("暂无详细内容");
            return;
        }

        String content = item.getAR_CONTENT();
        String title = item.getAR_TITLE();
        String url = item.getREDIRECT_URL();
        String source = item.getAR_SOURCE();
        String author = item.getAR_AUTHOR();
        String date = item.getPUBLISH_TIME();

        if (!TextUtils.isEmpty(content)) {
            BaseNewsDetailActivity.launchDetail(context, title, date, content, source, author);
        } else {
            if (!TextUtils.isEmpty(url)) {
                BrowserActivity.start(context, item.getREDIRECT_URL());
            } else {
                BaseNewsDetailActivity.launchDetail(context,
                                                    title,
                                                    date,
                                                    item.getAR_CONTENT(),
                                                    source,
                                                    author);
            }
        }
    }

    /**
     * Two fixed shortcuts. onHeaderItemClick treats id 1 as the user's own QR code, and any other
     * id starts a scan.
     */
    private List<RecyclerViewItemEntity> getHeaderItems() {
        if (null != headerItems && headerItems.size() > 0) {
            return headerItems;
        }

        headerItems = new ArrayList<>();

        RecyclerViewItemEntity item = new RecyclerViewItemEntity();

        item.setTitle("扫一扫");
        item.setIconResource(R.mipmap.icon_scan_qrcode);
        item.setId(0);
        headerItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("二维码");
        item.setIconResource(R.mipmap.icon_my_qrcode);
        item.setId(1);
        headerItems.add(item);

        return headerItems;
    }

    /**
     * The header row scrolls horizontally. The categories use a 4-column vertical grid, so the
     * eight tiles fill two rows.
     */
    private void initRecyclerViews() {
        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(context);

        headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewHeader.setLayoutManager(headerLayoutManager);

        RecyclerViewHeadAdapter headAdapter = new RecyclerViewHeadAdapter(context, getHeaderItems());

        headAdapter.setOnItemClickListener((view, position, item) -> onHeaderItemClick(view,
                                                                                       position,
                                                                                       item));
        mRecyclerViewHeader.setAdapter(headAdapter);

        GridLayoutManager searchTypeLayoutManager = new GridLayoutManager(context,
                                                                          4,
                                                                          LinearLayoutManager.VERTICAL,
                                                                          false);

        mRecyclerSearchType.setLayoutManager(searchTypeLayoutManager);

        RecyclerViewHomeSearchTypeAdapter typeAdapter = new RecyclerViewHomeSearchTypeAdapter(context,
                                                                                              getSearchTypeItems());

        typeAdapter.setOnItemClickListener((view, position, item) -> onSearchTypeItemClick(view,
                                                                                           position,
                                                                                           item));
        mRecyclerSearchType.setAdapter(typeAdapter);
    }

    /**
     * Footer loading has no data source here. A background task waits 2000 ms and then completes
     * the footer, so the spinner does not stay up.
     */
    private void loadMore(PullToRefreshLinearLayout view) {
        // 上拉加载更多未实现，这里模拟加载完成
        AppExecutors.runOnBackground(() -> simulateFooterLoad());
    }

    /**
     * The footer is hidden, the scroll observer drives the search bar tint, and the header
     * listener starts the banner and news chain and controls when the search bar is shown.
     */
    private void initRefreshLayout() {
        // 隐藏上拉加载
        mRefreshLayout.hideFooterView();

        // 监听滚动
        if (null != mScrollView && null != mScrollView.getViewTreeObserver()) {
            // This registration is removed in onDestroy.
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        }

        // 下拉刷新监听
        mRefreshLayout.setOnHeaderRefreshListener(new PullToRefreshLinearLayout.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshLinearLayout view) {
                if (null != presenter) {
                    presenter.loadBanners();
                }
            }

            @Override
            public void onHeaderStateChange(int pullState, boolean headerVisible, boolean isRefreshing) {
                // 刷新状态下, 显示搜索框
                if (isRefreshing) {
                    if (mLinearSearchRoot.getVisibility() != View.VISIBLE) {
                        mLinearSearchRoot.setVisibility(View.VISIBLE);
                    }

                    return;
                }

                if (3 == pullState && !headerVisible) {
                    if (mLinearSearchRoot.getVisibility() != View.VISIBLE) {
                        mLinearSearchRoot.setVisibility(View.VISIBLE);
                    }

                    return;
                }

                // 其他情况, 隐藏搜索框
                if (mLinearSearchRoot.getVisibility() != View.GONE) {
                    mLinearSearchRoot.setVisibility(View.GONE);
                }
            }
        });
        // 上拉加载更多监听
        mRefreshLayout.setOnFooterRefreshListener(view -> loadMore(view));
    }

    /**
     * Hands the tap to MainActivity, either to show its own QR code for id 1 or to request scan
     * permissions otherwise. It then starts a timer that ticks at 0 s and 1 s, and on the 1 s tick
     * completes the header refresh if the layout reports state 1 or 2.
     */
    private void onHeaderItemClick(View view, int position, RecyclerViewItemEntity item) {
        if (null == item) {
            BaseApplication.showToast("解析失败");
            return;
        }

        MainActivity context = getMainActivity();

        if (null == context) {
            BaseApplication.showToast("启动失败，请重启应用后重试");
            return;
        }

        if (1 == item.getId()) {
            context.onMyQrcodeClick();
        } else {
            context.requestScanQrcodePermissions();
        }

        // Disposing the previous timer keeps only one pending check when the shortcuts are tapped
        // several times in a row.
        if (null != refreshSubscription && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }

        // 一秒后结束可能仍在进行的下拉刷新
        refreshSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                                        .take(2)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                // Tick 0 arrives at once and is ignored; take(2)
                                                // ends the stream after tick 1, so the check runs
                                                // exactly once.
                                                if (aLong == 1) {
                                                    if (null != mRefreshLayout) {
                                                        if (mRefreshLayout.getCurrentState() == 2 || mRefreshLayout
                                                                .getCurrentState() == 1) {
                                                            mRefreshLayout.onHeaderRefreshComplete();
                                                        }
                                                    }
                                                }
                                            }
                                        });
    }

    /**
     * Debounced. Id 8 is the last tile and opens the full category list; every other tile searches
     * with its title, name and code plus the current search text.
     */
    private void onSearchTypeItemClick(View view, int position, RecyclerViewItemEntity item) {
        if (ClickDebouncer.isFastClick()) {
            return;
        }

        if (null == item) {
            BaseApplication.showToast("解析失败");
            return;
        }

        if (8 == item.getId()) {
            // 更多
            AllSearchTypeActivity.start(context);
        } else {
            // 搜索
            searchByCategory(item.getTitle(), item.getName(), item.getCode());
        }
    }

    /**
     * Eight tiles with ids 1 to 8 in display order. Each tile sets a name or a code but never
     * both, and the last tile has neither; searchByCategory passes both fields on unchanged.
     */
    private List<RecyclerViewItemEntity> getSearchTypeItems() {
        if (null != searchTypeItems && searchTypeItems.size() > 0) {
            return searchTypeItems;
        }

        searchTypeItems = new ArrayList<>();

        RecyclerViewItemEntity item = new RecyclerViewItemEntity();

        item.setTitle("食品");
        item.setName("");
        item.setCode("14");
        item.setIconResource(R.mipmap.icon_service_food2);
        item.setId(1);
        searchTypeItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("医药");
        item.setName("");
        item.setCode("27");
        item.setIconResource(R.mipmap.icon_service_medicine2);
        item.setId(2);
        searchTypeItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("医院");
        item.setName("");
        item.setCode("8413");
        item.setIconResource(R.mipmap.icon_service_hospital2);
        item.setId(3);
        searchTypeItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("金融");
        item.setName("J");
        item.setCode("");
        item.setIconResource(R.mipmap.icon_service_jinrong2);
        item.setId(4);
        searchTypeItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("保健");
        item.setName("");
        item.setCode("5126");
        item.setIconResource(R.mipmap.icon_service_baojian2);
        item.setId(5);
        searchTypeItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("住宿");
        item.setName("");
        item.setCode("61");
        item.setIconResource(R.mipmap.icon_service_zhufang2);
        item.setId(6);
        searchTypeItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("教育");
        item.setName("P");
        item.setCode("");
        item.setIconResource(R.mipmap.icon_service_jiaoyu2);
        item.setId(7);
        searchTypeItems.add(item);

        item = new RecyclerViewItemEntity();
        item.setTitle("更多");
        item.setName("");
        item.setCode("");
        item.setIconResource(R.mipmap.icon_service_gengduo2);
        item.setId(8);
        searchTypeItems.add(item);

        return searchTypeItems;
    }

    /**
     * Any typed keyword narrows the category search, and empty text searches the category alone.
     * The keyboard is hidden before the search screen opens.
     */
    private void searchByCategory(String title, String name, String categoryCode) {
        String keyword = mEditSearchView.getText().toString().trim();

        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }

        CommonUtils.hideKeyboard(mEditSearchView);
        // Both trailing flags are false here; the report download tile sends true as the first
        // flag.
        SearchKeywordActivity.start(context, keyword, title, name, categoryCode, false, false);
    }


    /**
     * 搜索框点击搜索
     */
    private boolean searchByKeyword() {
        // Opens the keyword search with empty title, name and code, even when the text is empty.
        String keyword = mEditSearchView.getText().toString().trim();

        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }

        CommonUtils.hideKeyboard(mEditSearchView);
        SearchKeywordActivity.start(context, keyword, "", "", "", false, false);

        // Returning false tells the editor the action was not consumed, so its default handling
        // still runs.
        return false;
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            return searchByKeyword();
        }

        return false;
    }

    /**
     * One dispatcher for every bound tile. Each action that opens a screen or a flow is debounced
     * through ClickDebouncer first; clearing the search box is not.
     */
    @Override
    @OnClick({
                     R.id.iv_scan_qrcode,
                     R.id.iv_keyword_del,
                     R.id.iv_keyword_search,
                     R.id.layout_info_bar,
                     R.id.ll_credit_trend,
                     R.id.ll_search_deadbeat,
                     R.id.ll_dissent_appeal,
                     R.id.ll_relationship,
                     R.id.ll_info_report,
                     R.id.ll_credit_report_download,
                     R.id.ll_xinyong_xiufu,
                     R.id.ll_person_authentication_info,
                     R.id.ll_enterprise_authentication_info,
                     R.id.ll_dissent_check,
                     R.id.ll_dissent_process,
                     R.id.ll_credit_repair_request,
                     R.id.ll_credit_repair_check,
                     R.id.ll_credit_repair_record_census
             })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_keyword_del:
                // 清理搜索框
                mEditSearchView.setText(null);
                break;
            case R.id.iv_keyword_search:
                // 搜索按钮被点击
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                searchByKeyword();
                break;
            case R.id.iv_scan_qrcode:
                // 扫一扫
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                MainActivity mainActivity = getMainActivity();

                if (null == mainActivity) {
                    BaseApplication.showToast("启动失败，请重启应用后重试");
                    return;
                }

                mainActivity.requestScanQrcodePermissions();
                break;
            case R.id.layout_info_bar:
                // 信息栏
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // The info bar is visible only while logged out, so a tap goes to the login
                // screen.
                LoginActivity.start(context);
                break;
            case R.id.ll_info_report:
                // 信息上报
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Same login test as onResume. Failing it shows a toast and opens login instead of
                // the report screen.
                boolean isLogin = LoginPreferences.getInstance().isAutoLoginSuccess();
                LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();

                if (!isLogin || null == loginInfo || null == loginInfo.getSuccess() ||
                    !"登录成功".equals(loginInfo.getSuccess())) {
                    BaseApplication.showToast("请先登录");
                    LoginActivity.start(context);
                    return;
                }

                String userType = LoginPreferences.getInstance().getLoginType();

                // Enterprise and person accounts open different screens, and any other login type
                // does nothing on this tap.
                if ("enterprise".equals(userType)) {
                    LegalChuJiActivity.start(context);
                } else if ("person".equals(userType)) {
                    PersonAuthenticationActivity.start(context);
                }
                break;
            case R.id.ll_search_deadbeat:
                // 失信被执行人
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                DeadBeatActivity.start(context);
                break;
            case R.id.ll_credit_report_download:
                // 征信报告下载
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // The first flag set to true marks this as the report download path of the search
                // screen rather than an ordinary search.
                SearchKeywordActivity.start(context, "", "", "", "", true, false);
                break;
            case R.id.ll_credit_trend:
                // 征信动态
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                CreditTrendsActivity.start(context);
                break;
            case R.id.ll_relationship:
                // 关系图谱
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Checks the network first, then login, and only then runs the certification
                // lookup in openRelationshipQuery.
                if (CommonUtils.isNetworkAvailable()) {
                    isLogin = LoginPreferences.getInstance().isAutoLoginSuccess();
                    loginInfo = LoginHelper.getLoginInfo();

                    if (isLogin && null != loginInfo && null != loginInfo.getSuccess() &&
                        "登录成功".equals(loginInfo.getSuccess())) {
                        openRelationshipQuery();
                    } else {
                        BaseApplication.showToast("请先登录");
                        LoginActivity.start(context);
                        return;
                    }
                } else {
                    BaseApplication.showToast("请检查网络");
                }
                break;
            case R.id.ll_xinyong_xiufu:
                // 信用修复
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                XinYongXiuFuActivity.start(context);
                break;
            case R.id.ll_credit_repair_request:
                // 修复申请
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // These three tiles open QualaVioActivity with modes 1, 2 and 3 respectively.
                QualaVioActivity.start(context, 1);
                break;
            case R.id.ll_credit_repair_check:
                // 信息审核
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                QualaVioActivity.start(context, 2);
                break;
            case R.id.ll_credit_repair_record_census:
                // 次数统计
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                QualaVioActivity.start(context, 3);
                break;
            case R.id.ll_dissent_appeal:
                // 异议申诉
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                DraleZaQueryActivity.start(context);
                break;
            case R.id.ll_dissent_check:
                // 异议审核
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Dissent check and dissent processing share RenriTiaActivity, with modes 1 and 2.
                RenriTiaActivity.start(context, 1);
                break;
            case R.id.ll_dissent_process:
                // 异议处理
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                RenriTiaActivity.start(context, 2);
                break;
            case R.id.ll_person_authentication_info:
                // 个人认证信息
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                // Mode 1 is passed for the person tile and mode 2 for the enterprise tile.
                AuthenticationActivity.start(context, 1);
                break;
            case R.id.ll_enterprise_authentication_info:
                // 企业认证信息
                if (ClickDebouncer.isFastClick()) {
                    return;
                }

                AuthenticationActivity.start(context, 2);
                break;
        }
    }

    /**
     * Opens the relationship query only for certified accounts. Enterprise accounts pass with
     * legal status "1" or "2", and person accounts only with cerstatus "2"; any other login type
     * opens the query directly. Every path dismisses the progress dialog shown at the start.
     */
    private void openRelationshipQuery() {
        ProgressDialogHelper.showProgress(context, "查询认证中...", true);

        String type = LoginPreferences.getInstance().getLoginType();

        if ("enterprise".equals(type)) {
            CertificationService.getFaRenRenZheng(new CertificationService.LegalPersonStatusCallback() {
                @Override
                public void onLegalStatusError(String errorMessage) {
                    BaseApplication.showToast("获取认证信息失败，请重试");
                    ProgressDialogHelper.dismissProgress();
                }

                @Override
                public void onLegalStatusLoaded(String legalStatus) {
                    // An empty status and "0" give the same not-certified toast; any value other
                    // than "1" or "2" is treated as a lookup failure.
                    if (TextUtils.isEmpty(legalStatus)) {
                        BaseApplication.showToast("未认证, 请先认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }

                    if (TextUtils.equals("0", legalStatus)) {
                        BaseApplication.showToast("未认证, 请先认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }

                    if (!TextUtils.equals("1", legalStatus) && !TextUtils.equals("2", legalStatus)) {
                        BaseApplication.showToast("获取认证信息失败，请重试");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }

                    ProgressDialogHelper.dismissProgress();
                    RelationshipQueryActivity.start(context);
                }
            });
        } else if ("person".equals(type)) {
            CertificationService.getGeRenRenZheng(new CertificationService.PersonalCertCallback() {
                @Override
                public void onPersonalStatusError(String errorMessage) {
                    BaseApplication.showToast("获取认证信息失败，请重试");
                    ProgressDialogHelper.dismissProgress();
                }

                // Only cerstatus is read here. An empty value or "0" means not certified, "1"
                // means under review and "2" opens the query. "-1" means rejected, and anything
                // else shows the lookup failure toast.
                @Override
                public void onPersonalStatusLoaded(String success,
                                                   String message,
                                                   String userName,
                                                   String pic,
                                                   String userLevel,
                                                   String cerstatus,
                                                   String commentNum,
                                                   String praiseNum,
                                                   String commentPraiseNum,
                                                   String noticeNum,
                                                   String firendRequest,
                                                   String remark,
                                                   String favoriteCount,
                                                   String dissentNum,
                                                   String certifiedFlag,
                                                   String xingBie,
                                                   String nianLing,
                                                   String bornDate,
                                                   String cardType,
                                                   String cardNum,
                                                   String nationName,
                                                   String phone,
                                                   String email) {
                    if (TextUtils.isEmpty(cerstatus)) {
                        BaseApplication.showToast("未认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }

                    if (TextUtils.equals("0", cerstatus)) {
                        BaseApplication.showToast("未认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }

                    if (TextUtils.equals("1", cerstatus)) {
                        BaseApplication.showToast("认证信息正在审核");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }

                    if (TextUtils.equals("2", cerstatus)) {
                        ProgressDialogHelper.dismissProgress();
                        RelationshipQueryActivity.start(context);
                        return;
                    }

                    if (TextUtils.equals("-1", cerstatus)) {
                        BaseApplication.showToast("认证不通过, 请重新认证");
                        ProgressDialogHelper.dismissProgress();
                        return;
                    }

                    BaseApplication.showToast("获取认证信息失败，请重试");
                    ProgressDialogHelper.dismissProgress();
                }
            });
        } else {
            // Login types other than enterprise and person skip the certification lookup.
            RelationshipQueryActivity.start(context);
            ProgressDialogHelper.dismissProgress();
        }
    }

    /**
     * Runs on a background thread. After the 2000 ms pause the footer is finished on the main
     * thread, because view calls must be made there.
     */
    private void simulateFooterLoad() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        AppExecutors.runOnMainThread(() -> finishFooterRefresh());
    }

    private void finishFooterRefresh() {
        // Hides the footer spinner that the refresh layout shows for an upward pull.
        mRefreshLayout.onFooterRefreshComplete();
    }

    // 定位结果监听类
    public class LocationListener implements AMapLocationListener {
        /**
         * Handles the single fix started by startLocation: it dismisses the locating dialog, logs
         * quality details, stores the address and location on BaseApplication, and on success asks
         * the presenter for nearby subjects with the stored category. showNearby or showError then
         * receives the outcome.
         */
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            ProgressDialogHelper.dismissProgress();

            if (null == aMapLocation) {
                // 定位失败
                BaseApplication.showToast("定位失败");
                return;
            }

            float accuracy = aMapLocation.getAccuracy();
            float speed = aMapLocation.getSpeed();
            String provider = aMapLocation.getProvider();
            AMapLocationQualityReport locationQuality = aMapLocation.getLocationQualityReport();
            LogUtils.logInfo("zp",
                             "AR定位 , accuracy: " + accuracy + ", speed: " + speed + ", provider: " + provider + ", " +
                             "adviseMessage: " + locationQuality.getAdviseMessage() + ", gpsSatellites: " + locationQuality
                                     .getGPSSatellites() + ", gpsStatus: " + locationQuality.getGPSStatus() + ", netUseTime: " + locationQuality
                                     .getNetUseTime() + ", networkType: " + locationQuality.getNetworkType() + ", wifiAble: " + locationQuality
                                     .isWifiAble());

            // In AMap an error code of 0 means success; any other code clears the stored address
            // and shows the code in a toast.
            if (aMapLocation.getErrorCode() == 0) {
                // 定位成功回调信息
                BaseApplication.getInstance().address = aMapLocation.getAddress();
                BaseApplication.getInstance().location = aMapLocation;

                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();

                LogUtils.logMessage("location_main: " + latitude + ", " + longitude);

                if (latitude == 1000 && longitude == 1000) {
                    BaseApplication.showToast("定位失败");
                    return;
                }

                // A second dialog covers the nearby query, and showNearby or showError dismisses
                // it.
                ProgressDialogHelper.showProgress(context, "加载中...", true);
                presenter.loadNearby(longitude, latitude, category, categoryCode);
            } else {
                // 定位失败
                BaseApplication.getInstance().address = "";
                BaseApplication.showToast("定位失败 errorCode: " + aMapLocation.getErrorCode());
            }
        }
    }

    /**
     * Callback registered with MainActivity in initViews. It applies the info bar rule of
     * updateInfoBarVisibility and the tile rule of onResume in one pass, so the page updates
     * without waiting for a resume.
     */
    @Override
    public void onOtherLogin() {
        boolean isLogin = LoginPreferences.getInstance().isAutoLoginSuccess();
        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();

        if (isLogin && null != loginInfo && null != loginInfo.getSuccess() &&
            "登录成功".equals(loginInfo.getSuccess())) {

            mViewInfoBar.setVisibility(View.GONE);
            mViewWhiteBar.setVisibility(View.GONE);

            if ("admin".equals(LoginPreferences.getInstance().getLoginType())) {

                mLinearAdminUser.setVisibility(View.GONE);
                mLinearInfoReport.setVisibility(View.GONE);
            } else {
                mLinearAdminUser.setVisibility(View.GONE);
                mLinearInfoReport.setVisibility(View.VISIBLE);
            }
        } else {
            mViewInfoBar.setVisibility(View.VISIBLE);
            mViewWhiteBar.setVisibility(View.VISIBLE);
            mLinearAdminUser.setVisibility(View.GONE);
            mLinearInfoReport.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the info and white bars only while the login test fails. Runs from onStart, so a login
     * made on another screen is reflected when the page is shown again.
     */
    private void updateInfoBarVisibility() {
        boolean isLogin = LoginPreferences.getInstance().isAutoLoginSuccess();
        LoginInfoEntity loginInfo = LoginHelper.getLoginInfo();

        if (isLogin && null != loginInfo && null != loginInfo.getSuccess() &&
            "登录成功".equals(loginInfo.getSuccess())) {
            mViewInfoBar.setVisibility(View.GONE);
            mViewWhiteBar.setVisibility(View.GONE);
        } else {
            mViewInfoBar.setVisibility(View.VISIBLE);
            mViewWhiteBar.setVisibility(View.VISIBLE);
        }
    }

}
