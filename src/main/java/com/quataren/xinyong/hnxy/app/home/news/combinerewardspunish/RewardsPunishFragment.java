/*
 * Builds the 联合奖惩 tabs for BaseNewsListViewPagerFragment. Titles come from the
 * rewards_punish_titles string array, and each page is a CommonNewsFragment for one column id.
 */
package com.quataren.xinyong.hnxy.app.home.news.combinerewardspunish;

import androidx.fragment.app.Fragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 联合奖惩: one news list per column, in the order of the tab titles.
 */
public class RewardsPunishFragment extends BaseNewsListViewPagerFragment {

    public static RewardsPunishFragment newInstance() {
        return new RewardsPunishFragment();
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.rewards_punish_titles);
    }

    @Override
    public List<Fragment> getFragments() {
        // A new list of new fragments is built on each call. The column ids pass through as they
        // are; to add a column, add its id here and its title in the array at the same index.
        List<Fragment> list = new ArrayList<>();
        list.add(CommonNewsFragment.newInstance("20171023000021"));
        list.add(CommonNewsFragment.newInstance("20171023000023"));
        return list;
    }
}
