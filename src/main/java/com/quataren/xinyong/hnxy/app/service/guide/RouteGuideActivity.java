/*
 * Shows a route between two points on an AMap map and lets the user switch between bus, driving
 * and walking plans. start packs a city name and four coordinates into the Intent. initData runs
 * parseIntent, which reads them and creates the map settings, listeners and RouteSearch. Only then
 * does addStartEndMarkers, which needs both, place the markers and start a walking search. Each
 * mode handler calls searchRoute, which shows a progress dialog and fires an asynchronous query;
 * the matching callback dismisses the dialog, clears the map, and either fills the bus list or
 * draws the first path with a summary bar that opens a detail screen.
 */
package com.quataren.xinyong.hnxy.app.service.guide;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.shared.common.core.feature.guide.route.adapter.BusRouteAdapter;
import app.shared.common.core.feature.guide.route.overlay.DriveRouteOverlay;
import app.shared.common.core.feature.guide.route.overlay.WalkRouteOverlay;
import app.map.geo.GeoUtils;
import app.map.geo.RouteFormatUtil;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.quataren.xinyong.hnxy.app.service.guide.drive.DriveRouteDetailActivity;
import com.quataren.xinyong.hnxy.app.service.guide.walk.WalkRouteDetailActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class RouteGuideActivity extends BaseBackNoToolBarActivity
        implements AMap.OnMapClickListener,AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener,AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener{

    /**
     * Application context, set in onCreate2 and used later for the bus adapter, the drive overlay
     * and the detail-screen Intents.
     */
    public Context context;
    public AMap aMap;
    /**
     * These three hold the latest result of each mode and are replaced only when a search succeeds
     * with at least one path; the click listeners and the static getters at the end read them.
     */
    public BusRouteResult busRouteResult;
    public DriveRouteResult driveRouteResult;
    public WalkRouteResult walkRouteResult;

    @BindView(R.id.route_map)
    public MapView mapView;
    @BindView(R.id.bus_result_list)
    public ListView mBusResultList;
    @BindView(R.id.fl_bus_root)
    public FrameLayout mFrameBusRoot;
    @BindView(R.id.fl_car_root)
    public FrameLayout mFrameCarRoot;
    @BindView(R.id.fl_walk_root)
    public FrameLayout mFrameWalkRoot;
    @BindView(R.id.route_bus)
    public ImageView mBus;
    @BindView(R.id.route_drive)
    public ImageView mDrive;
    @BindView(R.id.route_walk)
    public ImageView mWalk;
    @BindView(R.id.firstline)
    public TextView mRotueTimeDes;
    @BindView(R.id.secondline)
    public TextView mRouteDetailDes;
    @BindView(R.id.bottom_layout)
    public RelativeLayout mBottomLayout;
    @BindView(R.id.bus_result)
    public LinearLayout mBusResultLayout;
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;


    /**
     * Start and end begin with the same default values and are replaced by parseIntent when every
     * extra is present.
     */
    public LatLonPoint startPoint = new LatLonPoint(34.793839, 113.691906);

    public LatLonPoint endPoint = new LatLonPoint(34.793839, 113.691906);

    public RouteSearch routeSearch;

    /**
     * Replaced by the city_name extra and passed as the city argument of bus queries.
     */
    public String cityName = "郑州市";

    /**
     * These are routeType values for searchRoute, distinct from the mode number that searchRoute
     * forwards into the bus and drive queries.
     */
    public final int busMode = 1;
    public final int driveMode = 2;
    public final int walkMode = 3;
    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    public ProgressDialog progressDialog = null;

    /**
     * All five extras must be set; parseIntent treats a missing or empty city or any missing
     * coordinate as a failure.
     */
    public static void start(Context context, String cityName, double startLat,
                             double startLng, double endLat, double endLng) {
        Intent intent = new Intent(context, RouteGuideActivity.class);
        intent.putExtra("city_name", cityName);
        intent.putExtra("start_lat", startLat);
        intent.putExtra("start_lng", startLng);
        intent.putExtra("end_lat", endLat);
        intent.putExtra("end_lng", endLng);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_guide;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        setSwipeGestureEnabled(false);

        // Below KitKat the status-bar spacer is hidden; otherwise it is passed to
        // CommonUtils.adjustViewForStatusBar.
        if (! CommonUtils.isKitKatOrLater()) mViewStatusBar.setVisibility(View.GONE);
        else CommonUtils.adjustViewForStatusBar(this,mViewStatusBar);
        context = this.getApplicationContext();
        // The MapView needs its lifecycle calls forwarded; this one pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides at the end of the class.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // parseIntent must run first because addStartEndMarkers uses the aMap it sets up and,
        // through onWalkClick, the RouteSearch it creates.
        super.initData();
        // 解析地址信息
        parseIntent();                  // init routeSearch and other
        // 添加起点和终点的Marker
        addStartEndMarkers();
    }

    /**
     * Does nothing until showProgressDialog has created the dialog, so result callbacks and
     * onDestroy can call it at any time.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    public final void parseIntent() {
        final Intent intent = getIntent();
        String cityName;
        double startLat;
        double startLng;
        double endLat;
        double endLng;
        cityName = intent.getStringExtra("city_name");
        // 1000 is the default returned when an extra is absent, and the check below compares
        // against it; for example, a missing end_lng leaves endLng at 1000 and fails the parse.
        startLat = intent.getDoubleExtra("start_lat", 1000);
        startLng = intent.getDoubleExtra("start_lng", 1000);
        endLat = intent.getDoubleExtra("end_lat", 1000);
        endLng = intent.getDoubleExtra("end_lng", 1000);
        if (TextUtils.isEmpty(cityName) || startLat == 1000 || startLng == 1000 || endLat == 1000 || endLng == 1000) {
            BaseApplication.j("解析地址信息失败");
            // finish() does not end this method, so after a failed parse the map, listeners and
            // RouteSearch are still set up and the default points stay in use.
            this.finish();
        } else {
            this.cityName = cityName;
            startPoint = new LatLonPoint(startLat, startLng);
            endPoint = new LatLonPoint(endLat, endLng);
        }
        // These steps run in every case, after the points are settled, and aMap must exist before
        // setMapListeners registers on it.
        initMap();
        setMapListeners();
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // A new view is inflated on each call; for markers with neither title nor snippet, such as
        // the two added by addStartEndMarkers, it returns null instead.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        if (fillInfoWindow(marker, view)) {           // set the need display information
            return view;
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public final void initMap() {
        // The map is fetched only once, so a second initMap call reuses it and only reapplies the
        // settings.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        final UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true); //设置默认定位按钮是否显示
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        // Zoom 15 frames the map before any route arrives; a successful drive or walk result later
        // reframes it through zoomToSpan.
        float zoomLevel = 15;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));

        //设置定位监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                LogUtils.logMessage("location_first: "+ location.getLatitude()+", "+ location.getLongitude());
            }
        });

        //设置视角发生变化回调
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtils.logMessage("cameraPosition_first: "+ cameraPosition.target.latitude+", "+ cameraPosition.target.longitude);
            }
        });
    }

    /**
     * Requires aMap from initMap; registers this activity for map clicks, marker clicks,
     * info-window clicks and info-window views.
     */
    public final void setMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }


    public boolean fillInfoWindow(Marker marker, View view) {

        // Each field is set, to an empty string when missing. With title "A" and a null snippet,
        // the title shows, the snippet stays blank and the method returns true; two empty values
        // return false.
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

        return (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(snippet));
    }


    /**
     * The type number goes straight to myLocationType; onBusClick passes 0 and the drive and walk
     * handlers pass 5. The 0.5, 0.5 anchor centres the icon on the location.
     */
    public final void setLocationStyle(int type){
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(type);
        myLocationStyle.strokeColor(getResources().getColor(R.color.blueviolet));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.lightskyblue));
        myLocationStyle.strokeWidth(1);
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(1000);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRoute(int routeType, int mode) {
        // Without a start point no dialog or query is started.
        if (startPoint == null){
            BaseApplication.j("起点未设置");
            return;
        }
        if (endPoint == null) {
            BaseApplication.j("终点未设置");
        }
        // The dialog shown here is dismissed by whichever route callback answers; a routeType
        // other than busMode, driveMode or walkMode sends no query.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == busMode) {// 公交路径规划
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode,
                    cityName, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == driveMode) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == walkMode) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }
    }

    /**
     * Uses aMap from initMap and, through onWalkClick, routeSearch from parseIntent; the null view
     * is never read, and the call makes walking the first search and the first selected mode.
     */
    public final void addStartEndMarkers() {
        aMap.addMarker(new MarkerOptions()
                .position(GeoUtils.toLatLng(startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(GeoUtils.toLatLng(endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));

        // 默认选择步行模式
        onWalkClick(null);

    }

    public final void showProgressDialog() {
        if (progressDialog == null) {
            // The same dialog is reused and its settings are reapplied on every call; being
            // cancelable, it can be closed by the user without stopping the query.
            progressDialog = new ProgressDialog(RouteGuideActivity.this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    public void onBusClick(View view) {
        // The search starts before the icons change. In every handler the chosen mode gets its
        // normal icon on a white background while the other two get the actived icon on blue; the
        // bus mode alone hides the map and shows the result list.
        searchRoute(busMode, 0);
        mDrive.setImageResource(R.drawable.icon_map_route_car_actived);
        mFrameCarRoot.setBackgroundResource(R.drawable.vector_round_blue);
        mBus.setImageResource(R.drawable.icon_map_route_bus_normal);
        mFrameBusRoot.setBackgroundResource(R.drawable.vector_round_white);
        mWalk.setImageResource(R.drawable.icon_map_route_walk_actived);
        mFrameWalkRoot.setBackgroundResource(R.drawable.vector_round_blue);
        mapView.setVisibility(View.GONE);
        mBusResultLayout.setVisibility(View.VISIBLE);
        setLocationStyle(0);

    }

    public void onDriveClick(View view) {
        searchRoute(driveMode, 0);
        mDrive.setImageResource(R.drawable.icon_map_route_car_normal);
        mFrameCarRoot.setBackgroundResource(R.drawable.vector_round_white);
        mBus.setImageResource(R.drawable.icon_map_route_bus_actived);
        mFrameBusRoot.setBackgroundResource(R.drawable.vector_round_blue);
        mWalk.setImageResource(R.drawable.icon_map_route_walk_actived);
        mFrameWalkRoot.setBackgroundResource(R.drawable.vector_round_blue);
        // Drive and walk both show the map and hide the bus list, and both use location style 5.
        mapView.setVisibility(View.VISIBLE);
        mBusResultLayout.setVisibility(View.GONE);
        setLocationStyle(5);
    }

    public void onWalkClick(View view) {
        searchRoute(walkMode, 0);
        mDrive.setImageResource(R.drawable.icon_map_route_car_actived);
        mFrameCarRoot.setBackgroundResource(R.drawable.vector_round_blue);
        mBus.setImageResource(R.drawable.icon_map_route_bus_actived);
        mFrameBusRoot.setBackgroundResource(R.drawable.vector_round_blue);
        mWalk.setImageResource(R.drawable.icon_map_route_walk_normal);
        mFrameWalkRoot.setBackgroundResource(R.drawable.vector_round_white);
        mapView.setVisibility(View.VISIBLE);
        mBusResultLayout.setVisibility(View.GONE);
        setLocationStyle(5);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // Only errorCode 1000 reaches the result branch; any other value is passed on to
        // BaseApplication.i.
        dismissProgressDialog();
        // Bus plans go to the list, so the bottom summary bar is hidden; aMap.clear also removes
        // the start and end markers added earlier.
        mBottomLayout.setVisibility(View.GONE);
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            // A null result, a null path list and an empty one all end in the same no_result call.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    busRouteResult = result;
                    BusRouteAdapter busRouteAdapter = new BusRouteAdapter(context, busRouteResult);
                    mBusResultList.setAdapter(busRouteAdapter);
                } else {
                    BaseApplication.i(R.string.no_result);
                }
            } else {
                BaseApplication.i(R.string.no_result);
            }

        } else {
            BaseApplication.i(errorCode);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    // Only the first path is drawn; if it is null the method returns with the map
                    // already cleared and the bottom bar left as before.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if(drivePath == null) {
                        return;
                    }
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                            context, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(true);
                    drivingRouteOverlay.setColorfulLine(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    mBottomLayout.setVisibility(View.VISIBLE);
                    // Distance and duration are truncated to int before formatting, so a distance
                    // of 1234.7 becomes 1234; the text takes the form duration(distance).
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = RouteFormatUtil.formatDuration(dur) + "(" + RouteFormatUtil.formatDistance(dis) + ")";
                    mRotueTimeDes.setText(des);
                    mRouteDetailDes.setVisibility(View.VISIBLE);
                    // The fare is truncated too: a taxi cost of 15.9 is shown as 打车约15元.
                    int taxiCost = (int) driveRouteResult.getTaxiCost();
                    mRouteDetailDes.setText("打车约"+taxiCost+"元");
                    // drivePath is captured when this callback runs, while driveRouteResult is the
                    // field read at click time; both are put into the Intent, which needs them to
                    // be Parcelable or Serializable.
                    mBottomLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context,DriveRouteDetailActivity.class);
                            intent.putExtra("drive_path", drivePath);
                            intent.putExtra("drive_result",driveRouteResult);
                            startActivity(intent);
                        }
                    });
                } else {
                    BaseApplication.i(R.string.no_result);
                }

            } else {
                BaseApplication.i(R.string.no_result);
            }
        } else {
            BaseApplication.i(errorCode);
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        dismissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    walkRouteResult = result;
                    // As with driving, only the first walking path is used, and a null path
                    // returns early after the map is cleared.
                    final WalkPath walkPath = walkRouteResult.getPaths()
                            .get(0);
                    if(walkPath == null) {
                        return;
                    }
                    // The walk overlay gets the activity itself, while the drive overlay gets the
                    // application context.
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            walkRouteResult.getStartPos(),
                            walkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    mBottomLayout.setVisibility(View.VISIBLE);
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = RouteFormatUtil.formatDuration(dur) + "(" + RouteFormatUtil.formatDistance(dis) + ")";
                    mRotueTimeDes.setText(des);
                    // Walking has no fare line, so the second text row is hidden.
                    mRouteDetailDes.setVisibility(View.GONE);
                    mBottomLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context,
                                    WalkRouteDetailActivity.class);
                            intent.putExtra("walk_path", walkPath);
                            intent.putExtra("walk_result",
                                    walkRouteResult);
                            startActivity(intent);
                        }
                    });
                } else {
                    BaseApplication.i(R.string.no_result);
                }
            } else {
                BaseApplication.i(R.string.no_result);
            }
        } else {
            BaseApplication.i(errorCode);
        }
    }

    /**
     * Never triggered here, since searchRoute has no riding branch.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping a shown info window closes it.
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true after hiding a shown window consumes the click; returning false leaves
        // the map's default marker handling in place.
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
            return true;
        }
        return false;
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the map and the activity are torn down, so it is not left
        // attached to a destroyed window.
        dismissProgressDialog();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * These static accessors return the fields as they stand, which is null for a mode with no
     * successful search yet.
     */
    public static Context getActivityContext(RouteGuideActivity routeGuideActivity) {
        return routeGuideActivity.context;
    }

    public static WalkRouteResult getWalkResult( RouteGuideActivity routeGuideActivity) {
        return routeGuideActivity.walkRouteResult;
    }

    public static DriveRouteResult getDriveResult( RouteGuideActivity routeGuideActivity) {
        return routeGuideActivity.driveRouteResult;
    }

}
