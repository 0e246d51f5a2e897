/*
 * Application class that stores its context in a static field during onCreate and offers static
 * toast helpers that any code can call. Every toast helper ends in showToastWithGravity, which
 * shows nothing while that field is still null or the text is empty; the other helpers only pick
 * duration, gravity and resource formatting. Instance methods clear caches, restart the process
 * and start crash reporting. The ValtanoApp callbacks return the location and address fields and
 * open a credit detail screen.
 */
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

import com.bumptech.glide.Glide;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.widget.SimplexToast;
import com.rjsoft.hncredit.xyhn.R;

import org.valtano.ValtanoApp;

import java.io.File;

@SuppressLint("InflateParams")
public class BaseApplication extends Application implements ValtanoApp {

    /**
     * Null until onCreate runs; getInstance and getContext both read it.
     */
    public static Context appContext;

    /**
     * getCurFix and getCurDescription return these as they are; nothing in this class writes them
     * after construction.
     */
    public Location location = new Location("");
    public String address = "";

    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) appContext;
    }

    public static void showToastWithArgs(int resId, int duration, int gravity, Object... args) {
        // getString formats args into the resource text; with no args, as from showShortToastRes,
        // this is the plain string.
        String toastMsg = getInstance().getString(resId, args);
        showToastWithGravity(toastMsg, duration, gravity);
    }

    public static void showToastWithGravity(String message, int duration, int gravity) {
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

    // The short toast under the names the screens call.
    public static void showToast(String message) {
        showShortToast(message);
    }

    public static void toast(String message) {
        showShortToast(message);
    }

    public static void j(String message) {
        showShortToast(message);
    }

    public static void showMessage(String message) {
        showShortToast(message);
    }

    public static void showToastRes(int resId) {
        showShortToastRes(resId);
    }

    /**
     * A string resource id, or a numeric error code (e.g. a route search's), shown as such.
     */
    public static void i(int resIdOrCode) {
        // The unsigned shift keeps only the top byte, which is nonzero for resource ids. An error
        // code such as 1000 shifts to 0 and is shown as text. A negative number shifts to a
        // nonzero byte and takes the resource branch.
        if ((resIdOrCode >>> 24) != 0) {
            showShortToastRes(resIdOrCode);
        } else {
            showShortToast("错误码：" + resIdOrCode);
        }
    }

    public static void showSuccessToast(String message) {
        showToastWithGravity(message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public static Context getContext() {
        return appContext;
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
     * Images: Glide's disk cache and the image directory. Runs off the main thread.
     */
    public void clearMediaCacheData() {
        Glide.get(this).clearDiskCache();
        FileUtils.deleteFile(new File(FileUtils.getImageCachePath(this)));
    }

    /**
     * Media plus the data, temporary and external caches. Runs off the main thread.
     */
    public void clearAllCacheData() {
        clearMediaCacheData();
        FileUtils.deleteFile(new File(FileUtils.getDataCachePath(this)));
        FileUtils.deleteFile(new File(FileUtils.getTempCachePath(this)));
        FileUtils.deleteFile(new File(FileUtils.getExternalCachePath(this)));
    }

    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        if (intent != null) {
            // The launch intent is started before the process is killed; when no launch intent
            // exists, the process still ends and nothing restarts.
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
        return this.address;
    }

    @Override
    public Location getCurFix() {
        return this.location;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Application's onCreate runs before any screen's onCreate, so screens see this
        // already set.
        appContext = getApplicationContext();
    }

    @Override
    public void openpoiActivity(Context context, String xybsm) {
        // Dropped when ClickDebouncer.isFastClick reports a fast repeat, so one tap opens one
        // detail screen.
        if (ClickDebouncer.isFastClick()) {
            return;
        }
        // The detail screen gets the id plus a SignUtil signature computed over the id with a
        // fixed suffix appended.
        CreditDetailActivity.start(context, xybsm, SignUtil.sign(xybsm + "_XYBSMS"));
    }
}
