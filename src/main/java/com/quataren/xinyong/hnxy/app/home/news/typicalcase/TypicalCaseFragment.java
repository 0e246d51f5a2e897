/*
 * Builds the 典型案例 tabs for BaseNewsListViewPagerFragment. Titles come from the typical_case_titles
 * string array, and each page is a CommonNewsFragment for one column id.
 */
package com.quataren.xinyong.hnxy.app.home.news.typicalcase;

import androidx.fragment.app.Fragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 典型案例: one news list per column, in the order of the tab titles.
 */
public class TypicalCaseFragment extends BaseNewsListViewPagerFragment {

    public static TypicalCaseFragment newInstance() {
        return new TypicalCaseFragment();
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.typical_case_titles);
    }

    @Override
    public List<Fragment> getFragments() {
        // Each call returns a new list of two new fragments. To add a column, put its id here and
        // its title in typical_case_titles at the same index.
        List<Fragment> list = new ArrayList<>();
        list.add(CommonNewsFragment.newInstance("20171101000005"));
        list.add(CommonNewsFragment.newInstance("20171101000006"));
        return list;
    }
}
