/*
 * Drives the appeal query screen down its two search paths and checks that each result list counts
 * only the records its own fields match, including after a second page loads. The query screen is
 * reused for both searches, and each search opens its own list; the list from the query-code path
 * leads on to a detail screen.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.fromHome;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.next;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.rows;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import server.CreditServer;
import testsupport.ServerTest;

/** Appeal query: by name and ID card, or by name and query code, each on its own path on every page; a row opens its detail. */
public class DraleZaQueryActivityTest extends ServerTest {

    /**
     * Fills the two given fields on the query screen q, taps the given button and returns the
     * screen it started. The field and button ids decide which search path runs.
     */
    static Activity query(Activity q, int name, int code, int button, String n, String c) throws Exception {
        ((EditText) q.findViewById(name)).setText(n);
        ((EditText) q.findViewById(code)).setText(c);
        click(q.findViewById(button));
        return next(q);
    }

    /** Scrolls to the end of the list so the next page loads; returns the rows then shown. */
    static int scrollToEnd(Activity list) throws Exception {
        // Waits for the row count to grow past its value before the scroll. The result of await is
        // ignored, so when no further page exists the same count comes back, as the query-code
        // path's 2 shows.
        int before = rows(list).size();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).scrollToPosition(before - 1);
        await(() -> rows(list).size() > before);
        return rows(list).size();
    }

    @Test
    public void byIdCardAndByQueryCodeKeepTheirPathsAcrossPages() throws Exception {
        JsonArray complaints = CreditServer.data().getAsJsonArray("complaints");
        // Adds eleven copies of the first complaint, i from 2 to 12, each with its own query code
        // except the last.
        for (int i = 2; i <= 12; i++) {
            JsonObject c = complaints.get(0).getAsJsonObject().deepCopy();
            c.addProperty("queryCode", i == 12 ? "Q20261101001" : "Q2026110100" + i);   // the last: same code, other card
            if (i == 12) c.addProperty("personCard", "410102199001010000");
            complaints.add(c);
        }
        Activity q = fromHome(R.id.ll_dissent_appeal);
        Activity byCard = query(q, R.id.et_name_one, R.id.et_id_card, R.id.tv_one_button, "张三", "410102199001011234");
        assertTrue(await(() -> rows(byCard).size() == 10));
        // The first page shows ten rows, then one more loads. The copy with the other card is left
        // out of the card path, while the code path counts it.
        assertEquals(11, scrollToEnd(byCard));
        Activity byCode = query(q, R.id.et_name_two, R.id.et_query_code, R.id.tv_two_button, "张三", "Q20261101001");
        assertTrue(await(() -> rows(byCode).size() == 2));
        assertEquals(2, scrollToEnd(byCode));
        tapRow(byCode, 0);
        Activity detail = next(byCode);
        assertTrue(((TextView) detail.findViewById(R.id.tv_code)).getText().toString().endsWith("Q20261101001"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_complain_title)).getText().toString().endsWith("行政处罚信息异议"));
    }
}
