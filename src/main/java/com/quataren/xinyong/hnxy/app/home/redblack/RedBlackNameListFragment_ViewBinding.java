/*
 * Connects the Butter Knife fields and click handler of RedBlackNameListFragment to its inflated
 * layout. The constructor looks up the app bar, no-more notice, search box and delete icon by id.
 * It routes clicks on the notice, the delete icon and the search icon to target.onClick. unbind
 * undoes this by clearing the fields and listeners, and it may run only once for each binding.
 */
package com.quataren.xinyong.hnxy.app.home.redblack;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rjsoft.hncredit.xyhn.R;

public class RedBlackNameListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so null means the bindings were already released.
     */
    public RedBlackNameListFragment target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    public View noMoreNoticeView;
    public View keywordDelView;
    public View keywordSearchView;

    @UiThread
    public RedBlackNameListFragment_ViewBinding(final RedBlackNameListFragment target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        // The notice is both a field and a click source, so it is looked up once and then cast.
        // The error text names both uses.
        View view = Utils.findRequiredView(source, R.id.ll_no_more_notice,
                "field 'mLinearLayoutNoMore' and method 'onClick'");
        target.mLinearLayoutNoMore =
                Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
        noMoreNoticeView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before the fragment's own
        // ClickDebouncer check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEditSearchView = Utils.findRequiredViewAsType(source,
                R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_keyword_del,
                "field 'mImageKeywordDel' and method 'onClick'");
        target.mImageKeywordDel = Utils.castView(view, R.id.iv_keyword_del,
                "field 'mImageKeywordDel'", ImageView.class);
        keywordDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search icon has a click binding but no field, so its view is looked up without a
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
        keywordSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedBlackNameListFragment target = this.target;
        // A second unbind throws instead of clearing nothing without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.mLinearLayoutNoMore = null;
        target.mEditSearchView = null;
        target.mImageKeywordDel = null;

        // Removing the listeners stops the views from calling back into a fragment that has been
        // released.
        noMoreNoticeView.setOnClickListener(null);
        noMoreNoticeView = null;
        keywordDelView.setOnClickListener(null);
        keywordDelView = null;
        keywordSearchView.setOnClickListener(null);
        keywordSearchView = null;
    }
}
