// Stand-in for the AMap search SDK's drive path (not served).
package com.amap.api.services.route;

import java.util.List;

public class DrivePath extends Path {
    public static final Creator<DrivePath> CREATOR = RouteResult.creator(DrivePath.class);

    @SuppressWarnings("unchecked")
    public List<DriveStep> getSteps() {
        return steps;
    }
}
