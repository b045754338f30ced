/*
 * Drives the analytics path end to end under Robolectric. The Facebook SDK is started with its
 * network work dropped, AnalyticsManager is initialised on the test application, and two events
 * are sent through GeneralAnalytics and NavigationAnalytics. The check then reads Leanplum's
 * queued requests out of its private shared preferences and finds the track actions by event name.
 * The calls must run in the order init, set state, then track.
 */
package com.solrazo.passenger.analytics;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.solrazo.passenger.analytics.navigation.NavigationAnalytics;

import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Events sent through AnalyticsManager reach Leanplum, which queues them on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsManagerTest {

    @Test
    public void eventsReachLeanplumWithTheirState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the Facebook SDK starts through the provider the manifest declares; here
        // the provider is created by hand, and the SDK's network work is not run.
        FacebookSdk.setExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
            }
        });
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        AnalyticsManager.getInstance().init(app);

        // The state set here is the one the OK event carries. HISTORY carries the state passed to
        // trackHistory instead, SIDE_MENU, as the STATE_NAME asserts show.
        GeneralAnalytics.setState("HOMEPAGE");
        NavigationAnalytics.trackHistory("SIDE_MENU");
        GeneralAnalytics.trackOk();

        JSONObject history = findTracked(app, "HISTORY");
        assertNotNull(history);
        assertEquals("SIDE_MENU", history.getJSONObject("params").getString("STATE_NAME"));
        JSONObject ok = findTracked(app, "OK");
        assertNotNull(ok);
        assertEquals("HOMEPAGE", ok.getJSONObject("params").getString("STATE_NAME"));
    }

    /**
     * Parses the request list kept under the key requests in the __leanplum__ preferences, with an
     * empty array as the default. Returns the first track request whose event matches, or null
     * when none does.
     */
    private static JSONObject findTracked(Context context, String event) throws Exception {
        JSONArray requests = new JSONArray(context.getSharedPreferences("__leanplum__", Context.MODE_PRIVATE)
                .getString("requests", "[]"));
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            // optString gives an empty string for a request without an event field, where
            // getString would throw.
            if ("track".equals(request.getString("action")) && event.equals(request.optString("event"))) {
                return request;
            }
        }
        return null;
    }
}
