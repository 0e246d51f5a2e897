/*
 * Renders a static page from its layout resource and is the fifth tab of XinYongXiuFuFragment; the
 * lifecycle overrides add nothing to BaseFragment.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.newpage;

import android.view.View;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 培训及报告
 */
public class PeiXunJiBaoGaoFragment extends BaseFragment {

    public static PeiXunJiBaoGaoFragment newInstance() {
        PeiXunJiBaoGaoFragment fragment = new PeiXunJiBaoGaoFragment();
        return fragment;
    }

    @Override
    public void initData() {
        // Kept only as a hook; it defers to BaseFragment unchanged.
        super.initData();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pei_xun_ji_bao_gao;
    }
}
