/*
 * Builds the 政策法规 tabs for BaseNewsListViewPagerFragment. Titles come from the policy_law_titles
 * string array, and each page is a CommonNewsFragment for one column id.
 */
package com.quataren.xinyong.hnxy.app.home.news.policylaw;

import androidx.fragment.app.Fragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策法规: one news list per column, in the order of the tab titles.
 */
public class PolicyLawFragment extends BaseNewsListViewPagerFragment {

    public static PolicyLawFragment newInstance() {
        return new PolicyLawFragment();
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.policy_law_titles);
    }

    @Override
    public List<Fragment> getFragments() {
        // Each call returns a new list of three new fragments. To add a column, put its id here
        // and its title in policy_law_titles at the same index, so the tabs and pages stay paired.
        List<Fragment> list = new ArrayList<>();
        list.add(CommonNewsFragment.newInstance("20151118000018"));
        list.add(CommonNewsFragment.newInstance("20151118000019"));
        list.add(CommonNewsFragment.newInstance("20151118000020"));
        return list;
    }
}
