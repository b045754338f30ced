/*
 * Stand-in for Google Maps' Marker (play-services-maps, androidx-based when served): a marker
 * that a GoogleMap holds until it is removed. The info window is "shown" by asking the map's
 * InfoWindowAdapter for its view, as the renderer would.
 */
package com.google.android.gms.maps.model;

import android.view.View;

public final class Marker {

    /**
     * What a Marker needs from the map that holds it.
     */
    public interface Host {
        void removeMarker(Marker marker);

        View renderInfoWindow(Marker marker);
    }

    private final Host host;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private Object tag;

    public Marker(Host host, String id, MarkerOptions options) {
        this.host = host;
        this.id = id;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.rotation = options.getRotation();
    }

    public void remove() {
        host.removeMarker(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        host.renderInfoWindow(this);
    }

    public void hideInfoWindow() {
        // Nothing is drawn, so there is no window to take down.
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
