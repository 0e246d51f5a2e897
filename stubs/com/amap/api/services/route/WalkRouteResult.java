// Stand-in for the AMap search SDK's walk route result (not served).
package com.amap.api.services.route;

import java.util.List;

public class WalkRouteResult extends RouteResult {
    public static final Creator<WalkRouteResult> CREATOR = creator(WalkRouteResult.class);

    @SuppressWarnings("unchecked")
    public List<WalkPath> getPaths() {
        return paths;
    }
}
