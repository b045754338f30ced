/*
 * Stand-in for Google Analytics' tracker (see GoogleAnalytics.java). Its fields are set on every
 * hit it sends; a hit's own fields win over them.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();
    private boolean advertisingIdCollection;
    private boolean autoActivityTracking;
    private boolean exceptionReporting;
    private long sessionTimeoutSeconds;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    /**
     * These four setters only record their setting, unlike Google Analytics: no exception handler
     * is installed, no activity is tracked automatically and no session expires.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void setSessionTimeout(long seconds) {
        sessionTimeoutSeconds = seconds;
    }

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new HashMap<>(fields);
        }
        hit.putAll(params);
        hit.put("&ht", String.valueOf(System.currentTimeMillis()));
        analytics.store(hit);
    }
}
