/*
 * Stand-in for the old Leanplum SDK (com.leanplum:Leanplum with newsfeed and GCM push), which no
 * registry here serves; the served leanplum-core lacks the newsfeed and push classes the app calls.
 * It has only the members the app calls. Nothing leaves the device: tracked events, states and user
 * details are queued as JSON in the "__leanplum__" shared preferences, the way an SDK keeps requests
 * while offline. No server content ever arrives, so variables keep their defaults and the newsfeed
 * stays as it is.
 */
package com.leanplum;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.leanplum.callbacks.VariablesChangedCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leanplum {
    static final String PREFERENCES = "__leanplum__";
    static final String REQUESTS = "requests";

    private static final Newsfeed newsfeed = new Newsfeed();
    private static final List<JSONObject> pending = new ArrayList<>();
    private static Context context;
    private static String appId;
    private static String accessKey;
    private static boolean developmentMode;
    private static boolean verboseLogging;
    private static LeanplumDeviceIdMode deviceIdMode = LeanplumDeviceIdMode.ADVERTISING_ID;
    private static String userId;
    private static final Map<String, Object> userAttributes = new HashMap<>();

    public static void setAppIdForDevelopmentMode(String appId, String accessKey) {
        Leanplum.appId = appId;
        Leanplum.accessKey = accessKey;
        developmentMode = true;
    }

    public static void setAppIdForProductionMode(String appId, String accessKey) {
        Leanplum.appId = appId;
        Leanplum.accessKey = accessKey;
        developmentMode = false;
    }

    public static void enableVerboseLoggingInDevelopmentMode() {
        verboseLogging = developmentMode;
    }

    public static void setDeviceIdMode(LeanplumDeviceIdMode mode) {
        deviceIdMode = mode;
    }

    public static Newsfeed newsfeed() {
        return newsfeed;
    }

    /**
     * Remembers the application context, follows its activities for LeanplumActivityHelper and
     * queues a start request carrying the given user attributes.
     */
    public static synchronized void start(Context context, Map<String, ?> attributes) {
        boolean first = Leanplum.context == null;
        Leanplum.context = context.getApplicationContext();
        if (first && Leanplum.context instanceof Application) {
            ((Application) Leanplum.context).registerActivityLifecycleCallbacks(LeanplumActivityHelper.CALLBACKS);
        }
        if (attributes != null) {
            userAttributes.putAll(attributes);
        }
        JSONObject request = request("start");
        put(request, "appId", appId);
        put(request, "devMode", developmentMode);
        put(request, "deviceIdMode", deviceIdMode.name());
        put(request, "userAttributes", new JSONObject(userAttributes));
        enqueue(request);
    }

    public static void track(String event, Map<String, ?> params) {
        JSONObject request = request("track");
        put(request, "event", event);
        put(request, "params", params == null ? new JSONObject() : new JSONObject(params));
        enqueue(request);
    }

    public static void track(String event, double value, Map<String, ?> params) {
        JSONObject request = request("track");
        put(request, "event", event);
        put(request, "value", value);
        put(request, "params", params == null ? new JSONObject() : new JSONObject(params));
        enqueue(request);
    }

    public static void advanceTo(String state) {
        JSONObject request = request("advance");
        put(request, "state", state);
        enqueue(request);
    }

    public static void setUserId(String userId) {
        Leanplum.userId = userId;
        JSONObject request = request("setUserAttributes");
        put(request, "newUserId", userId);
        enqueue(request);
    }

    public static void setUserAttributes(Map<String, ?> attributes) {
        userAttributes.putAll(attributes);
        JSONObject request = request("setUserAttributes");
        put(request, "userAttributes", new JSONObject(attributes));
        enqueue(request);
    }

    public static void forceContentUpdate() {
        forceContentUpdate(null);
    }

    /**
     * Asks for fresh content. No server answers here, so the variables and newsfeed stay as they
     * are and the callback is told at once that the update is over.
     */
    public static void forceContentUpdate(VariablesChangedCallback callback) {
        enqueue(request("getVars"));
        if (callback != null) {
            callback.variablesChanged();
        }
    }

    static Context getContext() {
        return context;
    }

    private static JSONObject request(String action) {
        JSONObject request = new JSONObject();
        put(request, "action", action);
        put(request, "time", System.currentTimeMillis());
        if (userId != null) {
            put(request, "userId", userId);
        }
        return request;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Requests made before start wait in memory and are written out with the first request after
     * it.
     */
    private static synchronized void enqueue(JSONObject request) {
        pending.add(request);
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        JSONArray queue;
        try {
            queue = new JSONArray(preferences.getString(REQUESTS, "[]"));
        } catch (JSONException e) {
            queue = new JSONArray();
        }
        for (JSONObject each : pending) {
            queue.put(each);
        }
        pending.clear();
        preferences.edit().putString(REQUESTS, queue.toString()).apply();
    }
}
