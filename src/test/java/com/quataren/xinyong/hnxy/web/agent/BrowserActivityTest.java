/*
 * Runs one BrowserActivity through its whole life in one test. A bare host activity calls
 * BrowserActivity.start, and the intent it started is replayed with Screens.open. The WebView
 * inside the BrowserFragment in fl_content is reached through mAgentWeb, so the test can check its
 * Robolectric shadow and feed it events. Toolbar views are tapped with ServerTest.click, which
 * idles past the debounce interval before each tap.
 */
package com.quataren.xinyong.hnxy.web.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.ServerTest;

/** The in-app browser: loads the URL (on the server setting), titles, refresh, back through pages, then out; no URL closes it. */
public class BrowserActivityTest extends ServerTest {

    @Test
    public void loadsTheUrlRefreshesAndGoesBackThenCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(host, "http://203.0.113.10:8080/creditdatas/cms/viewSubjectNeo4j?id=X4101000000000001");
        BrowserActivity browser = Screens.open(BrowserActivity.class, shadowOf(host).getNextStartedActivity());
        WebView web = ((BrowserFragment) browser.getSupportFragmentManager().findFragmentById(R.id.fl_content)).mAgentWeb.getWebCreator().getWebView();
        // Only the host part changes: the loaded address takes it from the credit.server system
        // property and keeps the path and query.
        assertEquals("http://" + System.getProperty("credit.server") + "/creditdatas/cms/viewSubjectNeo4j?id=X4101000000000001", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "河南中原数据科技有限公司信用关系图");
        // The 17-character title is cut to its first 10 characters followed by three dots.
        assertEquals("河南中原数据科技有限...", ((TextView) browser.findViewById(R.id.toolbar_title)).getText().toString());

        click(browser.findViewById(R.id.iv_refresh));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        shadowOf(web).pushEntryToHistory("http://a/1");
        shadowOf(web).pushEntryToHistory("http://a/2");
        // The two pushed entries leave the shadow history one step back. So this tap calls goBack,
        // and the next one, with no history left, finishes the activity.
        click(browser.findViewById(R.id.iv_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        click(browser.findViewById(R.id.iv_back));
        assertTrue(browser.isFinishing());

        BrowserActivity.start(host, "");
        assertTrue(Screens.open(BrowserActivity.class, shadowOf(host).getNextStartedActivity()).isFinishing());
        assertEquals("解析网址链接出错", ShadowToast.getTextOfLatestToast());
    }
}
