/*
 * Builds a tabbed page screen. initViews finds tabLayout and viewPager in
 * fragment_base_view_pager, fills an Adapter with the subclass's getFragments and getTitles, and
 * links the tabs to the pager. Adapter keeps its own copy of the fragment list, indexes titles by
 * position, and records each position's fragment tag as pages are instantiated. onTabsReady runs
 * only when the layout has a tabLayout, after setupWithViewPager has created the tabs.
 */
package com.quataren.xinyong.hnxy.base.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.FragmentTagUtil;

import com.google.android.material.tabs.TabLayout;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * ViewPager基类
 * 注入TabLayout、ViewPager
 * Tab布局的Fragment通过该类快速搭建
 *
 */
public abstract class BasePagerFragment extends BaseFragment {

    public Adapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Called once per view creation in initViews; the list order is the page order.
     */
    public abstract List<Fragment> getFragments();

    public abstract String[] getTitles();

    /**
     * Called only when a tabLayout was found, after the tabs exist.
     */
    public void onTabsReady() {
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        pagerAdapter = new Adapter(getChildFragmentManager());
        pagerAdapter.setFragments(getFragments());
        // getPageTitle reads titles[position] for every page, so titles needs at least as many
        // entries as getFragments returns.
        pagerAdapter.setTitles(getTitles());
        viewPager.setAdapter(pagerAdapter);
        if (tabLayout != null){
            tabLayout.setupWithViewPager(viewPager);
            onTabsReady();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_view_pager;
    }

    public static class Adapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();
        public String[] titles;
        public TreeMap<Integer, String> fragmentTags = new TreeMap<>();

        public void setFragments(List<Fragment> fragments) {
            // Copies into the adapter's own list, so later changes to the caller's list do not
            // change the page count.
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        public void setTitles(String[] titles) {
            this.titles = titles;
        }

        public Adapter(FragmentManager fragmentManager){
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page currently shown reaches the
            // resumed state.
            super(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments alone, not from titles.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The tag is built from the container id and the item id, and recorded before the
            // superclass adds or reattaches the fragment.
            String tag = FragmentTagUtil.makeFragmentTag(container.getId(), getItemId(position));
            // Keyed by position, so instantiating the same position again overwrites its entry.
            fragmentTags.put(position, tag);
            return super.instantiateItem(container, position);
        }

        @Override
        public String getPageTitle(int position) {
            return titles[position];
        }
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment){
                Fragment fragment = (Fragment) object;

            }
        }
    }
}
