/*
 * Checks login against the stub server in two ways. One is MainActivity's start-up auto-login,
 * which reads the account type, user name, password and remember flag from LoginPreferences. The
 * other calls LoginPresenterImpl directly for each account type. The static login helper catches
 * the presenter's callback in a one-slot array and polls it with ServerTest.await, so the result
 * arrives while the main looper is being run.
 */
package login.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.config.PermissionGroups;
import app.preferences.LoginPreferences;
import com.quataren.xinyong.hnxy.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.ServerTest;

/** The start's auto-login with remembered credentials (MainActivity through this presenter). */
public class LoginPresenterImplTest extends ServerTest {

    public static String login(String user, String pwd, String type) throws Exception {
        final String[] r = new String[1];
        LoginView v = new LoginView() {
            public void showError(String m) { r[0] = "error:" + m; }
            public void onLoginSuccess() { r[0] = "ok"; }
        };
        new LoginPresenterImpl(v).login(user, pwd, type);
        // If neither callback fires within about 5 s, await gives up and the helper returns null
        // rather than throwing.
        await(() -> r[0] != null);
        return r[0];
    }

    @Test
    public void startLogsInWithRememberedCredentialsAndNotWithAWrongPassword() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.facePermissions);
        LoginPreferences lp = LoginPreferences.getInstance();
        lp.setLoginType("enterprise");
        lp.setLoginUserName("91410100MA44000001");
        lp.setLoginUserPwd("123456");
        lp.setLoginRememberUser(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // await keeps idling the main looper until the success flag turns true, which only happens
        // after the server accepted the stored credentials.
        assertTrue(await(lp::isAutoLoginSuccess));
        assertTrue(lp.getLoginSessionId().startsWith("JSESSIONID="));

        lp.setLoginUserPwd("wrong");
        // notifyLoginInfo runs the auto-login again with the now-wrong stored password, and the
        // rejection clears the success flag.
        main.notifyLoginInfo();
        await(() -> !lp.isAutoLoginSuccess());
        assertFalse(lp.isAutoLoginSuccess());
    }

    @Test
    public void eachAccountTypeLogsInOnItsOwnPath() throws Exception {
        assertEquals("ok", login("13800000001", "123456", "person"));
        assertTrue(LoginPreferences.getInstance().getLoginSessionId().startsWith("JSESSIONID="));
        assertEquals("ok", login("admin", "admin123", "admin"));
        // An admin login stores a session id starting sid=, while the person and enterprise logins
        // store JSESSIONID= cookies.
        assertTrue(LoginPreferences.getInstance().getLoginSessionId().startsWith("sid="));
        assertTrue(login("13800000001", "bad", "person").startsWith("error"));
    }
}
