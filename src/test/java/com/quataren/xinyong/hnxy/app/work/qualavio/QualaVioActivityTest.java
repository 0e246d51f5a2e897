/*
 * Walks the credit repair screens against the shared server data. Requests are added, edited,
 * submitted and deleted from their list, approved from the check list and counted per unit in the
 * statistics, and the guide's tabs are opened. Each test seeds CreditServer.data() first, then
 * drives the screens and reads the repairs array back to see what the server stored. The static
 * helpers search view trees depth-first: byText finds a visible TextView by its text, and find
 * finds any view of a given type.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio;

import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.fromHome;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.next;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.row;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.rows;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.login.LoginActivityTest;
import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestSelectContentOneAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestSelectContentTwoAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordOneEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordTwoEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.QualaVioAddRequestActivity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** Credit repair: requests (add, submit, delete, list refreshed), approval, statistics and the guide. */
public class QualaVioActivityTest extends ServerTest {

    static JsonArray repairs() {
        return CreditServer.data().getAsJsonArray("repairs");
    }

    /**
     * Returns the check_state of the repair whose pk_id matches, or the string "deleted" when no
     * repair has that id. This lets a removal be asserted the same way as a state change.
     */
    static String state(String pk) {
        for (Object o : repairs()) if (((JsonObject) o).get("pk_id").getAsString().equals(pk)) return ((JsonObject) o).get("check_state").getAsString();
        return "deleted";
    }

    /** The visible view showing text t under v, or null. */
    static View byText(View v, String t) {
        // A view that is not visible ends the search for its whole subtree, so text inside a gone
        // container is never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        // Children are searched in order and the first depth-first match wins, so a row with two
        // views showing the same text yields the earlier one.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byText(((ViewGroup) v).getChildAt(i), t);
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void requestsAreSubmittedOrDeletedPerRow() throws Exception {
        // A copy of the second repair with a new pk_id gives the list two rows whose states can be
        // told apart.
        JsonObject copy = repairs().get(1).getAsJsonObject().deepCopy();
        copy.addProperty("pk_id", "RP003");
        repairs().add(copy);
        Activity list = fromHome(R.id.ll_credit_repair_request);
        assertTrue(await(() -> rows(list).size() == 2));
        // Submitting row 0 changes only RP002's state while RP003 keeps "0", which shows the
        // action is bound to the tapped row.
        click(byText(row(list, 0), "提交"));
        assertTrue(await(() -> "操作成功".equals(LoginActivityTest.toast())));
        assertEquals("1", state("RP002"));
        assertEquals("0", state("RP003"));
        click(byText(row(list, 1), "删除"));
        // Deleting row 1 removes RP003 on the server, RP002 keeps the state the submit gave it,
        // and the list then shrinks to one row.
        assertTrue(await(() -> "deleted".equals(state("RP003"))));
        assertEquals("1", state("RP002"));
        assertTrue(await(() -> rows(list).size() == 1));
    }

    @Test
    public void newRequestWithPickedRecordAndSmsCodeIsSavedAndTheListRefreshes() throws Exception {
        // Adds a second licence with a later decision date, so the picker's date filter can leave
        // just this one.
        JsonObject later = CreditServer.data().getAsJsonArray("xzxk").get(0).getAsJsonObject().deepCopy();
        later.addProperty("id", "XK003");
        later.addProperty("xk_jdrq", "2026-01-10");
        CreditServer.data().getAsJsonArray("xzxk").add(later);
        Activity list = fromHome(R.id.ll_credit_repair_request);
        assertTrue(await(() -> rows(list).size() == 1));
        click(list.findViewById(R.id.iv_add_new));
        QualaVioAddRequestActivity add = next(list);
        click(add.findViewById(R.id.tv_request_unit));
        // The pickers are a popup the screen keeps in a field. Item 0 picks the unit, and item 1
        // of the directory popup picks the directory whose label is then shown.
        assertTrue(await(() -> add.popupWindow != null && add.popupWindow.isShowing()));
        add.popupWindow.performItemClick(0);
        click(add.findViewById(R.id.tv_request_directory));
        assertTrue(await(() -> add.popupWindow.isShowing()));
        add.popupWindow.performItemClick(1);
        assertEquals("行政许可", ((TextView) add.findViewById(R.id.tv_request_directory)).getText().toString());
        click(add.findViewById(R.id.tv_select_content));
        // The record picker is started for a result. Robolectric only records that start, so the
        // test builds the picker from the captured intent and later hands its result back with
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Activity sel = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(pick.intent.getComponent().getClassName()), pick.intent).setup().get();
        assertTrue(await(() -> rows(sel).size() == 2));           // the unit's licences
        click(sel.findViewById(R.id.tv_search_condition));
        click(sel.findViewById(R.id.tv_start_time));            // decided from 2025-05-01 on: the later one
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is the fifth month.
        find(date.getWindow().getDecorView(), DatePicker.class).updateDate(2025, 4, 1);
        click(date.getButton(AlertDialog.BUTTON_POSITIVE));
        click(sel.findViewById(R.id.tv_search));
        assertTrue(await(() -> rows(sel).size() == 1));
        // Tapping the row's select button sets the picker's result code and intent. These are then
        // delivered to the add screen as if the picker had closed.
        click(byText(row(sel, 0), "选择"));
        shadowOf(add).receiveResult(pick.intent, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        TextView record = (TextView) add.findViewById(R.id.tv_record_content);
        // The picked record reaches the screen as JSON text, and is recognised here by the later
        // licence's decision date field.
        assertTrue(await(() -> record.getText().toString().contains("\"XK_JDRQ\":\"2026-01-10\"")));
        ((EditText) add.findViewById(R.id.et_repair_reason)).setText("已整改");
        ((EditText) add.findViewById(R.id.et_repair_content)).setText("申请修复");
        ((RadioGroup) add.findViewById(R.id.rg_group)).check(R.id.rb_repair);
        click(add.findViewById(R.id.tv_verify_code));
        // The code button disables itself once the code request has gone out. The expected code is
        // then read from CreditServer for the number the test uses.
        assertTrue(await(() -> !add.mTextVerifyCode.isEnabled()));   // the screen has the answer
        ((EditText) add.findViewById(R.id.et_verify_code)).setText(CreditServer.code("13800000009"));
        click(add.findViewById(R.id.tv_upload_file));                // an attachment, uploaded before the save
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "整改报告.pdf");
        Files.write(doc.toPath(), "%PDF-1.4 report".getBytes("ISO-8859-1"));
        // The file chooser's result is answered with a Uri of a small PDF written to the cache
        // dir, and the file adapter then lists one item.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        assertTrue(await(() -> add.fileAdapter.getItems().size() == 1));
        click(add.findViewById(R.id.tv_left_button));
        assertTrue(await(add::isFinishing));
        // The save appends a third repair. Its atta_path holds a server path under files/, not the
        // local file's path.
        assertEquals(3, repairs().size());
        assertEquals("已整改", repairs().get(2).getAsJsonObject().get("repair_reason").getAsString());
        assertTrue(repairs().get(2).getAsJsonObject().get("atta_path").getAsString().startsWith("files/"));
        assertTrue(await(() -> rows(list).size() == 2));          // the save's event reloads the list
    }

