/*
 * Exercises the certification review screens against CreditServer's data: cert reads a stored
 * field back, filter selects a state in the spinner and returns the ids listed, and decide opens
 * the first row, picks approve or reject with a remark and submits. The person test seeds two
 * records in different states, moves each through filter and decide, then checks the stored status
 * and result and the owner's account status. The enterprise test checks the detail's name, photo
 * and credit-detail links, a refused submit without remark, then an approval.
 */
package com.quataren.xinyong.hnxy.app.work.authentication;

import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.fromHome;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.next;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.rows;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CreditServer;
import testsupport.ServerTest;

/** Person and enterprise certification review: lists by state, the detail's approve / reject through the update path. */
public class AuthenticationActivityTest extends ServerTest {

    /**
     * Reads field key of record i in the named server array as a string; a missing key fails with
     * a NullPointerException.
     */
    static String cert(String table, int i, String key) {
        return CreditServer.data().getAsJsonArray(table).get(i).getAsJsonObject().get(key).getAsString();
    }

    /** Filters the list by the spinner's state i and returns the ids shown. */
    static String filter(Activity list, int state) throws Exception {
        ((Spinner) list.findViewById(R.id.spinner_type)).setSelection(state);
        // The filter only takes effect when search is tapped; the spinner selection alone does not
        // reload.
        click(list.findViewById(R.id.iv_keyword_search));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refreshLayout);
        // Waiting for the refresh to end makes the rows read below belong to the new filter, not
        // the previous one.
        assertTrue(await(() -> !refresh.isRefreshing()));
        StringBuilder ids = new StringBuilder();
        // Each row is cast to the person entity, so this helper fits only the person list; ids are
        // space-joined and trimmed, giving "PC001 PC002" for two rows or "" for none.
        for (Object o : rows(list)) ids.append(((PersonAuthenticationEntity.DataBean) o).getId()).append(' ');
        return ids.toString().trim();
    }

    public static void decide(Activity list, int radio, String remark) throws Exception {
        // Always acts on row 0, so callers filter first until the wanted record is the first row.
        tapRow(list, 0);
        Activity d = next(list);
        assertTrue(await(() -> !ShadowDialog.getLatestDialog().isShowing()));   // the record loaded
        assertTrue(((TextView) d.findViewById(R.id.tv_user_name)).length() > 0);
        ((RadioGroup) d.findViewById(R.id.rg_group)).check(radio);
        ((EditText) d.findViewById(R.id.et_result)).setText(remark);
        // tv_left_button submits the chosen decision and remark.
        click(d.findViewById(R.id.tv_left_button));
        // The latest toast text is the failure message if the detail never finishes.
        assertTrue(ShadowToast.getTextOfLatestToast(), await(d::isFinishing));
    }

    @Test
    public void personListFiltersByStateAndDetailApprovesOrRejects() throws Exception {
        // personCerts keeps its order: index 0 is PC001 and the copy appended below is index 1,
        // which the cert checks further down rely on.
        JsonArray certs = CreditServer.data().getAsJsonArray("personCerts");
        certs.get(0).getAsJsonObject().addProperty("cer_status", "0");  // PC001 waits, as the person's submission leaves it
        MeFragmentTest.natperson("1");
        // The copy keeps every field of PC001 except id and state, so the two differ only in the
        // state the filters select on.
        JsonObject other = certs.get(0).getAsJsonObject().deepCopy();
        other.addProperty("id", "PC002");
        other.addProperty("cer_status", "1");
        certs.add(other);
        Activity list = fromHome(R.id.ll_person_authentication_info);
        assertTrue(await(() -> rows(list).size() == 2));
        // Spinner index 2 lists PC002, stored with cer_status "1"; index 1 below lists PC001,
        // stored with "0".
        assertEquals("PC002", filter(list, 2));              // 人工审核
        decide(list, R.id.rb_success, "资料齐全");
        assertEquals("PC001", filter(list, 1));              // 未认证
        decide(list, R.id.rb_fail, "照片不清晰");
        // After the decisions the stored states read 3 for the rejected PC001 and 2 for the
        // approved PC002, each beside its remark.
        assertEquals("3 照片不清晰", cert("personCerts", 0, "cer_status") + " " + cert("personCerts", 0, "cer_result"));
        assertEquals("2 资料齐全", cert("personCerts", 1, "cer_status") + " " + cert("personCerts", 1, "cer_result"));
        // Index 4 then lists PC001, now stored with state 3.
        assertEquals("PC001", filter(list, 4));              // 认证失败
        // PC001 is the person's own record: its refusal reaches the account
        assertEquals("-1", MeFragmentTest.account("13800000001").getAsJsonObject("natperson").get("status").getAsString());
    }

    @Test
    public void enterpriseDetailShowsPhotosLinksToCreditDetailAndApproves() throws Exception {
        Activity list = fromHome(R.id.ll_enterprise_authentication_info);
        assertTrue(await(() -> rows(list).size() == 1));
        tapRow(list, 0);
        Activity d = next(list);
        // The loading dialog closing marks the detail as filled from the server.
        assertTrue(await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("河南绿源农产品批发有限公司", ((TextView) d.findViewById(R.id.tv_unit_name)).getText().toString());
        click(d.findViewById(R.id.iv_image_one));
        Intent photo = shadowOf(d).getNextStartedActivity();
        assertTrue(photo.getComponent().getClassName().endsWith("ImageScreenActivity"));
        click(d.findViewById(R.id.tv_detail));
        Intent detail = shadowOf(d).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("CreditDetailActivity"));
        // The credit detail is opened for the enterprise's subject id, passed as the subject_id
        // extra.
        assertEquals("X4101000000000003", detail.getStringExtra("subject_id"));
        click(d.findViewById(R.id.tv_left_button));           // no remark: refused
        // cer_status still reads 2 after the refused tap.
        assertEquals("2", cert("enterpriseCerts", 0, "cer_status"));
        ((EditText) d.findViewById(R.id.et_result)).setText("材料齐全");
        click(d.findViewById(R.id.tv_left_button));           // 通过 sends flag 0
        assertTrue(await(d::isFinishing));
        assertEquals("0 材料齐全", cert("enterpriseCerts", 0, "cer_status") + " " + cert("enterpriseCerts", 0, "cer_result"));
    }
}
