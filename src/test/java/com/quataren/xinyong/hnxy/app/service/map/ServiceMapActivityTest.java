/*
 * Tests the service map with the location client placed at chosen coordinates. The helper opens
 * the map from a service-tab tile and waits until the first fix and the nearby search of that
 * tile's category have finished. Tests then check markers and their icon colours, the marker
 * dialog's guide and detail buttons, and a list-sheet row that adds and centres its own marker.
 * They also cover an empty area, and a camera move that triggers a new search only when it goes
 * far.
 */
package com.quataren.xinyong.hnxy.app.service.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.app.service.ServiceFragmentTest;
import com.quataren.xinyong.hnxy.app.service.guide.RouteGuideActivity;
import com.quataren.xinyong.hnxy.app.service.map.detail.ServiceMapDetailFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerTest;

/** The service map: first fix -> nearby search of the tile's category -> markers, list sheet, marker dialog. */
public class ServiceMapActivityTest extends ServerTest {

    /** Opens the map from its tile on the service tab with the device at lat/lng; returns after the first search. */
    static ServiceMapActivity open(int tile, double lat, double lng) throws Exception {
        // The location client reports these coordinates and this district to the map.
        AMapLocationClient.setDeviceLocation(lat, lng, "郑州市金水区");
        MainActivity main = ServiceFragmentTest.serviceTab();
        click(main.findViewById(tile));
        ServiceMapActivity map = Robolectric.buildActivity(ServiceMapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first search is done once locating is false and the loading view is gone.
        assertTrue(await(() -> !map.locating && map.mLinearLoading.getVisibility() == View.GONE));
        return map;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void markerOfTheCategoryOpensDetailAndGuide() throws Exception {
        ServiceMapActivity map = open(R.id.ll_search_jinrong, 34.75, 113.66);
        assertEquals("金融", map.mTextSearchTitle.getText().toString());
        // Only one finance subject lies near this position.
        assertEquals(1, map.markers.size());
        Marker bank = map.markers.get(0);
        assertEquals("郑州惠民村镇银行股份有限公司", bank.getTitle());
        // city is filled in after the first search, so the test waits for it.
        assertTrue(await(() -> !map.city.isEmpty()));

        // Idling the main looper after the marker click lets the marker dialog appear.
        map.aMap.performMarkerClick(bank);
        ShadowLooper.idleMainLooper();
        assertEquals(bank.getTitle(), text(map.markerDialog.getView(), R.id.tv_name));
        // The dialog shows the distance from the device, 763 m.
        assertEquals("距您763米", text(map.markerDialog.getView(), R.id.tv_distance));
        click(map.markerDialog.getView().findViewById(R.id.bt_guide));
        Intent guide = shadowOf(map).getNextStartedActivity();
        assertEquals(RouteGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(map.city, guide.getStringExtra("city_name"));
        // The guide starts at the device's latitude and ends at the marker's longitude, 113.668.
        assertEquals(34.75, guide.getDoubleExtra("start_lat", 0), 1e-9);
        assertEquals(113.668, guide.getDoubleExtra("end_lng", 0), 1e-9);

        // The marker is clicked again to bring the dialog back before tapping detail.
        map.aMap.performMarkerClick(bank);
        ShadowLooper.idleMainLooper();
        click(map.markerDialog.getView().findViewById(R.id.tv_detail));
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(CreditDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the bank's subject id.
        assertEquals("X4101000000000014", detail.getStringExtra("subject_id"));
    }

    @Test
    public void listSheetRowCentresItsSubject() throws Exception {
        ServiceMapActivity map = open(R.id.ll_search_food, 34.75, 113.66);
        int shown = map.markers.size();
        // sv_more opens the list sheet, found by its fragment tag.
        click(map.findViewById(R.id.sv_more));
        ServiceMapDetailFragment sheet = (ServiceMapDetailFragment) map.getSupportFragmentManager().findFragmentByTag("ServiceMapDetailFragment");
        // The test waits until the first child is a bound subject row, one that has tv_name.
        assertTrue(await(() -> sheet.recyclerView.getChildCount() > 0 && sheet.recyclerView.getChildAt(0).findViewById(R.id.tv_name) != null));
        View row = sheet.recyclerView.getChildAt(0);
        assertEquals("郑州香满园食品有限公司", text(row, R.id.tv_name));
        assertEquals("距您1.4公里", text(row, R.id.tv_distance));
        // The regex allows any whitespace between the red and black counts and at the end.
        assertTrue(text(row, R.id.tv_red_black).matches("红名单: 0\\s+黑名单: 0\\s*"));

        click(row);
        // Tapping the row adds one marker for that subject and centres the camera on it, at
        // 34.758, 113.672, at the maximum zoom. The sheet is hidden afterwards.
        assertEquals(shown + 1, map.markers.size());
        assertEquals(34.758, map.aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(113.672, map.aMap.getCameraPosition().target.longitude, 1e-9);
        assertEquals(map.aMap.getMaxZoomLevel(), map.aMap.getCameraPosition().zoom, 0);
        assertFalse(sheet.isVisible());
    }

    @Test
    public void markersTakeTheColourOfTheirRedAndBlackCounts() throws Exception {
        ServiceMapActivity map = open(R.id.ll_search_all, 34.75, 113.62);
        // Icon choice follows the red and black counts: red, black, or the zhengchang icon for a
        // subject with neither.
        assertTrue(icon(map, "郑州嵩山机械制造有限公司", R.mipmap.icon_map_marker_red));
        assertTrue(icon(map, "郑州豫丰建筑工程有限公司", R.mipmap.icon_map_marker_black));
        assertTrue(icon(map, "郑州绿城宾馆有限公司", R.mipmap.icon_map_marker_zhengchang));
        assertFalse(icon(map, "郑州绿城宾馆有限公司", R.mipmap.icon_map_marker_red));
    }

    /** Whether the marker of that title shows the given icon. */
    static boolean icon(ServiceMapActivity map, String title, int mipmap) {
        // The marker's icon bitmap is compared pixel for pixel, through sameAs, with the decoded
        // mipmap. A missing title fails with an AssertionError rather than returning false.
        for (Marker m : map.markers)
            if (title.equals(m.getTitle()))
                return m.getOptions().getIcon().getBitmap().sameAs(BitmapFactory.decodeResource(map.getResources(), mipmap));
        throw new AssertionError("no marker " + title);
    }

    @Test
    public void noSubjectsNearbyLeavesTheMapEmpty() throws Exception {
        // These coordinates are far from every seeded subject.
        ServiceMapActivity map = open(R.id.ll_search_all, 31.23, 121.47);
        // The check accepts a markers list that was never created as well as an empty one.
        assertTrue(map.markers == null || map.markers.isEmpty());
        // An empty result shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAFarCameraMoveSearchesAgain() throws Exception {
        ServiceMapActivity map = open(R.id.ll_search_all, 34.75, 113.66);
        int zhengzhou = map.markers.size();
        assertTrue(zhengzhou > 1);
        // A shift of 0.027° latitude counts as near. After idling, and after a short real sleep
        // that lets background work finish, no loading shows and the marker count is unchanged.
        map.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(34.777, 113.66)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, map.mLinearLoading.getVisibility());
        assertEquals(zhengzhou, map.markers.size());

        map.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(34.683, 112.47)));
        // Idling 1100 ms lets the search triggered by the far move start. The only subject near
        // the new centre, 洛阳牡丹文化旅游有限公司, then replaces the earlier markers.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(await(() -> map.mLinearLoading.getVisibility() == View.GONE && map.markers.size() == 1));
        assertEquals("洛阳牡丹文化旅游有限公司", map.markers.get(0).getTitle());
    }
}
