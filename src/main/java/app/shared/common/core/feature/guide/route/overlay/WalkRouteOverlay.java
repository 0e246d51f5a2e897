/*
 * Draws a walk path. Each step gets a walk-coloured line and a marker at its start with the
 * instruction and road.
 */
package app.shared.common.core.feature.guide.route.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.rjsoft.hncredit.xyhn.R;

/**
 * A walk path on the map.
 */
public class WalkRouteOverlay extends RouteOverlay {
    public final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.walkPath = walkPath;
    }

    @Override
    public void addSteps() {
        // Without steps, only the start and end markers from addToMap appear.
        if (walkPath.getSteps() == null) return;
        for (WalkStep step : walkPath.getSteps()) {
            addLine(step.getPolyline(), WALK_COLOR);
            addNode(step.getPolyline(), step.getInstruction(), step.getRoad(), R.mipmap.icon_route_walk_small);
        }
    }
}
