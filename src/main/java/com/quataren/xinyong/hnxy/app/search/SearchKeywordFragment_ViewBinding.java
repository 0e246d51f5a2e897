/*
 * Connects a search fragment to views from its layout: it looks up the notice, search text and
 * keyword delete views, stores them in the fragment's fields, and attaches debounced click
 * listeners that all forward to the fragment's onClick. Views with listeners are also kept here so
 * unbind can detach them and clear the fragment's fields, and unbind may run only once per
 * binding.
 */
package com.quataren.xinyong.hnxy.app.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class SearchKeywordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  public SearchKeywordFragment target;

  public View viewNoMoreNotice;

  public View viewKeywordDel;

  public View viewKeywordSearch;

  @UiThread
  public SearchKeywordFragment_ViewBinding(final SearchKeywordFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method for that error. Assigning into view lets the listener go on the same instance.
    target.mLinearLayoutNoMore = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'"), R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
    viewNoMoreNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
    target.mImageKeywordDel = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_keyword_del, "field 'mImageKeywordDel' and method 'onClick'"), R.id.iv_keyword_del, "field 'mImageKeywordDel'", ImageView.class);
    viewKeywordDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The search icon is kept only here, not on the fragment, so unbind can still remove its
    // listener.
    viewKeywordSearch = view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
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
    SearchKeywordFragment target = this.target;
    // A second unbind fails fast instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutNoMore = null;
    target.mEditSearchView = null;
    target.mImageKeywordDel = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    viewNoMoreNotice.setOnClickListener(null);
    viewNoMoreNotice = null;
    viewKeywordDel.setOnClickListener(null);
    viewKeywordDel = null;
    viewKeywordSearch.setOnClickListener(null);
    viewKeywordSearch = null;
  }
}
