package com.zalnonia.passenger.grabwork;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabwork.tagBooking.ExpenseTagAdapter;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.grabwork.tagList.TagListActivity;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagContract;
import com.zalnonia.passenger.grabwork.tagManagement.ManageTagPresenter;
import com.zalnonia.passenger.grabwork.tagReport.TagReportContract;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J32, business profiles: a company the passenger belongs to is offered as a tag on the booking's
 * tag screen, with its trip code, and from there its settings (receipts to Concur) are managed and
 * go to the server; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileTest {

    private String session;
    private Backend backend;
    private GrabworkRepository repository;
    private int company;

    @Before
    public void setUp() throws Exception {
        session = Phone.signIn();
        backend = Phone.backend();
        company = backend.addUserGroup(session, "Acme Pte Ltd");
        // The app's start (the splash) stores the passenger's features, companies included.
        StartRunner.launch(StartRunner.launcherIntent(), 1);
        repository = new PreferenceGrabworkRepository(RuntimeEnvironment.getApplication());
    }

    private static RecyclerView rows(Activity screen, int id, final int count) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == count;
            }
        });
        return list;
    }

    @Test
    public void theCompanyIsOfferedAsATagWithItsTripCodeAndItsReceiptsGoToConcur() throws Exception {
        // As the booking screen opens it.
        TagBookingActivity picker = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                TagBookingActivity.start(caller, 101, 0, null, null, null, true, true);
            }
        });
        RecyclerView tags = rows(picker, R.id.tags, 2);
        View personalRow = tags.getChildAt(0);
        View companyRow = tags.getChildAt(1);
        assertEquals(View.GONE, personalRow.findViewById(R.id.group_fields).getVisibility());
        companyRow.performClick();
        ((EditText) companyRow.findViewById(R.id.input_trip_code)).setText("PRJ-42");
        assertEquals(View.VISIBLE, companyRow.findViewById(R.id.group_fields).getVisibility());
        assertEquals("PRJ-42", ((ExpenseTagAdapter) tags.getAdapter()).getSelectedCode());

        shadowOf(picker).clickMenuItem(R.id.menu_manage_tags);
        TagListActivity list = Phone.follow(picker);
        RecyclerView companies = rows(list, R.id.recycler_view, 2);
        assertEquals("Acme Pte Ltd", ((TextView) companies.getChildAt(1).findViewById(R.id.label)).getText().toString());
        companies.getChildAt(1).performClick();
        ManageTagActivity manage = Phone.follow(list);
        manage.findViewById(R.id.switch_receipt).performClick();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Boolean.TRUE.equals(backend.getUserGroup(session, company).get("concurEnabled"));
            }
        });
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return repository.getTag(company).isConcurEnabled();
            }
        });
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
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !view.busy;
            }
        });
    }

    @Test
    public void anInvalidEmailIsRefusedAndARefusedUpdatePutsTheSwitchBack() throws Exception {
        Settings settings = new Settings();
        ManageTagPresenter manage = new ManageTagPresenter(settings, repository);
        EventBus.register(manage);
        manage.loadTag(company);
        manage.onSaveEmail("finance at acme");
        assertTrue(settings.emailError);
        assertFalse(backend.getRequestLog().contains("PUT /api/passenger/v2/tags/user_group/" + company));

        PassengerStorage.getInstance().saveSessionId("expired");
        manage.onConcurToggled(true);
        awaitIdle(settings);
        EventBus.unregister(manage);
        assertEquals(Boolean.FALSE, settings.concurSwitch);
        assertFalse(repository.getTag(company).isConcurEnabled());
        assertEquals(false, backend.getUserGroup(session, company).get("concurEnabled"));
    }
}
