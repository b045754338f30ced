package com.zalnonia.passenger.hitch.bid;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.hitch.HitchDriverStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J38, a driver takes a waiting passenger from the booking's screen (slide to accept): the
 * booking becomes the driver's; a booking another driver took first is told as such, with the way
 * back to Quick Hitch.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchBidPresenterTest {

    static class BookingScreen implements HitchBidContract.View {
        boolean success, answered, mainButton, rebookButton;
        int title, text;
        @Override public void showErrorMessage(int labelId) { title = labelId; answered = true; }
        @Override public void showPassengerStats(int rides, long joinDate) { }
        @Override public void showMutualFriends(ArrayList<HitchFaceBookFriend> friends) { }
        @Override public void setSavedBookingState(boolean savedBookingState) { }
        @Override public void showBookingButtons(boolean main, boolean rebook, int titleRes, int textRes) {
            mainButton = main;
            rebookButton = rebook;
            title = titleRes;
            text = textRes;
            answered = true;
        }
        @Override public void setFacebookConnectVisible(boolean visible) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showBookingSuccess() { success = true; }
    }

    private HitchDriverStandIn standIn;
    private BookingScreen screen;
    private HitchBidPresenter presenter;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchDriverStandIn();
        standIn.backend.joinHitch(standIn.driver, HitchDriverStandIn.TAXI_TYPE);
        screen = new BookingScreen();
        presenter = new HitchBidPresenter(screen, HitchUserStorage.getInstance(), standIn.bookings, standIn.users,
                standIn.binder, SDKLocationProvider.getInstance());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void takesAWaitingPassenger() throws Exception {
        String code = standIn.book(standIn.passenger("+6591230001", "Ann Tan"), 8.5, 3);

        presenter.submitBooking(code, 0);
        StandInServer.await(() -> screen.answered);

        assertTrue(screen.success);
        assertTrue(screen.mainButton);
        assertEquals(R.string.hitch_bid_presenter_text_7, screen.title);
        assertEquals("PICKING_UP", standIn.backend.getHitchBookingState(code));
    }

    @Test
    public void aBookingAnotherDriverTookIsToldAsTaken() throws Exception {
        String code = standIn.book(standIn.passenger("+6591230001", "Ann Tan"), 8.5, 3);
        String other = standIn.passenger("+6591230003", "Cal Ng");
        standIn.backend.joinHitch(other, HitchDriverStandIn.TAXI_TYPE);
        standIn.backend.acceptHitchBooking(code, other);

        presenter.submitBooking(code, 0);
        StandInServer.await(() -> screen.answered);

        assertFalse(screen.success);
        assertFalse(screen.mainButton);
        assertTrue(screen.rebookButton);
        assertEquals(R.string.hitch_bid_presenter_text_10, screen.title);
        assertEquals(R.string.hitch_bid_presenter_text_9, screen.text);
    }
}
