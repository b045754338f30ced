/*
 * Returns a Google API client, building a new one only when the caller passes none; the new client
 * is set up with a single API and the given connection and failure callbacks.
 */
package com.zalnonia.passenger.library.comms;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiClientManager {
    public static GoogleApiClient getOrCreateClient(GoogleApiClient client,
                                                    Context context,
                                                    GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                    GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener,
                                                    Api api) {
        // The caller must keep the returned value, because reassigning the parameter does not
        // change the caller's variable; build() does not connect the client, so no callback fires
        // until it is connected.
        if (null == client) {
            client = new GoogleApiClient.Builder(context)
                    .addApi(api)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(onConnectionFailedListener)
                    .build();
        }
        return client;
    }
}
