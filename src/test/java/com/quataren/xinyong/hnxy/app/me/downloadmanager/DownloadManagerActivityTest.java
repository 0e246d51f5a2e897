/*
 * Tests the download manager against files the test writes straight into the app's download
 * directory before opening the screen. In the plain mode it lists a file and deletes it. In select
 * mode, started with a file-type extra, it shows only matching files, toggles rows, toggles
 * select-all through the bar button, and returns the chosen entities through the static
 * selectCallback. A third test rebinds a row holder to another position after that file is gone.
 * It then checks that the checkbox toggles the rebound entity in both modes.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.executor.AppExecutors;
import app.util.FileUtils;
import com.quataren.xinyong.hnxy.app.me.downloadmanager.select.DownloadSelectFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.IntPredicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.ServerTest;

/** The download manager, reached from the Me tab: lists the downloaded files and deletes one; its select mode picks files of a type. */
public class DownloadManagerActivityTest extends ServerTest {

    @Test
    public void listsTheDownloadedReportAndDeletesIt() throws Exception {
        // No one is logged in; the download manager entry works without an account.
        MeFragment me = MeFragmentTest.me(null, null, null);
        // The file has to exist before the screen opens, because the list is read from this
        // directory when the screen loads.
        File dir = new File(FileUtils.getDownloadPath(me.getContext()));
        dir.mkdirs();
        File report = new File(dir, "信用报告.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            // Only the file's presence and name matter, so a PDF header is the whole content.
            out.write("%PDF-1.4".getBytes());
        }
        click(me.getView().findViewById(R.id.ll_download_manager));
        DownloadManagerActivity a = Screens.open(DownloadManagerActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        RecyclerView list = MeFragmentTest.list(a.getWindow().getDecorView());
        // Screens.texts wraps each shown text in brackets, so this matches a view whose entire
        // text is the file name.
        assertTrue(await(() -> Screens.texts(a.getWindow().getDecorView()).contains("[信用报告.pdf]")));
        View row = Screens.row(list, 0);
        assertTrue(Screens.texts(row).contains("[信用报告.pdf]"));
        click(Screens.find(row, "删除"));
        // The deletion is not finished when the click returns, so the test waits for the file to
        // disappear from disk.
        assertTrue(await(() -> !report.exists()));
    }

    @Test
    public void selectModeListsTheTypeTogglesAndSelectsAll() throws Exception {
        AppExecutors.INSTANCE = null; // its main-thread handler is from an earlier test's looper
        File dir = new File(FileUtils.getDownloadPath(RuntimeEnvironment.getApplication()));
        dir.mkdirs();
        // This creates two PDFs whose extensions differ in case, plus one txt file. Filtering on
        // "pdf" must keep both PDFs and drop the txt, as the assertions after loading check.
        for (String n : new String[] {"a.pdf", "b.PDF", "c.txt"}) new FileOutputStream(new File(dir, n)).close();
        DownloadManagerActivity a = Screens.open(DownloadManagerActivity.class, new Intent()
                .putExtra(DownloadManagerActivity.EXTRA_SELECT, true).putExtra(DownloadManagerActivity.EXTRA_FILE_TYPE, "pdf"));
        DownloadSelectFragment f = (DownloadSelectFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        View root = a.getWindow().getDecorView();
        RecyclerView list = MeFragmentTest.list(root);
        // Both conditions are needed: the two items present and the refresh spinner stopped. Only
        // then are the rows stable to read.
        assertTrue(await(() -> f.adapter.getItems().size() == 2 && !f.refreshLayout.isRefreshing()));
        String texts = Screens.texts(root);
        assertTrue(texts, texts.contains("[a.pdf]") && texts.contains("[b.PDF]") && !texts.contains("c.txt"));
        // on(i) reads the checkbox of the row at adapter position i.
        IntPredicate on = i -> ((CheckBox) Screens.row(list, i).findViewById(R.id.cb_select)).isChecked();
        // In select mode a row tap toggles its own checkbox; here it selects row 0 only.
        click(Screens.row(list, 0));
        assertTrue(on.test(0) && !on.test(1) && f.getSelectedEntities().size() == 1);
        assertNull(shadowOf(a).peekNextStartedActivity()); // the tap's second hook (open) is held off
        // The bar button toggles select-all. The first tap checks both rows and the second clears
        // both. Each await also requires the button to be enabled again before the state is read.
        click(f.mTextBarButton);
        assertTrue(await(() -> f.mTextBarButton.isEnabled() && on.test(0) && on.test(1) && f.getSelectedEntities().size() == 2));
        click(f.mTextBarButton);
        assertTrue(await(() -> f.mTextBarButton.isEnabled() && !on.test(0) && !on.test(1) && f.getSelectedEntities().isEmpty()));
        // This leaves only the second file selected before confirming.
        click(Screens.row(list, 1));
        List<?>[] got = {null};
        // selectCallback is a static field, so it has to be set before the OK click that invokes
        // it.
        DownloadSelectFragment.selectCallback = e -> got[0] = e;
        click(a.findViewById(R.id.bt_select_ok));
        // OK passes exactly the selected entities, here the single item at position 1, and then
        // finishes the activity.
        assertEquals(List.of(f.adapter.getItem(1)), got[0]);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRowReboundToAFileNowGoneTogglesThatFileInBothLists() throws Exception {
        AppExecutors.INSTANCE = null; // its main-thread handler is from an earlier test's looper
        File dir = new File(FileUtils.getDownloadPath(RuntimeEnvironment.getApplication()));
        dir.mkdirs();
        // The same scenario runs twice: first in the plain manager after entering edit mode, then
        // in select mode for pdf.
        for (boolean select : new boolean[] {false, true}) {
            // The files are recreated on every pass, because the previous pass deleted b.pdf from
            // disk.
            for (String n : new String[] {"a.pdf", "b.pdf"}) new FileOutputStream(new File(dir, n)).close();
            Intent i = select ? new Intent().putExtra(DownloadManagerActivity.EXTRA_SELECT, true).putExtra(DownloadManagerActivity.EXTRA_FILE_TYPE, "pdf") : new Intent();
            DownloadManagerActivity a = Screens.open(DownloadManagerActivity.class, i);
            BaseRecyclerFragment<?, DownloadFileEntity> f = (BaseRecyclerFragment<?, DownloadFileEntity>) a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            RecyclerView list = MeFragmentTest.list(a.getWindow().getDecorView());
            assertTrue(await(() -> f.adapter.getItems().size() == 2 && !f.refreshLayout.isRefreshing()));
            if (!select) {
                click(((DownloadManagerFragment) f).mTextBarButton); // 编辑: the rows get checkboxes
                assertTrue(await(() -> f.adapter.getItems().size() == 2 && !f.refreshLayout.isRefreshing()));
            }
            // Only the file on disk is removed. Its entity stays in the adapter at position 1.
            f.adapter.getItem(1).getFile().delete();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            f.adapter.onBindViewHolder(row, 1); // the first row, scrolled away, is recycled for the second file
            // The click goes to the holder that was first laid out for position 0. It must toggle
            // item 1, the entity the holder is now bound to.
            click(row.itemView.findViewById(R.id.cb_select));
            // The message carries the select flag so a failure shows which pass broke.
            assertTrue(select + "", f.adapter.getItem(1).isSelect() && !f.adapter.getItem(0).isSelect());
            // The activity is finished before the next pass opens a new one.
            a.finish();
        }
    }
}
