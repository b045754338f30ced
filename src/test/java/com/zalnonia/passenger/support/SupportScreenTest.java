/*
 * Drives the support screen and the hitch support screen against a StandInServer built on the
 * application. The feedback test reads the Zendesk request provider before and after sending, and
 * asserts on the newest request. The profile saved in setUp supplies the email that ticket must
 * carry. The hitch tests read the terms link's span and the office address, which is taken from
 * feature responses written to preferences before the screen is built.
 */
package com.zalnonia.passenger.support;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.hitch.support.HitchSupportActivity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Getting help from the support screen: a signed-in user types feedback (blank text is not
 * offered for sending), confirms it, and it reaches the help desk as their ticket; the screen then
 * shows it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportScreenTest {

    /**
     * Built per test from the application and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication());
        // Profile order is email, name, country, 65 and phone; the email is what the ticket is
        // later checked against.
        PassengerStorage.getInstance().saveProfile("ann@example.com", "Ann Tan", "SG", 65, "91234567");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackIsSentToTheHelpDesk() {
        // Read before any feedback is sent, so the check is one more request than before, however
        // many the provider already held.
        List<CreateRequest> before = ZendeskConfig.INSTANCE.provider().requestProvider().getRequests();
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)).setup().get();
        EditText feedback = (EditText) activity.findViewById(R.id.etFeedback);
        Button submit = (Button) activity.findViewById(R.id.btnSubmit);

        // Text of spaces only must leave submit disabled; real text enables it.
        feedback.setText("   ");
        assertFalse(submit.isEnabled());
        feedback.setText("The driver was very kind.");
        assertTrue(submit.isEnabled());

        submit.performClick();
        // Idling lets the click show the confirmation dialog, which is then fetched as the latest
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second idle lets the confirmed send finish before the provider is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<CreateRequest> after = ZendeskConfig.INSTANCE.provider().requestProvider().getRequests();
        assertEquals(before.size() + 1, after.size());
        // The newest request is the last in the list; contains() lets the screen add other text
        // around the feedback.
        CreateRequest ticket = after.get(after.size() - 1);
        assertEquals("ann@example.com", ticket.getEmail());
        assertTrue(ticket.getDescription(), ticket.getDescription().contains("The driver was very kind."));
        // After sending, the tick shows and the feedback form is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTick).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewFeedback).getVisibility());
    }

    @Test
    public void theHitchSupportTermsLinkOpensTheTermsPage() {
        HitchSupportActivity activity = Robolectric.buildActivity(HitchSupportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HitchSupportActivity.class)).setup().get();
        TextView links = (TextView) activity.findViewById(R.id.text_privacy_terms);
        // The spans overlapping the first R.string.Terms length of characters are taken; index 0
        // throws if there are none.
        Spanned text = (Spanned) links.getText();
        // the first link is the one over "Terms of Service"
        ClickableSpan terms = text.getSpans(0, activity.getString(R.string.Terms).length(), ClickableSpan.class)[0];
        // onClick is called directly, so no touch handling is involved.
        terms.onClick(links);
        // The started intent's data string must be the terms page.
        assertEquals("https://taxiapp.example/terms/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theHitchSupportScreenShowsTheOfficeAddressOfTheCity() {
        // Stored so the screen resolves the city: country SG, city Singapore.
        PreferenceUtils.setPaxFeatureApiResponse(RuntimeEnvironment.getApplication(),
                "{\"countryCode\":\"SG\",\"cityName\":\"Singapore\"}");
        // featureApiResponse nests enabled countries, then cities, then the address; commit()
        // writes it before the activity is built and read.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("featureApiResponse", "{\"Android\":{\"OfficeAddress\":{\"enabledCountries\":"
                        + "[{\"SG\":{\"cities\":[{\"Singapore\":\"1 Hitch Road, Singapore\"}]}}]}}}").commit();
        HitchSupportActivity activity = Robolectric.buildActivity(HitchSupportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HitchSupportActivity.class)).setup().get();
        TextView address = (TextView) activity.findViewById(R.id.tv_office_address);
        assertEquals("1 Hitch Road, Singapore", address.getText().toString());
        assertEquals(View.VISIBLE, address.getVisibility());
    }
}
