/*
 * Base for a point of interest in the AR view. The constructor fixes its id, title, link, type,
 * colour, image and geographic position. update recomputes the distance from a new location fix.
 * Drawing, the click test and the object limit are left to subclasses.
 */
package org.valtano;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;

import org.valtano.lib.gui.PaintScreen;
import org.valtano.lib.render.MixVector;

/**
 * A place shown in the AR view, with its distance from the current fix.
 */
public abstract class LocalMarker {
    public Context context;
    public String ID, title, URL;
    public int type, color, img;
    /**
     * Holds the latitude, longitude and altitude passed to the constructor; distances are measured
     * from here.
     */
    public Location mGeoLoc = new Location("");
    /**
     * Metres from the last fix given to update; 0 until the first call.
     */
    public double distance;
    public boolean isVisible, active;
    public MixVector cMarker = new MixVector(), signMarker = new MixVector();
    public PointF pPt = new PointF();
    public Label txtLab = new Label();

    public LocalMarker(Context context, String id, String title, double latitude, double longitude, double altitude,
                       String URL, int type, int color, int img) {
        this.context = context;
        this.ID = id;
        this.title = title;
        this.URL = URL;
        this.type = type;
        this.color = color;
        this.img = img;
        mGeoLoc.setLatitude(latitude);
        mGeoLoc.setLongitude(longitude);
        mGeoLoc.setAltitude(altitude);
    }

    public abstract int getMaxObjects();

    public abstract void draw(PaintScreen dw);

    public abstract void drawCircle(PaintScreen dw);

    public abstract boolean isClickValid(float x, float y);

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void update(Location curGPSFix) {
        // Location.distanceTo returns the approximate distance in metres between the fix and this
        // marker.
        setDistance(curGPSFix.distanceTo(mGeoLoc));
    }

    public int getColour() {
        return color;
    }

    public int getImg() {
        return img;
    }

    public boolean isActive() {
        return active;
    }

    /** The label drawn next to a marker. */
    public static class Label {
        public NotesObj obj;

        public void prepare(NotesObj obj) {
            this.obj = obj;
        }
    }
}
