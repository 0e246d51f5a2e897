/*
 * Connects GeRenXinYongFragment to its inflated layout. The constructor finds the title, bar
 * button and container by id and assigns them to the fragment's fields. It also sends clicks on
 * iv_bar_back to the fragment's onClick through Butter Knife's DebouncingOnClickListener. unbind
 * undoes this by clearing the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.quataren.xinyong.hnxy.app.me.gerenxinyong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * 个人信用
 */
public class GeRenXinYongFragment_ViewBinding implements Unbinder {
    public GeRenXinYongFragment target;

    public View backView;

    @UiThread
    public GeRenXinYongFragment_ViewBinding(final GeRenXinYongFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given type, naming the
        // field in the message.
        target.mTextBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTextBarTitle'", TextView
                .class);
        target.mTextBarButton = Utils.findRequiredViewAsType(source, R.id.tv_bar_button, "field 'mTextBarButton'",
                TextView.class);
        target.mLinearContainerRoot = Utils.findRequiredViewAsType(source, R.id.ll_container_root,
                "field 'mLinearContainerRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'onClick'");
        // backView is kept so that unbind can remove the click listener later.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GeRenXinYongFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is set to null first, so any later unbind call reaches the
            // IllegalStateException branch.
            this.target = null;
            target.mTextBarTitle = null;
            target.mTextBarButton = null;
            target.mLinearContainerRoot = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
