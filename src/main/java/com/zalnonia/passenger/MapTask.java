/*
 * Removes or rebuilds car markers on a GoogleMap as a delayed Runnable. A caller picks the task
 * type at construction, sets the driver list, the marker list, the service pin and a title, and
 * then calls schedule, which posts run 50 ms later; cancel drops a pending post. The marker list
 * belongs to the caller and is changed in place: REMOVE empties it, and ADD_NEARBY_DRIVER refills
 * it with one marker per driver cluster. The map is held weakly, so a task that runs after the map
 * is gone does nothing.
 */
package com.zalnonia.passenger;

import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.zalnonia.passenger.maps.GrabCarMark;
import com.zalnonia.passenger.maps.GrabMarkerCluster;
import com.zalnonia.passenger.maps.OnMapCarsCreator;
import com.zalnonia.passenger.maps.RemovableMarkers;

import java.lang.ref.WeakReference;
import java.util.List;

public class MapTask implements Runnable {

    public enum MapTaskType {
        ADD_NEARBY_DRIVER, REMOVE
    }

    private final WeakReference<GoogleMap> mapRef;
    private final MapTaskType taskType;
    private OnMapCarsCreator carsCreator = new OnMapCarsCreator();
    /**
     * Built with the looper of the constructing thread, so a MapTask must be created on a thread
     * that has one, and run executes on that thread.
     */
    private Handler handler = new Handler();
    private List<NearbyTaxiDriver> nearbyTaxiDrivers;
    private List<Marker> markers;
    private TaxiType.ServiceTypePinEnum serviceTypePin;
    private String markerTitle;

    public MapTask(GoogleMap map, MapTaskType taskType, boolean infoWindowVisibility) {
        this.mapRef = new WeakReference<>(map);
        this.taskType = taskType;
    }

    public MapTask(GoogleMap map, MapTaskType taskType) {
        this(map, taskType, false);
    }

    public void setNearbyTaxiDrivers(List<NearbyTaxiDriver> mNearbyTaxiDrivers) {
        this.nearbyTaxiDrivers = mNearbyTaxiDrivers;
    }

    public void setMarkers(List<Marker> markers) {
        this.markers = markers;
    }

    public void setServiceTypePin(TaxiType.ServiceTypePinEnum mServiceTypePin) {
        this.serviceTypePin = mServiceTypePin;
    }

    public void setMarkerTitle(String markerTitle) {
        this.markerTitle = markerTitle;
    }

    public void schedule() {
        handler.postDelayed(this, 50);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Returning here skips REMOVE too, so the markers stay in the list when the map has been
        // collected.
        GoogleMap map = mapRef.get();
        if (map == null) {
            return;
        }

        switch (taskType) {
            case ADD_NEARBY_DRIVER:
                updateCarMarkers();
                break;

            case REMOVE:
                if (markers != null) {
                    for (Marker mark : markers) {
                        mark.remove();
                    }
                    markers.clear();
                }
                break;
        }
    }

    private void updateCarMarkers() {
        // Both lists must be set first; if either is null, the map is left as it was.
        if (nearbyTaxiDrivers == null || markers == null) {
            return;
        }

        final GoogleMap map = mapRef.get();
        if (map == null) {
            return;
        }

        // The old markers go into removableMarkers before the shared list is emptied and refilled,
        // and removableMarkers is passed to each getOrCreateMarker call.
        RemovableMarkers removableMarkers = new RemovableMarkers(markers);
        markers.clear();

        MarkerOptions markerOptions = new MarkerOptions();
        for (Cluster<GrabCarMark> cluster : GrabMarkerCluster.createClusters(nearbyTaxiDrivers, serviceTypePin, map)) {
            // Only a cluster's first item gets a marker, so five drivers grouped into two clusters
            // leave two entries in markers, and an empty cluster adds none.
            if (cluster.getItems().iterator().hasNext()) {
                GrabCarMark mark = cluster.getItems().iterator().next();
                Marker marker = carsCreator.getOrCreateMarker(mark, removableMarkers, markerOptions, map);
                markers.add(marker);
            }
        }

        map.setContentDescription(markerTitle);

        // Runs only after every cluster has been placed.
        removableMarkers.removeAll();
    }

}
