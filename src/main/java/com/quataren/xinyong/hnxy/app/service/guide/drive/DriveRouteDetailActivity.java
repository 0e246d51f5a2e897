/*
 * Shows one driving route in detail. initData reads a DrivePath and its DriveRouteResult from the
 * launching intent, puts duration and distance in the heading and the taxi fare in the subtitle,
 * and lists every step's instruction in a ListView. getLayoutId, initViews and initData override
 * the base activity, which decides when they run. Both init methods read the @BindView fields, so
 * binding must already be done when they run.
 */
package com.quataren.xinyong.hnxy.app.service.guide.drive;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.map.geo.RouteFormatUtil;
import app.util.CommonUtils;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of the drive path RouteGuideActivity found (extras drive_path, drive_result).
 */
public class DriveRouteDetailActivity extends BaseBackNoToolBarActivity {
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.title_center)
    public TextView mTitle;
    @BindView(R.id.firstline)
    public TextView mTitleDriveRoute;
    @BindView(R.id.secondline)
    public TextView mDesDriveRoute;
    @BindView(R.id.bus_segment_list)
    public ListView mDriveSegmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drive_route_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Before KitKat the status bar spacer is hidden; from KitKat on, CommonUtils adjusts it
        // for the status bar height.
        if (!CommonUtils.isKitKatOrLater()) mViewStatusBar.setVisibility(View.GONE);
        else CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        mTitle.setText("驾车路线详情");
    }

    @Override
    public void initData() {
        super.initData();
        DrivePath drivePath = getIntent().getParcelableExtra("drive_path");
        DriveRouteResult driveRouteResult = getIntent().getParcelableExtra("drive_result");
        // Both extras are required: the path gives time, distance and steps, and the result gives
        // the taxi fare. If either is missing, a toast is shown and the screen closes before any
        // view is filled.
        if (drivePath == null || driveRouteResult == null) {
            BaseApplication.showToast("解析路径详情失败");
            finish();
            return;
        }
        // The int casts drop fractions before formatting, and the heading reads as the formatted
        // duration followed by the distance in parentheses.
        mTitleDriveRoute.setText(RouteFormatUtil.formatDuration((int) drivePath.getDuration()) + "("
                + RouteFormatUtil.formatDistance((int) drivePath.getDistance()) + ")");
        // The int cast truncates the taxi cost to whole yuan, so 23.8 is shown as 23.
        mDesDriveRoute.setText("打车约" + (int) driveRouteResult.getTaxiCost() + "元");
        List<String> lines = new ArrayList<>();
        // There is one list row per step, in the order getSteps returns them; a path with no steps
        // leaves the list empty.
        for (DriveStep step : drivePath.getSteps()) {
            lines.add(step.getInstruction());
        }
        // ArrayAdapter writes each instruction string into tv_segment_text inside an
        // item_route_segment row.
        mDriveSegmentList.setAdapter(new ArrayAdapter<>(this, R.layout.item_route_segment, R.id.tv_segment_text, lines));
    }

    public void onBackClick(View view) {
        finish();
    }
}
