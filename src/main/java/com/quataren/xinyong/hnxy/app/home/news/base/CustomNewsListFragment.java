/*
 * A pager holding one CommonNewsFragment per news item in the WorkItemEntity, each labelled with
 * the item's title. initArguments fills newsItems before getFragments and getTitles read it. Both
 * of those methods skip null entries, so the page count and the title count stay equal.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quataren.xinyong.hnxy.app.work.entity.NewsItemEntity;
import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 自定义栏目列表
 */

public class CustomNewsListFragment extends BaseNewsListViewPagerFragment {

    /**
     * Never null once initArguments has run, because the failure path stores an empty list.
     */
    public List<NewsItemEntity> newsItems;

    public static CustomNewsListFragment newInstance(WorkItemEntity entity) {
        CustomNewsListFragment fragment = new CustomNewsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("data_content", entity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires an entity with at least one news item. Otherwise it shows a toast and goes back,
     * leaving newsItems empty.
     */
    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            WorkItemEntity entity = (WorkItemEntity) bundle.getSerializable("data_content");
            if (entity != null) {
                List<NewsItemEntity> items = entity.getNewsItems();
                if (items != null && items.size() > 0) {
                    newsItems = items;
                    return;
                }
            }
        }
        // An empty list makes getFragments and getTitles return no pages rather than fail on null.
        newsItems = new ArrayList<>();
        BaseApplication.showToast("打开栏目失败，请刷新后重试");
        back();
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < newsItems.size(); i++) {
            NewsItemEntity entity = newsItems.get(i);
            if (entity != null) {
                // Each page receives the item's news id as its category string.
                list.add(CommonNewsFragment.newInstance(entity.getNewsId()));
            }
        }
        return list;
    }

    @Override
    public String[] getTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < newsItems.size(); i++) {
            NewsItemEntity entity = newsItems.get(i);
            if (entity != null) {
                titles.add(entity.getNewsTitle());
            }
        }
        // Converts the titles to an array, with one title for each non-null item, in the same
        // order as the pages.
        return titles.toArray(new String[]{});
    }
}
