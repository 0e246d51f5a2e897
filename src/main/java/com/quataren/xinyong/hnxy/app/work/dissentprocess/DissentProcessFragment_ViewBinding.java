/*
 * Connects the fragment's views by id and sends clicks on three of them to its onClick. unbind
 * reverses this. The constructor finds each view with findRequiredView, which fails with the given
 * description if the layout lacks that id. It writes four views into the fragment's fields and
 * keeps the three clickable ones so unbind can clear their listeners. unbind may run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package com.quataren.xinyong.hnxy.app.work.dissentprocess;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DissentProcessFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as already cleared.
     */
    public DissentProcessFragment target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    public View viewNoMoreNotice;
    public View viewRefreshType;
    public View viewSearch;

    @UiThread
    public DissentProcessFragment_ViewBinding(final DissentProcessFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
        target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
        viewNoMoreNotice = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled;
        // the fragment then applies its own ClickDebouncer check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
        target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", Spinner.class);
        target.mSpinnerStateType = Utils.findRequiredViewAsType(source, R.id.spinner_state_type, "field 'mSpinnerStateType'", Spinner.class);
        // iv_refresh_type and tv_search are bound only for their clicks and are not stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.iv_refresh_type, "method 'onClick'");
        viewRefreshType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DissentProcessFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call reaches the exception above.
        this.target = null;

        target.mLinearLayoutNoMore = null;
        target.mEditSearchView = null;
        target.mSpinnerType = null;
        target.mSpinnerStateType = null;

        // Removing the listeners stops these views from keeping a reference to the fragment.
        viewNoMoreNotice.setOnClickListener(null);
        viewNoMoreNotice = null;
        viewRefreshType.setOnClickListener(null);
        viewRefreshType = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
