package com.zalnonia.passenger.maps;

public class CarAdjustAlgorithm {

    /*
    for all zoom beyond the edges we want to normalize all scaling factor to the edges
     */
    public static float scaleForZoom(float zoom) {
        if (zoom < 10) {
            zoom = 10;
        } else if (zoom > 20) {
            zoom = 20;
        }
        // Zoom 10 gives 0.5, 15 gives 1.25 and 20 gives 2.0.
        return zoom * 0.15f-1.0f;
    }
}
