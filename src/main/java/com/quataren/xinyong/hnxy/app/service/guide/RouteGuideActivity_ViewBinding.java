/*
 * Attaches the route guide screen's views to the fields of a RouteGuideActivity and later detaches
 * them. The constructor looks up each view by id inside the given root view and stores it in the
 * matching field. unbind drops the binding's own reference first and then nulls every field the
 * constructor set, so the activity no longer holds those views once the binding is undone.
 */
package com.quataren.xinyong.hnxy.app.service.guide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rjsoft.hncredit.xyhn.R;

public class RouteGuideActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    public RouteGuideActivity target;

    /**
     * Must run on the UI thread. Every lookup is required: if an id is absent from source, or a
     * typed lookup finds a view of another class, the ButterKnife helper throws rather than
     * leaving the field null, and the quoted field name goes into that error message.
     */
    @UiThread
    public RouteGuideActivity_ViewBinding(RouteGuideActivity target, View source) {
        this.target = target;

        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mapView = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'mapView'", MapView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        target.mRotueTimeDes = Utils.findRequiredViewAsType(source, R.id.firstline, "field 'mRotueTimeDes'", TextView.class);
        target.mRouteDetailDes = Utils.findRequiredViewAsType(source, R.id.secondline, "field 'mRouteDetailDes'", TextView.class);
        target.mBus = Utils.findRequiredViewAsType(source, R.id.route_bus, "field 'mBus'", ImageView.class);
        target.mDrive = Utils.findRequiredViewAsType(source, R.id.route_drive, "field 'mDrive'", ImageView.class);
        target.mWalk = Utils.findRequiredViewAsType(source, R.id.route_walk, "field 'mWalk'", ImageView.class);
        target.mBusResultLayout = Utils.findRequiredViewAsType(source, R.id.bus_result, "field 'mBusResultLayout'", LinearLayout.class);
        target.mBusResultList = Utils.findRequiredViewAsType(source, R.id.bus_result_list, "field 'mBusResultList'", ListView.class);
        target.mFrameCarRoot = Utils.findRequiredViewAsType(source, R.id.fl_car_root, "field 'mFrameCarRoot'", FrameLayout.class);
        target.mFrameBusRoot = Utils.findRequiredViewAsType(source, R.id.fl_bus_root, "field 'mFrameBusRoot'", FrameLayout.class);
        target.mFrameWalkRoot = Utils.findRequiredViewAsType(source, R.id.fl_walk_root, "field 'mFrameWalkRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteGuideActivity target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same thirteen fields the constructor assigned, so any field added there
        // must also be cleared here.
        target.mViewStatusBar = null;
        target.mapView = null;
        target.mBottomLayout = null;
        target.mRotueTimeDes = null;
        target.mRouteDetailDes = null;
        target.mBus = null;
        target.mDrive = null;
        target.mWalk = null;
        target.mBusResultLayout = null;
        target.mBusResultList = null;
        target.mFrameCarRoot = null;
        target.mFrameBusRoot = null;
        target.mFrameWalkRoot = null;
    }
}
