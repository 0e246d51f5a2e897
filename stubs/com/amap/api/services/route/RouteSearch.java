// Stand-in for AMap's route search (not served): walk/drive/bus routes from the straight-line distance, speeds per mode, taxi fare, a walk+bus plan; invalid query -> 1901.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds every route locally instead of querying the AMap service. Each route is the straight line
 * between start and end, timed at a fixed speed per mode. A missing query, an out-of-range point
 * or an empty city gets an invalid-parameter code and a null result.
 */
public class RouteSearch {
    public static final int BusDefault = 0, DrivingDefault = 0, WalkDefault = 0;
    private static final double WALK = 1.2, DRIVE = 8.3, BUS = 5.5;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Mode, waypoints, avoid areas and avoid road are dropped, so drive results never reflect
         * them, unlike the real query.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints, List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final String city;

        /**
         * Mode and night flag are dropped, and the city is only checked for being non-empty.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        answer(query == null ? null : query.fromAndTo, "-", 3);
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        answer(query == null ? null : query.fromAndTo, "-", 2);
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        answer(query == null ? null : query.fromAndTo, query == null ? null : query.city, 1);
    }

    private static boolean valid(LatLonPoint p) {
        return p != null && Math.abs(p.getLatitude()) <= 90 && Math.abs(p.getLongitude()) <= 180;
    }

    private void answer(FromAndTo ft, String city, int mode) {
        handler.post(() -> {
            if (listener == null) return;
            boolean ok = ft != null && valid(ft.from) && valid(ft.to) && !TextUtils.isEmpty(city);
            int code = ok ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            if (mode == 1) listener.onBusRouteSearched(ok ? bus(ft) : null, code);
            else if (mode == 2) listener.onDriveRouteSearched(ok ? drive(ft) : null, code);
            else listener.onWalkRouteSearched(ok ? walk(ft) : null, code);
        });
    }

    private static double dist(LatLonPoint a, LatLonPoint b) {
        return CoordinateConverter.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private static LatLonPoint at(LatLonPoint a, LatLonPoint b, double f) {
        return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f, a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
    }

    /**
     * The fare comes from this fixed local rule, not the service: 10 up to 3000 m, then 2 per
     * further kilometre, so 5000 m gives 14.
     */
    private static float taxi(double d) {
        return (float) (d <= 3000 ? 10 : 10 + (d - 3000) / 1000 * 2);
    }

    private static <T extends RouteResult> T result(T r, FromAndTo ft) {
        r.startPos = ft.from;
        r.targetPos = ft.to;
        return r;
    }

    private static WalkStep walkStep(LatLonPoint a, LatLonPoint b) {
        WalkStep s = new WalkStep();
        s.distance = (float) dist(a, b);
        s.duration = (float) (s.distance / WALK);
        s.instruction = "步行" + Math.round(s.distance) + "米";
        s.road = "";
        s.polyline = new ArrayList<>(Arrays.asList(a, b));
        return s;
    }

    private static WalkRouteResult walk(FromAndTo ft) {
        WalkPath path = new WalkPath();
        WalkStep s = walkStep(ft.from, ft.to);
        path.steps.add(s);
        path.distance = s.distance;
        path.duration = (long) (path.distance / WALK);
        WalkRouteResult r = result(new WalkRouteResult(), ft);
        r.paths.add(path);
        return r;
    }

    private static DriveRouteResult drive(FromAndTo ft) {
        DriveStep s = new DriveStep();
        s.distance = (float) dist(ft.from, ft.to);
        s.duration = (float) (s.distance / DRIVE);
        s.instruction = "行驶" + Math.round(s.distance) + "米到达终点";
        s.road = "";
        s.polyline = new ArrayList<>(Arrays.asList(ft.from, ft.to));
        DrivePath path = new DrivePath();
        path.steps.add(s);
        path.distance = s.distance;
        path.duration = (long) s.duration;
        DriveRouteResult r = result(new DriveRouteResult(), ft);
        r.paths.add(path);
        r.taxiCost = taxi(s.distance);
        return r;
    }

    private static RouteBusWalkItem walkItem(LatLonPoint a, LatLonPoint b) {
        RouteBusWalkItem w = new RouteBusWalkItem();
        w.steps = new ArrayList<>(Arrays.asList(walkStep(a, b)));
        w.distance = w.steps.get(0).distance;
        w.duration = (long) w.steps.get(0).duration;
        return w;
    }

    private static BusRouteResult bus(FromAndTo ft) {
        double d = dist(ft.from, ft.to);
        BusRouteResult r = result(new BusRouteResult(), ft);
        r.taxiCost = taxi(d);
        if (d < 1000) return r;
        double f = Math.min(300, d * 0.1) / d;
        LatLonPoint on = at(ft.from, ft.to, f), off = at(ft.from, ft.to, 1 - f);
        RouteBusLineItem line = new RouteBusLineItem();
        line.busLineName = (Math.abs((int) (ft.to.getLatitude() * 1000 + ft.to.getLongitude() * 1000)) % 90 + 10) + "路";
        line.departureBusStation = new BusStationItem("上车站", on);
        line.arrivalBusStation = new BusStationItem("下车站", off);
        line.distance = (float) dist(on, off);
        line.duration = (float) (line.distance / BUS);
        line.passStations = new ArrayList<>();
        int n = (int) (line.distance / 800);
        for (int i = 1; i <= n; i++) line.passStations.add(new BusStationItem("第" + i + "站", at(on, off, i / (n + 1.0))));
        line.polyline = new ArrayList<>(Arrays.asList(on, off));
        BusStep first = new BusStep(), last = new BusStep();
        first.setWalk(walkItem(ft.from, on));
        first.setBusLine(line);
        last.setWalk(walkItem(off, ft.to));
        BusPath path = new BusPath();
        path.steps.add(first);
        path.steps.add(last);
        path.distance = first.getWalk().distance + last.getWalk().distance + line.distance;
        path.duration = first.getWalk().duration + last.getWalk().duration + 300 + (long) line.duration;
        r.paths.add(path);
        return r;
    }
}
