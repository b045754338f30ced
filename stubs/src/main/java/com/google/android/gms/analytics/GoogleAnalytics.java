/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics). The served
 * play-services-analytics 8.4.0 needs the Play services basement of its own version and fails
 * beside the app's Play services 16 (NoClassDefFoundError at getInstance), and later versions are
 * empty shells over an unserved implementation. It has only the members the app calls. Trackers
 * keep their hits in this instance's local store; no collection server is reachable here, so a
 * dispatch empties the store.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    private static final int MAX_STORED_HITS = 2000;
    private static GoogleAnalytics instance;

    private final List<Map<String, String>> localHits = new ArrayList<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public synchronized void dispatchLocalHits() {
        localHits.clear();
    }

    /**
     * The oldest hits are dropped once the store is full, as a device store would.
     */
    synchronized void store(Map<String, String> hit) {
        if (localHits.size() == MAX_STORED_HITS) {
            localHits.remove(0);
        }
        localHits.add(hit);
    }
}
