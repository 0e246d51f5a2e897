package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import app.preferences.LoginPreferences;
import butterknife.internal.DebounceReset;
import app.util.ClickDebouncer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.CreditServer;

/** Base of the tests that talk to the stub server: starts it on loopback and reports a validated network. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @Before
    public void startServer() throws Exception {
        ClickDebouncer.lastClickTime = 0;
        DebounceReset.reset();
        LoginPreferences.instance = null; // static: each test starts from this test's fresh preferences
        LoginPreferences.init(RuntimeEnvironment.getApplication(), "hnxy_config_sp");
        CreditServer.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    @After
    public void stopServer() {
        CreditServer.stop();
    }

    /** Runs the main looper until the condition holds or about 5 s have passed; returns the condition. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    /** Taps a view as a user would: after the debounce interval, then runs what the tap posted. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The message of the latest dialog, or null. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return null;
        TextView tv = d.findViewById(android.R.id.message);
        if (tv == null) tv = d.findViewById(com.rjsoft.hncredit.xyhn.R.id.md_text_message);
        return tv == null ? null : String.valueOf(tv.getText());
    }
}
