// Stand-in for the AMap search SDK's bus route result (not served): paths and the taxi cost in yuan.
package com.amap.api.services.route;

import java.util.List;

public class BusRouteResult extends RouteResult {
    public static final Creator<BusRouteResult> CREATOR = creator(BusRouteResult.class);

    @SuppressWarnings("unchecked")
    public List<BusPath> getPaths() {
        return paths;
    }

    public float getTaxiCost() {
        return taxiCost;
    }
}
