/*
 * Wires the drive route detail screen's status bar, title texts and segment list from the inflated
 * layout into the activity's fields, and clears them again in unbind. The constructor must run on
 * the UI thread against the inflated layout before those fields are used. Unbind works once,
 * because it drops the stored target and a second call throws.
 */
package com.quataren.xinyong.hnxy.app.service.guide.drive;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DriveRouteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  public DriveRouteDetailActivity target;

  @UiThread
  public DriveRouteDetailActivity_ViewBinding(DriveRouteDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView fails at once if the layout lacks the id, so a missing view shows up
    // at bind time rather than as a later null.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitle'", TextView.class);
    // The generic firstline and secondline ids carry the route title and its description.
    target.mTitleDriveRoute = Utils.findRequiredViewAsType(source, R.id.firstline, "field 'mTitleDriveRoute'", TextView.class);
    target.mDesDriveRoute = Utils.findRequiredViewAsType(source, R.id.secondline, "field 'mDesDriveRoute'", TextView.class);
    // The segment list is looked up by the bus_segment_list id, shared with the other route detail
    // layouts.
    target.mDriveSegmentList = Utils.findRequiredViewAsType(source, R.id.bus_segment_list, "field 'mDriveSegmentList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveRouteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mViewStatusBar = null;
    target.mTitle = null;
    target.mTitleDriveRoute = null;
    target.mDesDriveRoute = null;
    target.mDriveSegmentList = null;
  }
}
