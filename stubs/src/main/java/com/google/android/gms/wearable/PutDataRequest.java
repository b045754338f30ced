package com.google.android.gms.wearable;

import android.net.Uri;

/**
 * Stand-in for the Wearable PutDataRequest (play-services-wearable runs in Play services, which
 * this host lacks): the bytes to put under a wear: path; the data layer adds the node that puts
 * them.
 */
public class PutDataRequest {
    private final Uri uri;
    private final byte[] data;

    PutDataRequest(String path, byte[] data) {
        this.uri = new Uri.Builder().scheme("wear").path(path).build();
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public byte[] getData() {
        return data;
    }
}
