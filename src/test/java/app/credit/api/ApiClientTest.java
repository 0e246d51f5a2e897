/*
 * Checks that after the server drops its sessions, the next API call sends the app to
 * LoginActivity. A CMS call also empties the stored session id, and a single sign-on call must do
 * the same navigation. The helper runs the call on its own thread, waits for it, and idles the
 * main looper so work the call posted there runs. It then pops the next activity the application
 * started.
 */
package app.credit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.preferences.LoginPreferences;
import com.quataren.xinyong.hnxy.app.login.LoginActivity;
import login.general.LoginPresenterImplTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.CreditServer;
import testsupport.ServerTest;

public class ApiClientTest extends ServerTest {

    /**
     * Any exception from the call is dropped, because only the activity it leads to is checked.
     * join makes sure the call has finished before the looper is idled.
     */
    private static Intent runAndTakeNextActivity(Runnable call) throws InterruptedException {
        Thread t = new Thread(() -> { try { call.run(); } catch (Exception ignored) { } });
        t.start();
        t.join();
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void droppedSessionSendsTheAppToLogin() throws Exception {
        // The login helper returns "ok", and after it the stored session id is usable.
        assertEquals("ok", LoginPresenterImplTest.login("91410100MA44000001", "123456", "enterprise"));
        String sid = LoginPreferences.getInstance().getLoginSessionId();
        // While the session is live the status call answers with info "0", which shows the later
        // redirect comes from the dropped session.
        assertEquals("0", new JSONObject(ApiClient.createCmsService().getLegalPersonStatus(sid).blockingFirst().string()).optString("info"));
        // Only the server side forgets the sessions, so the app still holds and sends the old sid.
        CreditServer.dropSessions();
        Intent next = runAndTakeNextActivity(() -> {
            try { ApiClient.createCmsService().getLegalPersonStatus(sid).blockingFirst().string(); } catch (Exception ignored) { }
        });
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored session id must be emptied as well as the login screen opened.
        assertEquals("", LoginPreferences.getInstance().getLoginSessionId());
    }

    @Test
    public void droppedSingleSignOnSessionSendsTheAppToLogin() throws Exception {
        assertEquals("ok", LoginPresenterImplTest.login("admin", "admin123", "admin"));
        String sid = LoginPreferences.getInstance().getLoginSessionId();
        CreditServer.dropSessions();
        // The single sign-on service takes a full URL as its first argument. Only the navigation
        // is checked for this path.
        Intent next = runAndTakeNextActivity(() -> ApiClient.createSsoService()
                .getAllUnits("http://203.0.113.10:8080/subjectCenter/sys/qualavio/allunit", sid).blockingFirst());
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
