/*
 * Stand-in for the Apptimize A/B testing SDK (com.apptimize), which no registry here serves. It
 * has only the members the app calls: no experiment runs, so every ApptimizeVar keeps its default;
 * user attributes and tracked events are kept in memory for the process.
 */
package com.apptimize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Apptimize {
    private static final Map<String, String> userAttributes = new HashMap<>();
    private static final List<String> trackedEvents = new ArrayList<>();

    public static synchronized void setUserAttribute(String name, String value) {
        userAttributes.put(name, value);
    }

    public static synchronized void track(String eventName) {
        trackedEvents.add(eventName);
    }
}
