package com.zalnonia.passenger.wear;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.Watch;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.library.model.BookingState;
import com.zalnonia.passenger.splash.SplashActivity;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowService;

import backend.Backend;

import static com.zalnonia.passenger.booking.TripScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wear companion from the watch's side, through the data layer stand-in: the watch asks for the ride's state
 * with no ride, with one waiting for a driver and with one under way, and the wear service's reply
 * reaches it on the phone's path; "book on phone" opens the app and nothing else. Then what the
 * app's HandheldListenerService (its presenter from the app's graph) hands on: the booking state
 * the watch sent, and an unknown request without a state.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WatchRequestTest {

    private static final String REQUESTS = "/wearable_data_path";
    private static final String REPLIES = "/handheld_data_path";

    private Backend backend;
    private ServiceController<HandheldListenerService> listener;
    private HandheldListenerService service;
    private ShadowService shadow;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        // running, as Play services keeps it bound for the watch's data path
        listener = Robolectric.buildService(HandheldListenerService.class).create();
        service = listener.get();
        shadow = shadowOf(service);
        // what the app started on its own before the watch spoke
        while (shadow.getNextStartedService() != null || shadow.getNextStartedActivity() != null) {
        }
    }

    @After
    public void tearDown() {
        listener.destroy();
        backend.stop();
    }

    private static DataMap fromWatch(String request) {
        DataMap map = new DataMap();
        map.putString("dataRequest", request);
        return map;
    }

    /**
     * The watch asks for the ride's state; the host runs the wear service the phone starts, whose
     * reply reaches the watch.
     */
    private DataMap askRideState() throws Exception {
        int before = Watch.received(REPLIES).size();
        DataMap request = fromWatch("bookingStateRequest");
        request.putDataMap("bookingStateRequest", new BookingState().toDataMap());
        Watch.put(REQUESTS, request);
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadow.getNextStartedService()) != null);
        ServiceController<WearService> wear = Robolectric.buildService(WearService.class, started[0]).create();
        shadowOf(Looper.getMainLooper()).idle(); // its data-layer client connects
        wear.startCommand(0, 1);
        until(() -> Watch.received(REPLIES).size() > before);
        wear.destroy();
        return Watch.received(REPLIES).get(before).getDataMap("bookingStateReply");
    }

    /** The ride as the phone keeps it once booked, in the booking store the wear service reads. */
    private static void keep(String code) {
        Booking booking = new Booking();
        booking.setBookingId(code);
        booking.setState(BookingStateEnum.BROADCAST);
        booking.setPickUpTime(System.currentTimeMillis());
        booking.setPickUp(PointOfInterest.builder().setAddress("Raffles Place").setFullAddress("Raffles Place")
                .setLatitude(1.2840).setLongitude(103.8510).build());
        BookingDAO.getInstance().insertItem(booking);
    }

    @Test
    public void theWatchFollowsTheRideAndBooksOnThePhone() throws Exception {
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        assertEquals("NO_BOOKING", askRideState().getString("state"));

        String code = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510, "National Museum", 1.3581, 103.8158, 1);
        keep(code);
        assertEquals("ALLOCATING", askRideState().getString("state"));

        String driver = backend.assignDriver(code);
        DataMap underWay = askRideState();
        assertEquals("ALLOCATED", underWay.getString("state"));
        assertEquals(driver, underWay.getString("driverName"));

        Watch.put(REQUESTS, fromWatch("bookOnPhone"));
        Intent[] opened = new Intent[1];
        until(() -> (opened[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), opened[0].getComponent().getClassName());
        assertNull(shadow.getNextStartedService());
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
    public void unknownRequestIsForwardedWithoutState() {
        service.presenter.handleDataMap(fromWatch("allocatingState"));

        Intent started = shadow.getNextStartedService();
        assertEquals("allocatingState", started.getStringExtra("dataRequest"));
        assertNull(started.getExtras().get("allocatingState"));
    }
}
