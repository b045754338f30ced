package com.zalnonia.passenger.hitch.dashboard.route;

import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.DefaultHitchResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCancelPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCreatePlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetPlanResponse;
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
 * J37, a driver's route plans, through the hitch API the create-route and my-routes screens use:
 * a route finds the passengers going its way at its time, an edited route finds them again at its
 * new time, a cancelled one leaves the list; a route starting too soon is refused with its rule.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchRoutePlanTest {

    private HitchDriverStandIn standIn;
    private final List<DefaultHitchResponse> answers = new ArrayList<>();

    public final class Listener {
        @Subscribe public void created(HitchCreatePlanResponse r) { answers.add(r); }
        @Subscribe public void edited(HitchEditPlanResponse r) { answers.add(r); }
        @Subscribe public void cancelled(HitchCancelPlanResponse r) { answers.add(r); }
        @Subscribe public void plans(HitchGetPlanResponse r) { answers.add(r); }
        @Subscribe public void candidates(HitchGetCandidatesResponse r) { answers.add(r); }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        standIn = new HitchDriverStandIn();
        standIn.backend.joinHitch(standIn.driver, HitchDriverStandIn.TAXI_TYPE);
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

    private static long inHours(double hours) {
        return System.currentTimeMillis() / 1000 + (long) (hours * 3600);
    }

    private void createRoute(long startTime) {
        GrabHitchAPI.getInstance().createPlan(HitchDriverStandIn.TAXI_TYPE, "Home", "Home Street", 1.301, 103.801, 0,
                "Office", "Office Road", 1.351, 103.851, 0, 3, false, "", 1, startTime, HitchPlan.ROUTE_TYPE_SINGLE);
    }

    private List<String> candidates(int routeId, long startTime) throws Exception {
        GrabHitchAPI.getInstance().getCandidates(routeId, HitchPlan.ROUTE_TYPE_SINGLE, 1, 20, "",
                HitchDriverStandIn.TAXI_TYPE, startTime);
        List<String> codes = new ArrayList<>();
        for (HitchGetCandidatesResponse.HitchCandidate c : next(HitchGetCandidatesResponse.class).getBookings()) {
            codes.add(c.getBooking().getBookingCode());
        }
        return codes;
    }

    @Test
    public void createEditAndCancelARoute() throws Exception {
        String code = standIn.book(standIn.passenger("+6591230001", "Ann Tan"), 8.5, 2);

        createRoute(inHours(2));
        HitchCreatePlanResponse created = next(HitchCreatePlanResponse.class);
        assertTrue(created.isSuccess());
        assertEquals(1, candidates(created.getId(), inHours(2)).size());
        assertEquals(code, candidates(created.getId(), inHours(2)).get(0));

        GrabHitchAPI.getInstance().editPlan(HitchDriverStandIn.TAXI_TYPE, "Home", "Home Street", 1.301, 103.801, 0,
                "Office", "Office Road", 1.351, 103.851, 0, 3, false, "", 1, inHours(6), created.getId(),
                HitchPlan.ROUTE_TYPE_SINGLE);
        assertTrue(next(HitchEditPlanResponse.class).isSuccess());
        assertTrue(candidates(created.getId(), inHours(6)).isEmpty());

        GrabHitchAPI.getInstance().cancelPlan(String.valueOf(created.getId()));
        assertTrue(next(HitchCancelPlanResponse.class).isSuccess());
        GrabHitchAPI.getInstance().getMyPlans("VALID", HitchDriverStandIn.TAXI_TYPE);
        assertTrue(next(HitchGetPlanResponse.class).getPlans().isEmpty());
    }

    @Test
    public void aRouteStartingTooSoonIsRefusedWithItsRule() throws Exception {
        createRoute(inHours(0.1));
        HitchCreatePlanResponse answer = next(HitchCreatePlanResponse.class);
        assertFalse(answer.isSuccess());
        assertEquals(DefaultHitchResponse.HTTP_ARG_PLAN_WITHIN_ADVANCE_ROUTE_TIME, answer.getArgMessage());
        assertTrue(standIn.backend.getHitchRouteIds(standIn.driver, "VALID").isEmpty());
    }
}
