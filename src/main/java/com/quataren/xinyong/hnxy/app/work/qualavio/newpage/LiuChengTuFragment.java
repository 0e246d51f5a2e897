/*
 * Displays a fixed page from a layout resource with no data loading of its own; it is the first
 * tab supplied by XinYongXiuFuFragment.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.newpage;

import android.view.View;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 流程图界面
 */
public class LiuChengTuFragment extends BaseFragment {

    public static LiuChengTuFragment newInstance() {
        LiuChengTuFragment fragment = new LiuChengTuFragment();
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    public int getLayoutId() {
        // Only this resource distinguishes the page from its sibling tabs.
        return R.layout.fragment_liu_cheng_tu;
    }
}
