/*
 * Builds the 专项治理 tabs for BaseNewsListViewPagerFragment. Titles come from the
 * special_manage_titles string array, and each page is a CommonNewsFragment for one column id.
 */
package com.quataren.xinyong.hnxy.app.home.news.specialmanage;

import androidx.fragment.app.Fragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项治理: one news list per column, in the order of the tab titles.
 */
public class SpecialManageFragment extends BaseNewsListViewPagerFragment {

    public static SpecialManageFragment newInstance() {
        return new SpecialManageFragment();
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.special_manage_titles);
    }

    @Override
    public List<Fragment> getFragments() {
        // Each call returns a new list of three new fragments. To add a column, put its id here
        // and its title in special_manage_titles at the same index, so the tabs and pages stay
        // paired.
        List<Fragment> list = new ArrayList<>();
        list.add(CommonNewsFragment.newInstance("20171103000022"));
        list.add(CommonNewsFragment.newInstance("20171103000023"));
        list.add(CommonNewsFragment.newInstance("20171103000024"));
        return list;
    }
}
