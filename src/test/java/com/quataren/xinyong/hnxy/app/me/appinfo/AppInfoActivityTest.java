/*
 * Checks the app info screen: it shows the app version and the device's model, maker and Android
 * release, and its version row runs an update check against the test server. The check is driven
 * three times against one screen: with the server's version equal to the installed one, with a
 * download already flagged as running, and with the server announcing a higher version.
 */
package com.quataren.xinyong.hnxy.app.me.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import com.quataren.xinyong.hnxy.app.update.DownloadService;
import com.quataren.xinyong.hnxy.app.update.UpdateActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The app info screen shows version and device; its version row asks the server for updates. */
public class AppInfoActivityTest extends ServerTest {

    @Test
    public void showsVersionAndDeviceAndChecksForUpdates() throws Exception {
        AppInfoActivity screen = Screens.open(AppInfoActivity.class, null);
        String shown = Screens.texts(screen.getWindow().getDecorView());
        // The whole rendered text is the assertion message, so a failure prints everything the
        // screen showed.
        assertTrue(shown, shown.contains("[应用信息]") && shown.contains("[版本号：1.0 (1)]") && shown.contains("[" + Build.MODEL + "]")
                && shown.contains("[" + Build.MANUFACTURER + "]") && shown.contains("[" + Build.VERSION.RELEASE + "]"));

        // The server's version data has not been changed yet, so the check reports that the app is
        // already up to date.
        click(screen.findViewById(R.id.rl_version));
        assertTrue(await(() -> "已经是新版本了".equals(dialogText())));

        // The static flag is set only around this click and cleared before the assertion, so later
        // clicks and other tests do not see it. The toast is read without waiting, so the screen
        // raises it within the click itself.
        DownloadService.isDownloading = true;
        click(screen.findViewById(R.id.rl_version));
        DownloadService.isDownloading = false;
        assertEquals("正在升级, 请稍后...", ShadowToast.getTextOfLatestToast());

        // The server's version_number is raised to 9.9, above the installed 1.0, so the next check
        // opens the update screen instead of a dialog.
        CreditServer.data().getAsJsonObject("version").addProperty("version_number", "9.9");
        click(screen.findViewById(R.id.rl_version));
        assertTrue(await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(UpdateActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
