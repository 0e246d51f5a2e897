/*
 * Checks that the detail fragment, hosted in a bare AppCompatActivity, shows its header arguments
 * as texts and rewrites inline img tags before handing the HTML to its WebView. The first test
 * builds its arguments from the server's first article and appends a paragraph with a sized image.
 * The second passes only content, with an img closed by a plain ">" and a span with its own width.
 * Both read the last HTML loaded through Robolectric's WebView shadow instead of rendering it.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The plain news detail fragment (no screen shows it) shows a server article, its images fitted to the width. */
public class BaseNewsDetailFragmentTest extends ServerTest {

    @Test
    public void showsTheArticleWithFittedImages() throws Exception {
        // The shared server fixture supplies the first article, so the expected strings below
        // depend on that fixture's title, content, source and author.
        JsonObject a = CreditServer.data().getAsJsonArray("articles").get(0).getAsJsonObject();
        Bundle args = new Bundle();
        args.putString("title", a.get("AR_TITLE").getAsString());
        // A time of day is appended so that the assertion below shows the fragment displays only
        // the date part of the timestamp.
        args.putString("time", a.get("PUBLISH_TIME").getAsString() + " 09:30:00");
        // The appended image has a fixed pixel width and height in its style. The expected output
        // wraps it in a centred div, sets width 100% and empties the style.
        args.putString("content", a.get("AR_CONTENT").getAsString() + "<p>a<img src=\"x.png\" style=\"width:300px;height:200px;\"/>b</p>");
        args.putString("origin", a.get("AR_SOURCE").getAsString());
        args.putString("author", a.get("AR_AUTHOR").getAsString());
        BaseNewsDetailFragment detail = new BaseNewsDetailFragment();
        detail.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView and mWebView exist as soon as
        // this line returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();

        // The expected order is title, source label and value, author label and value, then the
        // date.
        assertEquals("[河南省社会信用体系建设工作推进会在郑州召开][来源: ][信用河南][作者: ][信用河南][2026-12-10]", Screens.texts(detail.getView()));
        // The comparison is exact, so any change to the markup the rewrite emits, including
        // spacing and attribute order, fails here.
        assertEquals("<p>河南省社会信用体系建设工作推进会在郑州召开。</p><p>a<div style=\"text-align:center\"><img width=\"100%\"; height: auto; src=\"x.png\" style=\"\"/></div>b</p>",
                shadowOf(detail.mWebView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anImageTagClosedByAPlainBracketIsFittedAlone() throws Exception {
        Bundle args = new Bundle();
        // No title, time, source or author is given, so the fragment must render with content
        // alone. The expected output keeps the plain ">" inside the centred div and leaves the
        // span's width style untouched.
        args.putString("content", "<p>a<img src=\"x.png\" style=\"width:300px;\">b<br/><span style=\"width:50px;\">c</span></p>");
        BaseNewsDetailFragment detail = new BaseNewsDetailFragment();
        detail.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();

        assertEquals("<p>a<div style=\"text-align:center\"><img width=\"100%\"; height: auto; src=\"x.png\" style=\"\"></div>b<br/><span style=\"width:50px;\">c</span></p>",
                shadowOf(detail.mWebView).getLastLoadDataWithBaseURL().data);
    }
}
