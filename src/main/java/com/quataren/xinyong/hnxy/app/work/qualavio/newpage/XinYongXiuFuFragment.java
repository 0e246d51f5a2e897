/*
 * Supplies the tab pages and titles for a BaseNewsListViewPagerFragment: five static page
 * fragments in a fixed order, paired by index with the strings of a resource array.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.newpage;

import androidx.fragment.app.Fragment;

import com.rjsoft.hncredit.xyhn.R;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用修复
 */
public class XinYongXiuFuFragment extends BaseNewsListViewPagerFragment {

    public static XinYongXiuFuFragment newInstance() {
        return new XinYongXiuFuFragment();
    }

    @Override
    public List<Fragment> getFragments() {
        // A fresh list of new instances is built on each call; a page's position in this list is
        // its tab position, so keep it aligned with the entries of work_xiufu_titles.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LiuChengTuFragment.newInstance());
        fragments.add(XinYongXiuFuZhiNanFragment.newInstance());
        fragments.add(ChangJianWenDaFragment.newInstance());
        fragments.add(XianChangShouLiWangDianFragment.newInstance());
        fragments.add(PeiXunJiBaoGaoFragment.newInstance());
        return fragments;
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.work_xiufu_titles);
    }

}
