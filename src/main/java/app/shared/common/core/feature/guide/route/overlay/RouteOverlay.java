/*
 * Base class for drawing a route on an AMap. addToMap has the subclass add its steps through
 * addLine and addNode, then places the start and end markers. Every marker and polyline is kept so
 * that removeFromMap can take them all off. Every line point is kept so that zoomToSpan can fit
 * the camera to the whole route. Call addToMap before zoomToSpan, or the camera fits only the two
 * end points.
 */
package app.shared.common.core.feature.guide.route.overlay;

import android.content.Context;
import android.graphics.Color;

import app.map.geo.GeoUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A route drawn on the map: start and end markers, step markers and lines; subclasses add the steps.
 */
public abstract class RouteOverlay {
    public final Context context;
    public final AMap aMap;
    public final LatLonPoint startPoint, endPoint;
    /**
     * markers and lines hold what is on the map now; removeFromMap empties both.
     */
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> lines = new ArrayList<>();
    /**
     * All points of the drawn lines, read by zoomToSpan.
     */
    public final List<LatLng> points = new ArrayList<>();
    /**
     * Checked inside addNode, so a change shows only on the next addToMap.
     */
    public boolean nodeIconVisible = true;

    public RouteOverlay(Context context, AMap aMap, LatLonPoint startPoint, LatLonPoint endPoint) {
        this.context = context;
        this.aMap = aMap;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public abstract void addSteps();

    public void addToMap() {
        // Steps are drawn before the start and end markers. Calling this twice without
        // removeFromMap draws everything twice.
        addSteps();
        markers.add(aMap.addMarker(new MarkerOptions().position(GeoUtils.toLatLng(startPoint)).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(GeoUtils.toLatLng(endPoint)).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end))));
    }

    public void addLine(List<LatLonPoint> polyline, int color) {
        // A null or empty polyline adds nothing: no line, and no points for zooming.
        if (polyline == null || polyline.isEmpty()) return;
        ArrayList<LatLng> list = GeoUtils.toLatLngList(polyline);
        points.addAll(list);
        lines.add(aMap.addPolyline(new PolylineOptions().addAll(list).color(color).width(18)));
    }

    public void addNode(List<LatLonPoint> polyline, String title, String snippet, int iconRes) {
        // The marker sits on the polyline's first point, where the step begins.
        if (!nodeIconVisible || polyline == null || polyline.isEmpty()) return;
        markers.add(aMap.addMarker(new MarkerOptions().position(GeoUtils.toLatLng(polyline.get(0)))
                .title(title).snippet(snippet).icon(BitmapDescriptorFactory.fromResource(iconRes))));
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void removeFromMap() {
        for (Marker marker : markers) marker.remove();
        for (Polyline line : lines) line.remove();
        markers.clear();
        lines.clear();
        points.clear();
    }

    public void zoomToSpan() {
        if (startPoint == null || endPoint == null) return;
        LatLngBounds.Builder builder = LatLngBounds.builder()
                .include(GeoUtils.toLatLng(startPoint)).include(GeoUtils.toLatLng(endPoint));
        for (LatLng p : points) builder.include(p);
        // 50 is the padding in pixels around the bounds. With no line points, the bounds cover
        // only the start and end.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    public static final int WALK_COLOR = Color.parseColor("#6DB74D");
    public static final int BUS_COLOR = Color.parseColor("#537EDC");
    public static final int DRIVE_COLOR = Color.parseColor("#4B86F0");
}
