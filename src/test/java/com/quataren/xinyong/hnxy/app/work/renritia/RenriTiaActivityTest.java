/*
 * Drives the dissent review and dissent processing lists against the shared objections data, and
 * reads the array back to check what each action stored. Rows are acted on through a dialog the
 * list shows on a tap. The review and process detail screens finish after their decision button,
 * and the list is then reloaded by a search or after an action.
 */
package com.quataren.xinyong.hnxy.app.work.renritia;

import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.fromHome;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.next;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.row;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.rows;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.CreditServer;
import testsupport.ServerTest;

/** Dissent review (approve / reject / close, handling record) and dissent processing (filters, record id to the detail, attachment, update). */
public class RenriTiaActivityTest extends ServerTest {

    static JsonObject objection(int i) {
        return CreditServer.data().getAsJsonArray("objections").get(i).getAsJsonObject();
    }

    /**
     * Appends a copy of the first objection with id 1002 and the given title, and returns it so a
     * test can change it further. The list then has two rows.
     */
    static JsonObject addObjection(String title) {
        JsonArray all = CreditServer.data().getAsJsonArray("objections");
        JsonObject o = all.get(0).getAsJsonObject().deepCopy();
        o.addProperty("id", 1002);
        o.addProperty("appeal_title", title);
        all.add(o);
        return o;
    }

    /** Taps row i of the list, then the action of the dialog it shows. */
    static void action(Activity list, int row, int button) throws Exception {
        tapRow(list, row);
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /**
     * Opens the review detail of the given row and waits until its topic text has loaded. It then
     * types the remark, taps the decision button, waits for the screen to finish and returns it.
     */
    static Activity review(Activity list, int row, int decision, String remark) throws Exception {
        action(list, row, R.id.tv_check);
        Activity d = next(list);
        assertTrue(await(() -> ((TextView) d.findViewById(R.id.tv_appeal_topic)).length() > 0));
        ((EditText) d.findViewById(R.id.et_result_or_suggest)).setText(remark);
        click(d.findViewById(decision));
        assertTrue(await(d::isFinishing));
        return d;
    }

    @Test
    public void reviewApprovesOrRejectsClosesAndShowsTheRecord() throws Exception {
        addObjection("行政处罚结果异议");
        Activity list = fromHome(R.id.ll_dissent_check);
        assertTrue(await(() -> rows(list).size() == 2));
        // Approving row 0 stores check_state "2" and the remark as acceptance_result, while
        // rejecting row 1 stores "1".
        review(list, 0, R.id.tv_check, "属实，转数据来源单位核实");
        assertEquals("2 属实，转数据来源单位核实", objection(0).get("check_state").getAsString() + " " + objection(0).get("acceptance_result").getAsString());
        review(list, 1, R.id.tv_refuse, "材料不全");
        assertEquals("1 材料不全", objection(1).get("check_state").getAsString() + " " + objection(1).get("acceptance_result").getAsString());
        // The search reloads the list so the rejected row's new state name and the row texts can
        // be checked.
        click(list.findViewById(R.id.tv_search));
        assertTrue(await(() -> "已驳回".equals(((RenriTiaEntity.DataBean) rows(list).get(1)).getCheck_state_name())));
        assertTrue(texts(row(list, 0)).contains("审核通过") && texts(row(list, 1)).contains("已驳回"));

        action(list, 1, R.id.tv_finish);                         // 结束
        // Ending row 1 sets acceptance_state to "2" both on the server and in the reloaded bean.
        assertTrue(await(() -> "2".equals(((RenriTiaEntity.DataBean) rows(list).get(1)).getAcceptance_state())));   // the list reloaded
        assertEquals("2", objection(1).get("acceptance_state").getAsString());

        action(list, 0, R.id.tv_view);
        Activity view = next(list);
        click(view.findViewById(R.id.tv_view));                   // handling record
        Activity record = next(view);
        ViewGroup box = (ViewGroup) record.findViewById(R.id.ll_detail_container);
        // The record screen fills its container after loading, so the test waits for a child
        // before reading the texts.
        assertTrue(await(() -> box.getChildCount() > 0));
        assertTrue(texts(box).contains("河南绿源农产品批发有限公司"));
    }

    /**
     * Joins the text of every TextView under v depth-first, each followed by a space. A TextView's
     * own children are not visited, and other views add nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void processingFiltersPassesTheRecordIdAndSubmitsTheUpdate() throws Exception {
        // The copy gets acceptance_state "1" and the first objection gets an attachment path, so
        // both the filter and the attachment row can be checked.
        addObjection("行政处罚结果异议").addProperty("acceptance_state", "1");
        objection(0).addProperty("appeal_attr", "files/proof.pdf");
        Activity list = fromHome(R.id.ll_dissent_process);
        assertTrue(await(() -> rows(list).size() == 2));
        ((Spinner) list.findViewById(R.id.spinner_state_type)).setSelection(1);   // 待核实
        ((EditText) list.findViewById(R.id.et_search_view)).setText("抽查");
        click(list.findViewById(R.id.tv_search));
        assertTrue(await(() -> rows(list).size() == 1));
        action(list, 0, R.id.tv_process);
        // peek leaves the started intent queued, so the detail screen can still be taken from the
        // queue next.
        Intent open = shadowOf(list).peekNextStartedActivity();
        assertEquals(1001, open.getIntExtra("id", -1));           // the record's id, not the row
        Activity d = next(list);
        assertTrue(await(() -> "抽查检查结果异议".contentEquals(((TextView) d.findViewById(R.id.tv_appeal_topic)).getText())));
        tapRow(d, 0);                                             // the attachment
        Intent file = shadowOf(d).getNextStartedActivity();
        // The attachment opens the download screen with the stored path under subjectCenter/ in
        // its extras.
        assertTrue(file.getComponent().getClassName().endsWith("DownloadFileActivity"));
        assertTrue(String.valueOf(file.getExtras()).contains("subjectCenter/files/proof.pdf"));
        ((EditText) d.findViewById(R.id.et_result_or_suggest)).setText("已更正");
        // Agreeing to the change stores acceptance_state "1" and the typed result, and closes the
        // detail.
        click(d.findViewById(R.id.tv_agree_change));
        assertTrue(await(d::isFinishing));
        assertEquals("1 已更正", objection(0).get("acceptance_state").getAsString() + " " + objection(0).get("acceptance_result").getAsString());
    }
}
