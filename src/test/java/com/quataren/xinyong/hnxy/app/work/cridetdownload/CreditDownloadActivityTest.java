/*
 * pick enters the download search from the home tab as the remembered admin, searches a keyword,
 * opens the first result's CreditDownloadActivity and fills name, phone and purpose without
 * submitting. The first test downloads the report, checks the saved file's name and PDF header,
 * and confirms the dialog into DownloadManagerActivity. The second removes the subject from the
 * server records before downloading and expects the failure toast, no saved path and the open
 * button hidden.
 */
package com.quataren.xinyong.hnxy.app.work.cridetdownload;

import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.fromHome;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.next;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CreditServer;
import testsupport.ServerTest;

/** Credit report download: home entry, keyword search in download mode, the report fetched, then the download manager. */
public class CreditDownloadActivityTest extends ServerTest {

    /**
     * The form is returned unsubmitted so a test can change the server data between opening it and
     * pressing download.
     */
    static CreditDownloadActivity pick(String keyword) throws Exception {
        Activity search = fromHome(R.id.ll_credit_report_download);
        ((EditText) search.findViewById(R.id.et_search_view)).setText(keyword);
        click(search.findViewById(R.id.iv_keyword_search));
        tapRow(search, 0);
        CreditDownloadActivity d = next(search);
        ((EditText) d.findViewById(R.id.et_name)).setText("王五");
        ((EditText) d.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) d.findViewById(R.id.et_download_use)).setText("招投标");
        return d;
    }

    @Test
    public void reportIsDownloadedAndOpensTheDownloadManager() throws Exception {
        CreditDownloadActivity d = pick("绿源");
        click(d.findViewById(R.id.tv_download));
        assertTrue(await(() -> d.findViewById(R.id.tv_open).getVisibility() == View.VISIBLE));
        // The file is named after the enterprise shown for the searched keyword.
        assertTrue(d.downloadedFilePath.endsWith("河南绿源农产品批发有限公司.pdf"));
        // ISO-8859-1 maps each byte to one char, so the first four chars are exactly the first
        // four bytes of the file.
        assertEquals("%PDF", new String(Files.readAllBytes(new File(d.downloadedFilePath).toPath()), "ISO-8859-1").substring(0, 4));
        // The dialog shown after the download offers the download manager on its positive button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        assertTrue(shadowOf(d).getNextStartedActivity().getComponent().getClassName().endsWith("DownloadManagerActivity"));
    }

    @Test
    public void reportOfASubjectNoLongerOnRecordIsRefused() throws Exception {
        CreditDownloadActivity d = pick("绿源");
        // The subject is removed only after the form opened, so it is the download request that
        // meets the missing record.
        CreditServer.data().getAsJsonArray("subjects").remove(2);   // X4101000000000003 leaves the records
        click(d.findViewById(R.id.tv_download));
        assertTrue(await(() -> "下载信用报告失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, d.downloadedFilePath);
        assertEquals(View.GONE, d.findViewById(R.id.tv_open).getVisibility());
    }
}
