package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.LocalClient;
import com.google.android.gms.wearable.internal.LocalDataLayer;

/**
 * Stand-in for the Wearable data layer's entry point (play-services-wearable runs in Play
 * services, which this host lacks), with the members the app calls: API, added to a
 * GoogleApiClient, needs no Play services and is connected as soon as GoogleApiClient connects it
 * (see LocalClient); DataApi puts data items on the in-process data layer between the phone and
 * its paired watch (see LocalDataLayer and Watch).
 */
public class Wearable {

    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("Wearable.API", LocalClient.BUILDER, new Api.ClientKey<LocalClient>());

    public static final DataApi DataApi = new LocalDataLayer();

    private Wearable() {
    }
}
