/*
 * Covers the home tab. main() opens MainActivity with permissions granted, and other tests reuse
 * it. The first test waits for the server's news and banners and taps a headline. It checks the
 * article intent, then edits the server data and forces a refresh to see the new title. The second
 * test checks the intent of the first category tile and the results that a section tile's search
 * shows.
 */
package com.quataren.xinyong.hnxy.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.PermissionGroups;
import com.quataren.xinyong.hnxy.app.home.adapter.ImageViewPagerAdapter;
import com.quataren.xinyong.hnxy.app.home.adapter.MessageViewPagerAdapter;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsDetailActivity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.search.SearchKeywordActivity;
import com.quataren.xinyong.hnxy.widget.view.PullToRefreshLinearLayout;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The home tab on the main screen (banners, news ticker, pull to refresh, category tiles). */
public class HomePullDownFragmentTest extends ServerTest {

    /**
     * The permission is granted before the screen opens, so the home tab starts with it already
     * held.
     */
    public static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.facePermissions);
        return Screens.open(MainActivity.class, null);
    }

    @Test
    public void homeShowsServerBannersAndNewsRefreshesAndOpensAnArticle() throws Exception {
        MainActivity main = main();
        ViewPager banners = (ViewPager) main.findViewById(R.id.view_pager_img), ticker = (ViewPager) main.findViewById(R.id.view_pager_msg);
        MessageViewPagerAdapter news = (MessageViewPagerAdapter) ticker.getAdapter();
        // The ticker loads asynchronously, so the test waits for all five articles. The banner
        // adapter is read only after that wait.
        assertTrue(await(() -> news.getItemCount() == 5));
        assertEquals("河南省社会信用体系建设工作推进会在郑州召开", news.items.get(0).getAR_TITLE());
        ImageViewPagerAdapter images = (ImageViewPagerAdapter) banners.getAdapter();
        assertEquals(3, images.items.size());
        assertTrue(images.items.get(0).getImageUrl().endsWith("/images/banner1.png"));

        TextView headline = Screens.find(ticker, "");
        click(headline);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped headline's own text as title, and HTML content
        // starting with a paragraph tag.
        assertEquals(headline.getText().toString(), detail.getStringExtra("title"));
        assertTrue(detail.getStringExtra("content").startsWith("<p>"));

        // Only the server's first article title changes. A refetch is needed to show it.
        CreditServer.data().getAsJsonArray("articles").get(0).getAsJsonObject().addProperty("AR_TITLE", "刷新后的头条");
        ((PullToRefreshLinearLayout) main.findViewById(R.id.refreshLayout)).headerRefreshing();
        // The adapter is fetched again instead of reusing news, so the check holds whether refresh
        // updates the old adapter or installs a new one.
        assertTrue(await(() -> "刷新后的头条".equals(((MessageViewPagerAdapter) ticker.getAdapter()).items.get(0).getAR_TITLE())));
    }

    @Test
    public void aCategoryTileOpensTheKeywordSearchForItsCategory() throws Exception {
        MainActivity main = main();
        // Tile 0 passes both a title and a type_code.
        click(Screens.row((RecyclerView) main.findViewById(R.id.rv_search_type), 0));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchKeywordActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("食品", search.getStringExtra("title"));
        assertEquals("14", search.getStringExtra("type_code"));
        click(Screens.row((RecyclerView) main.findViewById(R.id.rv_search_type), 6));       // 教育: a section name, no codes
        // The search screen opens with the intent the tap started, and its results load
        // asynchronously.
        View found = Screens.open(SearchKeywordActivity.class, shadowOf(main).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(await(() -> Screens.texts(found).contains("郑州启明职业培训学校")));
        // The result screen has the school's name, and no text on it contains 有限公司.
        assertFalse(Screens.texts(found).contains("有限公司"));
    }
}
