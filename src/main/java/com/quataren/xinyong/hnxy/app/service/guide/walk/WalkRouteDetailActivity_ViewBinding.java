/*
 * Binds the walk route detail screen's status bar, title, route title and segment list from the
 * inflated layout into the activity, and releases them in unbind. Unlike the drive screen, this
 * one binds only the firstline text and no secondline description. Unbind may be called once; a
 * second call throws.
 */
package com.quataren.xinyong.hnxy.app.service.guide.walk;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class WalkRouteDetailActivity_ViewBinding implements Unbinder {
  public WalkRouteDetailActivity target;

  @UiThread
  public WalkRouteDetailActivity_ViewBinding(WalkRouteDetailActivity target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitle'", TextView.class);
    target.mTitleWalkRoute = Utils.findRequiredViewAsType(source, R.id.firstline, "field 'mTitleWalkRoute'", TextView.class);
    // The segment list is the view with the bus_segment_list id, the same id the drive screen
    // uses.
    target.mWalkSegmentList = Utils.findRequiredViewAsType(source, R.id.bus_segment_list, "field 'mWalkSegmentList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkRouteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any later unbind throw instead of clearing the fields
    // again.
    this.target = null;

    target.mViewStatusBar = null;
    target.mTitle = null;
    target.mTitleWalkRoute = null;
    target.mWalkSegmentList = null;
  }
}
