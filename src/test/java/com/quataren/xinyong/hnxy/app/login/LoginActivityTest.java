/*
 * Covers person, enterprise, admin, face, SMS, registration and forgotten-password logins, each
 * started from the Me tab's login entry. fromMeTab resets the executors and remembered-user flags,
 * starts the main screen and stores it in main. The next helper then follows started intents,
 * reusing that stored main screen when a flow returns to MainActivity. tip and toast read the
 * newest dialog or toast, and loginAs types credentials and waits for the screen to close or
 * report an error. Server-side codes come from CreditServer, so the tests never depend on their
 * values.
 */
package com.quataren.xinyong.hnxy.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.Toast;

import app.login.LoginHelper;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.FileUtils;
import com.google.gson.JsonElement;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.login.admin.AdminLoginActivity;
import com.quataren.xinyong.hnxy.app.login.forget.ForgetPwdActivity;
import com.quataren.xinyong.hnxy.app.login.message.MessageLoginActivity;
import com.quataren.xinyong.hnxy.app.login.register.RegisterActivity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.quataren.xinyong.hnxy.face.FaceLivenessBDActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** Login and its links, reached from the Me tab's login entry. */
public class LoginActivityTest extends ServerTest {

    /**
     * Set by fromMeTab. The next helper returns this instance when a flow goes back to
     * MainActivity, so fromMeTab must run first.
     */
    static MainActivity main;

