/*
 * Home-page tab host for the two blacklists; the base pager gets its tab labels from getTitles()
 * and its pages from getFragments().
 */
package com.quataren.xinyong.hnxy.app.home.deadbeat;

import androidx.fragment.app.Fragment;

import com.rjsoft.hncredit.xyhn.R;
import com.quataren.xinyong.hnxy.app.home.deadbeat.legal.LegalBlackListFragment;
import com.quataren.xinyong.hnxy.app.home.deadbeat.person.PersonBlackListFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-老赖名单
 */
public class DeadBeatFragment extends BaseNewsListViewPagerFragment {

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.dead_beat_titles);
    }

    @Override
    public List<Fragment> getFragments() {
        // Builds new instances on each call, the legal list first and then the person list; keep
        // this order in step with R.array.dead_beat_titles.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LegalBlackListFragment.newInstance());
        fragments.add(PersonBlackListFragment.newInstance());
        return fragments;
    }
}
