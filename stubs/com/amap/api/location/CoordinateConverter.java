// Stand-in for the AMap location SDK's CoordinateConverter (not served): great-circle distance in metres.
package com.amap.api.location;

public class CoordinateConverter {
    public static float calculateLineDistance(DPoint a, DPoint b) {
        if (a == null || b == null) return 0;
        return (float) distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
