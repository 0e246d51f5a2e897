/*
 * Tests keyword search against the test server's subjects. The home search box starts the search
 * activity, whose fragment sits in fl_content. The pick helper taps a result row and chooses an
 * item from the dialog that opens. A detail choice starts CreditDetailActivity with a signed
 * parameter; a report choice starts CreditDownloadActivity. A keyword with no match shows the
 * empty notice. The paging test appends 12 copied subjects, so the first page holds 10, one
 * load-more adds the last 2, and a further pull changes nothing.
 */
package com.quataren.xinyong.hnxy.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.app.work.cridetdownload.CreditDownloadActivity;
import com.rjsoft.hncredit.xyhn.R;

import lib.sign.SignUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** Keyword search from the home search box; rows offer detail or report; empty results; paging to the last page. */
public class SearchKeywordFragmentTest extends ServerTest {

    /**
     * The search activity hosts the fragment in fl_content, and the tests drive the fragment
     * directly.
     */
    static SearchKeywordFragment open(Intent intent) {
        return (SearchKeywordFragment) Screens.open(SearchKeywordActivity.class, intent).getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * The helper taps a row and checks that dialog item 1 is 下载信用报告. It then clicks the choice, 0
     * for detail or 1 for report, and returns the intent that was started.
     */
    static Intent pick(SearchKeywordFragment search, int row, int choice) {
        click(Screens.row(search.recyclerView, row));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("下载信用报告", items.getAdapter().getItem(1));
        // The click passes the choice as both position and id, with no item view.
        items.performItemClick(null, choice, choice);
        return shadowOf(search.getActivity()).getNextStartedActivity();
    }

    @Test
    public void keywordFromHomeListsSubjectsWhoseRowsOpenDetailOrReportAndNoMatchShowsTheEmptyNotice() throws Exception {
        MainActivity main = HomePullDownFragmentTest.main();
        ((TextView) main.findViewById(R.id.et_search_view)).setText("河南");
        // The home screen's search icon starts the search activity with the keyword typed above.
        click(main.findViewById(R.id.iv_keyword_search));
        SearchKeywordFragment search = open(shadowOf(main).getNextStartedActivity());
        // Two seeded subjects match 河南.
        assertTrue(await(() -> search.adapter.getItems().size() == 2));
        String shown = Screens.texts(search.recyclerView);
        // The first name must be a whole text view; the second only has to appear somewhere in the
        // texts.
        assertTrue(shown, shown.contains("[河南中原数据科技有限公司]") && shown.contains("河南绿源农产品批发有限公司"));

        Intent detail = pick(search, 0, 0);
        assertEquals(CreditDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("X4101000000000001", detail.getStringExtra("subject_id"));
        // param_content must be the signature of the subject id followed by _XYBSMS.
        assertEquals(SignUtil.sign("X4101000000000001_XYBSMS"), detail.getStringExtra("param_content"));
        assertTrue(detail.getStringExtra("sessionid_content").startsWith("JSESSIONID="));
        Intent report = pick(search, 1, 1);
        assertEquals(CreditDownloadActivity.class.getName(), report.getComponent().getClassName());

        // A keyword that matches nothing is searched from the fragment's own search box.
        search.mEditSearchView.setText("没有这家企业");
        click(search.getView().findViewById(R.id.iv_keyword_search));
        assertTrue(await(() -> search.mLinearLayoutNoMore.getVisibility() == View.VISIBLE));
    }

    /** What lifting the finger after pulling up at the list's last row does. */
    static void pullUpAtTheEnd(SearchKeywordFragment search) {
        // The helper scrolls to the last row, then idles 100 ms so the layout settles.
        search.recyclerView.scrollToPosition(search.adapter.getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // It calls onScrollToBottom directly, as a pull-up at the end would, then idles 300 ms for
        // the load to start.
        search.onScrollToBottom();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void loadingMoreAppendsTheNextPageAndStopsAtTheLast() throws Exception {
        JsonArray subjects = CreditServer.data().getAsJsonArray("subjects");
        // Each copy of subject 0 gets its own name and id. The keyword 测试企业 therefore matches only
        // these 12 copies.
        for (int i = 1; i <= 12; i++) {
            JsonObject s = subjects.get(0).getAsJsonObject().deepCopy();
            s.addProperty("QYMC", "测试企业" + i);
            s.addProperty("XYBSM", "T" + i);
            subjects.add(s);
        }
        SearchKeywordFragment search = open(new Intent().putExtra("keyword", "测试企业"));
        // The first page stops at 10 of the 12 matches.
        assertTrue(await(() -> search.adapter.getItems().size() == 10));
        pullUpAtTheEnd(search);
        // One load-more adds the remaining 2, making 10 + 2 = 12 with 测试企业12 last.
        assertTrue(await(() -> search.adapter.getItems().size() == 12));
        assertEquals("测试企业12", search.adapter.getItems().get(11).getQYMC());
        pullUpAtTheEnd(search);
        // A pull past the last page leaves 12 items and sets the adapter's loadState to 1.
        assertTrue(await(() -> search.adapter.loadState == 1));
        assertEquals(12, search.adapter.getItems().size());
    }
}
