/*
 * Drives the appeal flow end to end against CreditServer's data. region waits for the province
 * spinner to load, picks the last province and the city at index 1; attach answers the form's
 * file-pick request with a small PDF from the cache dir. The first test logs in, passes the notice
 * screen's template, agreement and checkbox gate, requests an SMS code, is refused without a
 * description, then submits with an attachment and checks the stored complaint, query code and
 * objection. The second checks the region adapter's ordering; the third removes an upload after a
 * wrong-code refusal and checks the resubmission carries no attachment.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.createnew;

import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.ProvinceCityCountyEntity;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.info.DraleZaInfoActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.draleza.region.ProvinceCityAdapter;

import login.general.LoginPresenterImplTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CreditServer;
import testsupport.ServerTest;

/** Appeal create: notice screen (templates, agreement, record check), then the form with region pickers, attachment and SMS code. */
public class DraleZaActivityTest extends ServerTest {

    static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Picks the last province and its first city; returns the city spinner. */
    static Spinner region(DraleZaActivity form) throws Exception {
        // Both spinners fill asynchronously, so each adapter is awaited before its selection is
        // set.
        Spinner province = (Spinner) form.findViewById(R.id.spinner_province), city = (Spinner) form.findViewById(R.id.spinner_city);
        assertTrue(await(() -> province.getAdapter() != null && province.getAdapter().getCount() > 0));
        province.setSelection(province.getAdapter().getCount() - 1);
        // Selecting the province reloads the city list; index 1 exists only once it holds at least
        // two entries.
        assertTrue(await(() -> city.getAdapter() != null && city.getAdapter().getCount() > 1));
        city.setSelection(1);
        return city;
    }

    static void attach(DraleZaActivity form) throws Exception {
        // tv_upload_file2 starts a picker for a result, recorded by the shadow instead of shown.
        click(form.findViewById(R.id.tv_upload_file2));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The file begins with "%PDF-1.4", so it reads as a PDF by its content as well as by its
        // name.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "证明材料.pdf");
        Files.write(doc.toPath(), "%PDF-1.4 proof".getBytes("ISO-8859-1"));
        // Answers the recorded request with RESULT_OK and the file's Uri, as a user picking that
        // file would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        assertTrue(await(() -> form.fileAdapter2.getItems().size() == 1));
    }

    @Test
    public void appealIsCheckedFilledWithAttachmentAndStoredButNotWithoutDescription() throws Exception {
        assertEquals("ok", LoginPresenterImplTest.login("13800000001", "123456", "person"));
        // the link of a record in the credit-detail tree opens the notice screen with these values
        Activity tree = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the notice screen the way a record link would, with the record's ids, enterprise
        // name and credit code.
        DraleZaInfoActivity.start(tree, "D1", "XZCF", "郑州豫丰建筑工程有限公司", "91410100MA44000002", "XZCF-1");
        Activity info = next(tree);
        click(info.findViewById(R.id.tv_fujian1));
        assertTrue(shadowOf(info).getNextStartedActivity().getComponent().getClassName().endsWith("DownloadFileActivity"));
        click(info.findViewById(R.id.tv_protocol));
        assertTrue(shadowOf(info).getNextStartedActivity().getComponent().getClassName().endsWith("DraleZaInfoXieYiActivity"));
        click(info.findViewById(R.id.bt_appeal));                 // agreement not ticked: refused
        // Nothing is started while the agreement box is unticked.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
        ((CheckBox) info.findViewById(R.id.cb_protocol)).setChecked(true);
        click(info.findViewById(R.id.bt_appeal));
        DraleZaActivity form = next(info);

        Spinner city = region(form);
        text(form, R.id.et_xingming, "李四");
        text(form, R.id.et_shoujihaoma, "13912345678");
        click(form.findViewById(R.id.tv_yi_dong));                 // the code comes back by SMS
        // Requesting a code opens an SMS compose intent; CreditServer.textFrom then supplies the
        // code for that number.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(form).getNextStartedActivity().getAction());
        text(form, R.id.et_duanxinyanzhengma, CreditServer.textFrom("13912345678"));
        // The array is held by reference, so later size checks see the entries the server appends.
        JsonArray complaints = CreditServer.data().getAsJsonArray("complaints");
        click(form.findViewById(R.id.tv_right_button));           // description missing
        assertEquals("申诉描述不能为空", ShadowToast.getTextOfLatestToast());
        // The refused submit stored nothing: the complaint count is unchanged.
        assertEquals(1, complaints.size());

        attach(form);                                      // the complaint attachment
        text(form, R.id.et_jutimiaoshu, "处罚已撤销");
        click(form.findViewById(R.id.tv_right_button));
        assertTrue(await(() -> complaints.size() == 2));
        JsonObject stored = complaints.get(1).getAsJsonObject();
        String code = stored.get("queryCode").getAsString();
        // The confirmation dialog ends with the query code the server stored for the new
        // complaint; its text is the message if the wait fails.
        assertTrue(dialogText(), await(() -> String.valueOf(dialogText()).endsWith(code)));
        JsonArray objections = CreditServer.data().getAsJsonArray("objections");
        JsonObject o = objections.get(objections.size() - 1).getAsJsonObject();
        assertEquals("处罚已撤销", o.get("appeal_content").getAsString());
        // The stored city is the name of the item selected in the city spinner, not its id.
        assertEquals(((ProvinceCityCountyEntity) city.getSelectedItem()).getName(), o.get("appeal_addr_city").getAsString());
        // The uploaded attachment is stored as a server path under files/.
        assertTrue(o.toString(), o.get("appeal_attr").getAsString().startsWith("files/"));
        assertTrue(o.get("record_content").getAsString().length() > 0);
    }

