/*
 * First page of the splash introduction pager; it only supplies its layout id to the base fragment
 * and adds no behaviour of its own.
 */
package com.quataren.xinyong.hnxy.app.splash;

import android.view.View;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 描述：欢迎界面第一页
 */

public class OneFragment extends BaseFragment {

    /**
     * Takes no arguments, so every instance is alike.
     */
    public static OneFragment newInstance() {
        OneFragment fragment = new OneFragment();
        return fragment;
    }

    @Override
    public void initViews(View viewRoot) {
        super.initViews(viewRoot);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduce_one;
    }
}
