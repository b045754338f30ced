package com.google.android.gms.wearable.internal;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Wearable data layer (it runs in Play services, which this host lacks): the
 * phone and its paired watch (see Watch) in one process. An item the phone puts through a
 * connected client reaches the watch; an item the watch puts reaches each of the phone's running
 * listener services whose manifest filter takes it (DATA_CHANGED on wear://node/path), as a data
 * event on the service's own thread. A client that is not connected is refused.
 */
public final class LocalDataLayer implements DataApi {

    private static final String PHONE = "phone";
    private static final String WATCH = "watch";
    private static final List<WearableListenerService> listeners = new ArrayList<>();

    public static synchronized void listen(WearableListenerService service) {
        listeners.add(service);
    }

    public static synchronized void stopListening(WearableListenerService service) {
        listeners.remove(service);
    }

    @Override
    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        if (client == null || !client.isConnected()) {
            return PendingResults.immediatePendingResult(
                    result(new Status(CommonStatusCodes.API_NOT_CONNECTED), null));
        }
        DataItem item = item(PHONE, request);
        Watch.receive(item);
        return PendingResults.immediatePendingResult(result(Status.RESULT_SUCCESS, item));
    }

    /** What the watch puts: delivered to the phone's listener services that take it. */
    static void fromWatch(PutDataRequest request) {
        final DataItem item = item(WATCH, request);
        Intent changed = new Intent(ACTION_DATA_CHANGED, item.getUri());
        List<WearableListenerService> running;
        synchronized (LocalDataLayer.class) {
            running = new ArrayList<>(listeners);
        }
        for (final WearableListenerService service : running) {
            if (takes(service, changed)) {
                new Handler(service.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        service.onDataChanged(new DataEventBuffer(Collections.<DataEvent>singletonList(
                                new DataEvent() {
                                    @Override
                                    public DataItem getDataItem() {
                                        return item;
                                    }
                                })));
                    }
                });
            }
        }
    }

    /** Whether the service's manifest filter takes the intent. */
    private static boolean takes(WearableListenerService service, Intent intent) {
        List<ResolveInfo> found = service.getPackageManager().queryIntentServices(
                new Intent(intent).setPackage(service.getPackageName()), 0);
        for (ResolveInfo info : found) {
            if (info.serviceInfo.name.equals(service.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    private static DataItem item(String node, PutDataRequest request) {
        final Uri uri = request.getUri().buildUpon().authority(node).build();
        final byte[] data = request.getData();
        return new DataItem() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public byte[] getData() {
                return data;
            }
        };
    }

    private static DataItemResult result(final Status status, final DataItem item) {
        return new DataItemResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public DataItem getDataItem() {
                return item;
            }
        };
    }
}
