// Stand-in for the AMap SDK's UiSettings (not served): keeps the switches; the stand-in map view honours the gesture ones.
package com.amap.api.maps;

public class UiSettings {
    boolean myLocationButton, compass, scaleControls, zoomControls = true, zoomGestures = true, scrollGestures = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }
}
