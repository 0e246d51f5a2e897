/*
 * Binds RenriTiaFragment's views from a layout root with butterknife helpers. Three fragment
 * fields are filled, and three views pass their clicks to the fragment's onClick through
 * DebouncingOnClickListener. The clickable views are kept in fields so unbind can remove their
 * listeners. unbind nulls the fragment fields and can succeed only once.
 */
package com.quataren.xinyong.hnxy.app.work.renritia;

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

public class RenriTiaFragment_ViewBinding implements Unbinder {
  public RenriTiaFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * mLinearLayoutNoMore.
   */
  public View viewNoMoreNotice;

  public View viewRefreshType;

  public View viewSearch;

  @UiThread
  public RenriTiaFragment_ViewBinding(final RenriTiaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
    target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
    viewNoMoreNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mEditSearchView'", EditText.class);
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", Spinner.class);
    // This view gets no fragment field, only the click listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh_type, "method 'onClick'");
    viewRefreshType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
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
    RenriTiaFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutNoMore = null;
    target.mEditSearchView = null;
    target.mSpinnerType = null;

    // Removing the listeners releases the anonymous listeners, which hold the fragment.
    viewNoMoreNotice.setOnClickListener(null);
    viewNoMoreNotice = null;
    viewRefreshType.setOnClickListener(null);
    viewRefreshType = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
