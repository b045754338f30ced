/*
 * Stand-in for Google Maps' Projection (play-services-maps, androidx-based when served): turns
 * points on the earth into view pixels and back, with a spherical Mercator projection at the
 * map's camera. Tilt and bearing are not drawn by this stand-in, so they are ignored here.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double centerX;
    private final double centerY;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height, double centerX, double centerY, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.worldSize = worldSize(camera.zoom, density);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** x of a longitude on a world of size 1. */
    static double unitX(double longitude) {
        return longitude / 360.0 + 0.5;
    }

    /** y of a latitude on a world of size 1 (0 at the top). */
    static double unitY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromUnit(double x, double y) {
        double lng = (x - 0.5) * 360.0;
        double lat = 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
        return new LatLng(lat, lng);
    }

    public LatLng fromScreenLocation(Point point) {
        double x = unitX(camera.target.longitude) + (point.x - centerX) / worldSize;
        double y = unitY(camera.target.latitude) + (point.y - centerY) / worldSize;
        return fromUnit(x, Math.max(0.0, Math.min(1.0, y)));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds;
        if (width / worldSize >= 1.0) {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, -180.0), new LatLng(farLeft.latitude, 179.999999));
        } else {
            bounds = new LatLngBounds(nearLeft, farRight);
        }
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
