/*
 * Presents a static page whose content lives wholly in its layout resource, placed fourth in
 * XinYongXiuFuFragment's tab list; the initData and initViews overrides only call through to
 * BaseFragment.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.newpage;

import android.view.View;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 现场受理网点
 */
public class XianChangShouLiWangDianFragment extends BaseFragment {

    public static XianChangShouLiWangDianFragment newInstance() {
        XianChangShouLiWangDianFragment fragment = new XianChangShouLiWangDianFragment();
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View rootView) {
        // Nothing is bound here beyond what BaseFragment does.
        super.initViews(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xian_chang_shou_li_wang_dian;
    }
}
