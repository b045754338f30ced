package com.zalnonia.passenger.utils.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Moves map markers smoothly to a new position, one frame about every 16 ms on the main thread.
 * Longitude goes the short way round, across the 180th meridian when that is nearer. A new
 * animation of a marker replaces the one still running on it.
 */
public final class MarkerAnimation {

    static final long MARKER_DURATION_MS = 500;
    static final long CAR_DURATION_MS = 1000;
    private static final long FRAME_MS = 16;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<Marker, Runnable> RUNNING = new WeakHashMap<>();

    private MarkerAnimation() {
    }

    /**
     * Eases the marker (accelerate, then decelerate) to target.
     */
    public static void animateMarkerTo(Marker marker, LatLng target) {
        animate(marker, target, MARKER_DURATION_MS, new AccelerateDecelerateInterpolator(), false);
    }

    /**
     * Drives the car marker at an even pace to target, turned to face the way it moves.
     */
    public static void animateCarMarkerTo(Marker marker, LatLng target) {
        animate(marker, target, CAR_DURATION_MS, new LinearInterpolator(), true);
    }

    private static void animate(final Marker marker, final LatLng target, final long duration,
                                final Interpolator interpolator, boolean turn) {
        final LatLng start = marker.getPosition();
        if (turn && !start.equals(target)) {
            marker.setRotation(bearing(start, target));
        }
        Runnable previous = RUNNING.remove(marker);
        if (previous != null) {
            HANDLER.removeCallbacks(previous);
        }
        final long startTime = SystemClock.uptimeMillis();
        Runnable frame = new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
                marker.setPosition(interpolate(interpolator.getInterpolation(t), start, target));
                if (t < 1f) {
                    HANDLER.postDelayed(this, FRAME_MS);
                } else {
                    RUNNING.remove(marker);
                }
            }
        };
        RUNNING.put(marker, frame);
        HANDLER.post(frame);
    }

    /**
     * The point a fraction of the way from a to b; 0 gives a, 1 gives b.
     */
    static LatLng interpolate(float fraction, LatLng a, LatLng b) {
        double lat = a.latitude + (b.latitude - a.latitude) * fraction;
        double lngDelta = b.longitude - a.longitude;
        if (Math.abs(lngDelta) > 180) {
            lngDelta -= Math.signum(lngDelta) * 360;
        }
        return new LatLng(lat, a.longitude + lngDelta * fraction);
    }

    /**
     * Initial bearing from a to b in degrees clockwise from north, in [0, 360).
     */
    static float bearing(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }
}