    @Test
    public void regionsSharingAnOrderAreSorted() {
        List<ProvinceCityCountyEntity> counties = new ArrayList<>();
        // regionOrder cycles 1, 2, 3 with i, so the last county (i = 63) has order 1: 22 entries
        // have order 1, 21 have 2 and 21 have 3.
        for (int i = 0; i < 64; i++) {                            // district, county, county-level city, ...
            ProvinceCityCountyEntity c = new ProvinceCityCountyEntity();
            c.setId(i);
            c.setName("县" + i);
            c.setRegionOrder(i % 3 + 1);
            counties.add(c);
        }
        ProvinceCityAdapter adapter = new ProvinceCityAdapter(RuntimeEnvironment.getApplication(), counties);
        // The adapter puts a "请选择" entry first, so the 64 counties occupy positions 1 to 64.
        assertEquals("请选择", ((ProvinceCityCountyEntity) adapter.getItem(0)).getName());
        // Position 64 holding order 3, where the input ended with order 1, shows the counties were
        // sorted by ascending regionOrder.
        assertEquals(3, ((ProvinceCityCountyEntity) adapter.getItem(64)).getRegionOrder());
    }

    @Test
    public void attachmentRemovedAfterAFailedSubmitIsNotSent() throws Exception {
        assertEquals("ok", LoginPresenterImplTest.login("13800000001", "123456", "person"));
        Activity tree = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the form directly, skipping the notice screen.
        DraleZaActivity.launch(tree, "D1", "XZCF", "郑州豫丰建筑工程有限公司", "91410100MA44000002", "XZCF-1");
        DraleZaActivity form = next(tree);
        region(form);
        text(form, R.id.et_xingming, "李四");
        text(form, R.id.et_shoujihaoma, "13912345678");
        text(form, R.id.et_jutimiaoshu, "处罚已撤销");
        // The real code is fetched now and kept for the retry after the wrong one.
        String code = CreditServer.textFrom("13912345678");
        text(form, R.id.et_duanxinyanzhengma, "000000");             // a wrong code (codes are 100000..999999)
        attach(form);
        click(form.findViewById(R.id.tv_right_button));           // uploaded, then refused for the code
        assertTrue(await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The first child of recyclerView2 is the uploaded attachment; tapping it asks for
        // confirmation, and button1 is the dialog's positive button.
        click(((RecyclerView) form.findViewById(R.id.recyclerView2)).getChildAt(0));   // the attachment: 删除
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // The attachment list must be empty before the resubmit.
        assertEquals(0, form.fileAdapter2.getItems().size());
        text(form, R.id.et_duanxinyanzhengma, code);
        JsonArray objections = CreditServer.data().getAsJsonArray("objections");
        // The new objection lands at index before, the count taken just ahead of the resubmit.
        int before = objections.size();
        click(form.findViewById(R.id.tv_right_button));
        assertTrue(await(() -> objections.size() == before + 1));
        // The removed attachment leaves appeal_attr empty, although it had been uploaded before
        // the refusal.
        assertEquals("", objections.get(before).getAsJsonObject().get("appeal_attr").getAsString());
    }
}
