/*
 * Shows the guide page as static content from its layout resource; it is the second tab of
 * XinYongXiuFuFragment and adds no logic beyond BaseFragment.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.newpage;

import android.view.View;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 信用修复指南
 */
public class XinYongXiuFuZhiNanFragment extends BaseFragment {

    /**
     * No arguments are passed, so any instance behaves the same.
     */
    public static XinYongXiuFuZhiNanFragment newInstance() {
        XinYongXiuFuZhiNanFragment fragment = new XinYongXiuFuZhiNanFragment();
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
        return R.layout.fragment_xin_yong_xiu_fu_zhi_nan;
    }
}
