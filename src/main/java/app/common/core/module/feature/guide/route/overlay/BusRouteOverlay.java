/*
 * Draws a bus path with RouteOverlay's helpers. Each walk sub-step becomes a walk-coloured line,
 * and each bus ride becomes a bus-coloured line with a marker at its first point. refresh and
 * fitCamera wrap the base class's remove, add and zoom.
 */
package app.common.core.module.feature.guide.route.overlay;

import android.content.Context;

import app.shared.common.core.feature.guide.route.overlay.RouteOverlay;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;
import com.rjsoft.hncredit.xyhn.R;

/**
 * A bus path on the map: walk steps and bus lines.
 */
public class BusRouteOverlay extends RouteOverlay {
    public final BusPath busPath;

    public BusRouteOverlay(Context context, AMap aMap, BusPath busPath, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.busPath = busPath;
    }

    @Override
    public void addSteps() {
        // A path without steps draws nothing here, though addToMap still places the start and end
        // markers.
        if (busPath.getSteps() == null) return;
        for (BusStep step : busPath.getSteps()) {
            if (step.getWalk() != null && step.getWalk().getSteps() != null) {
                for (WalkStep walkStep : step.getWalk().getSteps()) {
                    addLine(walkStep.getPolyline(), WALK_COLOR);
                }
            }
            RouteBusLineItem line = step.getBusLine();
            if (line != null) {
                addLine(line.getPolyline(), BUS_COLOR);
                // Walk segments get no markers; only bus rides do. Each is titled with the line
                // name and shows the boarding station.
                addNode(line.getPolyline(), line.getBusLineName(), line.getDepartureBusStation().getBusStationName(),
                        R.mipmap.icon_route_bus_small);
            }
        }
    }

    /** Draws the route again after the map has loaded. */
    public void refresh() {
        // Removing first keeps a second draw from leaving duplicate lines and markers on the map.
        removeFromMap();
        addToMap();
    }

    public void fitCamera() {
        zoomToSpan();
    }
}
