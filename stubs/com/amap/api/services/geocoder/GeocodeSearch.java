// Stand-in for AMap's geocoder (not served): reverse-geocodes to the nearest city of a small Henan table (within 80 km, else an empty address).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    private static final Object[][] CITIES = {
            {"郑州市", 34.7466, 113.6254}, {"开封市", 34.7972, 114.3076}, {"洛阳市", 34.6197, 112.4540},
            {"平顶山市", 33.7662, 113.1927}, {"安阳市", 36.0976, 114.3924}, {"鹤壁市", 35.7480, 114.2970},
            {"新乡市", 35.3030, 113.9268}, {"焦作市", 35.2158, 113.2418}, {"濮阳市", 35.7617, 115.0292},
            {"许昌市", 34.0357, 113.8523}, {"漯河市", 33.5815, 114.0168}, {"三门峡市", 34.7727, 111.2003},
            {"南阳市", 32.9908, 112.5283}, {"商丘市", 34.4143, 115.6564}, {"信阳市", 32.1470, 114.0913},
            {"周口市", 33.6260, 114.6970}, {"驻马店市", 32.9800, 114.0220}, {"济源市", 35.0672, 112.6020}};

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub looks the point up in the fixed city table instead of querying the AMap service
     * over the network, as the SDK does.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        LatLonPoint p = query == null ? null : query.getPoint();
        if (p == null || Math.abs(p.getLatitude()) > 90 || Math.abs(p.getLongitude()) > 180)
            throw new AMapException("无效的参数", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        String city = "";
        double best = 80000;
        for (Object[] c : CITIES) {
            double d = CoordinateConverter.distance(p.getLatitude(), p.getLongitude(), (Double) c[1], (Double) c[2]);
            if (d < best) {
                best = d;
                city = (String) c[0];
            }
        }
        return city.isEmpty() ? new RegeocodeAddress("", "", "") : new RegeocodeAddress("河南省", city, "河南省" + city);
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The lookup itself runs on the main looper here, while the SDK searches on a worker
        // thread and only calls back on the main one.
        handler.post(() -> {
            if (listener == null) return;
            try {
                listener.onRegeocodeSearched(new RegeocodeResult(query, getFromLocation(query)), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onRegeocodeSearched(null, e.getErrorCode());
            }
        });
    }
}
