/*
 * Checks the graph screen's two modes. A single subject id loads the server's graph page into the
 * WebView, while a two-party string with doubleType loads a bundled asset page. Node taps arrive
 * through the JavaScript bridge the screen registers. Only a node with a code shows the tappable
 * panel, which then opens the credit detail with a signed parameter.
 */
package com.quataren.xinyong.hnxy.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import lib.sign.SignUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Screens;
import testsupport.ServerTest;

/** The relationship graph: the server's graph of one subject or the asset page of two parties; a tapped node with a code opens its credit detail. */
public class WebViewChartGraphActivityTest extends ServerTest {

    @Test
    public void aTappedNodeWithACreditCodeOpensItsSignedDetail() throws Exception {
        WebViewChartGraphActivity g = Screens.open(WebViewChartGraphActivity.class, new Intent().putExtra("data", "X4101000000000004"));
        // The graph URL is built from the credit.server system property and the subject id, with
        // small=1.
        assertEquals("http://" + System.getProperty("credit.server") + "/creditdatas/cms/viewSubjectNeo4j?id=X4101000000000004&small=1", shadowOf(g.mWebView).getLastLoadedUrl());
        WebViewChartGraphActivity.ChartJsBridge bridge = (WebViewChartGraphActivity.ChartJsBridge) shadowOf(g.mWebView).getJavascriptInterface("my_chart_data");

        bridge.sendSelectItemData("张三", "");                  // a person without a code: nothing to open
        // Running the main looper lets any UI change posted by the bridge call take effect before
        // the check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, g.mFrameSelectItemRoot.getVisibility());
        bridge.sendSelectItemData("郑州嵩山机械制造有限公司", "X4101000000000004");
        assertTrue(await(() -> g.mFrameSelectItemRoot.getVisibility() == View.VISIBLE));
        assertEquals("郑州嵩山机械制造有限公司", g.mTextSelectItem.getText().toString());
        click(g.mFrameSelectItemRoot);
        Intent detail = shadowOf(g).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("CreditDetailActivity"));
        assertEquals("X4101000000000004", detail.getStringExtra("subject_id"));
        // param_content must equal SignUtil.sign of the subject id followed by _XYBSMS, and the
        // panel is hidden again after the tap.
        assertEquals(SignUtil.sign("X4101000000000004_XYBSMS"), detail.getStringExtra("param_content"));
        assertEquals(View.GONE, g.mFrameSelectItemRoot.getVisibility());
    }

    @Test
    public void twoPartiesLoadTheAssetGraphPage() throws Exception {
        WebViewChartGraphActivity g = Screens.open(WebViewChartGraphActivity.class,
                new Intent().putExtra("data", "1_张三_0_郑州嵩山机械制造有限公司_2").putExtra("doubleType", true));
        assertTrue(await(() -> "file:///android_asset/dragChart.html".equals(shadowOf(g.mWebView).getLastLoadedUrl())));
    }

    @Test
    public void leavingTheAssetGraphBeforeItLoadsClosesQuietly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewChartGraphActivity.class)
                .putExtra("data", "1_张三_0_郑州嵩山机械制造有限公司_2").putExtra("doubleType", true);
        // The activity goes from setup to destroy at once, before the page load scheduled after
        // start has run.
        WebViewChartGraphActivity g = Robolectric.buildActivity(WebViewChartGraphActivity.class, intent).setup().pause().stop().destroy().get();
        Thread.sleep(2500);                                         // the page is loaded two seconds after the start
        // Running the looper after the wait fires the delayed load on the destroyed screen, and
        // the test passes only if that raises nothing.
        ShadowLooper.idleMainLooper();
        assertTrue(g.isDestroyed());
    }
}
