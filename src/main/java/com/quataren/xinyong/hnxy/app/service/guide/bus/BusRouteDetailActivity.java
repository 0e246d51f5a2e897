/*
 * Shows the details of one bus route, received through the intent, with a toggle between a step
 * list and an AMap map. initData reads the path and the route result, fills the header with
 * duration, distance and taxi fare, builds the step list and starts in list mode through
 * onListClick. onMapClick(View) switches to map mode and rebuilds the route overlay.
 * mapLoadPending, shared with onMapLoaded, decides whether that overlay is refreshed and the
 * camera fitted at once or only when the map finishes loading. The lifecycle overrides forward
 * each call to the MapView.
 */
package com.quataren.xinyong.hnxy.app.service.guide.bus;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.map.geo.RouteFormatUtil;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.common.core.module.feature.guide.route.adapter.BusSegmentAdapter;
import app.common.core.module.feature.guide.route.overlay.BusRouteOverlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class BusRouteDetailActivity extends BaseBackNoToolBarActivity implements
        AMap.OnMapLoadedListener, AMap.OnMapClickListener, AMap.InfoWindowAdapter,AMap.OnInfoWindowClickListener,
        AMap.OnMarkerClickListener {

    // ------start 地图view相关 ------
    @BindView(R.id.route_map)
    public MapView mapView;
    /**
     * Taken from mapView in initMap; setMapListeners, setLocationStyle and onMapClick(View) all
     * need it, so initMap must run before them.
     */
    public AMap aMap;
    /**
     * Null until map mode is first opened; a new overlay replaces it on every switch to map mode.
     */
    public BusRouteOverlay busRouteOverlay;
    /**
     * Stays true until onMapLoaded runs; while it is true a new overlay is added, but its refresh
     * and camera fit wait for onMapLoaded.
     */
    public boolean mapLoadPending = true;

    @BindView(R.id.title_center)
    public TextView mTitle;
    public BusPath busPath;
    public BusRouteResult busRouteResult;

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    // ------- start bus_Route_items 相关 -----
    @BindView(R.id.firstline)
    public TextView mTitleBusRoute;
    @BindView(R.id.secondline)
    public TextView mDesBusRoute;
    @BindView(R.id.title_map)
    public LinearLayout mBusMap;
    @BindView(R.id.title_list)
    public LinearLayout mBusList;
    @BindView(R.id.bus_path)
    public LinearLayout mBuspathview;
    @BindView(R.id.bus_segment_list)
    public ListView mBusSegmentList;
    public BusSegmentAdapter busSegmentAdapter;
    // ------- end bus_Route_items 相关 -----

    @Override
    public void onCreate3(Bundle savedInstanceState) {
        super.onCreate3(savedInstanceState);
        setSwipeGestureEnabled(false);
        // Before KitKat the status bar spacer is removed; from KitKat on the helper sizes it for
        // the status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        // The MapView needs onCreate with the saved state before the map is used; the later
        // lifecycle overrides pass on the remaining calls.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_detail;
    }
//--------------- 数据处理 ---------------

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Both extras are required; if the intent or either extra is missing, the activity shows a
        // toast and finishes without setting up the map.
        if (intent == null) {
            BaseApplication.showToast("获取路径详情失败");
            finish();
            return;
        }
        busPath = intent.getParcelableExtra("bus_path");
        busRouteResult = intent.getParcelableExtra("bus_result");
        if (busPath == null || busRouteResult == null) {
            BaseApplication.showToast("解析路径详情失败");
            finish();
            return;
        }
        showRouteInfo();
        // Passing null works because onListClick never reads its argument; list mode is the
        // starting state.
        onListClick(null);
    }

    public final void showBusSegments() {
        busSegmentAdapter = new BusSegmentAdapter(getApplicationContext(),busPath.getSteps());
        mBusSegmentList.setAdapter(busSegmentAdapter);
    }
    /**
     * 展示路线信息
     */
    public final void showRouteInfo() {
        initMap();
        setMapListeners();
        mTitle.setText("公交路线详情");
        // Both values are cut to int before formatting, so any fraction is dropped: a distance of
        // 1234.7 is formatted as 1234.
        String dur = RouteFormatUtil.formatDuration((int) busPath.getDuration());
        String dis = RouteFormatUtil.formatDistance((int) busPath.getDistance());

        mTitleBusRoute.setText(dur + "(" + dis + ")");

        // The fare is truncated, not rounded: a taxi cost of 23.8 shows as 打车约23元.
        int taxiCost = (int) busRouteResult.getTaxiCost();

        mDesBusRoute.setText("打车约" + taxiCost + "元");
        mDesBusRoute.setVisibility(View.VISIBLE);
        // onListClick sets this same toggle state again right after initData calls this method.
        mBusMap.setVisibility(View.VISIBLE);
        mBusList.setVisibility(View.GONE);
        showBusSegments();
    }