    /** The start screen (nobody remembered), its Me tab and the login screen its login entry opens. */
    public static LoginActivity fromMeTab() {
        AppExecutors.INSTANCE = null; // its main-thread handler and pool are from an earlier test's looper
        // With neither flag set, the start does not log in, and the Me tab shows the login entry
        // this method clicks.
        LoginPreferences.getInstance().setLoginRememberUser(false);
        LoginPreferences.getInstance().setAdminRememberUser(false);
        main = HomePullDownFragmentTest.main();
        click(main.findViewById(R.id.nav_item_me));
        click(main.findViewById(R.id.ll_start_login));
        return Screens.open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The texts of the latest tip dialog. */
    public static String tip() {
        // Returns an empty string when no dialog has been shown, so a contains check fails instead
        // of throwing.
        return ShadowDialog.getLatestDialog() == null ? "" : Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with a custom view is read from that view's texts; otherwise the plain toast
        // text is used, and an empty string is returned when there is none.
        return t == null ? "" : t.getView() != null ? Screens.texts(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the screen the activity started last (the main screen: back to the running one, as its task holds it). */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // peek waits without consuming the intent; get then removes it, so a later call sees the
        // next one.
        assertTrue(await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return screen == MainActivity.class ? screen.cast(main) : Screens.open(screen, i);
    }

    /**
     * Fills both fields and submits, then waits until the screen finishes or an error tip appears.
     * The result of await is ignored: if neither happens in time, this returns false.
     */
    static boolean loginAs(LoginActivity login, String user, String pwd) throws Exception {
        type(login, R.id.et_login_username, user);
        type(login, R.id.et_login_pwd, pwd);
        click(login.findViewById(R.id.bt_login_submit));
        // Without this wait, isFinishing would be read before the server's answer.
        await(() -> login.isFinishing() || tip().contains("错误"));
        return login.isFinishing();
    }

    @Test
    public void personLogsInFromTheMeTabAfterEmptyAndWrongInput() throws Exception {
        LoginActivity login = fromMeTab();
        // Empty-field checks show their tips without a server call, so these asserts need no
        // await.
        type(login, R.id.et_login_username, "");
        click(login.findViewById(R.id.bt_login_submit));
        assertTrue(tip().contains("用户名不能为空"));
        type(login, R.id.et_login_username, "13800000001");
        click(login.findViewById(R.id.bt_login_submit));
        assertTrue(tip().contains("密码不能为空"));
        // A wrong password must keep the screen open and show the wrong-credentials tip.
        assertFalse(loginAs(login, "13800000001", "bad"));
        assertTrue(tip().contains("用户名或密码错误"));

        ((android.widget.CheckBox) login.findViewById(R.id.iv_login_hold_pwd)).setChecked(true);
        assertTrue(loginAs(login, "13800000001", "123456"));
        LoginPreferences lp = LoginPreferences.getInstance();
        assertTrue(lp.isAutoLoginSuccess() && lp.isLoginRememberUser());
        // A person's session is stored as a JSESSIONID cookie, while the admin test expects a
        // "sid=" form.
        assertTrue(lp.getLoginSessionId().startsWith("JSESSIONID="));
        assertEquals("登录成功", LoginHelper.getLoginInfo().getSuccess());
        next(login, MainActivity.class);
        TextView name = (TextView) main.findViewById(R.id.tv_user_name);
        // The user name reaches the Me tab asynchronously, hence the wait.
        assertTrue(await(() -> "13800000001".equals(name.getText().toString())));
    }

    @Test
    public void enterpriseLogsInOnItsTab() throws Exception {
        LoginActivity login = fromMeTab();
        // tv_legal_personal switches the form to enterprise login, where the user name is a credit
        // code and the stored login type becomes "enterprise".
        click(login.findViewById(R.id.tv_legal_personal));
        assertTrue(loginAs(login, "91410100MA44000001", "123456"));
        assertEquals("enterprise", LoginPreferences.getInstance().getLoginType());
    }

    @Test
    public void adminLogsInOnItsScreenAndTheMeTabShowsOnlyTheName() throws Exception {
        LoginActivity login = fromMeTab();
        click(login.findViewById(R.id.ll_admin_login));
        AdminLoginActivity admin = next(login, AdminLoginActivity.class);
        type(admin, R.id.et_login_username, "admin");
        type(admin, R.id.et_login_pwd, "admin123");
        click(admin.findViewById(R.id.bt_login_submit));
        next(admin, MainActivity.class);
        // The session id is the failure message, so a wrong form shows in the report.
        assertTrue(LoginPreferences.getInstance().getLoginSessionId(), await(() -> LoginPreferences.getInstance().getLoginSessionId().startsWith("sid=")));
        assertTrue(await(() -> Screens.find(main.getWindow().getDecorView(), "系统管理员") != null));
        // An admin's Me tab hides both the certification status and the password change.
        assertEquals(View.GONE, main.findViewById(R.id.ll_renzheng_status).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_modify_password_root).getVisibility());
    }

    @Test
    public void faceLoginUploadsTheCapturedFaceBehindTheLicenceCheck() throws Exception {
        // Marks the fixture account as face-enabled on the server before the login screen starts.
        for (JsonElement a : CreditServer.data().getAsJsonArray("accounts"))
            if ("13800000001".equals(a.getAsJsonObject().get("username").getAsString())) a.getAsJsonObject().addProperty("face", true);
        LoginActivity login = fromMeTab();
        type(login, R.id.et_login_username, "13800000001");
        type(login, R.id.et_login_pwd, "123456");
        click(login.findViewById(R.id.ll_face_login));
        FaceLivenessBDActivity face = next(login, FaceLivenessBDActivity.class);
        // An 8 by 8 PNG is written where the face activity reads its captured image, so
        // loginByFace has a file to upload without a camera.
        try (FileOutputStream out = new FileOutputStream(FileUtils.getFaceImagePath(face))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        face.loginByFace();
        next(face, MainActivity.class);
        assertTrue(LoginPreferences.getInstance().isAutoLoginSuccess());
        assertTrue(LoginPreferences.getInstance().getLoginSessionId().startsWith("JSESSIONID="));
    }

    @Test
    public void smsLoginSendsTheCodeAndAnswersThatTheServiceIsNotOpen() throws Exception {
        LoginActivity login = fromMeTab();
        click(login.findViewById(R.id.ll_message_login));
        MessageLoginActivity sms = next(login, MessageLoginActivity.class);
        // The captcha key arrives asynchronously. The expected image code is computed from the key
        // after its "JSESSIONID=" prefix is stripped.
        assertTrue(await(() -> !sms.captchaKey.isEmpty()));
        type(sms, R.id.et_login_username, "13800000001");
        type(sms, R.id.et_image_code, CreditServer.code(sms.captchaKey.replace("JSESSIONID=", "")));
        click(sms.findViewById(R.id.bt_send_message));
        assertTrue(await(() -> toast().contains("发送成功"))); // the app has the answer, so its toast can't follow the submit's
        type(sms, R.id.et_mobile_code, CreditServer.code("13800000001"));
        click(sms.findViewById(R.id.bt_login_submit));
        // The server sends the code, but the login itself is answered as not open; the toast
        // asserts that message.
        assertTrue(await(() -> toast().contains("接口暂未开放")));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        LoginActivity login = fromMeTab();
        click(login.findViewById(R.id.ll_register));
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.et_login_username, "王五");
        type(reg, R.id.et_login_phone, "13900000005");
        type(reg, R.id.et_login_pwd, "Abc@12345");
        type(reg, R.id.et_login_pwd_confirm, "Abc@12345");
        ((android.widget.CheckBox) reg.findViewById(R.id.cb_register_protocol)).setChecked(true);
        // tv_yi_dong sends the registration SMS, whose code CreditServer.textZhzc gives for that
        // phone number.
        click(reg.findViewById(R.id.tv_yi_dong));
        type(reg, R.id.et_login_message_code, CreditServer.textZhzc("13900000005"));
        click(reg.findViewById(R.id.bt_login_submit));
        assertTrue(await(reg::isFinishing));
        // A fresh fromMeTab is needed because the registration screen finished and the first login
        // screen is no longer in use.
        assertTrue(loginAs(fromMeTab(), "13900000005", "Abc@12345"));
    }

    @Test
    public void forgottenPasswordNeedsTheRightSmsCode() throws Exception {
        LoginActivity login = fromMeTab();
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPwdActivity fp = next(login, ForgetPwdActivity.class);
        assertTrue(await(() -> !fp.captchaId.isEmpty()));
        type(fp, R.id.et_login_username, "13800000001");
        type(fp, R.id.et_image_code, CreditServer.code(fp.captchaId.replace("JSESSIONID=", "")));
        type(fp, R.id.et_login_pwd, "Xyz@12345");
        // The confirmation differs by one character, which is rejected locally before any code is
        // sent.
        type(fp, R.id.et_login_pwd_confirm, "Xyz@12346");
        click(fp.findViewById(R.id.bt_send_message));
        assertTrue(tip().contains("密码和确认密码不一致"));
        type(fp, R.id.et_login_pwd_confirm, "Xyz@12345");
        click(fp.findViewById(R.id.bt_send_message));
        assertTrue(await(() -> tip().contains("发送成功")));       // the app has the answer, so its tip can't follow the submit's
        // Picks a code that surely differs from the real one: if the real code were "000000",
        // "111111" is used.
        type(fp, R.id.et_mobile_code, "000000".equals(CreditServer.code("13800000001")) ? "111111" : "000000");
        click(fp.findViewById(R.id.bt_login_submit));
        assertTrue(await(() -> tip().contains("短信验证码错误")));
        // A wrong SMS code must leave the screen open so the user can retry.
        assertFalse(fp.isFinishing());
        type(fp, R.id.et_mobile_code, CreditServer.code("13800000001"));
        click(fp.findViewById(R.id.bt_login_submit));
        assertTrue(await(fp::isFinishing));
        // Logging in with the new password proves the server stored it.
        assertTrue(loginAs(fromMeTab(), "13800000001", "Xyz@12345"));
    }
}
