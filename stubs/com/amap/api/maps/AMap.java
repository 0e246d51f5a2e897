// Stand-in for the AMap SDK's map (not served): keeps markers/lines/camera/listeners; my-location takes the device fix; camera moves call the camera listener.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_NIGHT = 3;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled, trafficEnabled, locationPending;
    private MyLocationStyle style = new MyLocationStyle();
    Location myLocation;
    OnMyLocationChangeListener locationListener;
    OnCameraChangeListener cameraListener;
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        // Map type and traffic are only stored and never read, so the drawn ground stays blank,
        // while the SDK changes what the map shows.
        mapType = type;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) requestLocation();
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    void requestLocation() {
        if (locationPending || !myLocationEnabled) return;
        locationPending = true;
        // Takes one fix per request from AMapLocationClient's static device fix; only enabling or
        // MapView.onResume asks again. The SDK keeps updating the location by itself.
        handler.post(() -> {
            locationPending = false;
            AMapLocation fix = AMapLocationClient.getDeviceLocation();
            if (!myLocationEnabled || fix.getErrorCode() != 0) return;
            myLocation = fix;
            if (style.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
            if (locationListener != null) locationListener.onMyLocationChange(fix);
            view.invalidate();
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) handler.post(listener::onMapLoaded);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public float getMaxZoomLevel() {
        return 19;
    }

    public float getMinZoomLevel() {
        return 3;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            // View sizes under 1080 px count as 1080, and latitude is scaled linearly with no
            // Mercator, where the SDK fits bounds to the map's real size and projection. For
            // example, a 0.1° wide span on 1080 px with no padding gives zoom log2(1080·360/25.6)
            // ≈ 13.9.
            int w = Math.max(view.getWidth(), 1080) - 2 * update.padding, h = Math.max(view.getHeight(), 1080) - 2 * update.padding;
            double span = Math.max(Math.max(ne.longitude - sw.longitude, (ne.latitude - sw.latitude) * w / h), 1e-6);
            zoom = (float) (Math.log(Math.max(w, 1) * 360 / (256 * span)) / Math.log(2));
        }
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), zoom));
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(getCameraPosition());
            cameraListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    void scrollTo(LatLng newTarget, boolean finished) {
        target = newTarget;
        view.invalidate();
        if (cameraListener != null) {
            if (finished) cameraListener.onCameraChangeFinish(getCameraPosition());
            else cameraListener.onCameraChange(getCameraPosition());
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view::refresh);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines, view::refresh);
        polylines.add(line);
        view.refresh();
        return line;
    }

    public List<Marker> getMapScreenMarkers() {
        // Gives every added marker, on screen or not, where the SDK gives only those in the
        // visible area.
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.refresh();
    }

    /** A tap on a marker: the listener first, else the marker's info window opens. */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        return true;
    }

    /**
     * A test hook with no counterpart in the SDK's AMap; MapView's touch handling also calls it.
     */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    void destroy() {
        myLocationEnabled = false;
        handler.removeCallbacksAndMessages(null);
    }
}
