/*
 * Launches the app from its launcher intent into SplashActivity, lets the splash's delayed work
 * run, then follows the intent it started into MainActivity and checks the four bottom tabs and
 * the home fragment. A second test hands the splash a permission result directly and expects a
 * showing dialog. report and collect gather the visible texts of the main window and render it to
 * a PNG, which relies on the class's NATIVE graphics mode for real drawing.
 */
package com.quataren.xinyong.hnxy.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.PermissionGroups;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragment;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.ServerTest;

/** The program's start: launcher intent, splash gate, main screen (also the README's start command). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ServerTest {

    /**
     * The launcher intent is looked up from the package manager so the splash receives the same
     * action and categories the home screen would send; setup() drives it through create, start
     * and resume.
     */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void launcherReachesMainScreenWithTabs() throws Exception {
        // The face permissions are granted before launch here, while
        // deniedPermissionShowsTheDialog grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.facePermissions);
        SplashActivity splash = launch();
        // Advances the paused main looper's clock by 4 seconds, running every post due by then,
        // which is what lets the splash's delayed start of the main screen fire.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, so a later call would see the next
        // one or null.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main screen is built from the splash's own intent, so any extras the splash put
        // there reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.nav_item_home, R.id.nav_item_work, R.id.nav_item_service, R.id.nav_item_me}) {
            assertNotNull(main.findViewById(id));
        }
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomePullDownFragment);
        report(main.getWindow().getDecorView().getRootView());
    }

    @Test
    public void deniedPermissionShowsTheDialog() {
        SplashActivity splash = launch();
        // The result is passed in directly instead of through the system dialog; the application
        // holds none of the face permissions in this test.
        splash.onRequestPermissionsResult(32, PermissionGroups.facePermissions, new int[PermissionGroups.facePermissions.length]);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Prints the visible texts of the screen and writes its screenshot to target/screen-main.png. */
    static void report(View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Main screen texts:" + texts);
        // Exact 1080×1920 measure specs make the layout independent of the emulated display size,
        // and the bitmap below uses the same size so nothing is clipped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        File out = new File("target/screen-main.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Depth-first walk: an INVISIBLE or GONE view is skipped together with its whole subtree, and
     * empty texts are left out, so two visible labels give " [A] [B]".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
