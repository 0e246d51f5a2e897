/*
 * Attaches the bus route detail screen's views to the fields of a BusRouteDetailActivity and
 * detaches them again. The constructor finds each view by id inside the root and assigns it; the
 * ButterKnife helper throws when an id is missing or the view has another class. unbind refuses a
 * second call, drops its activity reference and nulls the same nine fields it set.
 */
package com.quataren.xinyong.hnxy.app.service.guide.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rjsoft.hncredit.xyhn.R;

public class BusRouteDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public BusRouteDetailActivity target;

    /**
     * Must run on the UI thread before the activity uses any of these fields, since they start out
     * null.
     */
    @UiThread
    public BusRouteDetailActivity_ViewBinding(BusRouteDetailActivity target, View source) {
        this.target = target;

        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mapView = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'mapView'", MapView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitle'", TextView.class);
        target.mTitleBusRoute = Utils.findRequiredViewAsType(source, R.id.firstline, "field 'mTitleBusRoute'", TextView.class);
        target.mDesBusRoute = Utils.findRequiredViewAsType(source, R.id.secondline, "field 'mDesBusRoute'", TextView.class);
        target.mBusMap = Utils.findRequiredViewAsType(source, R.id.title_map, "field 'mBusMap'", LinearLayout.class);
        target.mBusList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'mBusList'", LinearLayout.class);
        target.mBuspathview = Utils.findRequiredViewAsType(source, R.id.bus_path, "field 'mBuspathview'", LinearLayout.class);
        target.mBusSegmentList = Utils.findRequiredViewAsType(source, R.id.bus_segment_list, "field 'mBusSegmentList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusRouteDetailActivity target = this.target;
        // Throws on a second call because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields the constructor assigned; keep both lists in step when adding a
        // view.
        target.mViewStatusBar = null;
        target.mapView = null;
        target.mTitle = null;
        target.mTitleBusRoute = null;
        target.mDesBusRoute = null;
        target.mBusMap = null;
        target.mBusList = null;
        target.mBuspathview = null;
        target.mBusSegmentList = null;
    }
}
