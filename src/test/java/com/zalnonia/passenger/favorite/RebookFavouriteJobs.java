package com.zalnonia.passenger.favorite;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.concurrent.Callable;

import backend.Backend;

import static com.zalnonia.passenger.booking.TripScreens.shows;
import static com.zalnonia.passenger.booking.TripScreens.started;
import static com.zalnonia.passenger.booking.TripScreens.tap;
import static com.zalnonia.passenger.booking.TripScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a favourite trip again: the drawer of the booking screen opens the favourites,
 * which list the finished rides stored as favourites; "book now" on one hands the trip back and
 * the booking screen books it. Runs in a JVM of its own: opening the drawer asks for the
 * membership, and an earlier test's support presenter left on the event bus fails on the answer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RebookFavouriteJobs {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        TripScreens.holdFrames();
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        PassengerStorage.getInstance().saveSessionId(
                backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));
        store(ride("FAV-1", BookingStateEnum.COMPLETED, true));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    /** A Car ride from Raffles Place to the National Museum, picked up a minute ago. */
    private static Booking ride(String id, BookingStateEnum state, boolean favourite) {
        Booking booking = new Booking();
        booking.setBookingId(id);
        booking.setState(state);
        booking.setFavorite(favourite);
        booking.setPickUpTime(System.currentTimeMillis() - 60000L);
        booking.setTaxiTypeId("2");
        booking.setPickUp(place("Raffles Place", 1.2840, 103.8510));
        booking.setMultiDropOff(MultiPoi.builder()
                .setDropOffs(Collections.singletonList(place("National Museum", 1.2900, 103.8470))).build());
        return booking;
    }

    /** Stores the ride in the app's booking store, as the favourites screen is given it. */
    private static void store(Booking booking) {
        FavoriteFragment injected = new FavoriteFragment();
        PassengerApplication.from(RuntimeEnvironment.getApplication()).getComponent().injectFavoriteFragment(injected);
        assertTrue(injected.bookingDao.saveBooking(booking).blockingGet());
    }

    /** Opens the favourites screen the booking screen started, once it lists the favourite. */
    private static Activity favouritesListing(Intent intent) throws Exception {
        final Activity favourites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(favourites.getWindow().getDecorView(), "National Museum");
            }
        });
        return favourites;
    }

    @Test
    public void bookNowOnAFavouriteFromTheDrawerBooksTheSameTripOnTheBookingScreen() throws Exception {
        final BookingTaxiActivity screen = Robolectric.buildActivity(BookingTaxiActivity.class,
                BookingTaxiActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        screen.getDrawer().openDrawer(GravityCompat.START);
        TripScreens.step();
        tap(screen, R.id.navigation_favourite_row);
        // The row closes the drawer, and the drawer starts the favourites once closed. Its closing
        // slide moves on in draw passes, which the host doesn't make: the slide ends at once.
        screen.getDrawer().closeDrawer(GravityCompat.START, false);
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the drawer opens the favourites", opened);
        assertEquals(FavoriteActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(1011, opened.requestCode);

        Activity favourites = favouritesListing(opened.intent);
        favourites.findViewById(R.id.book_now).performClick();
        assertTrue(favourites.isFinishing());
        shadowOf(screen).receiveResult(opened.intent, shadowOf(favourites).getResultCode(),
                shadowOf(favourites).getResultIntent());
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(screen.findViewById(R.id.booking_fragment_fare), "S$");
            }
        });

        tap(screen, R.id.fab);
        tap(screen, R.id.button_book_now);
        Booking booking = started(screen, RidesLocatingActivity.class).getExtras().getParcelable("arg_booking");
        assertEquals("Raffles Place", booking.getPickUp().getAddress());
        assertEquals("National Museum", booking.getDropOff().getAddress());
        assertEquals("Car", booking.getTaxiType().getName());
    }

    @Test
    public void whileARideIsUnderWayNoFavouriteCanBeBooked() throws Exception {
        store(ride("RIDE-2", BookingStateEnum.PICKING_UP, false));
        Activity favourites = favouritesListing(new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class));
        assertFalse(favourites.findViewById(R.id.book_now).isEnabled());
    }
}
