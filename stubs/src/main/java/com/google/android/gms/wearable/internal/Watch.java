package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the watch paired with the phone (a device this host lacks), in this process: it
 * keeps each data item the phone puts on the data layer (see LocalDataLayer), and puts its own,
 * which the data layer delivers to the phone, as the watch app's requests are.
 */
public final class Watch {

    private static final List<DataItem> received = new ArrayList<>();

    private Watch() {
    }

    /** The watch puts the map under the path. */
    public static void put(String path, DataMap map) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(map);
        LocalDataLayer.fromWatch(request.asPutDataRequest());
    }

    static synchronized void receive(DataItem item) {
        received.add(item);
    }

    /** The maps of the items the phone put under the path, in the order they came. */
    public static synchronized List<DataMap> received(String path) {
        List<DataMap> maps = new ArrayList<>();
        for (DataItem item : received) {
            if (path.equals(item.getUri().getPath())) {
                maps.add(DataMapItem.fromDataItem(item).getDataMap());
            }
        }
        return maps;
    }
}
