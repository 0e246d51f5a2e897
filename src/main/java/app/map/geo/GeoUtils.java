/*
 * Converts AMap search-service points (LatLonPoint) into map-model LatLng values by copying
 * latitude and longitude.
 */
package app.map.geo;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoUtils {

    /**
     * Builds a new list in input order; an empty input gives an empty list.
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> pointList) {
        ArrayList<LatLng> list = new ArrayList<>();
        for (LatLonPoint p : pointList) {
            list.add(toLatLng(p));
        }
        return list;
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
