package com.quataren.xinyong.hnxy.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import lib.sign.SignUtil;
import app.report.CrashReporter;
import app.util.ClickDebouncer;
import app.util.FileUtils;

import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.widget.SimplexToast;
import com.rjsoft.hncredit.xyhn.R;

import org.valtano.ValtanoApp;

/**
 * The Application, reachable statically through appContext once onCreate has run.
 */
@SuppressLint("InflateParams")
public class BaseApplication extends Application implements ValtanoApp {

    /**
     * Null until onCreate. The toast helpers check it, but getInstance does not.
     */
    public static Context appContext;

    /**
     * Empty provider name. This is the default fix handed out until something assigns a real
     * location.
     */
    public Location currentLocation = new Location("");
    public String currentDescription = "";

    /**
     * appContext holds getApplicationContext(), which is this Application, so the cast holds. It
     * returns null before onCreate.
     */
    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) appContext;
    }

    public static void showToastWithArgs(int resId, int duration, int gravity, Object... args) {
        String toastMsg = getInstance().getString(resId, args);
        showToastWithGravity(toastMsg, duration, gravity);
    }

    public static void showToastWithGravity(String message, int duration, int gravity) {
        // A null or empty message, or a call before onCreate, shows nothing.
        if (appContext != null && !TextUtils.isEmpty(message)) {
            SimplexToast.show(appContext, message, gravity, duration);
        }
    }

    public static void showLongToast(String message) {
        showToastWithGravity(message, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    public static void showShortToastRes(int resId) {
        showToastWithArgs(resId, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showShortToast(String message) {
        showToastWithGravity(message, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public void initCrashReport() {
        CrashReporter.init(this, FileUtils.getVersionName(this), FileUtils.getVersionCode(this),
                FileUtils.getDeviceId(this), FileUtils.getChannel(this));
    }

    public void sendReport() {
        CrashReporter.report(FileUtils.getVersionName(this), FileUtils.getVersionCode(this),
                FileUtils.getDeviceId(this), FileUtils.getChannel(this));
    }

    /**
     * The launch intent clears the task, then the process is killed. If no launch intent exists,
     * the process is still killed but nothing relaunches.
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // 杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public int getAppIconRes() {
        return R.mipmap.icon_logo;
    }

    @Override
    public String getCurDescription() {
        return this.currentDescription;
    }

    @Override
    public Location getCurFix() {
        return this.currentLocation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public void openpoiActivity(Context context, String xybsm) {
        // Fast repeated taps are ignored so only one detail screen opens.
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        // The signature covers the id plus the fixed suffix "_XYBSMS"; the id itself is passed
        // unsigned.
        CreditDetailActivity.start(context, xybsm, SignUtil.sign(xybsm + "_XYBSMS"));
    }
}
