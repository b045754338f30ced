package com.zalnonia.passenger.notification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.InboxDetailsModel;
import com.zalnonia.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a message: its heading and promo code are shown, and its button opens the linked
 * page in the in-app browser titled with the page's host; a button meant for a newer app version
 * stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxMessageTest {

    private static InboxDetailsModel message(String minAppVersion) {
        return new InboxDetailsModel("Promotions", "<p>Ride for less this weekend.</p>", null, null, "RIDE10",
                null, null, "Weekend promo", minAppVersion, "See details", "https://promo.example.com/weekend");
    }

    private static InboxDetailsActivity open(InboxDetailsModel model) {
        Intent intent = InboxDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), model);
        return Robolectric.buildActivity(InboxDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void messageButtonOpensItsPageInTheAppsBrowser() {
        InboxDetailsActivity details = open(message("1.0.0"));

        assertEquals("Weekend promo", ((TextView) details.findViewById(R.id.message_heading)).getText().toString());
        assertEquals("RIDE10", ((TextView) details.findViewById(R.id.promo_code)).getText().toString());
        View button = details.findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, details.findViewById(R.id.action_layout).getVisibility());

        button.performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(InnerBrowser.class.getName(), started.getComponent().getClassName());
        assertEquals("https://promo.example.com/weekend", started.getStringExtra("URL"));

        InnerBrowser browser = Robolectric.buildActivity(InnerBrowser.class, started).setup().get();
        assertEquals("promo.example.com", ((TextView) browser.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void buttonForANewerAppVersionStaysHidden() {
        InboxDetailsActivity details = open(message("99.0"));

        assertEquals(View.GONE, details.findViewById(R.id.action_layout).getVisibility());
    }
}
