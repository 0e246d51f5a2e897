/*
 * Drives the enterprise junior certification screen, opened from the Me tab's certification row.
 * Fields other than the organisation name are edited through a shared input dialog. The first test
 * checks that required and malformed input is refused and that a name mismatch leaves the server
 * record untouched. The second test certifies with matching data, then follows the level-up link.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal.chuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.quataren.xinyong.hnxy.app.login.LoginActivityTest;
import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.quataren.xinyong.hnxy.app.me.detail.legal.authentication.LegalAuthenticationActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.ServerTest;

/** The enterprise's junior certification, reached from the Me tab's certification entry. */
public class LegalChuJiActivityTest extends ServerTest {

    /**
     * This is public because the senior certification test reaches its screen through here. It
     * waits until the Me tab has replaced its loading placeholder and filled in the status, so
     * that the certification row opens with the account's data.
     */
    public static LegalChuJiActivity open(String user) throws Exception {
        MeFragment me = MeFragmentTest.me("enterprise", user, "123456");
        assertTrue(await(() -> !"获取中...".equals(me.mTextUserName.getText().toString()) && me.mTextRenZhengStatus.length() > 0));
        click(me.getView().findViewById(R.id.ll_renzheng_status));
        return Screens.open(LegalChuJiActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
    }

    /**
     * Each tapped row opens the same dialog field a.dialog. The text goes into its et_new input
     * and is confirmed with the right-hand button.
     */
    static void edit(LegalChuJiActivity a, int id, String text) {
        click(a.findViewById(id));
        ((EditText) a.dialog.findViewById(R.id.et_new)).setText(text);
        click(a.dialog.findViewById(R.id.tv_right_button));
    }

    /**
     * Resetting first ensures getLatestDialog returns the confirmation this click raises, not an
     * older edit dialog.
     */
    static void submit(LegalChuJiActivity a) {
        ShadowDialog.reset();
        click(a.findViewById(R.id.tv_button));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theFormIsCheckedAndAMismatchIsRefused() throws Exception {
        LegalChuJiActivity a = open("91410100MA44000001");
        assertTrue(await(() -> "未认证".equals(a.mTextRenZhengStatus.getText().toString()) && a.mTextButton.isShown()));
        // After the reset, a null latest dialog proves the empty name stopped submission before
        // any confirmation.
        ShadowDialog.reset();
        click(a.mTextButton);
        assertEquals("企业/机构名称不能为空", LoginActivityTest.toast());
        assertNull(ShadowDialog.getLatestDialog());
        a.mEditOrganizeName.setText("河南中原数据科技有限公司");
        edit(a, R.id.tv_organize_code, "91410100MA44000001");
        edit(a, R.id.ll_real_name, "李四");
        // A 10-digit ID is rejected and the dialog stays open, so the valid number is typed into
        // the same dialog.
        edit(a, R.id.ll_id_card, "4101021980");
        assertEquals("身份证号格式不正确", LoginActivityTest.toast());
        ((EditText) a.dialog.findViewById(R.id.et_new)).setText("410102198001011234");
        click(a.dialog.findViewById(R.id.tv_right_button));
        // An 18-digit ID is shown with its first six and last four digits around a mask.
        assertEquals("410102*****1234", a.mTextIdCard.getText().toString());
        submit(a);
        // The server refuses this name for the given code and ID. The status stays uncertified and
        // no organisation name is stored.
        assertTrue(await(() -> LoginActivityTest.toast().contains("不匹配")));
        assertEquals("未认证", a.mTextRenZhengStatus.getText().toString());
        assertFalse(MeFragmentTest.account("91410100MA44000001").getAsJsonObject("legalinfo").has("qymc"));
    }

    @Test
    public void theEnterpriseCertifiesAndMayThenRaiseItsLevel() throws Exception {
        LegalChuJiActivity a = open("91410100MA44000001");
        assertTrue(await(() -> "未认证".equals(a.mTextRenZhengStatus.getText().toString()) && a.mTextButton.isShown()));
        a.mEditOrganizeName.setText("河南中原数据科技有限公司");
        edit(a, R.id.tv_organize_code, "91410100MA44000001");
        // This legal person's name matches the server's data, so the certification passes and is
        // saved.
        edit(a, R.id.ll_real_name, "王建国");
        edit(a, R.id.ll_id_card, "410102198001011234");
        submit(a);
        assertTrue(await(() -> "初级认证".equals(a.mTextRenZhengStatus.getText().toString())));
        assertEquals(View.GONE, a.mTextButton.getVisibility());
        assertEquals("王建国", MeFragmentTest.account("91410100MA44000001").getAsJsonObject("legalinfo").get("fr_name").getAsString());
        click(a.mTextUpRenZhengLevel);
        assertEquals(LegalAuthenticationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
