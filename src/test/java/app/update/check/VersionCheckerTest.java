/*
 * Exercises VersionChecker against the server's version record. An equal version shows the
 * up-to-date dialog text, and a newer one starts UpdateActivity. The second test shows versions
 * are compared part by part as numbers.
 */
package app.update.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.quataren.xinyong.hnxy.app.update.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.CreditServer;
import testsupport.ServerTest;

public class VersionCheckerTest extends ServerTest {

    @Test
    public void tellsTheNewestVersionFromANewOne() throws Exception {
        // A bare AppCompatActivity serves as the host for the checker's dialog and navigation.
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new VersionChecker(a, true).checkUpdate(true);
        await(() -> "已经是新版本了".equals(dialogText()));
        assertEquals("已经是新版本了", dialogText());

        // Raising the server's version to 9.9 on the same host makes the second check take the
        // update path.
        CreditServer.data().getAsJsonObject("version").addProperty("version_number", "9.9");
        new VersionChecker(a, true).checkUpdate(true);
        // The check answers asynchronously, so the test waits until an activity has been started
        // before popping it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(UpdateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersTenAfterNine() throws Exception {
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The installed versionName becomes 1.9 and the server offers 1.10. Compared as strings or
        // as decimals, 1.10 would be older. The assertion passes only if the parts are compared as
        // integers, where 10 beats 9.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.9";
        CreditServer.data().getAsJsonObject("version").addProperty("version_number", "1.10");
        new VersionChecker(a, true).checkUpdate(true);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(UpdateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
