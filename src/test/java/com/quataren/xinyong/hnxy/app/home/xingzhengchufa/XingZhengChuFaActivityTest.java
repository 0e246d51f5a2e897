/*
 * Opens the administrative penalty list without extras and waits for the server's subjects. It
 * then checks their order and the subject_id that a row click passes to the credit detail. Finally
 * it opens a penalty's content screen directly by record id.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content.XingZhengChuFaContentActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** The penalty list (subjects with penalties; a row opens the credit detail) and a penalty's content. */
public class XingZhengChuFaActivityTest extends ServerTest {

    @Test
    public void listOpensTheSubjectsCreditDetailAndContentShowsThePenalty() throws Exception {
        XingZhengChuFaActivity screen = Screens.open(XingZhengChuFaActivity.class, null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The wait targets a subject further down the list, so the whole answer has arrived before
        // order is checked.
        assertTrue(await(() -> Screens.texts(list).contains("[郑州嵩山机械制造有限公司]")));
        assertTrue(Screens.texts(list).startsWith("[郑州豫丰建筑工程有限公司]"));
        // The second row (index 1) must carry that subject's credit id under "subject_id".
        click(Screens.row(list, 1));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("X4101000000000004", detail.getStringExtra("subject_id"));

        // The content screen needs only the record id under "id_content", and it loads the
        // document number and penalty text from the server.
        XingZhengChuFaContentActivity content = Screens.open(XingZhengChuFaContentActivity.class, new Intent().putExtra("id_content", "CF001"));
        assertTrue(await(() -> Screens.texts(content.getWindow().getDecorView()).contains("[行政处罚决定书文号][郑建罚〔2026〕12号]")));
        assertTrue(Screens.texts(content.getWindow().getDecorView()).contains("[处罚内容][罚款人民币两万元]"));
    }
}
