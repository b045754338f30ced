package com.zalnonia.passenger.hitch.dashboard.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.hitch.candidate.HitchCandidateActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.richpoi.RichPoiActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A driver's routes from the dashboard's My routes tab: a new route from Home to Office shows
 * the passenger going that way on its candidates screen; edited to end far off, it matches nobody;
 * cancelled, it leaves the list. A time inside the service's lead time is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchRoutePlanTest {

    private HitchTestSupport standIn;
    private HitchDriverDashboardActivity dashboard;
    private ShadowActivity.IntentForResult candidatesStarted;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        standIn.book();
        standIn.signIn(standIn.driver);
        CacheUtils.setTaxiTypeId(HitchTestSupport.TAXI_TYPE);
        CacheUtils.setServiceType("CAR");
        // the features the splash fetches at start: the hitch rollout, with the routes' lead time
        Field clients = PassengerApplication.class.getDeclaredField("clientRepository");
        clients.setAccessible(true);
        ((ClientRepository) clients.get(PassengerApplication.from(RuntimeEnvironment.getApplication())))
                .getFeatures().blockingGet();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void click(Activity screen, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The place the driver picks on the places screen the plan screen opens from the view. */
    private static void pick(Activity plan, int view, double lat, double lng, String name) {
        click(plan, plan.findViewById(view));
        ShadowActivity.IntentForResult picker = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(RichPoiActivity.class.getName(), picker.intent.getComponent().getClassName());
        PointOfInterest place = PointOfInterest.builder().setAddress(name).setFullAddress(name + " Road")
                .setLatitude(lat).setLongitude(lng).build();
        shadowOf(plan).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RichPoiActivity.EXTRA_POI_JSON, Parcels.wrap(place)));
    }

    /** Submits the plan screen; the dashboard gets its answer and opens the route's candidates. */
    private HitchCandidateActivity submit(HitchCreatePlanActivity plan, ShadowActivity.IntentForResult started)
            throws Exception {
        click(plan, plan.findViewById(R.id.mot_create_route_button));
        HitchTestSupport.await(plan::isFinishing);
        shadowOf(dashboard).receiveResult(started.intent, shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        candidatesStarted = shadowOf(dashboard).getNextStartedActivityForResult();
        return Robolectric.buildActivity(HitchCandidateActivity.class, candidatesStarted.intent).setup().get();
    }

    /** Back from the candidates screen to the routes tab, whose row tells the route's matches. */
    private void backToRoutes(HitchCandidateActivity candidates, final String matches) throws Exception {
        candidates.onBackPressed();
        shadowOf(dashboard).receiveResult(candidatesStarted.intent, shadowOf(candidates).getResultCode(), null);
        HitchTestSupport.await(() -> {
            TextView row = dashboard.findViewById(R.id.bookings_info_text_view);
            return row != null && row.getText().toString().startsWith(matches);
        });
    }

    /** Opens the route row's options and taps one. */
    private void option(int id) {
        click(dashboard, dashboard.findViewById(R.id.more_option_image_view));
        click(dashboard, dashboard.findViewById(id));
    }

    @Test
    public void createEditAndCancelARoute() throws Exception {
        dashboard = HitchTestSupport.open(caller -> {
            Bundle routes = new Bundle();
            routes.putInt("extra_hitch_tab", 2);
            HitchDriverDashboardActivity.start(caller, routes);
        });

        // a new route, Home to Office: the passenger going that way is its candidate
        click(dashboard, dashboard.findViewById(R.id.fragment_dashboard_add));
        ShadowActivity.IntentForResult started = shadowOf(dashboard).getNextStartedActivityForResult();
        HitchCreatePlanActivity plan = Robolectric.buildActivity(HitchCreatePlanActivity.class, started.intent).setup().get();
        pick(plan, R.id.mot_pick_up_point_layout, 1.301, 103.801, "Home");
        pick(plan, R.id.mot_drop_point_layout, 1.351, 103.851, "Office");
        // a day and time clear of the lead time, so the edit below still meets it (the default
        // time can be only seconds past it, or past midnight on today's date)
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 20);
        plan.onSingleDateSelected(at.getTimeInMillis());
        int hour = at.get(Calendar.HOUR);
        plan.onTimeSelected(hour == 0 ? 12 : hour, at.get(Calendar.MINUTE), at.get(Calendar.AM_PM));
        String time = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(at.getTime());
        final HitchCandidateActivity candidates = submit(plan, started);
        HitchTestSupport.await(() -> HitchTestSupport.shows(candidates.getWindow().getDecorView(), "Ann Tan"));
        backToRoutes(candidates, "1 ");

        // edited to end far from the passenger's drop-off: no one matches
        option(R.id.edit_view);
        started = shadowOf(dashboard).getNextStartedActivityForResult();
        plan = Robolectric.buildActivity(HitchCreatePlanActivity.class, started.intent).setup().get();
        // the edit screen shows the route's time as it was created
        assertEquals(time, ((TextView) plan.findViewById(R.id.mot_time_textview)).getText().toString());
        pick(plan, R.id.mot_drop_point_layout, 1.451, 103.951, "Airport");
        backToRoutes(submit(plan, started), "0 ");

        // cancelled: it leaves the list
        option(R.id.delete_view);
        click(dashboard, ShadowDialog.getLatestDialog().findViewById(R.id.mhpr_yes));
        HitchTestSupport.await(() -> dashboard.findViewById(R.id.mhmr_empty_view_layout).isShown());
        assertTrue(standIn.backend.getHitchRouteIds(standIn.driver, "VALID").isEmpty());
    }

    @Test
    public void aTimeInsideTheLeadTimeIsRefusedWithItsRule() throws Exception {
        HitchCreatePlanActivity plan = HitchTestSupport.open(caller -> HitchCreatePlanActivity.launch(caller, 1));
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR);
        plan.onTimeSelected(hour == 0 ? 12 : hour, now.get(Calendar.MINUTE), now.get(Calendar.AM_PM));
        assertEquals("Start at least 15 minutes from now.", ShadowToast.getTextOfLatestToast());
    }
}
