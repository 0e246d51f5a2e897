/*
 * Binds the fragment's views by id and sends clicks on the no-more notice, the delete icon and the
 * search icon to the fragment's onClick. The constructor assigns the four view fields and keeps
 * its own references to the three clickable views. unbind undoes both and may run only once.
 */
package com.quataren.xinyong.hnxy.app.work.authentication.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class EnterpriseAuthenticationFragment_ViewBinding implements Unbinder {
    public EnterpriseAuthenticationFragment target;

    public View viewNoMoreNotice;
    public View viewKeywordDel;
    public View viewKeywordSearch;

    /**
     * findRequiredView fails when the layout lacks an id, and the quoted text names the field or
     * method that needed it. Each click listener is a DebouncingOnClickListener, on top of the
     * fragment's own ClickDebouncer check.
     */
    @UiThread
    public EnterpriseAuthenticationFragment_ViewBinding(final EnterpriseAuthenticationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
        target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
        viewNoMoreNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_keyword_del, "field 'mImageKeywordDel' and method 'onClick'");
        target.mImageKeywordDel = Utils.castView(view, R.id.iv_keyword_del, "field 'mImageKeywordDel'", ImageView.class);
        viewKeywordDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", Spinner.class);
        // The search icon has no field in the fragment; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
        viewKeywordSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseAuthenticationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second call to unbind hit the exception
        // above.
        this.target = null;

        target.mLinearLayoutNoMore = null;
        target.mEditSearchView = null;
        target.mImageKeywordDel = null;
        target.mSpinnerType = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so the
        // views no longer call into it.
        viewNoMoreNotice.setOnClickListener(null);
        viewNoMoreNotice = null;
        viewKeywordDel.setOnClickListener(null);
        viewKeywordDel = null;
        viewKeywordSearch.setOnClickListener(null);
        viewKeywordSearch = null;
    }
}
