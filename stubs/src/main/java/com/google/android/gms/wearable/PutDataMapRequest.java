package com.google.android.gms.wearable;

/**
 * Stand-in for the Wearable PutDataMapRequest (play-services-wearable runs in Play services, which
 * this host lacks): a DataMap to put under a path. The in-process data layer delivers every item
 * at once, as it delivers urgent ones.
 */
public class PutDataMapRequest {
    private final String path;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public PutDataMapRequest setUrgent() {
        return this;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    /** The request as it goes to the data layer: the map's entries as they are now, in bytes. */
    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(path, dataMap.toByteArray());
    }
}
