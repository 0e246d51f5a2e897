package org.valtano.lib.render;

/**
 * A point on the AR screen.
 */
public class MixVector {
    public float x, y, z;

    public MixVector() {
    }

    public MixVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
