/*
 * Wires XingZhengChuFaFragment to its layout. It finds the no-more notice, search box and delete
 * icon and stores them in the fragment's fields, then routes clicks on the notice, the delete icon
 * and the search icon to the fragment's onClick. unbind reverses this, nulling the fields and
 * detaching the listeners.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class XingZhengChuFaFragment_ViewBinding implements Unbinder {
  public XingZhengChuFaFragment target;

  /**
   * Views kept here only so unbind can remove their click listeners.
   */
  public View viewNoMoreNotice;

  public View viewKeywordDel;

  public View viewKeywordSearch;

  public XingZhengChuFaFragment_ViewBinding(final XingZhengChuFaFragment target, View source) {
    this.target = target;

    View view;
    // The description string names what failed if the id is missing from the source view.
    view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
    target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
    viewNoMoreNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyword_del, "field 'mImageKeywordDel' and method 'onClick'");
    target.mImageKeywordDel = Utils.castView(view, R.id.iv_keyword_del, "field 'mImageKeywordDel'", ImageView.class);
    viewKeywordDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The search icon is bound for its click only; no field holds it.
    view = Utils.findRequiredView(source, R.id.iv_keyword_search, "method 'onClick'");
    viewKeywordSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XingZhengChuFaFragment target = this.target;
    // A second unbind throws; nulling target right after this check is what makes that happen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutNoMore = null;
    target.mEditSearchView = null;
    target.mImageKeywordDel = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment through the
    // captured target.
    viewNoMoreNotice.setOnClickListener(null);
    viewNoMoreNotice = null;
    viewKeywordDel.setOnClickListener(null);
    viewKeywordDel = null;
    viewKeywordSearch.setOnClickListener(null);
    viewKeywordSearch = null;
  }
}
