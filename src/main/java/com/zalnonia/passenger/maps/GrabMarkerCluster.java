/*
 * Turns a list of nearby drivers into clusters for the current map view. Each driver becomes a car
 * mark with a remembered rotation and a pin icon scaled for the camera zoom. When fewer than two
 * marks fall inside the visible region, every mark is returned as its own cluster; otherwise the
 * marks are grouped by distance at the current zoom.
 */
package com.zalnonia.passenger.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.zalnonia.passenger.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GrabMarkerCluster {

    public static Set<? extends Cluster<GrabCarMark>> createClusters(List<NearbyTaxiDriver> cars, TaxiType.ServiceTypePinEnum serviceType, GoogleMap map) {
        List<GrabCarMark> items = new ArrayList<>();

        for (NearbyTaxiDriver nearbyTaxiDriver : cars) {
            float rotation = MarkerRotation.getRotation(nearbyTaxiDriver);

            // Title and snippet are left blank because build rejects null for them.
            items.add(
                    GrabCarMark.create(
                            new LatLng(nearbyTaxiDriver.getLatitude(), nearbyTaxiDriver.getLongitude()),
                            "", "",
                            UIUtils.createMapPinDescriptor(serviceType, CarAdjustAlgorithm.scaleForZoom(map.getCameraPosition().zoom)), rotation
                    ).build()
            );
        }

        final GrabClusterAlgorithm clusterAlgorithm = new GrabClusterAlgorithm();
        clusterAlgorithm.addItems(items);

        int visibleCars = VisibleCars.countVisible(items, map);

        return (visibleCars < 2 ? clusterAlgorithm.getItems() : clusterAlgorithm.getClusters(map.getCameraPosition().zoom));
    }
}
