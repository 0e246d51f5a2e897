/*
 * Connects RedBlackNameListFragment's annotated fields and its onClick() to views found inside
 * source. The constructor looks up each required view and assigns it to the target's field. Each
 * of the three clickable views gets a DebouncingOnClickListener that forwards to target.onClick().
 * unbind() undoes this by nulling the fields, removing the listeners and dropping the target, and
 * a second unbind() throws IllegalStateException.
 */
package com.quataren.xinyong.hnxy.app.home.cityredblack.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rjsoft.hncredit.xyhn.R;

public class RedBlackNameListFragment_ViewBinding implements Unbinder {
  public RedBlackNameListFragment target;

  /**
   * These three views are kept only so unbind() can remove their click listeners.
   */
  public View viewNoMoreNotice;

  public View viewKeywordDel;

  public View viewKeywordSearch;

  public RedBlackNameListFragment_ViewBinding(final RedBlackNameListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found in source or the view has another type.
    // The string argument names the field in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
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
    // The search icon has no field in the fragment. It is looked up only to attach the click
    // forwarder.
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
  public void unbind() {
    RedBlackNameListFragment target = this.target;
    // A null target marks the bindings as already cleared, so unbind() can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mLinearLayoutNoMore = null;
    target.mEditSearchView = null;
    target.mImageKeywordDel = null;

    viewNoMoreNotice.setOnClickListener(null);
    viewNoMoreNotice = null;
    viewKeywordDel.setOnClickListener(null);
    viewKeywordDel = null;
    viewKeywordSearch.setOnClickListener(null);
    viewKeywordSearch = null;
  }
}