// ----------------start map region-------------------

    public final void initMap() {
        // Fetched only once, so a repeated call reuses the same map and only reapplies the
        // settings.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();

        uiSettings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT 卫星,夜间
        aMap.setMyLocationEnabled(true);
        // Starts at zoom level 15; after loading, an existing overlay's fitCamera moves the camera
        // again.
        aMap.moveCamera(CameraUpdateFactory.zoomTo((float) 15.0));

        // The location and camera listeners only log coordinates and change no state.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener(){

            @Override
            public void onMyLocationChange(Location location) {
                LogUtils.logMessage("location_second: "+location.getLatitude()+", "+location.getLongitude());
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtils.logMessage("cameraPosition_second: "+cameraPosition.target.latitude+", "+cameraPosition.target.longitude);
            }

        });
    }
    /**
     * 对地图添加一系列监听
     */
    public final void setMapListeners() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }
    /**
     * 方法必须重写
     */
    @Override
    public void onMapLoaded() {
        // Clears the pending flag so later switches to map mode fit the camera at once; if map
        // mode opened before loading finished, the overlay created then is refreshed and fitted
        // here.
        mapLoadPending = false;
        if (busRouteOverlay != null) {
            busRouteOverlay.refresh();
            busRouteOverlay.fitCamera();

        }
    }
    @Override
    public void onMapClick(LatLng latLng) {

    }
    /**
     * 自定义infowindow窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for every marker the map asks about.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window,
                null);
        // A marker with neither title nor snippet gets null, so no custom window is built for it.
        if (fillInfoWindow(marker,view)) {
            return view;
        }
        return null;
    }

    public boolean fillInfoWindow(Marker marker,View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (!TextUtils.isEmpty(title)) {
            titleUi.setText(title);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (!TextUtils.isEmpty(snippet)) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
        // TextUtils.isEmpty treats null and "" alike; a title "X" with no snippet returns true and
        // leaves the snippet blank.
        return (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(snippet));
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * 方法必须重写
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // A click on a marker whose info window is open closes that window and returns true to
        // consume the click; otherwise false leaves the click to the map's default handling.
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
            return true;
        }
        return false;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Applies the same closing rule to clicks on the window itself.
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }
    }

    /**
     * 自定义小蓝点的图标样式
     *
     */
    public final void setLocationStyle(int type) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The type goes straight to the style; onListClick and onMapClick(View) each pass their
        // own value. The icon is anchored at its center and refreshed every 1000 ms.
        myLocationStyle.myLocationType(type);
        myLocationStyle.strokeColor(getResources().getColor(R.color.blueviolet));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.lightskyblue));
        myLocationStyle.strokeWidth(1);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(1000);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    // end map region

// ------------ onclick -----------
    /**
     * 返回
     *
     * @param view
     */
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the base class tears down the activity.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state into the bundle that onCreate3 later hands back to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 点击列表
     *
     * @param view
     */
    public void onListClick(View view) {
        // List mode hides the map and the list toggle and shows the map toggle and the step list.
        setLocationStyle(0);
        mapView.setVisibility(View.GONE);
        mBusList.setVisibility(View.GONE);
        mBusMap.setVisibility(View.VISIBLE);
        mBuspathview.setVisibility(View.VISIBLE);
    }


    /**
     *点击地图
     */
    public void onMapClick(View view) {
        // This overload is the map-mode toggle, separate from the onMapClick(LatLng) map callback;
        // it hides the step list and the map toggle and shows the list toggle and the map.
        setLocationStyle(5);
        mBuspathview.setVisibility(View.GONE);
        mBusMap.setVisibility(View.GONE);
        mBusList.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);
        // A new overlay is built on each switch, so clearing first keeps overlays from stacking
        // when map mode is opened more than once.
        aMap.clear();// 清理地图上的所有覆盖物
        busRouteOverlay = new BusRouteOverlay(this, aMap,
                busPath, busRouteResult.getStartPos(),
                busRouteResult.getTargetPos());
        busRouteOverlay.addToMap();
        // Before the map has loaded, only addToMap runs here, and onMapLoaded later does the
        // refresh and camera fit for this overlay.
        if (!mapLoadPending) {
            if (busRouteOverlay != null) {
                busRouteOverlay.refresh();
                busRouteOverlay.fitCamera();
            }
        }
    }

}
