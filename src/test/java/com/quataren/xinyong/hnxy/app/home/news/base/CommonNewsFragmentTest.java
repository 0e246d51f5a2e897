/*
 * Drives the news column screens from the outside: the credit-trend entry on the home screen, a
 * custom column list built from a WorkItemEntity, and each fixed column activity. Each test then
 * waits for the server's articles to appear in the view texts. The first test also follows a row
 * into BaseNewsDetailActivity and checks the HTML given to its WebView. Articles added to the
 * shared server data must be in place before a screen is opened, because the screens fetch their
 * lists from the server.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.home.news.combinerewardspunish.RewardsPunishActivity;
import com.quataren.xinyong.hnxy.app.home.news.hangyexinyong.HangYeXinYongActivity;
import com.quataren.xinyong.hnxy.app.home.news.policylaw.PolicyLawActivity;
import com.quataren.xinyong.hnxy.app.home.news.specialmanage.SpecialManageActivity;
import com.quataren.xinyong.hnxy.app.home.news.trends.CreditTrendsActivity;
import com.quataren.xinyong.hnxy.app.home.news.typicalcase.TypicalCaseActivity;
import com.quataren.xinyong.hnxy.app.home.news.xinyongchengnuo.XinYongChengNuoActivity;
import com.quataren.xinyong.hnxy.app.home.news.xinyongyanjiu.XinYongYanJiuActivity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.work.entity.NewsItemEntity;
import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.Arrays;

import org.junit.Test;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The news column screens (credit news from home, custom columns, the column screens) and the article view. */
public class CommonNewsFragmentTest extends ServerTest {

    /**
     * Waits until the screen's texts contain part, using part as the failure message, then returns
     * the whole text so callers can check more than one fragment of it.
     */
    static String shows(Activity screen, String part) throws Exception {
        View root = screen.getWindow().getDecorView();
        assertTrue(part, await(() -> Screens.texts(root).contains(part)));
        return Screens.texts(root);
    }

    @Test
    public void creditNewsFromHomeListsTheColumnAndAnArticleOpens() throws Exception {
        // Starts the main screen the home tests use; the credit-trend tile then fires an intent
        // that is recorded rather than launched.
        MainActivity main = HomePullDownFragmentTest.main();
        click(main.findViewById(R.id.ll_credit_trend));
        CreditTrendsActivity trends = Screens.open(CreditTrendsActivity.class, shadowOf(main).getNextStartedActivity());
        String shown = shows(trends, "[信用河南网站上线企业信用报告自助下载]");
        assertTrue(shown, shown.contains("[信用动态][各地动态]") && shown.contains("[河南省社会信用体系建设工作推进会在郑州召开]"));

        // The article's title text is found first. Its ancestors are then walked up to the
        // RecyclerView's direct child, which is the row view that receives the click.
        View row = Screens.find(trends.getWindow().getDecorView(), "河南省社会信用体系建设工作推进会在郑州召开");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        Intent next = shadowOf(trends).getNextStartedActivity();
        assertEquals(BaseNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        BaseNewsDetailActivity article = Screens.open(BaseNewsDetailActivity.class, next);
        shows(article, "[河南省社会信用体系建设工作推进会在郑州召开]");
        WebView web = Screens.first(article.getWindow().getDecorView(), WebView.class);
        // The article body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // data must hold the article's first sentence.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("河南省社会信用体系建设工作推进会在郑州召开。"));
    }

    @Test
    public void customColumnsShowEachColumnsArticles() throws Exception {
        // The WorkItemEntity supplies the screen title and two columns, given by column id and tab
        // title, passed under the "data_content" extra.
        WorkItemEntity work = new WorkItemEntity();
        work.setTitle("信用公示");
        NewsItemEntity news = new NewsItemEntity(), notices = new NewsItemEntity();
        news.setNewsId("20151118000021");
        news.setNewsTitle("动态");
        notices.setNewsId("20151118000022");
        notices.setNewsTitle("通知");
        work.setNewsItems(Arrays.asList(news, notices));
        CustomNewsListActivity screen = Screens.open(CustomNewsListActivity.class, new Intent().putExtra("data_content", work));
        String shown = shows(screen, "[河南省公共信用信息目录（2026年版）]");
        // The title, both column tabs in order, and articles drawn from the columns must all be
        // shown.
        assertTrue(shown, shown.contains("[信用公示]") && shown.contains("[动态][通知]") && shown.contains("[信用河南网站上线企业信用报告自助下载]"));
    }

    @Test
    public void eachColumnScreenShowsItsColumnsArticles() throws Exception {
        // Each row holds a column activity, the column id that its articles carry as CA_ID, and
        // the name expected as that screen's title.
        Object[][] screens = {{PolicyLawActivity.class, "20151118000018", "政策法规"}, {SpecialManageActivity.class, "20171103000022", "专项治理"},
                {TypicalCaseActivity.class, "20171101000005", "典型案例"}, {XinYongChengNuoActivity.class, "20170914000002", "信用承诺"},
                {RewardsPunishActivity.class, "20171023000021", "联合奖惩"}, {HangYeXinYongActivity.class, "20181204000013", "行业信用"},
                {XinYongYanJiuActivity.class, "20181204000012", "信用研究"}};
        for (Object[] s : screens) {
            // deepCopy keeps each added article separate from the first article and from the
            // others. Each copy gets a title made of the column name plus a fixed suffix, which no
            // other column's article shares.
            JsonObject article = CreditServer.data().getAsJsonArray("articles").get(0).getAsJsonObject().deepCopy();
            article.addProperty("CA_ID", (String) s[1]);
            article.addProperty("AR_TITLE", s[2] + "栏目文章");
            CreditServer.data().getAsJsonArray("articles").add(article);
        }
        for (Object[] s : screens) {
            // Each column screen is opened without an intent, so it must find its column id
            // without extras.
            @SuppressWarnings("unchecked") Activity screen = Screens.open((Class<Activity>) s[0], null);
            // The text must begin with the column name as title and contain that column's own
            // article, which shows the list is filtered by CA_ID.
            assertTrue(shows(screen, "[" + s[2] + "栏目文章]").startsWith("[" + s[2] + "]"));
        }
    }
}
