/*
 * Stand-in for Google Maps' GoogleMapOptions (play-services-maps, androidx-based when served):
 * how a SupportMapFragment sets up its map.
 */
package com.google.android.gms.maps;

public final class GoogleMapOptions {

    private boolean liteMode;

    public GoogleMapOptions liteMode(boolean enabled) {
        this.liteMode = enabled;
        return this;
    }
}
