/*
 * Abstract value type for a car map marker that the clustering library can place by position.
 * getPosition, getTitle and getSnippet come from ClusterItem. create fills a concrete builder with
 * all five properties and leaves the call to build to the caller.
 */
package com.zalnonia.passenger.maps;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public abstract class GrabCarMark implements ClusterItem {

    /**
     * Setter order does not matter; build still throws if any argument was null.
     */
    public static Builder create(LatLng position, String title, String snippet, BitmapDescriptor icon, float rotation) {
        return new AutoValue_GrabCarMark.Builder()
                .setPosition(position)
                .setIcon(icon)
                .setTitle(title)
                .setSnippet(snippet)
                .setRotation(rotation);
    }

    public abstract BitmapDescriptor getIcon();

    public abstract float getRotation();

    public static abstract class Builder {
        public abstract Builder setRotation(float rotation);

        public abstract Builder setIcon(BitmapDescriptor icon);

        public abstract Builder setTitle(String title);

        public abstract Builder setSnippet(String snippet);

        public abstract GrabCarMark build();
    }

}
