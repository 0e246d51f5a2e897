/*
 * Shows one walking route in detail. initData reads a WalkPath and its WalkRouteResult from the
 * launching intent, writes the duration and distance as a heading, and lists every step's
 * instruction in a ListView. Unlike the driving screen, it shows no fare, so the result extra is
 * only checked for presence. The base activity decides when the init methods run, and both depend
 * on the bound fields.
 */
package com.quataren.xinyong.hnxy.app.service.guide.walk;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.map.geo.RouteFormatUtil;
import app.util.CommonUtils;

import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of the walk path RouteGuideActivity found (extras walk_path, walk_result).
 */
public class WalkRouteDetailActivity extends BaseBackNoToolBarActivity {
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.title_center)
    public TextView mTitle;
    @BindView(R.id.firstline)
    public TextView mTitleWalkRoute;
    @BindView(R.id.bus_segment_list)
    public ListView mWalkSegmentList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_walk_route_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Before KitKat the status bar spacer is hidden; from KitKat on, CommonUtils adjusts it
        // for the status bar.
        if (!CommonUtils.isKitKatOrLater()) mViewStatusBar.setVisibility(View.GONE);
        else CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        mTitle.setText("步行路线详情");
    }

    @Override
    public void initData() {
        super.initData();
        WalkPath walkPath = getIntent().getParcelableExtra("walk_path");
        WalkRouteResult walkRouteResult = getIntent().getParcelableExtra("walk_result");
        // The screen closes with a toast if either extra is absent, even though only the path's
        // data is displayed.
        if (walkPath == null || walkRouteResult == null) {
            BaseApplication.showToast("解析路径详情失败");
            finish();
            return;
        }
        // Duration and distance are truncated to int before formatting; the text reads as the
        // duration followed by the distance in parentheses.
        mTitleWalkRoute.setText(RouteFormatUtil.formatDuration((int) walkPath.getDuration()) + "("
                + RouteFormatUtil.formatDistance((int) walkPath.getDistance()) + ")");
        List<String> lines = new ArrayList<>();
        // Each step becomes one row, in path order; an empty step list gives an empty list.
        for (WalkStep step : walkPath.getSteps()) {
            lines.add(step.getInstruction());
        }
        // ArrayAdapter puts each string into tv_segment_text of an item_route_segment row.
        mWalkSegmentList.setAdapter(new ArrayAdapter<>(this, R.layout.item_route_segment, R.id.tv_segment_text, lines));
    }

    public void onBackClick(View view) {
        finish();
    }
}
