/*
 * Keeps login state in one SharedPreferences file through PreferenceStore: admin and user names,
 * passwords and remember flags, the session id, the login type, an auto-login flag and an
 * update-show flag. It is exposed as a single process-wide instance that init creates. Every
 * setter writes and commits immediately.
 */
package app.preferences;

import android.content.Context;

import com.quataren.xinyong.hnxy.XinYongApplication;

public final class LoginPreferences extends PreferenceStore {

    /**
     * The field is public and non-final, so code outside init can also assign it. It stays null
     * until assigned.
     */
    public static LoginPreferences instance;

    public LoginPreferences(Context context, String fileName) {
        super(context, fileName);
    }

    public static LoginPreferences getInstance() {
        // When no instance exists, XinYongApplication.reinitServices() is called and the field is
        // returned as it stands afterwards, which is null unless that call assigned it.
        if (instance == null) {
            XinYongApplication.reinitServices();
        }
        return instance;
    }

    /**
     * Only the first call creates the store, and later calls are ignored even with a different
     * fileName.
     */
    public static void init(Context context, String fileName) {
        if (instance == null) {
            instance = new LoginPreferences(context, fileName);
        }
    }

    public String getAdminUserName() {
        // A missing key reads as an empty string, so an absent name cannot be told apart from a
        // stored empty one.
        return this.getString("admin_login_user_name", "");
    }

    public String getAdminUserPwd() {
        return this.getString("admin_login_user_pwd", "");
    }

    public boolean isAutoLoginSuccess() {
        return this.getBoolean("auto_login_success", false);
    }

    public String getLoginSessionId() {
        return this.getString("login_session_id", "");
    }

    public String getLoginType() {
        return this.getString("login_type", "");
    }

    public String getLoginUserName() {
        return this.getString("login_user_name", "");
    }

    public String getLoginUserPwd() {
        return this.getString("login_user_pwd", "");
    }

    public boolean isAdminRememberUser() {
        return this.getBoolean("admin_login_user_remember", false);
    }

    public boolean isLoginRememberUser() {
        return this.getBoolean("login_user_remember", false);
    }

    public boolean isUpdateShow() {
        // Unlike the other flags, this one reads as true when the key has never been written.
        return this.getBoolean("update_show", true);
    }

    public void setAdminRememberUser(boolean rememberUser) {
        this.putBoolean("admin_login_user_remember", rememberUser);
    }

    public void setAdminUserName(String userName) {
        // Goes through putString, which skips nulls, so passing null keeps the old value instead
        // of clearing it.
        this.putString("admin_login_user_name", userName);
    }

    public void setAdminUserPwd(String userPwd) {
        this.putString("admin_login_user_pwd", userPwd);
    }

    public void setAutoLoginSuccess(boolean success) {
        this.putBoolean("auto_login_success", success);
    }

    public void setLoginRememberUser(boolean rememberUser) {
        this.putBoolean("login_user_remember", rememberUser);
    }

    public void setLoginSessionId(String sessionId) {
        this.putString("login_session_id", sessionId);
    }

    public void setLoginType(String type) {
        this.putString("login_type", type);
    }

    public void setLoginUserName(String userName) {
        this.putString("login_user_name", userName);
    }

    public void setLoginUserPwd(String userPwd) {
        this.putString("login_user_pwd", userPwd);
    }

    public void setUpdateShow(boolean isShow) {
        this.putBoolean("update_show", isShow);
    }
}
