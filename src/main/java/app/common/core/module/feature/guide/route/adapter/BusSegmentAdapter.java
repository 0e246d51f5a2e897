/*
 * Flattens one bus plan's steps into rows for a list and draws each row as an icon plus a Chinese
 * instruction. The constructor splits every BusStep into a walk row and a bus row and marks the
 * first and last rows. getView reads those flags to add the start and end labels.
 */
package app.common.core.module.feature.guide.route.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.geo.RouteFormatUtil;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.quataren.xinyong.hnxy.app.service.guide.bus.SchemeBusStep;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of one bus plan: walks and bus rides, from the start to the end.
 */
public class BusSegmentAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Built once in the constructor. getCount, getItem and getView all index into it, so the row
     * order is the ride order.
     */
    public final List<SchemeBusStep> steps = new ArrayList<>();

    public BusSegmentAdapter(Context context, List<BusStep> busSteps) {
        this.context = context;
        for (BusStep step : busSteps) {
            // Walks of zero distance are dropped, and within one BusStep the walk row comes before
            // the bus row. Example: the steps (walk 400 m + line A), (walk 0 + line B) and (walk
            // 200 m, no line) give the rows walk 400, A, B, walk 200.
            if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                SchemeBusStep walk = new SchemeBusStep(null);
                walk.setWalk(step.getWalk());
                steps.add(walk);
            }
            if (step.getBusLine() != null) {
                SchemeBusStep bus = new SchemeBusStep(null);
                bus.setBusLine(step.getBusLine());
                steps.add(bus);
            }
        }
        // The flags go on the flattened rows, not on the input steps. A plan with a single row
        // gives that row both flags.
        if (!steps.isEmpty()) {
            steps.get(0).setFirstStep(true);
            steps.get(steps.size() - 1).setLastStep(true);
        }
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_route_segment, parent, false);
        }
        SchemeBusStep step = steps.get(position);
        String text;
        RouteBusLineItem line = step.getBusLine();
        // Each row was built with either a bus line or a walk, so the else branch always has a
        // walk. The icon is set on every bind because rows are recycled.
        if (line != null) {
            ((ImageView) convertView.findViewById(R.id.iv_segment_icon)).setImageResource(R.mipmap.icon_route_bus_small);
            text = "乘坐" + line.getBusLineName() + "，" + line.getDepartureBusStation().getBusStationName() + "上车，经过"
                    + line.getPassStationNum() + "站，" + line.getArrivalBusStation().getBusStationName() + "下车";
        } else {
            ((ImageView) convertView.findViewById(R.id.iv_segment_icon)).setImageResource(R.mipmap.icon_route_walk_small);
            text = "步行" + RouteFormatUtil.formatDistance((int) step.getWalk().getDistance());
        }
        // With the example above, the first row reads 起点 · 步行400米 and the last reads 步行200米 · 终点.
        if (step.isFirstStep()) text = "起点 · " + text;
        if (step.isLastStep()) text = text + " · 终点";
        ((TextView) convertView.findViewById(R.id.tv_segment_text)).setText(text);
        return convertView;
    }
}
