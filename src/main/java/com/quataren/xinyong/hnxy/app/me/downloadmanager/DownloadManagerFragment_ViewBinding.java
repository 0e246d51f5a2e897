/*
 * Binds DownloadManagerFragment to its layout. It finds each view by id in the source view, stores
 * it in the fragment's field, and sends clicks on five ids to target.onClick. It keeps the
 * clickable views in its own fields so that unbind can remove their listeners, then clears both
 * the fragment fields and its own.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DownloadManagerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there, so it also records whether the bindings are already gone.
   */
  public DownloadManagerFragment target;

  /**
   * Each of the five view fields is held only so unbind can detach its click listener.
   */
  public View viewBarButton;

  public View viewSelectAll;

  public View viewBarBack;

  public View viewSearch;

  public View viewDelete;

  @UiThread
  public DownloadManagerFragment_ViewBinding(final DownloadManagerFragment target, View source) {
    this.target = target;

    // The description string names the field, or field and method, in the error raised when a
    // required id is missing from source.
    target.mTextBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'mTextBarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bar_button, "field 'mTextBarButton' and method 'onClick'");
    target.mTextBarButton = Utils.castView(view, R.id.tv_bar_button, "field 'mTextBarButton'", TextView.class);
    viewBarButton = view;
    // Every clickable view gets its own DebouncingOnClickListener, so a click arriving too soon
    // after another is ignored before the fragment's ClickDebouncer checks run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLinearBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLinearBottomBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_select_all, "field 'mButtonSelectAll' and method 'onClick'");
    target.mButtonSelectAll = Utils.castView(view, R.id.bt_select_all, "field 'mButtonSelectAll'", Button.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.sv_search_view, "field 'mSearchView'", SearchView.class);
    target.mViewSearchEditor = Utils.findRequiredViewAsType(source, R.id.search_src_text, "field 'mViewSearchEditor'", EditText.class);
    // The back, search and delete ids are bound only to the method, with no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'onClick'");
    viewBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'onClick'");
    viewDelete = view;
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
    DownloadManagerFragment target = this.target;
    // A second unbind throws instead of clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBarTitle = null;
    target.mTextBarButton = null;
    target.mLinearBottomBar = null;
    target.mButtonSelectAll = null;
    target.mSearchView = null;
    target.mViewSearchEditor = null;

    // Removing the listeners keeps the views from calling the fragment after unbind.
    viewBarButton.setOnClickListener(null);
    viewBarButton = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewBarBack.setOnClickListener(null);
    viewBarBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
