package com.zalnonia.passenger.hitch.tracking;

import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.DefaultHitchResponse;
import com.solrazo.passenger.rest.model.hitch.HitchIamHereResponse;
import com.solrazo.passenger.rest.model.hitch.HitchSendDropOffResponse;
import com.solrazo.passenger.rest.model.hitch.HitchSendPickUpResponse;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J39, running a confirmed trip with the calls of the driver's trip screen: I'm here, picked up,
 * dropped off, each answered with the booking in its new state, the fare into the driver's
 * wallet at the end; a drop-off before the pick-up is refused and the trip stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverTripTest {

    private HitchDriverStandIn standIn;
    private final List<DefaultHitchResponse> answers = new ArrayList<>();

    public final class Listener {
        @Subscribe public void here(HitchIamHereResponse r) { answers.add(r); }
        @Subscribe public void pickedUp(HitchSendPickUpResponse r) { answers.add(r); }
        @Subscribe public void droppedOff(HitchSendDropOffResponse r) { answers.add(r); }
    }

    private final Listener listener = new Listener();
    private String code;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchDriverStandIn();
        standIn.backend.joinHitch(standIn.driver, HitchDriverStandIn.TAXI_TYPE);
        code = standIn.book(standIn.passenger("+6591230001", "Ann Tan"), 8.5, 1);
        standIn.backend.acceptHitchBooking(code, standIn.driver);
        EventBus.register(listener);
    }

    @After
    public void tearDown() {
        EventBus.unregister(listener);
        standIn.stop();
    }

    private <T extends DefaultHitchResponse> T next(Class<T> type) throws Exception {
        final int seen = answers.size();
        StandInServer.await(() -> answers.size() > seen);
        return type.cast(answers.get(seen));
    }

    @Test
    public void runsATripToTheEnd() throws Exception {
        GrabHitchAPI.getInstance().sendIamHere(code, 1.300, 103.800);
        HitchIamHereResponse here = next(HitchIamHereResponse.class);
        assertTrue(here.isSuccess());
        assertEquals(HitchBookingStateEnum.PICKING_UP, here.getBooking().getBookingStatus());

        GrabHitchAPI.getInstance().sendPickUp(code, 1.300, 103.800);
        HitchSendPickUpResponse pickedUp = next(HitchSendPickUpResponse.class);
        assertEquals(HitchBookingStateEnum.DROPPING_OFF, pickedUp.getBooking().getBookingStatus());

        GrabHitchAPI.getInstance().sendDropOff(code, 1.350, 103.850);
        HitchSendDropOffResponse droppedOff = next(HitchSendDropOffResponse.class);
        assertTrue(droppedOff.isSuccess());
        assertEquals("COMPLETED", standIn.backend.getHitchBookingState(code));
        assertEquals(8.5, standIn.backend.getHitchWalletBalance(standIn.driver), 0.001);
    }

    @Test
    public void aDropOffBeforeThePickUpIsRefused() throws Exception {
        GrabHitchAPI.getInstance().sendDropOff(code, 1.350, 103.850);
        assertFalse(next(HitchSendDropOffResponse.class).isSuccess());
        assertEquals("PICKING_UP", standIn.backend.getHitchBookingState(code));
        assertEquals(0, standIn.backend.getHitchWalletBalance(standIn.driver), 0.001);
    }
}
