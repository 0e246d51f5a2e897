/*
 * Connects DetailListFragment to its inflated layout. The constructor finds ll_no_more_notice in
 * the source view, stores it in target.mLinearLayoutNoMore, and routes its clicks through a
 * DebouncingOnClickListener to target.onClick. unbind undoes both steps and may run only once per
 * binding.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.recordcensus.detaillist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DetailListFragment_ViewBinding implements Unbinder {
    public DetailListFragment target;

    public View noMoreNoticeView;

    @UiThread
    public DetailListFragment_ViewBinding(DetailListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
        // castView fails if the found view is not a LinearLayout.
        target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
        // Kept so unbind can detach the listener after target is cleared.
        noMoreNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailListFragment target = this.target;
        // target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayoutNoMore = null;

        noMoreNoticeView.setOnClickListener(null);
        noMoreNoticeView = null;
    }
}
