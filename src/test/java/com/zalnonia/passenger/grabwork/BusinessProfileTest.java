package com.zalnonia.passenger.grabwork;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.grabfood.FoodTestSupport;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabwork.tagBooking.ExpenseTagAdapter;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingContract;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingPresenter;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagContract;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagPresenter;
import com.zalnonia.passenger.grabwork.tagReport.TagReportContract;
import com.zalnonia.passenger.grabwork.tagReport.TagReportPresenter;
import com.zalnonia.passenger.rest.service.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J32, business profiles: a company the passenger belongs to is offered as a tag for the booking,
 * and its settings (receipts to Concur, weekly reports, the receipt e-mail) go to the server and
 * are kept on the phone; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileTest {

    private FoodTestSupport support;
    private GrabworkRepository repository;
    private int company;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        support = new FoodTestSupport(context);
        company = support.backend.addUserGroup(support.session, "Acme Pte Ltd");
        // The passenger features, kept as the app keeps them at start.
        PassengerFeatureResponse features = support.retrofit.create(UserApi.class)
                .getProfileFeatures(null, null, new HashMap<String, String>()).blockingGet().body();
        PreferenceUtils.setPaxFeatureApiResponse(context, features.toJsonString());
        repository = new PreferenceGrabworkRepository(context);
    }

    /** The tag settings screen. */
    static final class Settings implements ManageTagContract.IView, TagReportContract.IView {
        String title;
        Boolean concurSwitch;
        boolean emailError, busy, weekly;

        @Override public void showEmailError() { emailError = true; }
        @Override public void setEmail(String rideEmail) { }
        @Override public void showTitle(String title, boolean userGroup) { this.title = title; }
        @Override public void setRideLayoutVisible(boolean show) { }
        @Override public void setReportFrequency(boolean receiveWeekly, boolean receiveMonthly) { }
        @Override public void showProgress(boolean show) { busy = show; }
        @Override public void setConcurState(boolean showReceipt, boolean enabled) { concurSwitch = enabled; }
        @Override public void setConcurSwitch(boolean enabled) { concurSwitch = enabled; }
        @Override public void setMenuItemVisible(boolean show) { }
        @Override public void setEmailEnabled(boolean enabled) { }
        @Override public void showSwitches(boolean weekly, boolean monthly) { this.weekly = weekly; }
        @Override public void showUpdateSuccess(boolean weekly, boolean monthly) { this.weekly = weekly; }
    }

    private static void awaitIdle(final Settings view) throws Exception {
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !view.busy;
            }
        });
    }

    @Test
    public void theCompanyIsOfferedAsATagAndItsReceiptsAndReportsAreSetOnTheServer() throws Exception {
        final List<TagType>[] shown = new List[1];
        TagBookingPresenter picker = new TagBookingPresenter(new TagBookingContract.IView() {
            @Override
            public void showTags(List<TagType> userTags) {
                shown[0] = userTags;
            }
        }, repository);
        picker.loadTags();
        assertEquals(2, shown[0].size());
        assertEquals("PERSONAL", shown[0].get(0).getDisplayName());
        assertEquals("Acme Pte Ltd", shown[0].get(1).getDisplayName());
        assertTrue(picker.hasTags());

        Settings settings = new Settings();
        ManageTagPresenter manage = new ManageTagPresenter(settings, repository);
        EventBus.register(manage);
        manage.loadTag(company);
        assertEquals("Acme Pte Ltd", settings.title);
        assertEquals(Boolean.FALSE, settings.concurSwitch);
        manage.onConcurToggled(true);
        awaitIdle(settings);
        EventBus.unregister(manage);
        assertEquals(true, support.backend.getUserGroup(support.session, company).get("concurEnabled"));
        assertTrue(repository.getTag(company).isConcurEnabled());

        TagReportPresenter reports = new TagReportPresenter(settings, repository);
        EventBus.register(reports);
        reports.loadTag(company);
        reports.setWeeklyReport(true);
        awaitIdle(settings);
        EventBus.unregister(reports);
        assertEquals(true, support.backend.getUserGroup(support.session, company).get("receiveReportWeekly"));
        assertTrue(repository.getTag(company).receiveReportWeekly());
    }

    @Test
    public void anInvalidEmailIsRefusedAndARefusedUpdatePutsTheSwitchBack() throws Exception {
        Settings settings = new Settings();
        ManageTagPresenter manage = new ManageTagPresenter(settings, repository);
        EventBus.register(manage);
        manage.loadTag(company);
        int requests = support.backend.getRequestLog().size();

        manage.onSaveEmail("finance at acme");
        assertTrue(settings.emailError);
        assertEquals(requests, support.backend.getRequestLog().size());

        PassengerStorage.getInstance().saveSessionId("expired");
        manage.onConcurToggled(true);
        awaitIdle(settings);
        EventBus.unregister(manage);
        assertEquals(Boolean.FALSE, settings.concurSwitch);
        assertFalse(repository.getTag(company).isConcurEnabled());
        assertEquals(false, support.backend.getUserGroup(support.session, company).get("concurEnabled"));
    }

    @Test
    public void thePickerKeepsTheTripCodeTypedForTheChosenCompanyAndAPersonalRideHasNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagType acme = repository.getTag(company);
        ExpenseTagAdapter adapter = new ExpenseTagAdapter(true, null);
        adapter.setTags(Arrays.asList(TagType.getPersonalTag(), acme));
        adapter.selectTag(TagType.getPersonalTag(), null, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        View personalRow = list.getChildAt(0);
        View companyRow = list.getChildAt(1);
        assertEquals(View.GONE, personalRow.findViewById(R.id.group_fields).getVisibility());
        companyRow.performClick();
        ((EditText) companyRow.findViewById(R.id.input_trip_code)).setText("PRJ-42");

        assertEquals("PRJ-42", adapter.getSelectedCode());
        assertEquals(View.VISIBLE, companyRow.findViewById(R.id.group_fields).getVisibility());
    }
}
