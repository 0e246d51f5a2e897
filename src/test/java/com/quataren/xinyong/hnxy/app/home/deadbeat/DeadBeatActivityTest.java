/*
 * From the home tab, the deadbeat tile opens DeadBeatActivity. Its legal blacklist fragment first
 * loads one entry. A keyword with no legal match empties the list, and a partial name brings the
 * entry back. Tapping the row opens the record detail, which must show its case number.
 */
package com.quataren.xinyong.hnxy.app.home.deadbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.home.deadbeat.legal.LegalBlackListFragment;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackDetailActivity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** The home deadbeat tile lists the deadbeat blacklist, searchable by keyword; a row opens its record. */
public class DeadBeatActivityTest extends ServerTest {

    @Test
    public void deadbeatTileListsTheBlacklistSearchesAndOpensARecord() throws Exception {
        MainActivity main = HomePullDownFragmentTest.main();
        click(main.findViewById(R.id.ll_search_deadbeat));
        DeadBeatActivity screen = Screens.open(DeadBeatActivity.class, shadowOf(main).getNextStartedActivity());
        // The list fragment is looked up by its container id in the activity.
        LegalBlackListFragment list = (LegalBlackListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(await(() -> list.adapter.getItems().size() == 1));
        assertEquals("郑州嵩山机械制造有限公司", list.adapter.getItems().get(0).getMc());

        // This keyword matches no legal entry, so the search must clear the list.
        list.mEditSearchView.setText("钱某某");
        click(list.getView().findViewById(R.id.iv_keyword_search));
        assertTrue(await(() -> list.adapter.getItems().isEmpty()));
        list.mEditSearchView.setText("嵩山");
        // A partial name is enough to match the entry again.
        click(list.getView().findViewById(R.id.iv_keyword_search));
        assertTrue(await(() -> list.adapter.getItems().size() == 1));

        click(Screens.row(list.recyclerView, 0));
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseRedBlackDetailActivity.class.getName(), record.getComponent().getClassName());
        BaseRedBlackDetailActivity detail = Screens.open(BaseRedBlackDetailActivity.class, record);
        // The detail loads its fields asynchronously, so the test waits for the case-number row.
        assertTrue(await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("[案号][(2025)豫0102执1234号]")));
    }
}
