/*
 * Exercises the Me tab logged out and logged in as person, enterprise and admin. Fixture accounts
 * are changed in CreditServer's shared data before me() starts the app. me() stores remembered
 * credentials, starts the main screen, waits for auto-login when a type is given, switches to the
 * Me tab and finds its fragment. Tests then wait on fields the fragment fills from server answers,
 * or on intents, toasts and dialogs it produces. passwordDialog fills the password-change dialog
 * and has its SMS code sent, and the password tests submit it.
 */
package com.quataren.xinyong.hnxy.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.FileUtils;
import com.quataren.xinyong.hnxy.app.me.appinfo.AppInfoActivity;
import com.quataren.xinyong.hnxy.app.me.creditdetail.CreditBaseDetailActivity;
import com.quataren.xinyong.hnxy.app.me.gerenxinyong.GeRenXinYongActivity;
import com.quataren.xinyong.hnxy.app.me.xinyongfen.XinYongFenActivity;
import com.quataren.xinyong.hnxy.face.FaceLivenessBDActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.login.LoginActivityTest;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.me.creditdetail.CreditInfoDetailActivity;
import com.quataren.xinyong.hnxy.app.update.UpdateActivity;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The Me tab, logged out and logged in as each account type. */
public class MeFragmentTest extends ServerTest {

    /**
     * Depth-first over the manager's fragments and the child managers of added ones, returning the
     * first MeFragment or null. Child managers of fragments not added are skipped, since reaching
     * them throws.
     */
    static MeFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
            MeFragment in = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** Starts the app with remembered credentials (the start logs in) and opens the Me tab. */
    public static MeFragment me(String type, String user, String pwd) throws Exception {
        AppExecutors.INSTANCE = null; // its main-thread handler and pool are from an earlier test's looper
        LoginPreferences lp = LoginPreferences.getInstance();
        lp.setLoginType(type);
        lp.setLoginUserName(user);
        lp.setLoginUserPwd(pwd);
        lp.setLoginRememberUser(type != null);
        lp.setAdminUserName(user);
        lp.setAdminUserPwd(pwd);
        lp.setAdminRememberUser("admin".equals(type));
        MainActivity main = HomePullDownFragmentTest.main();
        if (type != null) assertTrue(await(lp::isAutoLoginSuccess));
        click(main.findViewById(R.id.nav_item_me));
        MeFragment me = find(main.getSupportFragmentManager());
        assertNotNull(me);
        return me;
    }

    /**
     * Returns the live JsonObject from the server's data, so changes to it affect what the server
     * answers; returns null for an unknown user.
     */
    public static JsonObject account(String user) {
        for (JsonElement a : CreditServer.data().getAsJsonArray("accounts"))
            if (user.equals(a.getAsJsonObject().get("username").getAsString())) return a.getAsJsonObject();
        return null;
    }

    /** The enterprise as its junior certification leaves it on the server. */
    static void certified(String user) {
        // Must run before me(), because the login and the tab read the certification from the
        // server. legalStatus 1 pairs with a legalinfo whose status is also 1.
        JsonObject info = new JsonObject();
        info.addProperty("xybsm", "X4101000000000001");
        info.addProperty("username", user);
        info.addProperty("status", "1");
        account(user).add("legalinfo", info);
        account(user).addProperty("legalStatus", "1");
    }

    /** Sets the status of the person's real-name record on the server. */
    public static void natperson(String status) {
        // Fails with an exception if the fixture account has no natperson object.
        account("13800000001").getAsJsonObject("natperson").addProperty("status", status);
    }

