/*
 * Holds an analytics event name together with its string-to-string parameter map, so both can be
 * passed to whatever sends the event. The name can be replaced later through its setter, but the
 * map is fixed at construction and returned as the same reference.
 */
package com.solrazo.passenger.analytics;

import java.util.Map;

/**
 * Container class for wrapping data required to fire analytics event
 */
public final class AnalyticsData {
    
    private String eventName;
    private Map<String, String> gaData;
    
    public AnalyticsData(String mEventName, Map<String, String> mGAData) {
        this.eventName = mEventName;
        this.gaData = mGAData;
    }
    
    public String getEventName() {
        return eventName;
    }
    
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    
    public Map<String, String> getGAData() {
        return gaData;
    }
    
    @Override
    public String toString() {
        // Null fields are left out, so name "A" with a null map gives "AnalyticsData
        // [mEventName=A, ]", and both null give "AnalyticsData []".
        StringBuilder builder = new StringBuilder();
        builder.append("AnalyticsData [");
        if (eventName != null) {
            builder.append("mEventName=");
            builder.append(eventName);
            builder.append(", ");
        }
        if (gaData != null) {
            builder.append("mGAData=");
            builder.append(gaData);
        }
        builder.append("]");
        return builder.toString();
    }
        
}
