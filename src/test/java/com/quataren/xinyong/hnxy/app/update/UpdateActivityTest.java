/*
 * Rewrites the version CreditServer offers to 9.9 and re-enables the update prompt before each
 * test, then offered() runs a VersionChecker against a bare host activity and opens the
 * UpdateActivity it starts. One test presses update and follows DownloadService from its
 * foreground notification to the APK on disk and the notification's removal. Another presses
 * "don't show" and watches a fresh MainActivity for seven seconds to see no update screen started.
 * The last restarts the service with no intent.
 */
package com.quataren.xinyong.hnxy.app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.preferences.LoginPreferences;
import app.update.check.VersionChecker;
import app.util.FileUtils;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The update screen the start's check opens: "update" downloads the APK, "don't show" silences the next start. */
public class UpdateActivityTest extends ServerTest {

    /**
     * A plain Activity that only receives the checker's startActivity call, so the update screen
     * can be read back from its shadow.
     */
    Activity host;

    /** The start's check (silent) against a server that offers 9.9, opening the update screen. */
    @Before
    public void newVersionOffered() throws Exception {
        // Changes the shared server data in place, so every check made afterwards in the same test
        // sees 9.9.
        CreditServer.data().getAsJsonObject("version").addProperty("version_number", "9.9");
        LoginPreferences.getInstance().setUpdateShow(true); // the preferences object outlives a test
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    UpdateActivity offered() throws Exception {
        new VersionChecker(host, false).checkUpdate(false);
        assertTrue(await(() -> shadowOf(host).peekNextStartedActivity() != null));
        // The started intent is consumed here, so each test opens the update screen exactly once.
        UpdateActivity update = Screens.open(UpdateActivity.class, shadowOf(host).getNextStartedActivity());
        // The offered version number must appear among the screen's texts.
        assertTrue(Screens.texts(update.getWindow().getDecorView()).contains("9.9"));
        return update;
    }

    @Test
    public void updateDownloadsTheApkUnderItsNotification() throws Exception {
        UpdateActivity update = offered();
        click(update.findViewById(R.id.btn_update));
        Intent start = shadowOf(update).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // Only create() runs, yet isDownloading is already true, so the flag is set at creation;
        // it is static and shared by every service instance.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
        assertTrue(DownloadService.isDownloading);
        service.onStartCommand(start, 0, 1); // called directly: the main looper stays paused, so the download can't end the notification yet
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(service.foregroundNotificationId));
        // The download finishes off the main thread, so the flag is polled instead of idling the
        // looper.
        assertTrue(await(() -> !DownloadService.isDownloading));
        // Runs the main-thread work the finished download posted, which is what removes the
        // notification checked below.
        ShadowLooper.idleMainLooper();
        File apk = new File(FileUtils.getDownloadDir(service), "henanxinyong.apk");
        String pkg = new String(Files.readAllBytes(apk.toPath()), "UTF-8");
        assertTrue(pkg.startsWith("PK") && pkg.endsWith("信用河南 9.9"));       // the package the version names, a zip
        assertNull(shadowOf(nm).getNotification(service.foregroundNotificationId));
    }

    @Test
    public void dontShowKeepsTheNextStartsCheckSilent() throws Exception {
        UpdateActivity update = offered();
        click(update.findViewById(R.id.btn_not_show));
        assertTrue(update.isFinishing());
        MainActivity main = HomePullDownFragmentTest.main();
        // Seven seconds of wall-clock time, sleeping 50 ms and idling the main looper on each
        // pass, so background replies and the posts they trigger both get to run.
        for (long end = System.currentTimeMillis() + 7000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Drains every intent the main screen started; none may be the update screen.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            assertFalse(next.getComponent().getClassName().endsWith("UpdateActivity"));
    }

    @Test
    public void aRestartWithoutItsIntentEndsTheService() throws Exception {
        // Built without an intent, as the system would recreate it.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.onStartCommand(null, 0, 1);                                 // how the system restarts a killed sticky service
        // The service must stop itself rather than wait for a download that was never requested.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