    @Test
    public void bothRecordPickersLabelARecordOpenToAuthorisedViewers() {
        // A bare activity and an unattached RecyclerView are enough to bind one row from each
        // picker adapter and search its views.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // One record is parsed with flag 0 and gkfw "3", and both adapters must show the 授权查看
        // label for it.
        String scope3 = "{\"flag\": 0, \"gkfw\": \"3\"}";
        QualaVioRequestSelectContentOneAdapter one = new QualaVioRequestSelectContentOneAdapter(host, BaseRecyclerAdapter.LOAD_MORE, null);
        one.setItems(Collections.singletonList(new Gson().fromJson(scope3, QualaVioRequestAddRecordOneEntity.DataBean.class)));
        list.setAdapter(one);
        assertTrue(byText(Screens.row(list, 0), "授权查看") != null);
        QualaVioRequestSelectContentTwoAdapter two = new QualaVioRequestSelectContentTwoAdapter(host, BaseRecyclerAdapter.LOAD_MORE, null);
        two.setItems(Collections.singletonList(new Gson().fromJson(scope3, QualaVioRequestAddRecordTwoEntity.DataBean.class)));
        // Setting the second adapter replaces the first, so row 0 is now bound by the second
        // adapter.
        list.setAdapter(two);
        assertTrue(byText(Screens.row(list, 0), "授权查看") != null);
    }

