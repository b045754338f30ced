package com.zalnonia.passenger.hitch;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.hitch.register.HitchUserOnBoardingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33, booking a hitch ride: the loading dialog the booking screen opens creates the booking with
 * the options chosen, and a user not yet on hitch is sent to the hitch sign-up first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchLoadingDialogFragmentTest {

    private HitchTestSupport standIn;
    private FragmentActivity host;
    private HitchGetBookingResponse fetched;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        CacheUtils.setPickUp(PointOfInterest.builder().setAddress("Home").setFullAddress("1 Home Street")
                .setLatitude(1.30).setLongitude(103.80).build());
        CacheUtils.setDropOff(PointOfInterest.builder().setAddress("Office").setFullAddress("2 Office Road")
                .setLatitude(1.35).setLongitude(103.85).build());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        EventBus.unregister(this);
        standIn.stop();
    }

    @Subscribe
    public void onBooking(HitchGetBookingResponse response) {
        fetched = response;
    }

    private Fragment dialog() {
        return host.getSupportFragmentManager().findFragmentByTag(HitchLoadingDialogFragment.class.getSimpleName());
    }

    private void showForPassenger() {
        HitchLoadingDialogFragment.showForPassenger(host.getSupportFragmentManager(),
                System.currentTimeMillis() + 2 * 3600 * 1000L, "Blue gate", 2, HitchTestSupport.TAXI_TYPE,
                "CASH", "", 9.5, true, null, null, null, 0, null);
        shadowOf(host.getMainLooper()).idle();
    }

    @Test
    public void aHitchPassengersBookingIsMadeWithTheChosenOptions() throws Exception {
        HitchUserStorage.getInstance().setPassenger(true);

        showForPassenger();
        HitchTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !standIn.backend.getHitchBookingCodes(standIn.passenger).isEmpty() && dialog() == null;
            }
        });

        String code = standIn.backend.getHitchBookingCodes(standIn.passenger).get(0);
        assertEquals("WAITING", standIn.backend.getHitchBookingState(code));
        GrabHitchAPI.getInstance().getBooking(code);
        HitchTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fetched != null;
            }
        });
        HitchBooking booking = fetched.getBooking();
        assertEquals(2, booking.getPassengerCount());
        assertTrue(booking.getSameGender());
        assertEquals(9.5, booking.getBookingFare(), 0.001);
        assertEquals("Blue gate", booking.getBookingNotes());
    }

    @Test
    public void aUserNotOnHitchYetSignsUpForItFirst() throws Exception {
        String newcomer = standIn.backend.signUp("+6591230003", "SG", "Cai Wen", "cai@example.com");
        standIn.signIn(newcomer);
        HitchUserStorage.getInstance().setPassenger(false);

        showForPassenger();
        HitchTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivityForResult() != null;
            }
        });

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HitchUserOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(standIn.backend.getHitchBookingCodes(newcomer).isEmpty());
        assertNull(fetched);
    }
}
