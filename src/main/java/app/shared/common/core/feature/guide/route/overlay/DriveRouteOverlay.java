/*
 * Draws a drive path. Each step becomes a line, with a car marker at its start titled with the
 * instruction and showing the road.
 */
package app.shared.common.core.feature.guide.route.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * A drive path on the map; with colourful lines each step alternates its colour.
 */
public class DriveRouteOverlay extends RouteOverlay {
    public final DrivePath drivePath;
    public final List<LatLonPoint> throughPoints;
    /**
     * False by default and read only while addSteps runs, so set it before addToMap.
     */
    public boolean colorfulLine;

    public DriveRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints) {
        super(context, aMap, start, end);
        this.drivePath = drivePath;
        this.throughPoints = throughPoints;
    }

    public void setColorfulLine(boolean colorful) {
        colorfulLine = colorful;
    }

    @Override
    public void addSteps() {
        List<DriveStep> steps = drivePath.getSteps();
        if (steps == null) return;
        for (int i = 0; i < steps.size(); i++) {
            DriveStep step = steps.get(i);
            // With colourful lines on, odd-numbered steps are green: steps 0, 1 and 2 draw as
            // default, green, default.
            addLine(step.getPolyline(), colorfulLine && i % 2 == 1 ? Color.parseColor("#2BB56B") : DRIVE_COLOR);
            addNode(step.getPolyline(), step.getInstruction(), step.getRoad(), R.mipmap.icon_route_car_small);
        }
    }
}
