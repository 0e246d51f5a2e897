/*
 * Opens the red/black list activity in two ways, with a type entity passed as an extra or through
 * the service tab's tile. It then inspects the RedBlackNameListFragment the activity places in
 * fl_content. Tests read the adapter's items directly and wait for the asynchronous server
 * answers. A keyword search replaces the list, and a row click starts the record detail activity.
 */
package com.quataren.xinyong.hnxy.app.home.redblack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackDetailActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** Red or black records of a type (from the work tab's type rows and the service tab's tiles), searchable; a row opens the record table. */
public class RedBlackNameListFragmentTest extends ServerTest {

    /**
     * The activity places the list fragment in fl_content. The cast fails if another fragment sits
     * there.
     */
    static RedBlackNameListFragment open(Intent intent) {
        RedBlackNameListActivity screen = Screens.open(RedBlackNameListActivity.class, intent);
        return (RedBlackNameListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * The adapter's items are untyped, so each is cast to the record bean that the list fills it
     * with.
     */
    static BaseRedBlackEntity.DataBean item(RedBlackNameListFragment list, int i) {
        return (BaseRedBlackEntity.DataBean) list.adapter.getItems().get(i);
    }

    @Test
    public void redTypeListsItsRedRecordsAndARowOpensTheRecordTable() throws Exception {
        // A type is identified by its id, and "red" selects the red list; the whole entity travels
        // under "data_content".
        BaseRedBlackTypeEntity type = new BaseRedBlackTypeEntity();
        type.setId("R01");
        type.setName("纳税信用A级纳税人");
        type.setType("red");
        RedBlackNameListFragment red = open(new Intent().putExtra("data_content", type));
        // The fixture holds two red records under type R01, and the first is asserted by its name.
        assertTrue(await(() -> red.adapter.getItems().size() == 2));
        assertEquals("河南中原数据科技有限公司", item(red, 0).getMc());
        // The keyword is typed and the search icon is clicked. The list must shrink to one record,
        // RB003, whose name contains the keyword.
        red.mEditSearchView.setText("嵩山");
        click(red.getView().findViewById(R.id.iv_keyword_search));
        assertTrue(await(() -> red.adapter.getItems().size() == 1 && item(red, 0).getId().equals("RB003")));

        // The single remaining row opens the detail activity, which must show that record's
        // enterprise name field.
        click(Screens.row(red.recyclerView, 0));
        BaseRedBlackDetailActivity detail = Screens.open(BaseRedBlackDetailActivity.class, shadowOf(red.getActivity()).getNextStartedActivity());
        assertTrue(await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("[企业名称][郑州嵩山机械制造有限公司]")));
    }

    @Test
    public void serviceTabsDeadbeatTileListsOnlyItsBlackRecords() throws Exception {
        MainActivity main = HomePullDownFragmentTest.main();
        click(main.findViewById(R.id.nav_item_service));
        // The service tab is opened first so that the dishonest-debtor tile exists before it is
        // clicked.
        click(main.findViewById(R.id.iv_shixinren));
        RedBlackNameListFragment black = open(shadowOf(main).getNextStartedActivity());
        // The tile sets the list's title, and the fixture holds exactly one record of that kind,
        // RB101.
        assertEquals("失信被执行人", ((TextView) black.getActivity().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(await(() -> black.adapter.getItems().size() == 1));
        assertEquals("RB101", item(black, 0).getId());
    }
}
