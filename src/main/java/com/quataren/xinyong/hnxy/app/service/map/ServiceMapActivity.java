/*
 * Shows a map of credit subjects near the user's position, filtered by the industry name and code
 * passed in the launching Intent. The first location fix centres the camera, hides the loading
 * overlay and calls searchNearby. The presenter reports back through showSearchResult or
 * showError, which redraw or clear the markers. Once the first fix is handled, each camera rest
 * more than 4000 m from the last searched centre schedules searchAt after a one-second delay. A
 * marker tap opens a dialog built from the JSON in the marker's snippet, and it can go on to a
 * detail page or to route guidance.
 */
package com.quataren.xinyong.hnxy.app.service.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.executor.AppExecutors;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.GsonHelper;
import app.util.LogUtils;

import lib.sign.SignUtil;
import lib.credit.android.app.ui.service.map.NearbySearchPresenter;
import lib.credit.android.app.ui.service.map.NearbySearchPresenterImpl;
import lib.credit.android.app.ui.service.map.NearbySearchView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;
import com.quataren.xinyong.hnxy.app.service.guide.RouteGuideActivity;
import com.quataren.xinyong.hnxy.app.service.map.detail.ServiceMapDetailFragment;
import com.quataren.xinyong.hnxy.app.service.mapmarkerdialog.MapMarkerDialog;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServiceMapActivity extends BaseBackNoToolBarActivity implements NearbySearchView, View.OnClickListener {

    /**
     * Eleven colours that fade from near-white to full red, each with alpha 150 of 255; the colour
     * at index i pairs with RED_POSITIONS[i].
     */
    public static final int RED_COLORS[] = {
            Color.argb(150, 248, 236, 236), Color.argb(150, 248, 216, 216), Color.argb(150, 248, 191, 191),
            Color.argb(150, 248, 170, 170), Color.argb(150, 248, 148, 148), Color.argb(150, 248, 120, 120),
            Color.argb(150, 248, 99, 99), Color.argb(150, 248, 75, 75), Color.argb(150, 248, 58, 58),
            Color.argb(150, 248, 34, 34), Color.argb(150, 248, 0, 0)
    };
    /**
     * Stops spaced 0.1 apart over 0..1, one per colour, so both arrays must keep the same length
     * of 11.
     */
    public static final float RED_POSITIONS[] = {0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f};
    public static final Gradient RED_GRADIENT = new Gradient(RED_COLORS, RED_POSITIONS);

    /**
     * Grey counterpart of RED_COLORS, from light grey to black, with the same alpha and the same
     * 11 matching stops.
     */
    public static final int GRAY_COLORS[] = {
            Color.argb(150, 236, 236, 236), Color.argb(150, 216, 216, 216), Color.argb(150, 191, 191, 191),
            Color.argb(150, 170, 170, 170), Color.argb(150, 148, 148, 148), Color.argb(150, 120, 120, 120),
            Color.argb(150, 99, 99, 99), Color.argb(150, 75,75,75), Color.argb(150, 58, 58, 58),
            Color.argb(150, 34, 34, 34), Color.argb(150, 0, 0, 0)};
    public static final float GRAY_POSITIONS[] = {0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f};
    public static final Gradient GRAY_GRADIENT = new Gradient(GRAY_COLORS, GRAY_POSITIONS);

    @BindView(R.id.tv_search_title)
    public TextView mTextSearchTitle;
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.map_view)
    public MapView mMapView;
    @BindView(R.id.ll_loading)
    public LinearLayout mLinearLoading;
    @BindView(R.id.tv_load_content)
    public TextView mTextLoadContent;

    /**
     * Filled from the Intent extras in initData; name and code are made non-null there before they
     * reach presenter.search.
     */
    public String industryTitle;
    public String industryName;
    public String industryCode;

    /**
     * Null when the map view or its map is missing, because initMap then returns early.
     */
    public AMap aMap;
    public NearbySearchPresenter presenter;
    public MapMarkerDialog markerDialog;
    /**
     * Created lazily by addMarker; clearMarkers removes every marker it holds from the map and
     * empties it.
     */
    public List<Marker> markers;

    //whether the first location is still pending
    public boolean locating = true;
    //real location, 1000 means not located yet
    public double myLat = 1000, myLng = 1000;
    /**
     * Set by the reverse-geocode callback on every location change and reset to empty on failure;
     * onPositionSelected refuses route guidance while it is empty.
     */
    public String city = "";
    /**
     * Holds the delayed camera search; it is disposed when the camera moves again, when a newer
     * search is scheduled, and in onDestroy.
     */
    public Disposable timerDisposable;
    /**
     * Centre of the last area searched after a camera move. 1000 lies outside every valid latitude
     * and longitude, so it marks "not set yet" in the same way as myLat and myLng.
     */
    public double cameraLat = 1000, cameraLng = 1000;


    /**
     * Bound to the back icon in initView.
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void start(Context context, String industryTitle, String industryName, String industryCode) {
        Intent intent = new Intent(context, ServiceMapActivity.class);
        intent.putExtra("industrytitles", industryTitle);
        intent.putExtra("industrynames", industryName);
        intent.putExtra("industrycodes", industryCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_map;
    }

    @Override
    public void onBeforeInit() {
        super.onBeforeInit();
    }

    /**
     * The extras are read before initMap, so the industry filter is ready when the first location
     * fix calls searchNearby.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            industryTitle = intent.getStringExtra("industrytitles");
            industryName = intent.getStringExtra("industrynames");
            industryCode = intent.getStringExtra("industrycodes");
        }
        // With no title extra, the header shows a default label instead of staying blank.
        if (!TextUtils.isEmpty(industryTitle))
            mTextSearchTitle.setText(industryTitle);
        else
            mTextSearchTitle.setText("全部");

        // Either value may arrive null or empty; both end up as "" in that case, so the presenter
        // never receives null.
        if (TextUtils.isEmpty(industryName) && TextUtils.isEmpty(industryCode)){
            industryName = "";
            industryCode = "";
        } else {
            if (TextUtils.isEmpty(industryName))
                industryName = "";
            if (TextUtils.isEmpty(industryCode))
                industryCode = "";
        }

        //creates the presenter for this view
        new NearbySearchPresenterImpl(this);

        initMap(savedInstanceState);

        //start show loading when first in
        mTextLoadContent.setText("正在定位...");
        // The overlay stays up until the first fix or a search result; while it is visible,
        // searchNearby and searchAt refuse to start a new search.
        mLinearLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();

        // Swipe-back is turned off so that a horizontal drag on the map does not compete with it.
        setSwipeGestureEnabled(false);

        // Before KitKat the status-bar spacer is hidden; otherwise it is resized to the status bar
        // height by a shared helper.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    /**
     * Ignored once the activity is destroyed; searchNearby and searchAt show a toast and finish
     * the activity while this field is still null.
     */
    @Override
    public void setPresenter(NearbySearchPresenter presenter) {
        if (isDestroyed())
            return;

        this.presenter = presenter;
    }

    public GeocodeSearch geocodeSearch;
    /**
     * Runs on every location change and makes a new GeocodeSearch each time; the result arrives
     * asynchronously and only writes city.
     */
    public final void reverseGeocode() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Any non-success code clears city, so a failed lookup after an earlier success
                // still blocks route guidance.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    city = regeocodeAddress.getCity();
                    String formatAddress = regeocodeAddress.getFormatAddress();
                } else {
                    city = "";
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });

        LatLonPoint latLonPoint = new LatLonPoint(myLat, myLng);
        // Looks up the address within 200 metres of the current fix, using map-coordinate input.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint,200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Callback for a finished search. It clears locating and the overlay first, so a result that
     * comes before any location fix still unblocks later searches.
     */
    @Override
    public void showSearchResult(ItemEntity entity) {
        if (isDestroyed())
            return;

        locating = false;
        mLinearLoading.setVisibility(View.GONE);
        // Old markers are cleared even when the entity is null, so an empty result leaves an empty
        // map.
        clearMarkers();
        if (entity == null){
            BaseApplication.showToast("附近没有查询到相关信息");
        } else {
            List<ItemEntity.ResultBean> results = entity.getResult();
            if (results != null && results.size() > 0){
                for (ItemEntity.ResultBean item : results){
                    if (item == null)
                        continue;

                    ItemEntity.ResultBean.SubjectBean subject = item.getSubject();
                    if (subject == null)
                        continue;

                    // Falls back to the subject type when the item has no display title.
                    String showTitle = TextUtils.isEmpty(item.getShowtitle()) ? subject.getSUBJECT_TYPE() : item.getShowtitle();
                    // Icon choice: red when the red count is positive and at least the black
                    // count, black when the black count is positive and strictly higher, normal
                    // otherwise. For example, red 2 and black 2 gives red, red 1 and black 3 gives
                    // black, and 0 and 0 gives normal.
                    if (subject.getREDNUMBER() > 0 && subject.getREDNUMBER() >= subject.getBLACKNUMBER()){
                        addMarker(subject.getLAT(), subject.getLNG(), showTitle, GsonHelper.getGson().toJson(item), R.mipmap.icon_map_marker_red);
                    } else if (subject.getBLACKNUMBER() > 0 && subject.getBLACKNUMBER() > subject.getREDNUMBER()){
                        addMarker(subject.getLAT(), subject.getLNG(), showTitle, GsonHelper.getGson().toJson(item), R.mipmap.icon_map_marker_black);
                    } else {
                        addMarker(subject.getLAT(), subject.getLNG(), showTitle, GsonHelper.getGson().toJson(item), R.mipmap.icon_map_marker_zhengchang);
                    }
                }
            }
        }
    }

    /**
     * Same reset as showSearchResult, but the markers on the map are left as they are; an empty
     * message shows no toast.
     */
    @Override
    public void showError(String errorMsg) {
        if (isDestroyed())
            return;

        locating = false;
        mLinearLoading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errorMsg))
            BaseApplication.showToast(errorMsg);
    }

    /**
     * Searches around the device's own position. It is blocked while the overlay is visible, which
     * is why the first-fix handler hides the overlay just before calling this.
     */
    public final void searchNearby(){
        // loading is visible when searching
        if (mLinearLoading.getVisibility() == View.VISIBLE){
            BaseApplication.showToast("正在搜索，请稍后...");
            return;
        }

        // Both coordinates still equal 1000 only before any fix has been stored, so the search is
        // refused until then.
        if (presenter != null) {
            //check myLat myLng
            if (myLat == 1000 && myLng == 1000){
                BaseApplication.showToast("定位失败");
                return;
            }

            // The overlay is shown before the request starts, which also blocks a second search
            // until showSearchResult or showError hides it.
            mTextLoadContent.setText("正在搜索...");
            mLinearLoading.setVisibility(View.VISIBLE);

            presenter.search(myLat, myLng, industryName, industryCode);
        } else {
            BaseApplication.showToast("网络信号不稳定，请稍后重试");
            finish();
        }
    }

    //searches around the given point, still requires a real location
    public final void searchAt(double lat, double lng){
        // loading is visible when searching
        if (mLinearLoading.getVisibility() == View.VISIBLE){
            BaseApplication.showToast("正在搜索，请稍后...");
            return;
        }

        // The guard still tests the device's own location rather than the lat and lng passed in,
        // so camera searches also wait for a real fix.
        if (presenter != null) {
            //check myLat myLng
            if (myLat == 1000 && myLng == 1000){
                BaseApplication.showToast("定位失败");
                return;
            }

            mTextLoadContent.setText("正在搜索...");
            mLinearLoading.setVisibility(View.VISIBLE);

            // Unlike searchNearby, the request is centred on the given point, normally the camera
            // target.
            presenter.search(lat, lng, industryName, industryCode);
        } else {
            BaseApplication.showToast("网络信号不稳定，请稍后重试");
            finish();
        }
    }

    /**
     * Handles the "more" button: a debounced tap opens a list fragment that is given both the
     * device position and the camera centre, plus the industry filter.
     */
    @Override
    @OnClick({R.id.sv_more})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.sv_more){
            if (ClickDebouncer.isFastClick())
                return;

            ServiceMapDetailFragment mapDetail = new ServiceMapDetailFragment();
            Bundle bundle = new Bundle();
            // With no fix or no camera move yet, these carry the 1000 sentinel.
            bundle.putDouble("lat_real_content", myLat);
            bundle.putDouble("lng_real_content", myLng);
            bundle.putDouble("lat_content", cameraLat);
            bundle.putDouble("lng_content", cameraLng);
            bundle.putString("name_content", industryName);
            bundle.putString("code_content", industryCode);
            mapDetail.setArguments(bundle);
            mapDetail.show(getSupportFragmentManager(), "ServiceMapDetailFragment");
            // The listener is attached after show(); it adds a marker for the chosen item and
            // flies the camera to it.
            mapDetail.setOnMapItemClickListener(new ServiceMapDetailFragment.OnMapItemClickListener() {
                @Override
                public void onItemSelected(ItemEntity.ResultBean itemEntity) {
                    if (isDestroyed())
                        return;

                    if (itemEntity  == null)
                        return;

                    ItemEntity.ResultBean.SubjectBean subject = itemEntity.getSubject();
                    if (subject == null)
                        return;

                    String showTitle = TextUtils.isEmpty(itemEntity.getShowtitle()) ? subject.getSUBJECT_TYPE() : itemEntity.getShowtitle();
                    if (subject.getREDNUMBER() > 0 && subject.getREDNUMBER() >= subject.getBLACKNUMBER()){
                        addMarker(subject.getLAT(), subject.getLNG(), showTitle, GsonHelper.getGson().toJson(itemEntity), R.mipmap.icon_map_marker_red);
                    } else if (subject.getBLACKNUMBER() > 0 && subject.getBLACKNUMBER() > subject.getREDNUMBER()){
                        addMarker(subject.getLAT(), subject.getLNG(), showTitle, GsonHelper.getGson().toJson(itemEntity), R.mipmap.icon_map_marker_black);
                    } else {
                        addMarker(subject.getLAT(), subject.getLNG(), showTitle, GsonHelper.getGson().toJson(itemEntity), R.mipmap.icon_map_marker_zhengchang);
                    }

                    // Zooming to the map's maximum level first and then changing only the centre
                    // keeps that zoom on the selected point.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()));

                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(subject.getLAT(), subject.getLNG())));

                    // The new marker joins the markers list, so the next search result removes it
                    // again.
                    if (mapDetail.isVisible())
                        mapDetail.dismiss();
                }
            });
        }
    }

    /**
     * Disposes the pending camera search before the map view is destroyed, so a timer tick cannot
     * start a search afterwards.
     */
    @Override
    public void onDestroy() {
        if (timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (mMapView != null)
            mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * MapView needs the host's lifecycle callbacks forwarded to it; onResume, onSaveInstanceState
     * and onDestroy do the same.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    /**
     * While visible, the location dot keeps updating and rotating without re-centring the camera,
     * so the user's panning is not undone.
     */
    @Override
    public void onStart() {
        super.onStart();
        setLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
    }

    /**
     * While stopped, a display-only location mode is set in place of the continuous one.
     */
    @Override
    public void onStop() {
        super.onStop();
        setLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
    }

    /**
     * The snippet carries the item's JSON; onMarkerClick later reads it back to build the dialog,
     * so every caller passes the full serialized item.
     */
    public final void addMarker(double lat, double lng, String title, String snippet, @DrawableRes int iconId){
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.title(title).snippet(snippet);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(),
                        iconId)));
        markerOptions.setFlat(false);

        Marker marker = aMap.addMarker(markerOptions);
        // Created on first use so that clearMarkers can skip work when nothing was added.
        if (markers == null)
            markers = new ArrayList<>();
        markers.add(marker);
    }

    /**
     * Each marker is removed from the map before the list is emptied; removing only the list
     * entries would leave the icons drawn.
     */
    public final void clearMarkers() {
        if (markers != null && markers.size() > 0){
            for (Marker item : markers){
                if (item != null)
                    item.remove();
            }
            markers.clear();
        }
    }


    /**
     * Builds a fresh style each time, so every call also resets the colours, anchor and the 1000
     * ms update interval.
     */
    public final void setLocationType(int type){
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(type);
        locationStyle.strokeColor(getResources().getColor(R.color.blueviolet));
        locationStyle.radiusFillColor(getResources().getColor(R.color.lightskyblue));
        locationStyle.strokeWidth(1.0F);
        locationStyle.anchor(0.5f, 0.5f);
        locationStyle.showMyLocation(true);
        locationStyle.interval(1000);
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * Called once from initData; it does nothing further when either the view or its map is
     * missing, leaving aMap null.
     */
    public final void initMap(@Nullable Bundle savedInstanceState){
        if (mMapView == null)
            return;

        // The saved state is passed on so the map can restore itself, matching
        // onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        if (aMap == null)
            return;

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);

        aMap.setMyLocationEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setMyLocationEnabled(true);
        aMap.setTrafficEnabled(true);
        // Starting zoom level before any fix moves the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));

        // Every fix updates myLat, myLng and triggers a city lookup; only the first fix, while
        // locating is still true, moves the camera and starts the search.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                myLat = latitude;
                myLng = longitude;

                //获得当前城市
                reverseGeocode();

                // locating is checked again inside the synchronized block before the first-fix
                // steps run.
                if (locating) {
                    synchronized (this) {
                        if (locating) {
                            locating = false;
                            cameraLat = latitude;
                            cameraLng = longitude;
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                            // The overlay must be hidden before searchNearby, which returns early
                            // while the overlay is visible.
                            mLinearLoading.setVisibility(View.GONE);
                            //处理定位完成后事件
                            searchNearby();
                        }
                    }
                }

                LogUtils.logMessage("location_root: " + location.getLatitude() + ", " + location.getLongitude());
            }
        });

        // Camera listener that turns map panning into delayed searches once the first fix has been
        // handled.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Until the first fix, camera moves neither cancel nor start searches.
                if (locating)
                    return;

                // Any new movement cancels a search that is still waiting for its one-second
                // delay, so only a camera that rests starts one.
                if (timerDisposable != null && !timerDisposable.isDisposed()){
                    timerDisposable.dispose();
                    timerDisposable = null;
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtils.logMessage("cameraPosition_root: " + cameraPosition.target.latitude + ", " + cameraPosition.target.longitude);
                LatLng latLng = cameraPosition.target;
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;

                // The first camera rest sets the reference centre, so that call measures a
                // distance of 0 and never searches.
                if (cameraLat == 1000 || cameraLng == 1000) {
                    cameraLat = latitude;
                    cameraLng = longitude;
                }

                if (locating)
                    return;

                // Straight-line distance in metres between the new camera target and the last
                // searched centre.
                float dis = CoordinateConverter.calculateLineDistance(new DPoint(latitude, longitude), new DPoint(cameraLat, cameraLng));

                //移动的距离大于4km
                if (Math.abs(dis) > 4000){
                    // The reference moves to the new target at once. For example, a 5000 m pan
                    // schedules a search here, and a later 3000 m pan from the new target
                    // schedules none.
                    cameraLat = latitude;
                    cameraLng = longitude;

                    // A still-pending earlier timer is dropped so that only the latest target is
                    // searched.
                    if (timerDisposable != null && !timerDisposable.isDisposed())
                        timerDisposable.dispose();

                    //search once the camera has rested for one second
                    timerDisposable =
                    Observable.interval(0,1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .take(2)
                            .subscribe(
                                    aLong -> {
                                        // interval(0, 1 s) with take(2) emits 0 at once and 1
                                        // after one second; only the second tick searches, which
                                        // gives a one-second debounce.
                                        if (aLong == 1){
                                            searchAt(latitude, longitude);
                                        }
                                    }, throwable -> {
                                    }
                            );
                }
            }
        });

        // The click is always consumed, so the dialog opened there replaces the default marker
        // behaviour.
        aMap.setOnMarkerClickListener(this::onMarkerClick);
    }

    /**
     * Returns true on every path, including the early exits after a toast.
     */
    private boolean onMarkerClick(Marker marker) {

        // A second tap while the dialog is showing is ignored rather than stacking another dialog.
        if (markerDialog != null && markerDialog.isVisible())
            return true;

        MarkerOptions markerOptions = marker.getOptions();
        if (markerOptions == null){
            BaseApplication.showToast("获取标志详情失败");
            return true;
        }

        // The snippet set in addMarker carries the serialized item; an empty snippet means there
        // is no detail to show.
        String json = markerOptions.getSnippet();
        if (TextUtils.isEmpty(json)){
            BaseApplication.showToast("无详细信息");
            return true;
        }

        // The dialog receives the device position together with the item JSON; its three callbacks
        // handle opening details, cancelling and route guidance.
        markerDialog = DialogHelper.getMapMarkerDialog(getSupportFragmentManager(), myLat, myLng, json, new MapMarkerDialog.MarkerListener() {
            @Override
            public void onDataSelected(DialogFragment dialog, String entityId) {
                if (ClickDebouncer.isFastClick())
                    return;

                // The detail page receives the entity id and a signature computed from that id
                // joined with a fixed suffix.
                CreditDetailActivity.start(ServiceMapActivity.this, entityId, SignUtil.sign(entityId + "_XYBSMS"));
                if (markerDialog != null && markerDialog.isVisible())
                    markerDialog.dismiss();

                //show loading for a second while the next page opens
                mTextLoadContent.setText("正在加载...");
                mLinearLoading.setVisibility(View.VISIBLE);
                // The overlay hides one second later through a background sleep that then posts
                // back to the main thread; while it is up, searches are refused.
                AppExecutors.runOnBackground(()->{
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e){
                        e.printStackTrace();
                    }

                    AppExecutors.runOnMainThread(()->{
                        mLinearLoading.setVisibility(View.GONE);
                    });
                });
            }

            @Override
            public void onCancelled(DialogFragment dialog) {
                if (ClickDebouncer.isFastClick())
                    return;

                if (markerDialog != null && markerDialog.isVisible())
                    markerDialog.dismiss();
            }

            @Override
            public void onPositionSelected(DialogFragment dialog, double endLat, double endLng) {
                if (ClickDebouncer.isFastClick())
                    return;

                // Route guidance needs both a resolved city and a real fix; either one missing
                // shows the location-failure toast.
                if (TextUtils.isEmpty(city) || myLat == 1000 || myLng == 1000){
                    BaseApplication.showToast("定位失败");
                    return;
                }

                RouteGuideActivity.start(ServiceMapActivity.this, city, myLat, myLng, endLat, endLng);

                if (markerDialog != null && markerDialog.isVisible())
                    markerDialog.dismiss();

                //show loading for a second while the next page opens
                mTextLoadContent.setText("正在加载...");
                mLinearLoading.setVisibility(View.VISIBLE);
                AppExecutors.runOnBackground(()->{
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e){
                        e.printStackTrace();
                    }

                    AppExecutors.runOnMainThread(()->{
                        mLinearLoading.setVisibility(View.GONE);
                    });
                });
            }
        });

        // Always consumes the click, whether or not a dialog was opened.
        return true;
    }
}