    static boolean shown(MeFragment me, int id) {
        // Only VISIBLE counts; both INVISIBLE and GONE give false.
        return me.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachLoginTypeHasItsMenu() throws Exception {
        // Logged out: the login entry shows, while logout and password change are hidden.
        MeFragment me = me(null, null, null);
        assertTrue(shown(me, R.id.ll_start_login));
        assertFalse(shown(me, R.id.tv_logout) || shown(me, R.id.ll_modify_password_root));

        me = me("person", "13800000001", "123456");
        // me is reassigned, so lambdas cannot capture it; this effectively final copy is used in
        // the wait.
        MeFragment person = me;
        assertTrue(await(() -> "13800000001".equals(person.mTextUserName.getText().toString())));
        assertEquals("已认证", me.mTextRenZhengStatus.getText().toString());
        assertTrue(shown(me, R.id.ll_geren_xinyong) && shown(me, R.id.ll_renzheng_status) && shown(me, R.id.tv_logout));
        assertFalse(shown(me, R.id.ll_qiye_xinyongfen) || shown(me, R.id.ll_start_login) || shown(me, R.id.tv_info_edit));
    }

    @Test
    public void enterpriseSeesItsCountsAndABarOpensItsRecords() throws Exception {
        certified("91410100MA44000001");
        MeFragment me = me("enterprise", "91410100MA44000001", "123456");
        assertTrue(shown(me, R.id.ll_qiye_xinyongfen) && shown(me, R.id.ll_modify_password_root));
        // The five groups arrive together with the counts, so waiting on their number makes the
        // count fields below safe to read.
        assertTrue(await(() -> me.mInfoGroups.size() == 5));
        assertEquals(1, me.mRedListCount);
        assertEquals("1条", me.mTextGoodPercent.getText().toString());
        assertEquals(1, me.mRegisterCount);
        assertEquals(3, me.mOtherInfoCount);                                  // two departments outside the known names
        assertEquals(2, me.mInfoGroups.get("其他信息").size());
        // Highlighting x 3 in data set 0 with the listener called acts like a tap on the fourth
        // bar, which opens the record detail.
        me.mBarChart.highlightValue(3, 0, true);
        Intent detail = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(CreditInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void enterpriseCreditScoreShowsTheServersScore() throws Exception {
        certified("91410100MA44000001");
        MeFragment me = me("enterprise", "91410100MA44000001", "123456");
        // The subject id must arrive first; the score screen is started with it.
        assertTrue(await(() -> "X4101000000000001".equals(me.mPersonId)));
        click(me.getView().findViewById(R.id.ll_qiye_xinyongfen));
        assertTrue(await(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null));
        XinYongFenActivity score = Screens.open(XinYongFenActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        // The score text begins with 90.
        assertTrue(await(() -> Screens.texts(score.getWindow().getDecorView()).contains("[90")));
    }

    @Test
    public void baseInfoShowsTheSubjectsFields() throws Exception {
        certified("91410100MA44000001");
        MeFragment me = me("enterprise", "91410100MA44000001", "123456");
        assertTrue(await(() -> "X4101000000000001".equals(me.mPersonId)));
        click(me.getView().findViewById(R.id.tv_base_info));
        CreditBaseDetailActivity base = Screens.open(CreditBaseDetailActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        assertTrue(await(() -> Screens.texts(base.getWindow().getDecorView()).contains("王建国")));
    }

    @Test
    public void clearingTheMediaCacheReportsSuccess() throws Exception {
        MeFragment me = me(null, null, null);
        click(me.getView().findViewById(R.id.ll_clear_cache));
        // The cache dialog's first list row is the clear action, and its toast confirms success.
        RecyclerView items = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Screens.row(items, 0).performClick();
        assertTrue(await(() -> "清理成功".equals(LoginActivityTest.toast())));
    }

    @Test
    public void aboutUsOpensTheAppInfoScreen() throws Exception {
        MeFragment me = me(null, null, null);
        click(me.getView().findViewById(R.id.ll_about_us));
        Intent next = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(AppInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    public static RecyclerView list(View v) {
        // Depth-first search returning the first RecyclerView under v, or null when there is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void enterpriseCertificationStatusLabels() throws Exception {
        // Each status code maps to a label, and the unknown code "7" maps to an empty label.
        // certified runs each round to reset the account before legalStatus is overwritten, and
        // each round starts the app again.
        String[][] cases = {{"0", "未认证"}, {"1", "初级认证"}, {"2", "高级认证"}, {"7", ""}};
        for (String[] c : cases) {
            certified("91410100MA44000001");
            account("91410100MA44000001").addProperty("legalStatus", c[0]);
            MeFragment me = me("enterprise", "91410100MA44000001", "123456");
            // The wait also requires the user name to leave its loading placeholder, so the label
            // read is the loaded one and not an initial value.
            assertTrue(c[0], await(() -> c[1].equals(me.mTextRenZhengStatus.getText().toString()) && !"获取中...".equals(me.mTextUserName.getText().toString())));
        }
    }

    @Test
    public void anEnterpriseBeforeItsCertificationChangesItsPassword() throws Exception {
        MeFragment me = me("enterprise", "91410100MA44000001", "123456");
        assertTrue(await(() -> "91410100MA44000001".equals(me.mTextUserName.getText().toString())));
        assertEquals("未认证", me.mTextRenZhengStatus.getText().toString());
        View d = passwordDialog(me, "123456");
        // The SMS code is computed for the phone 13800000002, the number the code goes to for this
        // enterprise, not for its credit code.
        type(d, R.id.verify_code_edit, CreditServer.code("13800000002"));
        click(d.findViewById(R.id.ok_button));
        assertTrue(await(() -> "修改密码成功".equals(LoginActivityTest.toast())));
        // Starting again with the new password waits for auto-login to succeed, which proves the
        // change reached the server.
        me("enterprise", "91410100MA44000001", "Abc@12345");
    }

    @Test
    public void logoutShowsTheLoggedOutState() throws Exception {
        MeFragment me = me("person", "13800000001", "123456");
        // Logout must clear the session id to an empty string and the auto-login flag, and show
        // the login entry again.
        click(me.getView().findViewById(R.id.tv_logout));
        assertTrue(await(() -> shown(me, R.id.ll_start_login)));
        assertEquals("", LoginPreferences.getInstance().getLoginSessionId());
        assertFalse(LoginPreferences.getInstance().isAutoLoginSuccess());
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the password change, fills in the old password and the new one Abc@12345, and has the SMS code sent. */
    static View passwordDialog(MeFragment me, String oldPwd) throws Exception {
        // The dialog is read from the fragment's field after the click; the new password is fixed
        // so callers can check it.
        click(me.getView().findViewById(R.id.ll_modify_password));
        View d = me.mChangePasswordDialog.getWindow().getDecorView();
        type(d, R.id.old_password, oldPwd);
        type(d, R.id.new_password, "Abc@12345");
        type(d, R.id.new_password_again, "Abc@12345");
        click(d.findViewById(R.id.send_message_button));
        assertTrue(await(() -> !d.findViewById(R.id.send_message_button).isEnabled()));   // the screen has the answer
        return d;
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndLogsOut() throws Exception {
        MeFragment me = me("person", "13800000001", "123456");
        assertTrue(await(() -> "13800000001".equals(me.mTextUserName.getText().toString())));
        View d = passwordDialog(me, "wrong1");
        // A wrong code is rejected first; with the right code, the wrong old password is rejected
        // next, and the user stays logged in.
        type(d, R.id.verify_code_edit, "000000");
        click(d.findViewById(R.id.ok_button));
        assertTrue(await(() -> "验证码错误，请重新输入".equals(LoginActivityTest.toast())));
        type(d, R.id.verify_code_edit, CreditServer.code("13800000001"));
        click(d.findViewById(R.id.ok_button));
        assertTrue(await(() -> "密码错误".equals(LoginActivityTest.toast())));
        assertTrue(LoginPreferences.getInstance().isAutoLoginSuccess());
        type(d, R.id.old_password, "123456");
        // Only the field that was wrong is retyped; the code entered before is still in the
        // dialog.
        click(d.findViewById(R.id.ok_button));
        assertTrue(await(() -> shown(me, R.id.ll_start_login)));
        assertFalse(LoginPreferences.getInstance().isAutoLoginSuccess());
        // The server's fixture account now holds the new password.
        assertEquals("Abc@12345", account("13800000001").get("password").getAsString());
    }

    @Test
    public void personalCreditOpensAfterTheFaceCheck() throws Exception {
        // The face flag makes the personal-credit entry go through the face activity first.
        account("13800000001").addProperty("face", true);
        MeFragment me = me("person", "13800000001", "123456");
        assertTrue(await(() -> "13800000001".equals(me.mTextUserName.getText().toString())));
        click(me.getView().findViewById(R.id.ll_geren_xinyong));
        assertTrue(await(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null));
        FaceLivenessBDActivity face = Screens.open(FaceLivenessBDActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        // An 8 by 8 PNG is placed where the face activity reads its image, and uploadFaceImage is
        // called directly instead of capturing.
        try (FileOutputStream out = new FileOutputStream(FileUtils.getFaceImagePath(face))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        face.uploadFaceImage();
        // After the face check succeeds, the Me tab's activity starts the personal credit screen.
        assertTrue(await(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null));
        GeRenXinYongActivity credit = Screens.open(GeRenXinYongActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        assertTrue(await(() -> Screens.texts(credit.getWindow().getDecorView()).contains("郑州市优秀志愿者")));
    }

    @Test
    public void reportDownloadOpensTheDownloaderWithThePersonsReport() throws Exception {
        MeFragment me = me("person", "13800000001", "123456");
        click(me.getView().findViewById(R.id.ll_xinyongbaogaoxiazai));
        // Waits for either an intent or a toast; the toast text is the failure message when no
        // intent came.
        assertTrue(await(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null));
        Intent i = shadowOf(me.getActivity()).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), i);
        assertEquals(DownloadFileActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("url").contains("zrrxybg.pdf"));
    }

    @Test
    public void shareSendsTheAppAddress() throws Exception {
        MeFragment me = me(null, null, null);
        click(me.getView().findViewById(R.id.ll_fen_xiang));
        assertTrue(await(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null));
        // The share is started through a chooser, so the send intent is taken from its
        // EXTRA_INTENT.
        Intent send = shadowOf(me.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/subjectCenter/"));
        assertFalse(Screens.texts(me.getView()).isEmpty());
    }

    @Test
    public void checkUpdateSaysNewestOrOpensTheUpdatePrompt() throws Exception {
        MeFragment me = me(null, null, null);
        click(me.getView().findViewById(R.id.ll_check_update));
        // The server's version is current at first, so a dialog says the app is already the
        // newest.
        assertTrue(await(() -> "已经是新版本了".equals(dialogText())));
        // Raising the server's version number makes the next check open UpdateActivity.
        CreditServer.data().getAsJsonObject("version").addProperty("version_number", "9.9");
        LoginPreferences.getInstance().setUpdateShow(false); // "don't show" silences only the start's check
        click(me.getView().findViewById(R.id.ll_check_update));
        assertTrue(await(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null));
        assertEquals(UpdateActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
