// Stand-in for the AMap search SDK's drive route result (not served): paths and the taxi cost in yuan.
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult extends RouteResult {
    public static final Creator<DriveRouteResult> CREATOR = creator(DriveRouteResult.class);

    @SuppressWarnings("unchecked")
    public List<DrivePath> getPaths() {
        return paths;
    }

    public float getTaxiCost() {
        return taxiCost;
    }
}
