package com.zalnonia.passenger.wear;

import android.content.Intent;

import com.google.android.gms.wearable.DataMap;
import com.zalnonia.passenger.library.model.BookingState;
import com.zalnonia.passenger.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J41, the watch's requests as the app's HandheldListenerService (its presenter from the app's
 * graph) hands on what arrives on the watch's data path: a ride-status request starts the wear
 * service with the booking state the watch sent; "book on phone" opens the app and nothing else;
 * an unknown request reaches the wear service without a state.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRequestTest {

    private final HandheldListenerService service =
            Robolectric.buildService(HandheldListenerService.class).create().get();
    private final ShadowService shadow = shadowOf(service);

    @Before
    public void setUp() {
        // what the app started on its own before the watch spoke
        while (shadow.getNextStartedService() != null || shadow.getNextStartedActivity() != null) {
        }
    }

    private static DataMap fromWatch(String request) {
        DataMap map = new DataMap();
        map.putString("dataRequest", request);
        return map;
    }

    @Test
    public void rideStatusRequestReachesTheWearServiceWithTheWatchsState() {
        BookingState asked = new BookingState();
        asked.setState(BookingState.State.ALLOCATED);
        asked.setEta("4");
        DataMap map = fromWatch("bookingStateRequest");
        map.putDataMap("bookingStateRequest", asked.toDataMap());

        service.presenter.handleDataMap(map);

        assertNull(shadow.getNextStartedActivity());
        Intent started = shadow.getNextStartedService();
        assertEquals(WearService.class.getName(), started.getComponent().getClassName());
        assertEquals("bookingStateRequest", started.getStringExtra("dataRequest"));
        DataMap forwarded = ((BookingState) started.getExtras().get("bookingStateRequest")).toDataMap();
        assertEquals("ALLOCATED", forwarded.getString("state"));
        assertEquals("4", forwarded.getString("eta"));
    }

    @Test
    public void bookOnPhoneOpensTheAppOnly() {
        service.presenter.handleDataMap(fromWatch("bookOnPhone"));

        assertEquals(SplashActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedService());
    }

    @Test
    public void unknownRequestIsForwardedWithoutState() {
        service.presenter.handleDataMap(fromWatch("allocatingState"));

        Intent started = shadow.getNextStartedService();
        assertEquals("allocatingState", started.getStringExtra("dataRequest"));
        assertNull(started.getExtras().get("allocatingState"));
    }
}
