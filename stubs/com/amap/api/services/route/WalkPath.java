// Stand-in for the AMap search SDK's walk path (not served).
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path {
    public static final Creator<WalkPath> CREATOR = RouteResult.creator(WalkPath.class);

    @SuppressWarnings("unchecked")
    public List<WalkStep> getSteps() {
        return steps;
    }
}
