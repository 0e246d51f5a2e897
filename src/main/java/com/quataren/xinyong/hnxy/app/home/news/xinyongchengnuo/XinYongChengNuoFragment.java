/*
 * Builds the 信用承诺 tabs for BaseNewsListViewPagerFragment. Titles come from the
 * xinyong_chengnuo_titles string array, and each page is a CommonNewsFragment for one column id.
 */
package com.quataren.xinyong.hnxy.app.home.news.xinyongchengnuo;

import androidx.fragment.app.Fragment;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用承诺: one news list per column, in the order of the tab titles.
 */
public class XinYongChengNuoFragment extends BaseNewsListViewPagerFragment {

    public static XinYongChengNuoFragment newInstance() {
        return new XinYongChengNuoFragment();
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.xinyong_chengnuo_titles);
    }

    @Override
    public List<Fragment> getFragments() {
        // Each call returns a new list of two new fragments. To add a column, put its id here and
        // its title in xinyong_chengnuo_titles at the same index.
        List<Fragment> list = new ArrayList<>();
        list.add(CommonNewsFragment.newInstance("20170914000002"));
        list.add(CommonNewsFragment.newInstance("20180928000008"));
        return list;
    }
}
