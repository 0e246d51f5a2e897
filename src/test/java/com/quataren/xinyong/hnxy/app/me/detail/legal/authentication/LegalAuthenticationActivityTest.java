/*
 * Drives the enterprise senior certification screen, which is opened from the junior certification
 * screen's level-up link. Helpers open the screen at an expected status, attach photos through the
 * camera or gallery chooser, and submit with confirmation. The first test validates the form,
 * uploads three photos and submits. A reviewer then rejects the submission from the work tab, and
 * reopening the screen shows the returned status and the reviewer's reason. The second test sets
 * the stored account to returned with existing photo paths and submits again.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.login.LoginActivityTest;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.quataren.xinyong.hnxy.app.me.detail.legal.chuji.LegalChuJiActivity;
import com.quataren.xinyong.hnxy.app.me.detail.legal.chuji.LegalChuJiActivityTest;
import com.quataren.xinyong.hnxy.app.work.WorkFragmentTest;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.ServerTest;

/** The enterprise's senior certification with photos, reached from the junior certification screen. */
public class LegalAuthenticationActivityTest extends ServerTest {

    /**
     * This account must already allow the level-up link, since open waits for that link to be
     * shown.
     */
    static final String USER = "91410100MA44000002";

    /**
     * The screen loads its status from the server, so open waits until the status text equals the
     * expected value and the submit button is visible before returning.
     */
    static LegalAuthenticationActivity open(String status) throws Exception {
        LegalChuJiActivity chuji = LegalChuJiActivityTest.open(USER);
        assertTrue(await(() -> chuji.mTextUpRenZhengLevel.isShown()));
        click(chuji.mTextUpRenZhengLevel);
        LegalAuthenticationActivity a = Screens.open(LegalAuthenticationActivity.class, shadowOf(chuji).getNextStartedActivity());
        assertTrue(await(() -> status.equals(a.mTextRenZhengStatus.getText().toString()) && a.mTextRightButton.isShown()));
        return a;
    }

    /** Taps a photo slot, confirms and picks "拍照" (0) or "选择图片" (1). */
    static Intent pick(LegalAuthenticationActivity a, int slot, int choice) throws Exception {
        // Each slot first asks for confirmation, then shows a list whose row index picks the
        // source. The intent returned is the one the screen started for a result, and the caller
        // later feeds the result back to it.
        click(a.findViewById(slot));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.row(MeFragmentTest.list(ShadowDialog.getLatestDialog().getWindow().getDecorView()), choice).performClick();
        assertTrue(await(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /**
     * Writes an 8×8 PNG into f and returns the same file, so the call can be used inline.
     */
    static File png(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Submitting needs a second tap on the confirmation dialog's positive button.
     */
    static void submit(LegalAuthenticationActivity a) {
        click(a.mTextRightButton);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theFormIsCheckedAndThePhotosAreUploadedWithTheSubmission() throws Exception {
        // A fresh account shows the unsubmitted status with the legal person's name already filled
        // in from the server.
        LegalAuthenticationActivity a = open("未提交！");
        assertEquals("李红梅", a.mEditFaDingUser.getText().toString());
        // Validation runs in order: the phone number is checked before the business licence photo.
        click(a.mTextRightButton);
        assertEquals("联系电话不能为空", LoginActivityTest.toast());
        a.mEditPhoneNumber.setText("13800000004");
        click(a.mTextRightButton);
        assertEquals("营业执照不能为空", LoginActivityTest.toast());

        // A resolvable camera activity is registered for ACTION_IMAGE_CAPTURE, so choosing option
        // 0 has something to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent capture = pick(a, R.id.ll_upload_yingyezhizhao, 0);
        // The camera result carries no data, so an image is written at the path the screen gave
        // the camera before the result is delivered.
        png(new File(a.cameraImagePath));
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(await(() -> a.businessLicenseLocalPath != null));
        // One file serves both ID card sides, passed back as the gallery result's data Uri.
        File image = png(new File(a.getCacheDir(), "id.png"));
        shadowOf(a).receiveResult(pick(a, R.id.ll_upload_shenfenzheng_zhengmian, 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(await(() -> a.idCardFrontLocalPath != null));
        shadowOf(a).receiveResult(pick(a, R.id.ll_upload_shenfenzheng_fanmian, 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(await(() -> a.idCardBackLocalPath != null));

        submit(a);
        assertTrue(await(() -> "已提交审核，等待认证！".equals(a.mTextRenZhengStatus.getText().toString())));
        assertFalse(a.mTextRightButton.isShown());
        // The server's stored record now holds the new phone and non-empty upload paths for the
        // licence and the ID card back.
        JsonObject info = MeFragmentTest.account(USER).getAsJsonObject("legalinfo");
        assertEquals("13800000004", info.get("telephone").getAsString());
        assertFalse(info.get("yyzh_path").getAsString().isEmpty() || info.get("fr_card_path2").getAsString().isEmpty());

        Activity list = WorkFragmentTest.fromHome(R.id.ll_enterprise_authentication_info);
        WorkFragmentTest.tapRow(list, 1);                     // after the data's EC001
        Activity review = WorkFragmentTest.next(list);
        assertTrue(await(() -> ((TextView) review.findViewById(R.id.tv_unit_name)).length() > 0));
        ((EditText) review.findViewById(R.id.et_result)).setText("营业执照不清晰");
        click(review.findViewById(R.id.tv_middle_button));    // 驳回
        assertTrue(await(review::isFinishing));
        LegalAuthenticationActivity returned = open("退回！");
        assertEquals("营业执照不清晰", returned.mTextShenHeYiJian.getText().toString());
    }

    @Test
    public void aReturnedCertificationMayBeSubmittedAgain() throws Exception {
        // The server's record is edited directly. Status -1 opens the screen as returned, and the
        // existing paths stand for photos already uploaded, so no picking is needed.
        JsonObject info = MeFragmentTest.account(USER).getAsJsonObject("legalinfo");
        info.addProperty("status", "-1");
        info.addProperty("telephone", "13800000004");
        for (String k : new String[]{"yyzh_path", "fr_card_path1", "fr_card_path2"}) info.addProperty(k, "files/" + k + ".png");
        LegalAuthenticationActivity a = open("退回！");
        // An address with nothing after "@" is refused before any confirmation dialog appears.
        a.mEditEmail.setText("qiye@");
        click(a.mTextRightButton);
        assertEquals("邮箱格式不正确", LoginActivityTest.toast());
        a.mEditEmail.setText("qiye@example.com");
        submit(a);
        assertTrue(await(() -> "已提交审核，等待认证！".equals(a.mTextRenZhengStatus.getText().toString())));
        assertEquals("qiye@example.com", info.get("email").getAsString());
        // The stored licence path is unchanged because no new photo was chosen.
        assertEquals("files/yyzh_path.png", info.get("yyzh_path").getAsString());
    }
}
