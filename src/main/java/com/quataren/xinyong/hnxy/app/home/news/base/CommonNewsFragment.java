/*
 * A news list page for a single category. newInstance stores the category under "type_content",
 * initArguments reads it back into newsType, and getCategory returns it. A NewsListPresenter is
 * created after the base views are set up.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.os.Bundle;
import android.view.View;

import app.news.list.NewsListPresenter;

/**
 * @Description 咨询列表
 */

public class CommonNewsFragment extends BaseNewsListRecyclerViewFragment {

    /**
     * Stays empty when no arguments were supplied or the key is absent.
     */
    public String newsType = "";

    public static CommonNewsFragment newInstance(String newsType) {
        CommonNewsFragment fragment = new CommonNewsFragment();
        Bundle args = new Bundle();
        args.putString("type_content", newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            newsType = bundle.getString("type_content", "");
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The presenter is given this fragment as its view, and no reference to it is kept here.
        new NewsListPresenter(this);
    }

    @Override
    public String getCategory() {
        return newsType;
    }
}
