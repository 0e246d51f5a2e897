package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;
import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** The download manager, reached from the Me tab: lists the downloaded files and deletes one. */
public class DownloadManagerActivityTest extends ServerTest {

    @Test
    public void listsTheDownloadedReportAndDeletesIt() throws Exception {
        MeFragment me = MeFragmentTest.me(null, null, null);
        File dir = new File(FileUtils.getDownloadPath(me.getContext()));
        dir.mkdirs();
        File report = new File(dir, "信用报告.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            out.write("%PDF-1.4".getBytes());
        }
        click(me.getView().findViewById(R.id.ll_download_manager));
        DownloadManagerActivity a = Screens.open(DownloadManagerActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        RecyclerView list = MeFragmentTest.list(a.getWindow().getDecorView());
        assertTrue(await(() -> Screens.texts(a.getWindow().getDecorView()).contains("[信用报告.pdf]")));
        View row = Screens.row(list, 0);
        assertTrue(Screens.texts(row).contains("[信用报告.pdf]"));
        click(Screens.find(row, "删除"));
        assertTrue(await(() -> !report.exists()));
    }
}
