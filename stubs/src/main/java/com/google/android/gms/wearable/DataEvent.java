package com.google.android.gms.wearable;

/**
 * Stand-in for the Wearable DataEvent (play-services-wearable runs in Play services, which this
 * host lacks): a data item that changed.
 */
public interface DataEvent {
    DataItem getDataItem();
}