    @Test
    public void editedRequestShowsItsUnitAndDirectoryAndDropsARemovedAttachment() throws Exception {
        // Two comma-separated attachment paths, which the edit screen loads as two file rows.
        repairs().get(1).getAsJsonObject().addProperty("atta_path", "files/a.pdf,files/b.pdf");
        Activity list = fromHome(R.id.ll_credit_repair_request);
        assertTrue(await(() -> rows(list).size() == 1));
        click(byText(row(list, 0), "修改"));
        QualaVioAddRequestActivity edit = next(list);
        assertTrue(await(() -> edit.fileAdapter.getItems().size() == 2));
        assertEquals("郑州市市场监督管理局", ((TextView) edit.findViewById(R.id.tv_request_unit)).getText().toString());
        assertEquals("行政许可", ((TextView) edit.findViewById(R.id.tv_request_directory)).getText().toString());
        click(row(edit, 0));                                      // files/a.pdf: 删除
        // The first file row asks for confirmation, and the dialog's positive button removes it,
        // so only files/b.pdf is saved.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertEquals(1, edit.fileAdapter.getItems().size());
        click(edit.findViewById(R.id.tv_verify_code));
        assertTrue(await(() -> !edit.mTextVerifyCode.isEnabled()));
        ((EditText) edit.findViewById(R.id.et_verify_code)).setText(CreditServer.code("13800000009"));
        click(edit.findViewById(R.id.tv_left_button));
        assertTrue(await(edit::isFinishing));
        assertEquals("files/b.pdf", repairs().get(1).getAsJsonObject().get("atta_path").getAsString());
    }

    @Test
    public void approvalShowsTheRequestAndApprovesOnlySubmittedOnes() throws Exception {
        // Marks the second repair as submitted so that the check list shows it as its one row.
        repairs().get(1).getAsJsonObject().addProperty("check_state", "1");
        Activity list = fromHome(R.id.ll_credit_repair_check);
        assertTrue(await(() -> rows(list).size() == 1));
        tapRow(list, 0);
        // The row dialog offers view and approve. View opens the request, whose content button
        // passes the record's document number in the extras.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_view));
        Activity view = next(list);
        click(view.findViewById(R.id.tv_select_content));
        Activity content = next(view);
        assertTrue(String.valueOf(content.getIntent().getExtras()).contains("郑市监许〔2025〕101号"));
        tapRow(list, 0);
        // Approving sets RP002's state to "2" on the server, and the reloaded list shows the same
        // state in its bean.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_check));
        assertTrue(await(() -> "2".equals(state("RP002"))));
        assertTrue(await(() -> "2".equals(((QualaVioApproveEntity.DataBean) rows(list).get(0)).getCheck_state())));   // list reloaded
        tapRow(list, 0);                                          // checked: only the label, no approve
        // Once the state is "2", the row dialog hides the approve action and shows the
        // already-checked label instead.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_check).getVisibility());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_already_check).getVisibility());
    }

    @Test
    public void statisticsCountPerUnitAndOpenTheUnitsRequests() throws Exception {
        Activity census = fromHome(R.id.ll_credit_repair_record_census);
        // Two unit rows are shown. The second unit's detail lists one request, and tapping it
        // passes RP002 as pk_id.
        assertTrue(await(() -> rows(census).size() == 2));
        tapRow(census, 1);
        Activity detail = next(census);
        assertTrue(await(() -> rows(detail).size() == 1));
        tapRow(detail, 0);
        assertEquals("RP002", shadowOf(detail).getNextStartedActivity().getStringExtra("pk_id"));
    }

    @Test
    public void statisticsFilterWithNoMatchesCoversTheEarlierRows() throws Exception {
        Activity census = fromHome(R.id.ll_credit_repair_record_census);
        assertTrue(await(() -> rows(census).size() == 2));
        ((TextView) census.findViewById(R.id.tv_start_time)).setText("2099-01-01");
        // A start date later than every record's date leaves no matches after the search.
        click(census.findViewById(R.id.tv_search));
        View notice = census.findViewById(R.id.ll_no_more_notice), list = census.findViewById(R.id.recyclerView);
        assertTrue(await(notice::isShown));
        // The notice must cover the list's whole visible rectangle and have a background, so rows
        // from the earlier search stay hidden under it.
        Rect over = new Rect(), rows = new Rect();
        notice.getGlobalVisibleRect(over);
        list.getGlobalVisibleRect(rows);
        assertTrue(over.contains(rows) && notice.getBackground() != null);
    }

    @Test
    public void guideShowsItsFivePages() throws Exception {
        Activity guide = fromHome(R.id.ll_xinyong_xiufu);
        TabLayout tabs = find(guide.getWindow().getDecorView(), TabLayout.class);
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            click(tabs.getTabAt(i).view);
            assertTrue(tabs.getTabAt(i).isSelected());
        }
        assertTrue(byText(guide.getWindow().getDecorView(), "培训及报告") != null);
    }

    /**
     * Returns the first view of the given type in depth-first order, v included. Unlike byText, it
     * also descends into hidden views.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T r = find(((ViewGroup) v).getChildAt(i), type);
            if (r != null) return r;
        }
        return null;
    }
}
