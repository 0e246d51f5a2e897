/*
 * Butter Knife binder for PersonBlackListFragment. The constructor finds each required view in
 * source, writes it into the fragment's fields and sends clicks on three views to the fragment's
 * onClick; unbind undoes all of it, once.
 */
package com.quataren.xinyong.hnxy.app.home.deadbeat.person;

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

@SuppressWarnings("AnnotationAsSuperInterface")
public class PersonBlackListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, marking the bindings as cleared.
   */
  public PersonBlackListFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners.
   */
  public View viewNoMoreNotice;

  public View viewKeywordDel;

  public View viewKeywordSearch;

  @UiThread
  public PersonBlackListFragment_ViewBinding(final PersonBlackListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException naming the description when the id
    // is absent or the view type does not match.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
    target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
    viewNoMoreNotice = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyword_del, "field 'mImageKeywordDel' and method 'onClick'");
    target.mImageKeywordDel = Utils.castView(view, R.id.iv_keyword_del, "field 'mImageKeywordDel'", ImageView.class);
    viewKeywordDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search icon is bound only for clicks, with no field.
    view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
    viewKeywordSearch = view;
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
    PersonBlackListFragment target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mLinearLayoutNoMore = null;
    target.mEditSearchView = null;
    target.mImageKeywordDel = null;

    // Dropping the listeners keeps the views from holding the fragment through them.
    viewNoMoreNotice.setOnClickListener(null);
    viewNoMoreNotice = null;
    viewKeywordDel.setOnClickListener(null);
    viewKeywordDel = null;
    viewKeywordSearch.setOnClickListener(null);
    viewKeywordSearch = null;
  }
}
