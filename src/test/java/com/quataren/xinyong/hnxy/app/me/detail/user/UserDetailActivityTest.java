/*
 * Checks the person detail screen's phone-number change, which needs the server's image captcha
 * and then an SMS code sent to the new number. The flow lives in a public static helper so the
 * enterprise legal detail test can run it on its own screen. That screen names its captcha key and
 * dialog differently, which is why the helper takes them as suppliers.
 */
package com.quataren.xinyong.hnxy.app.me.detail.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.app.login.LoginActivityTest;
import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.rjsoft.hncredit.xyhn.R;

import java.util.function.Supplier;

import org.junit.Test;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The person's detail screen: the phone change with the server's captcha and SMS code. */
public class UserDetailActivityTest extends ServerTest {

    /** Taps the phone row, answers the captcha, has the SMS code sent to the new number, enters it and confirms. */
    public static void changePhone(Activity screen, Supplier<String> captchaKey, Supplier<Dialog> dialog) throws Exception {
        // The dialog exists only after this tap, and its captcha key arrives asynchronously, so
        // the key is awaited before use.
        click(screen.findViewById(R.id.ll_phone_number));
        View d = dialog.get().getWindow().getDecorView();
        assertTrue(await(() -> !captchaKey.get().isEmpty()));
        ((EditText) d.findViewById(R.id.new_phone_edit)).setText("13900000002");
        ((EditText) d.findViewById(R.id.image_code_edit)).setText("0000".equals(CreditServer.code(captchaKey.get().replace("JSESSIONID=", ""))) ? "1111" : "0000");
        click(d.findViewById(R.id.send_message_button));
        assertTrue(await(() -> "图片验证码错误".equals(LoginActivityTest.toast())));
        ((EditText) d.findViewById(R.id.image_code_edit)).setText(CreditServer.code(captchaKey.get().replace("JSESSIONID=", "")));
        click(d.findViewById(R.id.send_message_button));
        assertTrue(await(() -> "发送成功".equals(LoginActivityTest.toast())));
        ((EditText) d.findViewById(R.id.verify_code_edit)).setText(CreditServer.code("13900000002"));
        click(d.findViewById(R.id.ok_button));
        // After confirmation, the row shows the new number with its middle five digits masked and
        // the dialog closes.
        assertEquals("139*****0002", ((TextView) screen.findViewById(R.id.tv_phone_number)).getText().toString());
        assertFalse(dialog.get().isShowing());
    }

    @Test
    public void changesThePhoneWithCaptchaAndSmsCode() throws Exception {
        MeFragment me = MeFragmentTest.me("person", "13800000001", "123456");
        UserDetailActivity.launch(me.getActivity());
        UserDetailActivity user = Screens.open(UserDetailActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        // This screen keeps its captcha key in captchaToken and its dialog in dialog.
        changePhone(user, () -> user.captchaToken, () -> user.dialog);
    }
}
