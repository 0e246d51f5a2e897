// Stand-in for the AMap search SDK's drive route step (not served).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;
import java.util.List;

public class DriveStep implements Serializable {
    String instruction, road, action = "";
    float distance, duration;
    List<LatLonPoint> polyline;

    public String getInstruction() {
        return instruction;
    }

    public String getRoad() {
        return road;
    }

    public String getAction() {
        return action;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
