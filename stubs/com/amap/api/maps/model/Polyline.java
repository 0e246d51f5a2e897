// Stand-in for the AMap SDK's Polyline (not served): a line kept by the stand-in AMap.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;
    private final Runnable changed;

    public Polyline(PolylineOptions options, List<Polyline> owner, Runnable changed) {
        this.options = options;
        this.owner = owner;
        this.changed = changed;
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
        changed.run();
    }
}
