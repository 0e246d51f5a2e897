/*
 * Opens the home tab, taps tile 7 and checks it starts AllSearchTypeActivity. The test then opens
 * that grid, waits for it to load, and taps a category. The keyword search it starts must carry
 * that category's title and a type letter.
 */
package com.quataren.xinyong.hnxy.app.home.allsearchtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.home.HomePullDownFragmentTest;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** The home "更多" tile opens the category grid; a category opens the keyword search for it. */
public class AllSearchTypeFragmentTest extends ServerTest {

    @Test
    public void moreTileShowsAllCategoriesAndACategorySearches() throws Exception {
        MainActivity main = HomePullDownFragmentTest.main();
        // Tile 7 is the "更多" entry, not a category.
        click(Screens.row((RecyclerView) main.findViewById(R.id.rv_search_type), 7));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllSearchTypeActivity.class.getName(), next.getComponent().getClassName());

        AllSearchTypeActivity grid = Screens.open(AllSearchTypeActivity.class, next);
        RecyclerView list = (RecyclerView) grid.findViewById(R.id.recyclerView);
        // The grid is loaded once it holds more than eight items.
        assertTrue(await(() -> list.getAdapter().getItemCount() > 8));
        assertTrue(Screens.texts(grid.getWindow().getDecorView()).contains("[旅游]"));
        // One started intent queued while the grid opened is popped first, so the next pop is the
        // tap's.
        shadowOf(grid).getNextStartedActivity();
        click(Screens.row(list, 3));
        Intent search = shadowOf(grid).getNextStartedActivity();
        // The target is checked by class-name string.
        assertEquals("com.quataren.xinyong.hnxy.app.search.SearchKeywordActivity", search.getComponent().getClassName());
        assertEquals("金融", search.getStringExtra("title"));
        // This path sends the category as a letter in "type", while the home tile sent a numeric
        // "type_code".
        assertEquals("J", search.getStringExtra("type"));
    }
}
