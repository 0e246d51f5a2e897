/*
 * Tests the route guide screen. The helper starts it through RouteGuideActivity.start from a bare
 * host activity and varies only the start latitude. The walk route is searched first. The car and
 * bus tabs then search their own routes, and each result opens its detail screen from the bottom
 * layout or from the bus plan list. A start latitude of 95 makes the search fail, shows a toast
 * with the error code and leaves the bottom layout hidden.
 */
package com.quataren.xinyong.hnxy.app.service.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quataren.xinyong.hnxy.app.service.guide.bus.BusRouteDetailActivity;
import com.quataren.xinyong.hnxy.app.service.guide.drive.DriveRouteDetailActivity;
import com.quataren.xinyong.hnxy.app.service.guide.walk.WalkRouteDetailActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerTest;

/** Route guide from the marker dialog's start: walk by default, drive and bus on their buttons, and their detail screens. */
public class RouteGuideActivityTest extends ServerTest {

    /**
     * Only startLat varies between the tests; the city and the other three coordinates stay fixed.
     */
    static RouteGuideActivity open(double startLat) {
        Activity dialogHost = Robolectric.buildActivity(Activity.class).setup().get();
        RouteGuideActivity.start(dialogHost, "郑州市", startLat, 113.66, 34.772, 113.685);
        return Robolectric.buildActivity(RouteGuideActivity.class, shadowOf(dialogHost).getNextStartedActivity()).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void walkDriveAndBusShowTheirFiguresAndDetails() throws Exception {
        RouteGuideActivity guide = open(34.75);
        // The walk route is searched as soon as the screen opens, with no tab tap.
        assertTrue(await(() -> guide.walkRouteResult != null));
        assertEquals("46分钟(3.3公里)", guide.mRotueTimeDes.getText().toString());
        // The bottom layout opens the detail screen for whichever route mode is current.
        click(guide.mBottomLayout);
        WalkRouteDetailActivity walk = Robolectric.buildActivity(WalkRouteDetailActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals("46分钟(3.3公里)", walk.mTitleWalkRoute.getText().toString());
        // The walk detail lists a single segment.
        assertEquals(1, walk.mWalkSegmentList.getAdapter().getCount());

        click(guide.findViewById(R.id.fl_car_root));
        assertTrue(await(() -> guide.driveRouteResult != null));
        assertEquals("6分钟(3.3公里)", guide.mRotueTimeDes.getText().toString());
        // The drive route adds a taxi fare estimate beside the time and distance.
        assertEquals("打车约10元", guide.mRouteDetailDes.getText().toString());
        click(guide.mBottomLayout);
        DriveRouteDetailActivity drive = Robolectric.buildActivity(DriveRouteDetailActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals("打车约10元", drive.mDesDriveRoute.getText().toString());

        click(guide.findViewById(R.id.fl_bus_root));
        assertTrue(await(() -> guide.busRouteResult != null));
        // In bus mode the map is hidden and the result list of plans takes its place.
        assertEquals(View.GONE, guide.mapView.getVisibility());
        ListView plans = guide.mBusResultList;
        assertTrue(await(() -> plans.getChildCount() > 0));
        View plan = plans.getChildAt(0);
        assertEquals("57路", text(plan, R.id.tv_bus_title));
        assertEquals("21分钟 | 3.3公里 | 步行599米", text(plan, R.id.tv_bus_des));
        click(plan);
        // The plan row's start is recorded on the application's shadow, not the guide's, so it is
        // read from there.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BusRouteDetailActivity bus = Robolectric.buildActivity(BusRouteDetailActivity.class, next).setup().get();
        assertEquals("21分钟(3.3公里)", bus.mTitleBusRoute.getText().toString());
        // The chosen bus plan lists 3 segments.
        assertEquals(3, bus.mBusSegmentList.getAdapter().getCount());
        // The map and list title tabs switch the detail between the map, which has markers on it,
        // and the segment list.
        click(bus.findViewById(R.id.title_map));
        assertEquals(View.VISIBLE, bus.mapView.getVisibility());
        assertFalse(bus.aMap.getMapScreenMarkers().isEmpty());
        click(bus.findViewById(R.id.title_list));
        assertEquals(View.GONE, bus.mapView.getVisibility());
    }

    @Test
    public void failedRouteSearchShowsItsErrorCode() throws Exception {
        // Latitude 95 lies outside the valid range of ±90, so the walk search fails.
        RouteGuideActivity guide = open(95);
        assertTrue(await(() -> "错误码：1901".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(guide.walkRouteResult);
        // With no result, the bottom layout stays hidden.
        assertEquals(View.GONE, guide.mBottomLayout.getVisibility());
    }
}
