/*
 * Opens the administrative licensing list, waits for its subjects, and checks the first row's
 * click. That click must carry the subject id plus a parameter signed with SignUtil. The test then
 * opens a licence's content screen directly by record id.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengxuke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content.XingZhengXuKeContentActivity;
import com.rjsoft.hncredit.xyhn.R;

import lib.sign.SignUtil;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** The licensing list (subjects with licences; a row opens the signed credit detail) and a licence's content. */
public class XingZhengXuKeActivityTest extends ServerTest {

    @Test
    public void listOpensTheSubjectsCreditDetailAndContentShowsTheLicence() throws Exception {
        XingZhengXuKeActivity screen = Screens.open(XingZhengXuKeActivity.class, null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The wait targets a later subject, so the first-row order check runs on the complete
        // list.
        assertTrue(await(() -> Screens.texts(list).contains("[河南绿源农产品批发有限公司]")));
        assertTrue(Screens.texts(list).startsWith("[郑州豫丰建筑工程有限公司]"));
        click(Screens.row(list, 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("X4101000000000002", detail.getStringExtra("subject_id"));
        // The signed parameter is SignUtil.sign of the subject id followed by "_XYBSMS". Computing
        // it the same way here keeps the test independent of the signature's value.
        assertEquals(SignUtil.sign("X4101000000000002_XYBSMS"), detail.getStringExtra("param_content"));

        // The content screen is given only the record id under "id_content" and must show the
        // decision number and the licensed scope.
        XingZhengXuKeContentActivity content = Screens.open(XingZhengXuKeContentActivity.class, new Intent().putExtra("id_content", "XK001"));
        assertTrue(await(() -> Screens.texts(content.getWindow().getDecorView()).contains("[行政许可决定文书号][郑市监许〔2025〕101号]")));
        assertTrue(Screens.texts(content.getWindow().getDecorView()).contains("[许可内容][预包装食品、散装食品销售]"));
    }
}
