/*
 * Publishes one DataMap to the Wearable data layer on its own thread. The constructor captures the
 * path, payload and client. run copies the payload into an urgent put request, waits for the
 * result and logs whether the put succeeded.
 */
package com.zalnonia.passenger.library.comms;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

public class SendDataMapThread extends Thread {

    private final static String TAG = SendDataMapThread.class.getSimpleName();
    private GoogleApiClient client;
    private String path;
    private DataMap dataMap;

    public SendDataMapThread(String path, DataMap data, GoogleApiClient googleClient) {
        this.path = path;
        this.dataMap = data;
        client = googleClient;
    }

    @Override
    public void run() {
        // setUrgent asks the data layer to sync this item right away instead of letting it be
        // batched and delayed.
        PutDataMapRequest dataMapRequest = PutDataMapRequest.create(path).setUrgent();
        DataMap dataMap = dataMapRequest.getDataMap();
        dataMap.putAll(this.dataMap);
        PutDataRequest request = dataMapRequest.asPutDataRequest();
        // await blocks until the put completes, which is why this work runs on a separate thread;
        // a failed status is only logged and never retried.
        DataApi.DataItemResult result = Wearable.DataApi.putDataItem(client, request).await();

        if (!result.getStatus().isSuccess()) {

            Log.d(TAG, "ERROR: failed to send DataMap to data layer");

        } else {

            Log.d(TAG, "DataMap: " + this.dataMap + " sent successfully to data layer ");

        }

    }

}
