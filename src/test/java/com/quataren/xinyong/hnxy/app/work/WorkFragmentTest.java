package com.quataren.xinyong.hnxy.app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.PermissionGroups;
import app.preferences.LoginPreferences;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.ServerTest;

/** The work tab: news-column grid, red/black type lists from the server, scan icon. */
public class WorkFragmentTest extends ServerTest {

    /** Starts the app with the admin's remembered login, taps the home tab's entry and returns the screen it opened. */
    public static Activity fromHome(int entry) throws Exception {
        LoginPreferences lp = LoginPreferences.getInstance();
        lp.setLoginType("admin");
        lp.setAdminUserName("admin");
        lp.setAdminUserPwd("admin123");
        lp.setAdminRememberUser(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.facePermissions);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(lp::isAutoLoginSuccess));
        click(m.findViewById(entry));
        return next(m);
    }

    /** Builds the screen that a started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity a) throws Exception {
        assertTrue(await(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent i = shadowOf(a).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** The rows a list screen shows, once loaded. */
    public static List<?> rows(Activity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        if (rv.getAdapter() instanceof BaseRecyclerAdapter) return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getItems();
        return Collections.nCopies(rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(), "");
    }

    /** Row i of the screen's recyclerView, scrolled into view. */
    public static View row(Activity a, int i) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows(a).size() > i));
        rv.scrollToPosition(i);
        assertTrue(await(() -> rv.findViewHolderForAdapterPosition(i) != null));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void tapRow(Activity a, int i) throws Exception {
        click(row(a, i));
    }

    /** Taps row i of a list and returns the class name of the screen it started. */
    static String open(MainActivity m, RecyclerView rv, int i) throws Exception {
        await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        click(rv.findViewHolderForAdapterPosition(i).itemView);
        return shadowOf(m).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void gridAndTypeListsOpenTheirListsAndScanOpensScanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.facePermissions);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m.findViewById(R.id.nav_item_work));
        assertTrue(m.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof WorkFragment);
        RecyclerView news = (RecyclerView) m.findViewById(R.id.recyclerView_news), types = (RecyclerView) m.findViewById(R.id.recyclerView);
        // 8 columns; red types (2) and black types (3) with their headers from the type-tree paths
        assertTrue(await(() -> news.getAdapter().getItemCount() == 8 && types.getAdapter().getItemCount() >= 5));
        assertTrue(open(m, news, 0).endsWith("CustomNewsListActivity"));
        assertTrue(open(m, types, 1).endsWith("RedBlackNameListActivity"));
        click(m.findViewById(R.id.iv_scan_qrcode));
        assertTrue(await(() -> shadowOf(m).peekNextStartedActivity() != null));
        assertEquals("com.yzq.zxinglibrary.android.CaptureActivity", shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
