/*
 * Runs the ride screens on Robolectric against a backend started for each test, with the app's
 * computation-scheduler timers routed to one TestScheduler. Time moves only through until, which
 * advances that clock one second on each check. Countdowns, status polling and rebooking retries
 * therefore move in step with the conditions the tests wait for. Tests either book straight on the
 * backend and open the locating screen with a hand-built intent, or book through the booking
 * screen. They then follow the intents each screen starts through TripScreens.started and switch
 * the backend to a new state to drive the screen.
 */
package com.zalnonia.passenger.locate;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.locate.locating.LocatingActivityData;
import com.zalnonia.passenger.locate.locating.LocatingActivityIntentCreator;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.locate.unallocated.UnallocatedActivity;
import com.zalnonia.passenger.rating.RateTripActivity;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.tracking.RidesTrackingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Waiting for a driver: the locating screen follows the ride the passenger booked while it is
 * broadcast, and opens the tracking screen once a driver takes it; a ride the server gives up on
 * is told as no driver found. From the booking screen: the ride is tracked at the fare quoted and
 * the next trip on the same screen is quoted; a trip no driver takes, after the screen's retries,
 * opens the no-driver-found screen. The app's timers run on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WaitForADriverTest {

    /**
     * A new backend for each test, started in setUp and stopped in tearDown; the app is pointed at
     * it in between.
     */
    private Backend backend;
    /** The app's timers (countdowns, polling, retries), moved on a second a step of the screens. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TripScreens.holdFrames();
        // Every request for the computation scheduler now gets the test clock, so the app's timers
        // fire only when until advances it. It is set before any screen is built, so the screens'
        // timers pick it up.
        RxJavaPlugins.setComputationSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return clock;
            }
        });
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
    }

    @After
    public void tearDown() {
        // Removes the handler so the test clock does not carry over into other test classes.
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** Runs the screens until the condition holds. */
    private void until(final Callable<Boolean> condition) throws Exception {
        TripScreens.until(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // One second per check: a condition that waits on a 30-second countdown holds
                // after about 30 checks.
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return condition.call();
            }
        });
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    /** The locating screen for a ride the passenger booked, as the booking screen opens it. */
    private Activity locating(String code) throws Exception {
        // Builds the booking the way the booking screen hands it over: taxi type "1", a pickup and
        // a single drop-off.
        Booking booking = new Booking();
        booking.setTaxiTypeId("1");
        booking.setPickUp(place("Raffles Place", 1.2840, 103.8510));
        booking.setMultiDropOff(MultiPoi.builder()
                .setDropOffs(Collections.singletonList(place("National Museum", 1.3581, 103.8158))).build());
        Intent intent = LocatingActivityIntentCreator.createIntent(RuntimeEnvironment.getApplication(),
                LocatingActivityData.builder().setBooking(booking).setAvailableTaxiTypes(Collections.<TaxiType>emptyList())
                        .setSupplyPooling(false).setFareNoticeType(FareSurgeType.NONE).setAdditionalFare(0).build());
        // After setup, the test waits until the backend has logged this ride's status request. Any
        // state change the test makes after that reaches a screen that is already polling the
        // ride.
        Activity screen = Robolectric.buildActivity(RidesLocatingActivity.class, intent).setup().get();
        until(backend, "GET /api/passenger/v3/rides/" + code + "/status");
        return screen;
    }

    @Test
    public void theRideADriverTakesOpensTheTrackingScreen() throws Exception {
        final String code = bookedRide();
        final Activity screen = locating(code);

        // The driver is assigned only once the screen is polling, so the switch to tracking has to
        // come from the screen's own polling.
        backend.assignDriver(code);
        assertEquals(code, tracking(screen).getStringExtra("bookingId"));
        // Opening tracking must also finish the locating screen.
        assertTrue(screen.isFinishing());
    }

    /** The tracking screen the locating screen opens once a driver takes the ride. */
    private Intent tracking(final Activity locating) throws Exception {
        // A one-element array lets the anonymous Callable hand the started intent back, since a
        // local variable it captures must be effectively final.
        final Intent[] tracking = new Intent[1];
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // started yields null until the locating screen has started tracking, so the wait
                // ends on the first intent that is not null.
                tracking[0] = TripScreens.started(locating, RidesTrackingActivity.class);
                return tracking[0] != null;
            }
        });
        return tracking[0];
    }

    @Test
    public void aRideTheServerGaveUpOnIsToldAndBookLaterClosesTheScreen() throws Exception {
        String code = bookedRide();
        final Activity screen = locating(code);

        // The backend-side cancel is the only change made, so the screen must detect it and show
        // its dialog.
        backend.setBookingState(code, "CANCELLED_OPERATOR");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires the newest dialog to be showing, not merely created.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Book later must close the locating screen, and tracking must never have been opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_book_later).performClick();
        assertTrue(screen.isFinishing());
        assertNull(TripScreens.started(screen, RidesTrackingActivity.class));
    }

    @Test
    public void aRideThePassengerCancelsWhileWaitingIsCancelledAndClosesTheScreen() throws Exception {
        String code = bookedRide();
        final Activity screen = locating(code);

        // The cancel goes through the screen's own button; the backend's state is read only after
        // the screen has finished.
        screen.findViewById(R.id.btn_cancel).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // CANCELLED_PASSENGER shows that the cancel reached the server as the passenger's own.
        assertEquals("CANCELLED_PASSENGER", backend.getBookingState(code));
    }

    /**
     * On the booking screen the passenger picks the trip and books it as quoted; returns the
     * locating screen it opens.
     */
    private RidesLocatingActivity book(BookingTaxiActivity screen, String to, double latitude, double longitude)
            throws Exception {
        // The pickup is always Raffles Place; only the drop-off differs from caller to caller.
        TripScreens.pick(screen, R.id.sub_view_booking_text_pickup, "Raffles Place", 1.2840, 103.8510);
        TripScreens.pick(screen, R.id.sub_view_booking_text_dropoff, to, latitude, longitude);
        // Waits for a fare before tapping, so the booking goes out at the quote on screen.
        quoted(screen);
        TripScreens.tap(screen, R.id.fab);
        TripScreens.tap(screen, R.id.button_book_now);
        // The locating screen is built from the intent the booking screen actually started, not
        // from a hand-built one.
        return Robolectric.buildActivity(RidesLocatingActivity.class,
                TripScreens.started(screen, RidesLocatingActivity.class)).setup().get();
    }

    private void quoted(final BookingTaxiActivity screen) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fare view counts as quoted once it shows "S$".
                return TripScreens.shows(screen.findViewById(R.id.booking_fragment_fare), "S$");
            }
        });
    }

    @Test
    public void aRideBookedIsTrackedAtTheQuotedFareAndTheNextTripOnTheSameScreenIsQuoted() throws Exception {
        // Signs in before the booking screen opens, so the screen's requests carry this session.
        final String session = signIn();
        ActivityController<BookingTaxiActivity> home = Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        final RidesLocatingActivity locating = book(home.get(), "Botanic Gardens", 1.3138, 103.8159);
        // The booking handed to the locating screen carries the quoted fare; it is read here to
        // check the tracking screen later.
        Booking booking = locating.getIntent().getExtras().getParcelable("arg_booking");
        // The booking screen goes to the background, as it does when another screen covers it, and
        // is brought back at the end of the test.
        home.pause().stop();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The ride code exists only once the booking request reaches the backend, so the
                // test waits for this session's first code.
                return !backend.getRideCodes(session).isEmpty();
            }
        });
        String code = backend.getRideCodes(session).get(0);
        backend.assignDriver(code);
        // Expected fare text uses the bounds rounded to whole numbers: 12.4 and 15.6 give "S$ 12 -
        // 16".
        final String fare = "S$ " + Math.round(booking.getActualLowerFare()) + " - " + Math.round(booking.getActualUpperFare());
        // tracking(locating) advances the clock until the locating screen starts tracking, and
        // that intent is then run as a full activity.
        final Activity trackingScreen = Robolectric.buildActivity(RidesTrackingActivity.class, tracking(locating)).setup().get();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TripScreens.shows(trackingScreen.findViewById(R.id.fare_address_fare), fare);
            }
        });

        // The ride over, the tracking screen opens the rating, and the passenger is back on the
        // booking screen for the next trip.
        backend.setBookingState(code, "COMPLETED");
        // Completion counts as seen once the tracking screen starts the rating screen.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TripScreens.started(trackingScreen, RateTripActivity.class) != null;
            }
        });
        // The booking screen instance from before resumes; choosing a new drop-off must bring a
        // new quote, which quoted waits for.
        home.restart().resume();
        TripScreens.pick(home.get(), R.id.sub_view_booking_text_dropoff, "Chinatown Point", 1.2857, 103.8447);
        quoted(home.get());
    }

    @Test
    public void aTripNoDriverTakesEndsOnTheNoDriverFoundScreen() throws Exception {
        final String session = signIn();
        BookingTaxiActivity home = Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Books through the booking screen, so the retries come from the locating screen itself.
        final RidesLocatingActivity locating = book(home, "Botanic Gardens", 1.3138, 103.8159);

        // Each ride the screen books (it books again after a few) is left without a driver.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // On each check, rides still in BROADCAST are moved to UNALLOCATED and rides
                // already moved are left alone. The wait ends when the no-driver-found screen is
                // started.
                for (String code : backend.getRideCodes(session)) {
                    if ("BROADCAST".equals(backend.getBookingState(code))) {
                        backend.setBookingState(code, "UNALLOCATED");
                    }
                }
                return TripScreens.started(locating, UnallocatedActivity.class) != null;
            }
        });
    }

    @Test
    public void theDriverPhotoTheServerSentIsKeptWhenTheBookingGoesToAnotherScreen() {
        Booking booking = new Booking();
        booking.setDriverImageUrl("https://images.example.com/drivers/7.jpg");
        Parcel parcel = Parcel.obtain();
        booking.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end; rewinding to 0 lets createFromParcel
        // read from the start.
        parcel.setDataPosition(0);
        // The driver image URL must survive a write and a read.
        assertEquals("https://images.example.com/drivers/7.jpg",
                Booking.CREATOR.createFromParcel(parcel).getDriverImageUrl());
        // recycle returns the parcel to the pool once it has been read.
        parcel.recycle();
    }

    private String signIn() {
        // Signs up on the backend and stores the session, so the app's requests run as this
        // passenger.
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        return session;
    }

    private String bookedRide() {
        // Books directly on the backend as a newly signed-in passenger, Raffles Place to National
        // Museum, and returns the ride code; the screen is opened afterwards.
        return backend.bookRide(signIn(), "Raffles Place", 1.2840, 103.8510, "National Museum", 1.3581, 103.8158, 1);
    }

    private void until(final Backend backend, final String request) throws Exception {
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until this exact request line is in the backend's log; the parameter hides
                // the field but is given the same backend here.
                return backend.getRequestLog().contains(request);
            }
        });
    }
}
