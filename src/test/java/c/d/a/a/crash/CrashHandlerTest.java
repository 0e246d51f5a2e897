package c.d.a.a.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.util.FileUtils;
import com.quataren.xinyong.hnxy.app.splash.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The handler the application installs: an uncaught exception is written to the crash log and the app restarts. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionIsLoggedAndTheAppRestartsAtItsLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // as on a device, the runtime's own handler is in place before the application installs its one
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        CrashHandler.getInstance().init(app);
        try {
            // what the VM does with an exception no code catches (Robolectric's thread group would keep it from the handler)
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom in the background"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        String log = new String(Files.readAllBytes(new File(FileUtils.getLogDirectory(app), "exception.txt").toPath()), "UTF-8");
        assertTrue(log, log.contains("软件异常退出") && log.contains("IllegalStateException: boom in the background"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
