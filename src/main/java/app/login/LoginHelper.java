/*
 * Keeps the logged-in user's info in one process-wide instance, backed by EntityStore. init must
 * run first; getLoginInfo then loads the info on first use and caches it, and saveLoginInfo stores
 * new info with retries and updates the cache only when the save succeeds.
 */
package app.login;

import android.app.Application;
import android.os.SystemClock;

import app.preferences.EntityStore;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;

/**
 * 登录状态帮助类
 */
public class LoginHelper {
    public static LoginHelper instance;
    public Application application;
    public LoginInfoEntity loginInfo;

    public LoginHelper(Application application) {
        this.application = application;
    }

    /**
     * The first call only creates the instance and loads nothing; each later call reloads the
     * cached info from the store.
     */
    public static void init(Application application) {
        if (null == instance) {
            instance = new LoginHelper(application);
        } else {
            instance.loginInfo = EntityStore.load(instance.application, LoginInfoEntity.class);
        }
    }

    public static synchronized LoginInfoEntity getLoginInfo() {
        if (null == instance) {
            LogUtils.logMessage("LoginHelper is null, you need call init() method.");
            // Without init, a fresh empty entity is returned on every call and nothing is cached.
            return new LoginInfoEntity();
        }

        if (null == instance.loginInfo) {
            instance.loginInfo = EntityStore.load(instance.application, LoginInfoEntity.class);
        }

        // Caching an empty entity when the store has nothing keeps later calls from loading again.
        if (null == instance.loginInfo) {
            instance.loginInfo = new LoginInfoEntity();
        }

        return instance.loginInfo;
    }

    public static synchronized boolean saveLoginInfo(LoginInfoEntity loginInfoEntity) {
        if (null == loginInfoEntity) {
            return false;
        }
        // Requires init to have run, since instance is used without a check. There are at most six
        // attempts: the check sees 5, 4, 3, 2, 1 and breaks at 0, so there are at most five 100 ms
        // pauses.
        int tryCount = 5;
        boolean result;

        // retry the save, pausing between failed attempts
        while (true) {
            result = EntityStore.save(instance.application, loginInfoEntity);
            if (result || tryCount-- <= 0) {
                break;
            }
            SystemClock.sleep(100);
        }

        if (result) {
            instance.loginInfo = loginInfoEntity;
        }

        return result;
    }
}
