/*
 * Base screen on top of SwipeBackActivity that drives a fixed setup sequence in onCreate and
 * gathers shared helpers. Layout ids come through a chain of overridable getters, and status-bar
 * handling through boolean hooks that default to false. ButterKnife bindings are made once the
 * content view exists and are released in onDestroy. Resources are served with font scale reset to
 * 1, and a static flag records after each onStop whether the app process is in the foreground.
 * switchFragment keeps currentFragment as its record of the fragment last shown, and a registered
 * StatusCheck can swallow the back key.
 */
package com.quataren.xinyong.hnxy.base.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callback.StatusCheck;
import app.util.WindowResizeHelper;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.swipe.SwipeBackActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * Base for all screens. onCreate sets the content view, status bar, padding, bindings, then calls
 * initParams, the view hooks (initViews, initView, initWidget, setupViews ...) and the data hooks
 * (initData, onLoadData, loadData ...), in that order.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Static, so shared by every screen; starts true and is recomputed in each onStop.
     */
    public static boolean isAppInForeground = true;

    /**
     * Copied from useTranslucentStatusBar in onCreate; while it is false, initStatusBar applies
     * setTransparentStatusBar.
     */
    public boolean isTranslucentStatusBar;
    /**
     * Stays null when isArgumentsValid rejects the extras, because binding is skipped then;
     * onDestroy checks for that.
     */
    public Unbinder unbinder;

    public Fragment currentFragment;

    /**
     * 获取当前Activity对应的布局ID
     */
    @LayoutRes
    public int getLayoutId() {
        // With no override anywhere in the chain the result is 0, which onCreate still passes to
        // setContentView unless isContentViewCustomized returns true.
        return getLayoutResId();
    }

    // Other names the screens give the layout hook; getLayoutId falls through them in turn.
    public int getLayoutResId() {
        return getContentLayoutId();
    }

    public int getContentLayoutId() {
        return getContentView();
    }

    public int getContentView() {
        return 0;
    }

    public void setupWindow() {
    }

    /**
     * Receives getIntent().getExtras(), which is null when no extras were sent. Returning false
     * finishes the screen before content, binding or any hook runs.
     */
    public boolean isArgumentsValid(Bundle bundle) {
        return true;
    }

    public void initStatusBar() {
        if (!isTranslucentStatusBar) {
            setTransparentStatusBar();
        }
    }

    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as not in the foreground; otherwise only a process named
        // after the package with IMPORTANCE_FOREGROUND counts.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public boolean isContentViewCustomized(int layoutResID) {
        return false;
    }

    public void setTransparentStatusBar() {
        // Lollipop and later lay the content out under a transparent status bar, KitKat gets the
        // translucent flag instead, and older systems are left alone. This is why
        // RelationshipQueryActivity hides its status-bar spacer on those older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public boolean needStatusBarPadding() {
        return false;
    }

    public boolean useTranslucentStatusBar() {
        return false;
    }

    @ColorRes
    public int getStatusBarColorRes() {
        return R.color.status_bar_color;
    }

    public void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, for dark icons, needs API 23, so only M and later
            // keep the bar transparent. Lollipop up to M colours it with getStatusBarColorRes
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, getTheme()));
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ResourcesCompat.getColor(getResources(), getStatusBarColorRes(), getTheme()));
            }
        }
    }

    public void showToast(String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            BaseApplication.showShortToast(toastMsg);
        }
    }

    public void initParams(@Nullable Bundle params) {
    }

    public void initViews() {
    }

    public void initData() {
    }

    // View and data hooks under the names the screens override; onCreate runs each of them.
    public void onBeforeInit() {
    }

    public void initView() {
    }

    public void initWidget() {
    }

    public void setupViews() {
    }

    public void onInitView() {
    }

    public void setUpContent() {
    }

    public void initContent() {
    }

    public void initListener() {
    }

    public void onCreate2(@Nullable Bundle savedInstanceState) {
    }

    public void onCreate3(@Nullable Bundle savedInstanceState) {
    }

    /**
     * onCreate calls this overload, which forwards to initData(); an override that skips super
     * therefore stops initData() from running.
     */
    public void initData(@Nullable Bundle savedInstanceState) {
        initData();
    }

    public void onLoadData() {
    }

    public void loadData() {
    }

    public void fillData() {
    }

    public void onInitData() {
    }

    public void onResume2() {
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        // commit schedules the transaction rather than applying it at once. Neither this method
        // nor replaceFragment updates currentFragment.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commit();
    }

    public void replaceFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Any scale other than 1, say 1.3 from the system font setting, swaps in resources built
        // from a default Configuration, so text sizes ignore the user's setting; this check runs
        // on every call.
        if (configuration.fontScale != 1) {// 非默认值
            configuration = new Configuration();
            configuration.setToDefaults();// 设置默认
            resources = createConfigurationContext(configuration).getResources();
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)// 非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so overrides can still request window
        // features.
        setupWindow();
        super.onCreate(savedInstanceState);
        setSwipeGestureEnabled(true);
        isTranslucentStatusBar = useTranslucentStatusBar();
        if (isArgumentsValid(getIntent().getExtras())) {
            int layoutResID = getLayoutId();
            if (!isContentViewCustomized(layoutResID)) {
                setContentView(layoutResID);
            }
            initStatusBar();
            // needStatusBarPadding takes precedence. Otherwise the resize helper is applied only
            // when hasFlexibleStatusBar is true and the device has a navigation bar; both hooks
            // default to false.
            if (needStatusBarPadding()) {
                WindowResizeHelper.assist(findViewById(android.R.id.content));
            } else if (hasFlexibleStatusBar()) {
                if (WindowResizeHelper.hasNavigationBar(this)) {
                    WindowResizeHelper.assist(findViewById(android.R.id.content));
                }
            }
            // Bound after setContentView so the views exist, and before the hooks so the @BindView
            // fields are set when the hooks run.
            unbinder = ButterKnife.bind(this);
            onBeforeInit();
            initParams(savedInstanceState);
            initViews();
            initView();
            initWidget();
            setupViews();
            onInitView();
            setUpContent();
            initContent();
            initListener();
            onCreate2(savedInstanceState);
            onCreate3(savedInstanceState);
            initData(savedInstanceState);
            onLoadData();
            loadData();
            fillData();
            onInitData();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            // Unbinding before super.onDestroy clears the view fields and click listeners while
            // the activity has not yet been torn down.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public boolean hasFlexibleStatusBar() {
        return false;
    }

    public StatusCheck fragmentBackListener2;

    public void setOnFragmentBackClickListener(StatusCheck fragmentBackListener) {
        this.fragmentBackListener2 = fragmentBackListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super means the Activity never begins its own handling of
        // this back press, so onBackPressed is not reached through this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragmentBackListener2 != null
                && fragmentBackListener2.isReady()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume2();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because the field is static, only the reading from the screen stopped last survives.
        isAppInForeground = isAppForeground();
    }

    public void switchFragment(int containerViewId, Fragment showFragment) {
        if (showFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // An already added fragment is shown and the current one hidden; a new one is added to
            // the container and the current one hidden. If showFragment is currentFragment, the
            // hide and show in one transaction leave it visible.
            if (showFragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(showFragment);
                } else {
                    transaction.show(showFragment);
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(containerViewId, showFragment);
                } else {
                    transaction.add(containerViewId, showFragment);
                }
            }
            // Set before commit, so the next call hides this fragment even while the transaction
            // is still pending.
            currentFragment = showFragment;
            transaction.commit();
        }
    }
}
