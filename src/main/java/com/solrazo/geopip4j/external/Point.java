package com.solrazo.geopip4j.external;

/**
 * A vertex or a tested position: x and y in the caller's order (GeoPIP4J passes latitude, longitude).
 */
public class Point {

    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
