/*
 * Tests the title bar's scan and my-code buttons on a main screen started by the home tests. scan
 * queues the text the capture activity will report and clicks the scan button. It then builds the
 * capture activity from the recorded intent and feeds its result back into the main screen.
 * loggedIn stores remembered credentials and waits for the start's auto-login before the QR button
 * is used. Native graphics mode is set so the generated QR bitmap holds real pixels that the
 * decoder can read.
 */
package com.quataren.xinyong.hnxy.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.preferences.LoginPreferences;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.web.agent.BrowserActivity;
import com.quataren.xinyong.hnxy.widget.view.QrcodeDialog;
import com.rjsoft.hncredit.xyhn.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

import lib.sign.SignUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerTest;

/** The title bar's QR buttons: scanning a code, showing my code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends ServerTest {

    /** Taps scan while the scanner sees text, and hands the scanner's result back to the main screen. */
    static void scan(MainActivity main, String text) throws Exception {
        // Must run before the click, because the capture activity reads the queued text when it is
        // built below.
        CaptureActivity.setNextScan(text);
        click(main.findViewById(R.id.iv_scan_qrcode));
        // The intent is started only after the permission check, so the test waits for it.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent capture = shadowOf(main).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        // receiveResult delivers the scanner's result code and intent to the main screen as an
        // activity result, which starts the next screen.
        shadowOf(main).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void aScannedCreditCodeOpensItsDetailAndOtherTextIsOfferedToTheBrowserOnceTheCameraIsAllowed() throws Exception {
        MainActivity main = HomePullDownFragmentTest.main();
        // With the camera denied, the click shows the permission dialog instead of starting the
        // scanner.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.iv_scan_qrcode));
        assertEquals("此功能需要相机和文件权限, 是否手动打开？", dialogText());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Text in the credit-code field form opens CreditDetailActivity with the id and the
        // parameter signed as SignUtil.sign of the id followed by "_XYBSMS".
        scan(main, "统一社会信用代码:X4101000000000002;");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("X4101000000000002", detail.getStringExtra("subject_id"));
        assertEquals(SignUtil.sign("X4101000000000002_XYBSMS"), detail.getStringExtra("param_content"));

        String url = "http://203.0.113.10:8080/creditdatas/cms/viewSubjectNeo4j?id=X4101000000000002";
        // Text without that field is shown in a dialog; its positive button opens BrowserActivity
        // with the text under "url_param".
        scan(main, url);
        assertEquals(url, dialogText());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(url, browser.getStringExtra("url_param"));
    }

    @Test
    public void aCodeWithAFieldBeforeTheCreditCodeOpensItsDetail() throws Exception {
        MainActivity main = HomePullDownFragmentTest.main();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A leading field does not prevent the credit code from being found.
        scan(main, "名称:河南测试有限公司;统一社会信用代码:X4101000000000002;");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("X4101000000000002", detail.getStringExtra("subject_id"));
    }

    /**
     * Sets remembered credentials with password 123456 before the main screen starts, so the start
     * logs in; each call starts a new main screen.
     */
    static MainActivity loggedIn(String type, String user) throws Exception {
        LoginPreferences lp = LoginPreferences.getInstance();
        lp.setLoginType(type);
        lp.setLoginUserName(user);
        lp.setLoginUserPwd("123456");
        lp.setLoginRememberUser(true);
        MainActivity main = HomePullDownFragmentTest.main();
        assertTrue(await(lp::isAutoLoginSuccess));
        return main;
    }

    @Test
    public void myQrCodeShowsTheCertifiedEnterprisesCodeAndOthersAreTurnedAway() throws Exception {
        // The certified enterprise's QR bitmap is decoded by the same capture class and yields the
        // credit-code text that scanning parses, so the two round-trip.
        MainActivity main = loggedIn("enterprise", "91410100MA44000002");
        click(main.findViewById(R.id.iv_my_qrcode));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof QrcodeDialog));
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        assertEquals("统一社会信用代码:X4101000000000002;", CaptureActivity.decode(((BitmapDrawable) qr.getDrawable()).getBitmap(), null));

        // An uncertified enterprise waits for a toast because its status comes from the server.
        // For a person, the toast is checked right away, with no wait.
        click(loggedIn("enterprise", "91410100MA44000001").findViewById(R.id.iv_my_qrcode));
        assertTrue(await(() -> "未认证, 请先认证".equals(ShadowToast.getTextOfLatestToast())));
        click(loggedIn("person", "13800000001").findViewById(R.id.iv_my_qrcode));
        assertEquals("个人用户暂未开通", ShadowToast.getTextOfLatestToast());
    }
}
