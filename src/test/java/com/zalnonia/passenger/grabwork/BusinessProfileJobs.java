package com.zalnonia.passenger.grabwork;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.EditText;

import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.grabwork.tagList.TagListActivity;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity;
import com.zalnonia.passenger.grabwork.tagReport.TagReportActivity;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Business profiles: a passenger who belongs to a company gets it from the server at start
 * (the splash stores the passenger features), picks it as the ride's tag on the tag picker the
 * food order's expense row opens, manages it (receipts to Concur) from the picker's menu, and the
 * picker hands the company and trip code back to the booking; against the stand-in backend.
 *
 * Named *Jobs, so it runs in its own JVM: the start fills the app's location singleton.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BusinessProfileJobs {

    private String session;
    private int company;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        session = Phone.signIn();
        company = Phone.backend().addUserGroup(session, "Acme Pte Ltd");
        Phone.locate();
        // The start, as the launcher runs it: the splash fetches and keeps the passenger features.
        StartRunner.launch(StartRunner.launcherIntent(), 1);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened is not this job's
        }
    }

    /** Closed after the test: they listen on the app-wide bus. */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    private ActivityController<TagBookingActivity> picker;

    /** The tag picker as the food order's expense row opens it, with its manage menu. */
    private TagBookingActivity openPicker() throws Exception {
        picker = Phone.control(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                TagBookingActivity.start(caller, 103, 0, null, null, null, true, true);
            }
        });
        opened.add(picker);
        return picker.get();
    }

    /** The screen the given one started last, started as the host would. */
    private <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        ActivityController<T> screen = (ActivityController<T>) Robolectric.buildActivity(
                ((Class<T>) classOf(intent)), intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A list's row once it is laid out. */
    private static RecyclerView.ViewHolder row(Activity screen, int list, final int position) throws Exception {
        final RecyclerView rows = (RecyclerView) screen.findViewById(list);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return rows.findViewHolderForAdapterPosition(position);
    }

    private ManageTagActivity manageCompany(TagBookingActivity picker) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.menu_manage_tags).isVisible());
        menu.performIdentifierAction(R.id.menu_manage_tags, 0);
        this.picker.pause().stop();
        TagListActivity tags = next(picker);
        // The personal tag (Concur is on for the passenger), then the company.
        assertEquals(2, ((RecyclerView) tags.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        row(tags, R.id.recycler_view, 1).itemView.performClick();
        return next(tags);
    }

    /** Until the progress the screen shows while the server answers is gone. */
    private static void awaitAnswer() throws Exception {
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    @Test
    public void theCompanyIsPickedAsTheRidesTagAndItsReceiptsGoToConcur() throws Exception {
        TagBookingActivity picker = openPicker();
        ManageTagActivity manage = manageCompany(picker);
        assertEquals("Acme Pte Ltd", manage.getSupportActionBar().getTitle().toString());
        SwitchCompat concur = (SwitchCompat) manage.findViewById(R.id.switch_receipt);
        assertFalse(concur.isChecked());
        concur.performClick();
        awaitAnswer();
        assertEquals(true, Phone.backend().getUserGroup(session, company).get("concurEnabled"));
        assertTrue(new PreferenceGrabworkRepository(manage).getTag(company).isConcurEnabled());

        // Weekly reports, from the report row.
        manage.findViewById(R.id.report_wrapper).performClick();
        TagReportActivity reports = next(manage);
        ((SwitchCompat) reports.findViewById(R.id.weekly_switch)).performClick();
        awaitAnswer();
        assertEquals(true, Phone.backend().getUserGroup(session, company).get("receiveReportWeekly"));
        assertTrue(new PreferenceGrabworkRepository(manage).getTag(company).receiveReportWeekly());

        // Back on the picker: the company, with a trip code; leaving hands them to the booking.
        this.picker.restart().resume();
        row(picker, R.id.tags, 1).itemView.performClick();
        ((EditText) row(picker, R.id.tags, 1).itemView.findViewById(R.id.input_trip_code)).setText("PRJ-42");
        picker.finish();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(company, result.getIntExtra("EXTRA_GROUP_ID", 0));
        assertEquals("Acme Pte Ltd", result.getStringExtra("EXTRA_TAG"));
        assertEquals("PRJ-42", result.getStringExtra("EXTRA_CODE"));
    }

    @Test
    public void aRefusedUpdateTellsThePassengerAndPutsTheSwitchBack() throws Exception {
        ManageTagActivity manage = manageCompany(openPicker());
        PassengerStorage.getInstance().saveSessionId("expired");
        SwitchCompat concur = (SwitchCompat) manage.findViewById(R.id.switch_receipt);
        concur.performClick();
        awaitAnswer();
        assertFalse(concur.isChecked());
        assertEquals(manage.getString(R.string.tag_update_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(false, Phone.backend().getUserGroup(session, company).get("concurEnabled"));
    }

    @Test
    public void aCompanyTheStoredFeaturesNoLongerListIsNotFound() {
        // The features stored once the passenger belongs to no company: no user groups at all.
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.setPaxFeatureApiResponse(app, new PassengerFeatureResponse().toJsonString());
        assertNull(new PreferenceGrabworkRepository(app).getTag(company));
        assertFalse(PreferenceGrabworkRepository.isConcurEnabledForTag(app, company));
    }
}
