package com.google.android.gms.wearable;

/**
 * Stand-in for the Wearable DataMapItem (play-services-wearable runs in Play services, which this
 * host lacks): the DataMap a data item's bytes hold.
 */
public class DataMapItem {
    private final DataMap dataMap;

    private DataMapItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem item) {
        return new DataMapItem(DataMap.fromByteArray(item.getData()));
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
