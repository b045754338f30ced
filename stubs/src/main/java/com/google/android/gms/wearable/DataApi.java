package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

/**
 * Stand-in for the Wearable DataApi (play-services-wearable runs in Play services, which this
 * host lacks), with the call the app makes: putting a data item, which the data layer syncs to the
 * other device.
 */
public interface DataApi {

    /** The action of the intent filter a listener service declares for data item changes. */
    String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";

    PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request);

    /** The outcome of a put: its status and the item as the data layer stored it. */
    interface DataItemResult extends Result {
        DataItem getDataItem();
    }
}
