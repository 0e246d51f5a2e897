/*
 * Hosts DeadBeatFragment in a bare activity and checks its two tab titles. The legal page must
 * load one entry. The test then moves to the person page, waits for its entry and row, and taps
 * the row to check the detail intent and its id.
 */
package com.quataren.xinyong.hnxy.app.home.deadbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.quataren.xinyong.hnxy.app.home.deadbeat.legal.LegalBlackListFragment;
import com.quataren.xinyong.hnxy.app.home.deadbeat.person.PersonBlackListFragment;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.Screens;
import testsupport.ServerTest;

/** The deadbeat pager (no screen shows it) tabs the legal and person blacklists from the server. */
public class DeadBeatFragmentTest extends ServerTest {

    @Test
    public void tabsShowTheLegalAndPersonBlacklists() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeadBeatFragment pager = new DeadBeatFragment();
        // commitNow runs the transaction synchronously, so the tabs exist for the next assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();
        assertEquals("[失信法人][失信自然人]", Screens.texts(pager.tabLayout));
        LegalBlackListFragment legal = (LegalBlackListFragment) pager.pagerAdapter.getItem(0);
        // The page's adapter is created later, so null is waited through before counting items.
        assertTrue(await(() -> legal.adapter != null && legal.adapter.getItems().size() == 1));
        assertEquals("郑州嵩山机械制造有限公司", legal.adapter.getItems().get(0).getMc());

        // The pager moves to the second page before its fragment is read.
        pager.viewPager.setCurrentItem(1);
        PersonBlackListFragment person = (PersonBlackListFragment) pager.pagerAdapter.getItem(1);
        assertTrue(await(() -> person.adapter != null && person.adapter.getItems().size() == 1));
        // The row text is awaited separately from the item count before the row is tapped.
        assertTrue(await(() -> Screens.texts(person.recyclerView).contains("[钱某某]")));
        click(Screens.row(person.recyclerView, 0));
        Intent record = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseRedBlackDetailActivity.class.getName(), record.getComponent().getClassName());
        // The tapped person's record id travels in the "id" extra.
        assertEquals("RB102", record.getStringExtra("id"));
    }
}
