// Stand-in for the AMap search SDK's bus plan (not served): walk and bus steps.
package com.amap.api.services.route;

import java.util.List;

public class BusPath extends Path {
    public static final Creator<BusPath> CREATOR = RouteResult.creator(BusPath.class);

    @SuppressWarnings("unchecked")
    public List<BusStep> getSteps() {
        return steps;
    }
}
