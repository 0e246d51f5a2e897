// Stand-in for the AMap SDK's heat-map Gradient (not served).
package com.amap.api.maps.model;

public class Gradient {
    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        if (colors == null || startPoints == null || colors.length != startPoints.length)
            throw new IllegalArgumentException("colors and startPoints should be same length");
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
