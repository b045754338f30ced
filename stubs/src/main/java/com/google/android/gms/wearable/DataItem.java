package com.google.android.gms.wearable;

import android.net.Uri;

/**
 * Stand-in for the Wearable DataItem (play-services-wearable runs in Play services, which this
 * host lacks): an item of the data layer, its wear://node/path uri and the bytes it holds.
 */
public interface DataItem {
    Uri getUri();

    byte[] getData();
}
