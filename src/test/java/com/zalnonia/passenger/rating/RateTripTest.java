package com.zalnonia.passenger.rating;

import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.referral.InviteDialogFragment;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.Collections;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rating a finished trip on the rating screen the tracking screen opens: the stars the
 * passenger gives reach the server with the booking.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RateTripTest {

    private Backend backend;
    private String code;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        code = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510, "International Airport", 1.3971, 103.9098, 1);
        backend.assignDriver(code);
        backend.setBookingState(code, "COMPLETED");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The booking as the booking screen kept it on the phone. */
    private Booking booking() {
        Booking booking = new Booking();
        booking.setBookingId(code);
        booking.setPickUp(PointOfInterest.builder().setAddress("Raffles Place").setLatitude(1.2840).setLongitude(103.8510).build());
        booking.setDropOff(PointOfInterest.builder().setAddress("International Airport").setLatitude(1.3971).setLongitude(103.9098).build());
        booking.setState(BookingStateEnum.COMPLETED);
        return booking;
    }

    private static void settle(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** The rating screen, shown once the booking is on the phone. */
    private ActivityController<RateTripActivity> shown(Booking booking) throws InterruptedException {
        ActivityController<RateTripActivity> controller = Robolectric.buildActivity(RateTripActivity.class,
                RateTripActivity.createIntent(RuntimeEnvironment.getApplication(), code)).create();
        controller.get().presenter.saveBooking(booking);
        settle(20);
        controller.start().resume().visible();
        settle(50);
        return controller;
    }

    @Test
    public void theStarsGivenReachTheServer() throws Exception {
        RateTripActivity screen = shown(booking()).get();
        assertNull(backend.getRating(code));

        ((RatingBar) screen.findViewById(R.id.mRatingBar)).setRating(4f);
        screen.findViewById(R.id.btn_submit_rating).performClick();
        for (int i = 0; i < 200 && backend.getRating(code) == null; i++) {
            settle(1);
        }
        assertEquals(Float.valueOf(4f), backend.getRating(code));
    }

    @Test
    public void aFoodOrderWithoutASubtotalShowsItsDetails() throws Exception {
        Booking order = booking();
        order.setDeliveryType(4);
        DeliveryData data = new DeliveryData();
        data.setManifest(Collections.singletonList(new Dish("D1", "Beef noodle soup", "8.50", "SGD").createManifest()));
        order.setDeliveryData(new Gson().toJson(data));
        RateTripActivity screen = shown(order).get();

        screen.findViewById(R.id.btn_show_detail).performClick();
        settle(50); // the details load, and clicks are taken again (in later tests too)
        TextView subtotal = (TextView) screen.getSupportFragmentManager()
                .findFragmentByTag(BookingDetailsDialogFragment.class.getSimpleName()).getView().findViewById(R.id.tv_subtotal);
        assertEquals("0", subtotal.getText().toString());
    }

    @Test
    public void anInvitationDueWhileThePassengerIsInAnotherAppIsAddedWithoutACrash() throws Exception {
        ActivityController<RateTripActivity> controller = shown(booking());
        RateTripActivity screen = controller.get();
        controller.pause().stop(); // the passenger switched to another app

        screen.showReferralForm();
        screen.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(InviteDialogFragment.class.getSimpleName()));
    }

    @Test
    public void closingBeforeTheBookingIsOnThePhoneClosesTheScreen() {
        RateTripActivity screen = Robolectric.buildActivity(RateTripActivity.class,
                RateTripActivity.createIntent(RuntimeEnvironment.getApplication(), code)).setup().get();

        screen.findViewById(R.id.btn_cancel_rating).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again (in later tests too)
        assertTrue(screen.isFinishing());
    }
}
