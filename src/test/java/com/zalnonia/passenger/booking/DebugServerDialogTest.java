/*
 * Opens DebugServerDialogFragment in a bare FragmentActivity with logging switched on, types
 * server URLs into its fields and presses OK. The typed values feed the static base URLs in
 * PassengerAPIConstant and GrabFoodAPIConstant. Tests check those values and the Backend's request
 * log, so a call the app makes has to reach the typed server to pass. Logging is set back to the
 * build's debug flag after each test.
 */
package com.zalnonia.passenger.booking;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.rest.GrabFoodAPIConstant;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.repository.ClientRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The debug dialog points the app's clients at other servers. */
@RunWith(RobolectricTestRunner.class)
public class DebugServerDialogTest {

    private Backend backend;
    private AlertDialog dialog;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        APassengerSDKApplication.loggingEnabled = true; // a debug build, the only one with this dialog
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        DebugServerDialogFragment fragment = new DebugServerDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "debug");
        // Idling runs the pending fragment transaction from show, so getDialog returns the dialog
        // now on screen.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) fragment.getDialog();
    }

    @After
    public void tearDown() {
        APassengerSDKApplication.loggingEnabled = BuildConfigHelper.DEBUG;
        backend.stop();
    }

    private void type(int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void theServersTypedAreWhereTheAppCallsNext() {
        type(R.id.booking_debug_server_value, backend.getBaseUrl());
        type(R.id.debug_grab_food_server_value, backend.getBaseUrl());
        // The positive button applies the typed values, and idling lets any work it posts finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(backend.getBaseUrl(), PassengerAPIConstant.API_URL_BASE);
        assertEquals(backend.getBaseUrl(), GrabFoodAPIConstant.API_URL_BASE);
        // Any call error is swallowed. Only whether the request reached the typed server matters,
        // and that is read from the log.
        PassengerAPI.getInstance().getReferralCode().toCompletable().onErrorComplete().blockingAwait();
        // The whole log is used as the failure message, so a miss shows what was called instead.
        assertTrue(backend.getRequestLog().toString(), backend.getRequestLog().contains("GET /api/passenger/v2/profiles/referrer"));
    }

    @Test
    public void afterARestartTheClientsTheAppBuildsCallTheServerTyped() throws Exception {
        type(R.id.booking_debug_server_value, backend.getBaseUrl());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The restart: the field holds the build's server again, and the app starts anew.
        PassengerAPIConstant.API_URL_BASE = BuildConfigHelper.passengerApiUrlBase;
        // onCreate is called again on the running application so that it builds its clients anew.
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        // The field is private, so reflection reads it. Since the constant was reset above, the
        // features call can only reach the typed server if the choice was kept outside that field.
        Field clientRepository = PassengerApplication.class.getDeclaredField("clientRepository");
        clientRepository.setAccessible(true);
        ((ClientRepository) clientRepository.get(app)).getFeatures().blockingGet();

        assertTrue(backend.getRequestLog().contains("GET /api/passenger/v2/applications/features"));
    }

    @Test
    public void textThatIsNoUrlKeepsTheServerInUse() {
        String before = PassengerAPIConstant.API_URL_BASE;
        type(R.id.booking_debug_server_value, "not a server");
        // There is no looper idle here: the value is checked straight after the click and must
        // still equal the one read before.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(before, PassengerAPIConstant.API_URL_BASE);
    }
}
