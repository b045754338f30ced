package com.zalnonia.passenger.referral;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.loyalty.RewardsStandIn;
import com.zalnonia.passenger.repository.ClientRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting friends: with the app features fetched (as the splash does) and the phone in
 * Singapore, the invite screen shows the passenger's own code from the server and the country's
 * invitation, and shares or copies the country's link with the code (Facebook through the SDK's
 * screen); where the country's
 * settings can't be had, the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // created once the app is pointed at the stand-in
public class InviteFriendsTest {

    private RewardsStandIn standIn;
    private Context context;

    @Before
    public void setUp() throws Exception {
        standIn = new RewardsStandIn();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void fetchFeatures() throws Exception {
        Field field = PassengerApplication.class.getDeclaredField("clientRepository");
        field.setAccessible(true);
        ((ClientRepository) field.get(PassengerApplication.from(context))).getFeatures().blockingGet();
    }

    private PRFActivity open() {
        return Robolectric.buildActivity(PRFActivity.class, new Intent(context, PRFActivity.class)).setup().get();
    }

    @Test
    public void theCodeIsSharedWithTheCountrysInvitation() throws Exception {
        fetchFeatures();
        RewardsStandIn.phoneIsAt(1.25, 103.7); // western Singapore
        final PRFActivity screen = open();
        final TextView code = (TextView) screen.findViewById(R.id.tv_referral_code);
        final TextView description = (TextView) screen.findViewById(R.id.tv_prf_description);
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.getText().length() > 0 && description.getText().length() > 0;
            }
        });
        String mine = code.getText().toString();
        assertTrue(mine, mine.startsWith("ANNT"));
        assertTrue(description.getText().toString(), description.getText().toString().startsWith("Give friends "));

        screen.findViewById(R.id.View_more).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Ride with me! Sign up with my code and get a discount on your first ride: "
                + "https://invite.example.com/sg/" + mine, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(Looper.getMainLooper()).idle(); // the buttons take one click at a time
        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://invite.example.com/sg/" + mine,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Facebook shares through the SDK's own screen (the phone granted the app internet at install)
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((Application) context).grantPermissions(Manifest.permission.INTERNET);
        screen.findViewById(R.id.View_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again (in later tests too)
        assertEquals(FacebookActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheAppFeaturesTheScreenCloses() throws Exception {
        RewardsStandIn.phoneIsAt(1.25, 103.7); // western Singapore
        final PRFActivity screen = open();
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }
}
