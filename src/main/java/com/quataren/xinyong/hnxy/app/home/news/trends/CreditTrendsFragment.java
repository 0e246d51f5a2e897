/*
 * Supplies the base pager fragment with its tab titles, read from the credit_trends_titles string
 * array, and a list of two CommonNewsFragment pages, each created from a fixed id string.
 */
package com.quataren.xinyong.hnxy.app.home.news.trends;

import androidx.fragment.app.Fragment;

import com.rjsoft.hncredit.xyhn.R;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;
import com.quataren.xinyong.hnxy.app.home.news.base.CommonNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class CreditTrendsFragment extends BaseNewsListViewPagerFragment {

    public static CreditTrendsFragment newInstance() {
        return new CreditTrendsFragment();
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.credit_trends_titles);
    }

    @Override
    public List<Fragment> getFragments() {
        // Each call builds a new list with new fragment instances rather than reusing earlier
        // ones.
        List<Fragment> list = new ArrayList<>();
        list.add(CommonNewsFragment.newInstance("20151118000021"));
        list.add(CommonNewsFragment.newInstance("20151118000023"));
        return list;
    }

}
