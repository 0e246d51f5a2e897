/*
 * Binds the fragment's annotated views from the inflated layout and routes clicks on four views to
 * the fragment's onClick. The constructor fills the fragment fields and keeps each clickable view
 * in its own field, and unbind later clears both. findRequiredView and findRequiredViewAsType
 * throw if the layout lacks an id, so the layout must contain all eight ids.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.approve;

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

public class QualaVioApproveFragment_ViewBinding implements Unbinder {
  public QualaVioApproveFragment target;

  public View viewNoMoreNotice;

  public View viewRefreshType;

  public View viewSearch;

  public View viewSearchAll;

  @UiThread
  public QualaVioApproveFragment_ViewBinding(final QualaVioApproveFragment target,
      View source) {
    this.target = target;

    View view;
    // ll_no_more_notice is both a bound field and a click target, so this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore' and method 'onClick'");
    target.mLinearLayoutNoMore = Utils.castView(view, R.id.ll_no_more_notice, "field 'mLinearLayoutNoMore'", LinearLayout.class);
    viewNoMoreNotice = view;
    // DebouncingOnClickListener filters rapid repeat clicks on top of the fragment's own
    // ClickDebouncer check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditSearchTable = Utils.findRequiredViewAsType(source, R.id.et_search_table, "field 'mEditSearchTable'", EditText.class);
    target.mEditSearchNumber = Utils.findRequiredViewAsType(source, R.id.et_search_number, "field 'mEditSearchNumber'", EditText.class);
    target.mEditSearchPerson = Utils.findRequiredViewAsType(source, R.id.et_search_person, "field 'mEditSearchPerson'", EditText.class);
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'mSpinnerType'", Spinner.class);
    // The last three views are click targets only; they are kept here just so unbind can remove
    // their listeners.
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
    view = Utils.findRequiredView(source, R.id.tv_search_all, "method 'onClick'");
    viewSearchAll = view;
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
    QualaVioApproveFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutNoMore = null;
    target.mEditSearchTable = null;
    target.mEditSearchNumber = null;
    target.mEditSearchPerson = null;
    target.mSpinnerType = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    viewNoMoreNotice.setOnClickListener(null);
    viewNoMoreNotice = null;
    viewRefreshType.setOnClickListener(null);
    viewRefreshType = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchAll.setOnClickListener(null);
    viewSearchAll = null;
  }
}
