/*
 * Binds the service map screen's status bar, loading panel, search title and map view into the
 * activity, and routes taps on the "more" view to the activity's onClick. The constructor keeps
 * the clicked view in a field so that unbind can detach its listener. Unbind clears the fields and
 * the listener, and it may run only once.
 */
package com.quataren.xinyong.hnxy.app.service.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rjsoft.hncredit.xyhn.R;

public class ServiceMapActivity_ViewBinding implements Unbinder {
  public ServiceMapActivity target;

  /**
   * Kept after binding only so that unbind can remove the click listener it installed.
   */
  public View moreView;

  @UiThread
  public ServiceMapActivity_ViewBinding(final ServiceMapActivity target, View source) {
    this.target = target;

    View view;
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLinearLoading'", LinearLayout.class);
    target.mTextLoadContent = Utils.findRequiredViewAsType(source, R.id.tv_load_content, "field 'mTextLoadContent'", TextView.class);
    target.mTextSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'mTextSearchTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // The description names the onClick method, so a missing sv_more view is reported against that
    // handler.
    view = Utils.findRequiredView(source, R.id.sv_more, "method 'onClick'");
    moreView = view;
    // DebouncingOnClickListener drops taps that follow the previous one too closely, then passes
    // the tapped view to the activity.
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
    ServiceMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mLinearLoading = null;
    target.mTextLoadContent = null;
    target.mTextSearchTitle = null;
    target.mMapView = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
