/*
 * Application entry point. At startup it installs MultiDex, then registers a lifecycle callback
 * that sends the user back to SplashActivity when a restored activity finds a required permission
 * missing. It also initializes login preferences, the login helper and the crash handler.
 * reinitServices lets other code rerun the same setup on the running instance.
 */
package com.quataren.xinyong.hnxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import app.login.LoginHelper;
import app.config.PermissionGroups;
import c.d.a.a.crash.CrashHandler;
import app.preferences.LoginPreferences;
import app.util.FileUtils2;

import com.quataren.xinyong.hnxy.app.splash.SplashActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;

public class XinYongApplication extends BaseApplication {

    /**
     * Casts the BaseApplication instance, so it relies on that instance being a
     * XinYongApplication. Each call registers one more lifecycle callback and reruns the three
     * init calls.
     */
    public static void reinitServices() {
        ((XinYongApplication) getInstance()).initServices();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is set before MultiDex installs
        // the extra dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initServices();
    }

    public final void initServices() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // 页面被恢复时重新检测权限，未授权则回到启动页
                if (savedInstanceState != null) {
                    // Starts as granted, so an empty facePermissions list never triggers the
                    // redirect. The loop stops at the first permission that is not granted and
                    // leaves that result in perCode.
                    int perCode = PackageManager.PERMISSION_GRANTED;
                    if (FileUtils2.isQOrLater()) {
                        for (String perm : PermissionGroups.facePermissions) {
                            perCode = ContextCompat.checkSelfPermission(getApplicationContext(), perm);
                            if (perCode != PackageManager.PERMISSION_GRANTED) {
                                break;
                            }
                        }
                    } else {
                        for (String perm : PermissionGroups.facePermissions) {
                            perCode = ContextCompat.checkSelfPermission(getApplicationContext(), perm);
                            if (perCode != PackageManager.PERMISSION_GRANTED) {
                                break;
                            }
                        }
                    }
                    if (perCode != PackageManager.PERMISSION_GRANTED) {
                        Intent it = new Intent(getApplicationContext(), SplashActivity.class);
                        // NEW_TASK is needed to start an activity from the application context,
                        // and CLEAR_TASK removes the existing task, so the restored activity stack
                        // is dropped in favour of the splash screen.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(it);
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
        // Preferences are set up under the file name "hnxy_config_sp", followed by the login
        // helper and the crash handler, in that fixed order on every call.
        LoginPreferences.init(this, "hnxy_config_sp");
        LoginHelper.init(this);
        CrashHandler.getInstance().init(this);
    }
}
