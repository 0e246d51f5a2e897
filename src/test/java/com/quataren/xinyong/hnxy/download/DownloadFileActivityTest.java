/*
 * Checks the download screen end to end, starting it the way a caller does and confirming the
 * mobile data prompt. A successful download lands in the app's download dir and its path is
 * reported through a callback. A server error or a bad name instead shows a toast, returns the
 * screen to idle and reports nothing.
 */
package com.quataren.xinyong.hnxy.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import app.util.FileUtils;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.ServerTest;

/** File download: the mobile-data prompt, progress to the end, the saved path reported; a refused download. */
public class DownloadFileActivityTest extends ServerTest {

    /**
     * A one-element array lets the callback lambda write the reported path. JUnit makes a new
     * instance per test, so it starts null.
     */
    final String[] path = new String[1];

    /** Opens the download screen as the me tab's report download does, types a name if given, taps download and accepts mobile data. */
    DownloadFileActivity download(String url, String name, String typed) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadFileActivity.startWithOptions(host, url, ".pdf", name, null, false, false, false, false, p -> path[0] = p);
        // The screen is opened from the intent startWithOptions started on the host.
        DownloadFileActivity d = Screens.open(DownloadFileActivity.class, shadowOf(host).getNextStartedActivity());
        if (typed != null) d.mEditNewName.setText(typed);
        click(d.findViewById(R.id.button_download));
        // The download waits behind the mobile data prompt, which must be showing before its
        // confirm button is tapped.
        assertEquals(View.VISIBLE, d.mRelativePhoneNet.getVisibility());
        click(d.findViewById(R.id.tv_phone_net_download));
        return d;
    }

    @Test
    public void downloadsTheReportWithProgressAndReportsItsPath() throws Exception {
        DownloadFileActivity d = download("http://203.0.113.10:8080/creditdatas/cms/xybg.pdf?xybsm=X4101000000000001&code=666", "信用报告", null);
        assertEquals("信用报告", d.mTextName.getText().toString());
        assertTrue(await(() -> d.state == d.STATE_DONE));
        // The file is saved under the given name plus .pdf in the download dir, and that path is
        // what the callback got.
        File file = new File(FileUtils.getDownloadDir(d), "信用报告.pdf");
        assertEquals(file.getPath(), path[0]);
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals(100, d.mButtonProgressBar.progress);
        // The total text must no longer hold -- once the download has finished.
        assertFalse(d.mTextDownloadTotal.getText().toString(), d.mTextDownloadTotal.getText().toString().contains("--"));
    }

    @Test
    public void aDownloadTheServerRefusesOrANameOutsideTheFolderResetsTheScreenAndSaysWhy() throws Exception {
        DownloadFileActivity d = download("http://203.0.113.10:8080/creditdatas/files/none.pdf", "缺失", null);
        assertTrue(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404")));
        assertEquals(d.STATE_IDLE, d.state);
        assertNull(path[0]);
        assertFalse(new File(FileUtils.getDownloadDir(d), "缺失.pdf").exists());

        // With no name given, a typed name with parent-directory segments must fail with the
        // generic error toast, leave the screen idle and report no path.
        DownloadFileActivity out = download("http://203.0.113.10:8080/creditdatas/cms/xybg.pdf?xybsm=X4101000000000001", null, "../../出界");
        assertTrue(await(() -> "下载异常".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(out.STATE_IDLE, out.state);
        assertNull(path[0]);
    }
}
