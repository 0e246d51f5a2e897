/*
 * shown opens the rankings screen for a type_index and waits until its list holds one more item
 * than the expected rows. It then returns all texts on the screen. The test checks the unit
 * ranking, the county ranking and the statistics view against the server's counts.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** The submission rankings by unit and by county, and the per-unit statistics (type 0). */
public class BaoSongPaiHangActivityTest extends ServerTest {

    static String shown(int type, int rows) throws Exception {
        BaoSongPaiHangActivity screen = Screens.open(BaoSongPaiHangActivity.class, new Intent().putExtra("type_index", type));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The list counts one item beyond the data rows, so shown(1, 2) waits for 3.
        assertTrue(await(() -> list.getAdapter().getItemCount() == rows + 1));
        return Screens.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void rankingsAndStatisticsShowTheServersCounts() throws Exception {
        String units = shown(1, 2);
        // Texts come back bracketed and joined. A unit's row shows its rank, name, permit and
        // penalty counts, then its total.
        assertTrue(units, units.contains("[单位数据报送排行]") && units.contains("[1][郑州市住房和城乡建设局][行政许可: 1  行政处罚: 1][2][2][郑州市市场监督管理局]"));
        String counties = shown(2, 1);
        assertTrue(counties, counties.contains("[县区数据报送排行]") && counties.contains("[1][河南省生态环境厅][行政许可: 0  行政处罚: 1][1]"));
        // Type 0 is the per-unit statistics, with three rows.
        String statistics = shown(0, 3);
        assertTrue(statistics, statistics.contains("[各单位数据量统计]") && statistics.contains("[3][河南省生态环境厅][1]"));
    }
}
