/*
 * Opens the city red/black screen and waits until its list holds every red and black type from the
 * server plus one item. It checks that red types come first. The test then opens the first type's
 * names list, checks its order, and taps the first name to reach the record detail with its id.
 */
package com.quataren.xinyong.hnxy.app.home.cityredblack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.home.cityredblack.detail.RedBlackNameListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackDetailActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import server.CreditServer;
import testsupport.Screens;
import testsupport.ServerTest;

/** The city red/black screen lists the server's red then black types; a type lists its records; a record opens. */
public class CityRedBlackActivityTest extends ServerTest {

    @Test
    public void typesOpenTheirRecordsAndARecordOpensItsDetail() throws Exception {
        CityRedBlackActivity types = Screens.open(CityRedBlackActivity.class, null);
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.recyclerView);
        // The expected count comes from the server's own data, so changing the type lists there
        // changes the wait.
        int count = CreditServer.data().getAsJsonArray("redTypes").size() + CreditServer.data().getAsJsonArray("blackTypes").size();
        // The list holds one item more than the types.
        assertTrue(await(() -> typeList.getAdapter().getItemCount() == count + 1));
        String shown = Screens.texts(typeList);
        // Red types come first, then black, in the server's order.
        assertTrue(shown, shown.startsWith("[纳税信用A级纳税人][守合同重信用企业][失信被执行人（法人）]"));

        click(Screens.row(typeList, 0));
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(RedBlackNameListActivity.class.getName(), next.getComponent().getClassName());
        RedBlackNameListActivity names = Screens.open(RedBlackNameListActivity.class, next);
        RecyclerView nameList = (RecyclerView) names.findViewById(R.id.recyclerView);
        assertTrue(await(() -> Screens.texts(nameList).contains("[郑州嵩山机械制造有限公司]")));
        // The first name is checked once the list has loaded the expected entry.
        assertTrue(Screens.texts(nameList).startsWith("[河南中原数据科技有限公司]"));
        click(Screens.row(nameList, 0));
        next = shadowOf(names).getNextStartedActivity();
        assertEquals(BaseRedBlackDetailActivity.class.getName(), next.getComponent().getClassName());
        // The record's id travels in the "id" extra.
        assertEquals("RB001", next.getStringExtra("id"));
    }
}
