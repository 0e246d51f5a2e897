package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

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

    /** The message of the latest dialog, or null. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return null;
        TextView tv = d.findViewById(android.R.id.message);
        if (tv == null) tv = d.findViewById(com.rjsoft.hncredit.xyhn.R.id.md_text_message);
        return tv == null ? null : String.valueOf(tv.getText());
    }
}
