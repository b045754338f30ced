/*
 * Builds bare Marker objects and animates them with MarkerAnimation. It steps the paused main
 * looper by fractions of the animation's duration to read position and rotation part-way and after
 * the end.
 */
package com.zalnonia.passenger.utils.tracking;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Markers glide to their new place: the short way round, ending exactly there, and a car turns
 * to face where it drives.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkerAnimationTest {

    /**
     * A Marker whose host does nothing, enough for setting and reading position and rotation.
     */
    private static Marker marker(LatLng at) {
        return new Marker(new Marker.Host() {
            @Override
            public void removeMarker(Marker marker) {
            }

            @Override
            public View renderInfoWindow(Marker marker) {
                return null;
            }
        }, "m0", new MarkerOptions().position(at));
    }

    @Test
    public void markerCrossesTheAntimeridianTheShortWayAndEndsOnTarget() {
        Marker marker = marker(new LatLng(1.0, 179.0));
        LatLng target = new LatLng(3.0, -179.0);
        // Going from 179 to -179 is 2 degrees east across the 180 meridian, not 358 degrees west.
        MarkerAnimation.animateMarkerTo(marker, target);

        shadowOf(Looper.getMainLooper()).idleFor(MarkerAnimation.MARKER_DURATION_MS / 2, TimeUnit.MILLISECONDS);
        LatLng halfway = marker.getPosition();
        assertEquals(2.0, halfway.latitude, 0.3);
        // Halfway, the latitude is the mean of 1 and 3, and the longitude may read as 180 or -180,
        // hence the absolute value.
        assertEquals(180.0, Math.abs(halfway.longitude), 0.5);

        // A further full duration makes sure the animation has ended; the exact equality shows the
        // last step sets the target itself.
        shadowOf(Looper.getMainLooper()).idleFor(MarkerAnimation.MARKER_DURATION_MS, TimeUnit.MILLISECONDS);
        assertEquals(target, marker.getPosition());
    }

    @Test
    public void carMovesAtAnEvenPaceFacingItsHeading() {
        Marker car = marker(new LatLng(0.0, 100.0));
        MarkerAnimation.animateCarMarkerTo(car, new LatLng(0.0, 100.01));
        // Due east along the equator is a bearing of 90, set before any time passes.
        assertEquals(90f, car.getRotation(), 0.01f);

        shadowOf(Looper.getMainLooper()).idleFor(MarkerAnimation.CAR_DURATION_MS / 4, TimeUnit.MILLISECONDS);
        // A quarter of the time covers a quarter of the 0.01 degrees, giving 100.0025, which shows
        // an even, linear pace.
        assertEquals(100.0025, car.getPosition().longitude, 0.0003);

        shadowOf(Looper.getMainLooper()).idleFor(MarkerAnimation.CAR_DURATION_MS, TimeUnit.MILLISECONDS);
        assertEquals(new LatLng(0.0, 100.01), car.getPosition());
    }
}
