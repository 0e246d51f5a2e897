/*
 * Runs a person's real-name certification from start to approval against the test server. A person
 * who starts as 未认证 logs in and opens the certification screen from the Me tab. The test writes
 * one small PNG and feeds it through the gallery-result path into each of the three photo slots,
 * fills the text fields and submits. A reviewer then approves the request from the work tab, and a
 * fresh login must show 已认证.
 */
package com.quataren.xinyong.hnxy.app.me.detail.user.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.quataren.xinyong.hnxy.app.work.WorkFragmentTest;
import com.quataren.xinyong.hnxy.app.work.authentication.AuthenticationActivityTest;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.ServerTest;

/** The person's real-name certification, reached from the Me tab's certification entry. */
public class PersonAuthenticationActivityTest extends ServerTest {

    /** Taps a photo slot, confirms, picks "选择图片" and hands the gallery's image back. */
    static void pick(PersonAuthenticationActivity a, int slot, File image) throws Exception {
        // Tapping the slot opens a confirmation dialog. Its positive button opens a second dialog,
        // and row 1 of that dialog's list is the gallery choice.
        click(a.findViewById(slot));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.row(MeFragmentTest.list(ShadowDialog.getLatestDialog().getWindow().getDecorView()), 1).performClick();
        // The gallery intent is not started by the time the click returns, so the test waits until
        // a for-result start is queued before it takes that start.
        assertTrue(await(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        // The test answers the captured intent with RESULT_OK and a file URI, so the screen
        // receives the image exactly as it would from a real pick.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void thePersonUploadsThreePhotosAndSubmitsForReview() throws Exception {
        // This runs before login so that the Me tab first reads 未认证, which the await below
        // requires.
        MeFragmentTest.natperson("0");
        MeFragment me = MeFragmentTest.me("person", "13800000001", "123456");
        assertTrue(await(() -> "未认证".equals(me.mTextRenZhengStatus.getText().toString())));
        click(me.getView().findViewById(R.id.ll_renzheng_status));
        PersonAuthenticationActivity a = Screens.open(PersonAuthenticationActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        // This single file is reused for all three slots.
        File image = new File(a.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] slots = {R.id.ll_upload_yingyezhizhao, R.id.ll_upload_shenfenzheng_zhengmian, R.id.ll_upload_shenfenzheng_fanmian};
        for (int i = 0; i < 3; i++) {
            pick(a, slots[i], image);
            // The lambda below needs an effectively final copy of the loop index.
            int slot = i;
            // Each slot must hold a local path before the next slot is picked, so the picks never
            // overlap.
            assertTrue(await(() -> a.localPaths[slot] != null));
        }
        a.mEditRealName.setText("张三");
        a.mTextSex.setText("男");
        a.mEditIdcardNumber.setText("410102199001011234");
        a.mEditPhoneNumber.setText("13800000001");
        click(a.findViewById(R.id.tv_right_button));
        // The test accepts either signal of a successful submit: authStatus becoming "1", or the
        // status label reading 审核中.
        assertTrue(await(() -> "1".equals(a.authStatus) || "审核中".equals(a.mTextRenZhengStatus.getText().toString())));
        // The name typed on the screen has to reach the server's stored account under natperson.
        assertEquals("张三", MeFragmentTest.account("13800000001").getAsJsonObject("natperson").get("name").getAsString());
        AuthenticationActivityTest.decide(WorkFragmentTest.fromHome(R.id.ll_person_authentication_info), R.id.rb_success, "资料齐全");
        // The test logs in again so the Me tab reloads the status after the reviewer's decision.
        MeFragment approved = MeFragmentTest.me("person", "13800000001", "123456");
        assertTrue(await(() -> "已认证".equals(approved.mTextRenZhengStatus.getText().toString())));
    }
}
