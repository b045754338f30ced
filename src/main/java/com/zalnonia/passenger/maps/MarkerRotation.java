/*
 * Gives each driver position a random heading that stays the same across calls, cached in a static
 * map under the rounded-coordinate key.
 */
package com.zalnonia.passenger.maps;

import com.solrazo.passenger.rest.model.NearbyTaxiDriver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MarkerRotation {

    private static Map<String, Float> rotations = new HashMap<>();

    public static float getRotation(NearbyTaxiDriver driver) {
        final String key = MarkerIdable.keyOf(driver);
        float rotation;
        if (rotations.containsKey(key)) {
            rotation = rotations.get(key);
        } else {
            rotation = randomRotation();
            rotations.put(key, rotation);
        }
        return rotation;
    }

    private static float randomRotation() {
        // The result is uniform in [0, 360) degrees.
        return new Random().nextFloat() * 360;
    }

}
