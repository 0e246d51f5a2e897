/*
 * Tests the credit detail screen for a seeded subject against the test server. The screen is
 * started through CreditDetailActivity.start from a bare host activity. It checks the session
 * taken from LoginPreferences, the top card, the grouped records of the 其他信息 category, and the
 * dissent link that opens DraleZaInfoActivity. A wrong signature must produce the failure toast,
 * and a table with no rowList must still load.
 */
package com.quataren.xinyong.hnxy.app.search.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.preferences.LoginPreferences;
import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.info.DraleZaInfoActivity;
import lib.sign.SignUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** A subject's credit detail (top card, records by category, a record's dissent link) and a detail whose signature the server refuses. */
public class CreditDetailActivityTest extends ServerTest {

    /**
     * The intent is built by the activity's own start method, so the extras match what real
     * callers send.
     */
    static CreditDetailActivity start(String subject, String sign) {
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        CreditDetailActivity.start(caller, subject, sign);
        return Screens.open(CreditDetailActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheTopCardAndTheRecordsOfACategoryWithTheLoggedInSession() throws Exception {
        LoginPreferences.getInstance().setLoginSessionId("JSESSIONID=abc");
        CreditDetailActivity detail = start("X4101000000000001", SignUtil.sign("X4101000000000001_XYBSMS"));
        // The session saved in LoginPreferences is what the screen places in its static sessionId.
        assertEquals("JSESSIONID=abc", CreditDetailActivity.sessionId);
        assertTrue(await(() -> detail.mTextOtherInfo.getText().toString().contains("( 3)")));      // two departments outside the known names
        assertEquals("河南中原数据科技有限公司", detail.mTextName.getText().toString());
        assertEquals("统一社会信用代码: 91410100MA44000001", detail.mTextCode.getText().toString());
        // Tapping the category count loads its records into the list.
        click(detail.mTextOtherInfo);
        assertTrue(await(() -> detail.mRecycleView.getAdapter().getItemCount() == 9));
        // There are 9 rows. Row 0 heads a group of 2 and row 5 heads a group of 1, and 2 + 1 = 3
        // matches the category count.
        assertTrue(Screens.texts(Screens.row(detail.mRecycleView, 0)).contains("其他信息 (2)"));
        assertTrue(Screens.texts(Screens.row(detail.mRecycleView, 5)).contains("其他信息 (1)"));
        View record = Screens.row(detail.mRecycleView, 8);
        String shown = Screens.texts(record);
        assertTrue(shown, shown.contains("[评价年度:][2025][信用等级:][A][[异议投诉]]"));
        // The click listener sits on the text view's parent, not on the text itself.
        click((View) Screens.find(record, "异议投诉").getParent());
        Intent appeal = shadowOf(detail).getNextStartedActivity();
        assertEquals(DraleZaInfoActivity.class.getName(), appeal.getComponent().getClassName());
        // The dissent intent carries the record id and the subject's name as the company
        // complained about.
        assertEquals("NSXY-1", appeal.getStringExtra("record_id"));
        assertEquals("河南中原数据科技有限公司", appeal.getStringExtra("complainCompanyName"));
    }

    @Test
    public void aDetailWithAWrongSignatureIsRefused() throws Exception {
        // A signature of "bad" is refused by the server.
        CreditDetailActivity detail = start("X4101000000000001", "bad");
        assertTrue(await(() -> "获取信用信息一失败".equals(ShadowToast.getTextOfLatestToast())));
        // The top card must stay unfilled after the refusal.
        assertFalse(detail.mTextName.getText().toString().contains("河南"));
    }

    @Test
    public void aTableWithNoRowsStillShowsTheDetail() throws Exception {
        // This reaches the first table of the first table list of the first department of subject
        // 0.
        JsonObject table = CreditServer.data().getAsJsonArray("subjects").get(0).getAsJsonObject().getAsJsonArray("depts").get(0).getAsJsonObject()
                .getAsJsonArray("tableList").get(0).getAsJsonObject().getAsJsonArray("tables").get(0).getAsJsonObject();
        table.remove("rowList");                                              // the server leaves rowList out of an empty table
        CreditDetailActivity detail = start("X4101000000000001", SignUtil.sign("X4101000000000001_XYBSMS"));
        // The category counts still load, and 其他信息 keeps its 3.
        assertTrue(await(() -> detail.mTextOtherInfo.getText().toString().contains("( 3)")));
        // The table without rows counts as 0 under 良好信息.
        assertTrue(detail.mTextGoodInfo.getText().toString().contains("( 0)"));
    }
}
