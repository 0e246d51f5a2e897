/*
 * Checks that the relationship query opens the graph screen in two ways: from a keyword search
 * result for one subject, and from two named parties with a chosen type and depth. The two-party
 * search is refused until both names are given, and each path passes a data extra the test
 * compares exactly.
 */
package com.quataren.xinyong.hnxy.app.work.relationship;

import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.fromHome;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.next;
import static com.quataren.xinyong.hnxy.app.work.WorkFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;

import testsupport.ServerTest;

/** Relationship query: one subject picked through the keyword search, or two parties at a depth, opens the graph. */
public class RelationshipQueryActivityTest extends ServerTest {

    @Test
    public void singleSubjectThroughSearchAndTwoPartiesOpenTheGraph() throws Exception {
        RelationshipQueryActivity r = (RelationshipQueryActivity) fromHome(R.id.ll_relationship);
        ((EditText) r.findViewById(R.id.et_single_name)).setText("嵩山");
        click(r.findViewById(R.id.tv_single_search));
        // The keyword opens a search list, and tapping its first row starts the graph with that
        // subject's id as the data extra.
        Activity search = next(r);
        tapRow(search, 0);
        Intent graph = shadowOf(search).getNextStartedActivity();
        assertTrue(graph.getComponent().getClassName().endsWith("WebViewChartGraphActivity"));
        assertEquals("X4101000000000004", graph.getStringExtra("data"));

        ((EditText) r.findViewById(R.id.et_double_name_one)).setText("张三");
        click(r.findViewById(R.id.tv_double_search));          // second party missing: refused
        assertEquals(null, shadowOf(r).getNextStartedActivity());
        ((EditText) r.findViewById(R.id.et_double_name_two)).setText("郑州嵩山机械制造有限公司");
        ((RadioGroup) r.findViewById(R.id.rg_group_one)).check(R.id.rb_person_one);
        ((RadioGroup) r.findViewById(R.id.rg_group_level)).check(R.id.rb_level_three);
        click(r.findViewById(R.id.tv_double_search));
        graph = shadowOf(r).getNextStartedActivity();
        assertTrue(graph.getComponent().getClassName().endsWith("WebViewChartGraphActivity"));
        // The two-party data extra joins both names and three numbers, separated by underscores,
        // in the order the assertion shows.
        assertEquals("1_张三_0_郑州嵩山机械制造有限公司_2", graph.getStringExtra("data"));
    }
}
