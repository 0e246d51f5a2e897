/*
 * Wraps an AMap BusStep with display flags for a step list. The constructor sets every flag to
 * false and copies the bus line, walk, railway and taxi parts from the given step. With a null
 * step only the flags are set, and the route parts keep BusStep's defaults.
 */
package com.quataren.xinyong.hnxy.app.service.guide.bus;

import com.amap.api.services.route.BusStep;

public class SchemeBusStep extends BusStep {
    public boolean firstStep;
    public boolean visible;
    public boolean highlighted;
    public boolean lastStep;
    public boolean expanded;
    /**
     * expanded and hidden have setters but no getters here, so they can be read only through these
     * public fields.
     */
    public boolean hidden;

    public boolean isVisible() { return visible; }
    public boolean isHighlighted() { return highlighted; }
    public boolean isLastStep() { return lastStep; }
    public boolean isFirstStep() { return firstStep; }

    public void setVisible(boolean v) { this.visible = v;}
    public void setHidden(boolean h) { this.hidden = h;}
    public void setHighlighted(boolean h) { this.highlighted = h;}
    public void setExpanded(boolean h) { this.expanded = h;}
    public void setLastStep(boolean h) { this.lastStep = h;}
    public void setFirstStep(boolean h) { this.firstStep = h;}

    public SchemeBusStep(BusStep busstep) {
        super();
        firstStep = false;
        visible = false;
        highlighted = false;
        lastStep = false;
        expanded = false;
        hidden = false;
        // A null step is skipped rather than dereferenced.
        if (busstep != null) {
            setBusLine(busstep.getBusLine());
            setWalk(busstep.getWalk());
            setRailway(busstep.getRailway());
            setTaxi(busstep.getTaxi());
        }
    }
}
