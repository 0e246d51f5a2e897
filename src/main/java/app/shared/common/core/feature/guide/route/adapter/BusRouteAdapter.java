/*
 * Lists the plans of one bus route result. Each row sums up a plan's lines, time, length and
 * walking, and a tap opens BusRouteDetailActivity with that plan and the whole result.
 */
package app.shared.common.core.feature.guide.route.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.map.geo.RouteFormatUtil;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.quataren.xinyong.hnxy.app.service.guide.bus.BusRouteDetailActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

/**
 * The bus plans of a route search; a row opens the plan's detail.
 */
public class BusRouteAdapter extends BaseAdapter {
    public final Context context;
    public final BusRouteResult busRouteResult;
    /**
     * Taken from the result once, at construction. The adapter serves these paths by position.
     */
    public final List<BusPath> paths;

    public BusRouteAdapter(Context context, BusRouteResult busRouteResult) {
        this.context = context;
        this.busRouteResult = busRouteResult;
        this.paths = busRouteResult.getPaths();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bus_route, parent, false);
        }
        final BusPath path = paths.get(position);
        StringBuilder lines = new StringBuilder();
        int walk = 0;
        // Bus line names are joined in ride order with " > ", and walk distances are summed as
        // whole meters. A plan with no bus line is titled 步行.
        for (BusStep step : path.getSteps()) {
            if (step.getBusLine() != null) {
                if (lines.length() > 0) lines.append(" > ");
                lines.append(step.getBusLine().getBusLineName());
            }
            // Example: walks of 300 m and 900 m add up to 1200, shown as 步行1.2公里. A duration of
            // 2700 s shows as 45分钟.
            if (step.getWalk() != null) walk += (int) step.getWalk().getDistance();
        }
        ((TextView) convertView.findViewById(R.id.tv_bus_title)).setText(TextUtils.isEmpty(lines) ? "步行" : lines);
        ((TextView) convertView.findViewById(R.id.tv_bus_des)).setText(RouteFormatUtil.formatDuration((int) path.getDuration())
                + " | " + RouteFormatUtil.formatDistance((int) path.getDistance()) + " | 步行" + RouteFormatUtil.formatDistance(walk));
        // The listener is set on every bind, so a recycled row opens the plan it now shows, not
        // the one it was inflated for.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BusRouteDetailActivity.class);
            intent.putExtra("bus_path", path);
            intent.putExtra("bus_result", busRouteResult);
            // NEW_TASK lets the start succeed when the context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        return convertView;
    }
}
