/*
 * Connects ShuJuTongJiFragment to its layout. The constructor finds ll_no_more_notice in source,
 * stores it in mLinearLayoutNoMore, and forwards its clicks to onClick through a
 * DebouncingOnClickListener. unbind clears both the field and the listener, then drops target.
 */
package com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class ShuJuTongJiFragment_ViewBinding implements Unbinder {
    public ShuJuTongJiFragment target;

    public View noMoreNoticeView;

    public ShuJuTongJiFragment_ViewBinding(final ShuJuTongJiFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the message names the field and the
        // method that need it.
        view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
        target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
        noMoreNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShuJuTongJiFragment target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayoutNoMore = null;

        noMoreNoticeView.setOnClickListener(null);
        noMoreNoticeView = null;
    }
}
