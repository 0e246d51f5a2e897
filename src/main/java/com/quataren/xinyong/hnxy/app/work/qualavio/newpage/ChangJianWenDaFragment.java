/*
 * Shows a static page by inflating its layout resource; initData and initViews only defer to
 * BaseFragment, so all of the content comes from the layout.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.newpage;

import android.view.View;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 常见问答界面
 */
public class ChangJianWenDaFragment extends BaseFragment {

    /**
     * Takes no arguments, so every instance it returns is identical.
     */
    public static ChangJianWenDaFragment newInstance() {
        ChangJianWenDaFragment fragment = new ChangJianWenDaFragment();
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
        return R.layout.fragment_chang_jian_wen_da;
    }
}
