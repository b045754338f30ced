/*
 * Drives the phone sign-in screen in Robolectric against a local Backend that each test starts and
 * points the app at. The form tests click the phone button and check which views exist. The
 * sending tests reuse the fillTheForm, codeScreen and type helpers from PhoneSignInJobs, then read
 * the backend's request log, the last code it sent and the latest toast. Each test starts with no
 * stored session, because the last test checks that a refused code stores none.
 */
package com.zalnonia.passenger.register.simplifiedregistration;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import backend.Backend;

import static com.zalnonia.passenger.wallet.Phone.await;
import static com.zalnonia.passenger.register.simplifiedregistration.PhoneSignInJobs.codeScreen;
import static com.zalnonia.passenger.register.simplifiedregistration.PhoneSignInJobs.fillTheForm;
import static com.zalnonia.passenger.register.simplifiedregistration.PhoneSignInJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of signing in by phone (PhoneSignInJobs): the phone permission, asked to prefill
 * the number, is not needed; the server's refusals are shown and sign no one in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SimplifiedRegisterActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        // PassengerStorage is reached through getInstance, so a session saved earlier in the same
        // JVM could otherwise remain and decide the final hasSessionId check on its own.
        PassengerStorage.getInstance().clearSessionId();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Grants READ_PHONE_STATE beforehand, so the phone button opens the form without waiting on a
     * permission answer. In the denied test below, the form stays absent until
     * onRequestPermissionsResult runs.
     */
    private static void allowPhone() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void theFormOpensEvenWhenThePhonePermissionIsDenied() {
        SimplifiedRegisterActivity screen = Robolectric.buildActivity(SimplifiedRegisterActivity.class,
                SimplifiedRegisterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        screen.findViewById(R.id.frame_phone_number_button).performClick();
        // Without the grant, the click records a request whose first permission is
        // READ_PHONE_STATE. Its requestCode and permissions are replayed below as the user's
        // answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        assertNull("nothing is shown before the answer", screen.findViewById(R.id.sr_phone));

        // Answers the recorded request with a denial, then idles the main looper so the form that
        // follows the answer is laid out before it is looked for.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(screen.findViewById(R.id.sr_phone));
    }

    @Test
    public void theFormsBackButtonReturnsToTheSignInChoices() {
        allowPhone();
        SimplifiedRegisterActivity screen = Robolectric.buildActivity(SimplifiedRegisterActivity.class,
                SimplifiedRegisterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        screen.findViewById(R.id.frame_phone_number_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Back from the form must restore the choice screen: the phone field is gone and the phone
        // button is there again.
        screen.findViewById(R.id.goBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(screen.findViewById(R.id.sr_phone));
        assertNotNull(screen.findViewById(R.id.frame_phone_number_button));
    }

    @Test
    public void aBlankNameIsAskedForAndOnlyTheSignUpWithANameIsSent() throws Exception {
        allowPhone();
        final SimplifiedRegisterActivity screen = fillTheForm("", "ann@example.com", "91234567");

        // With a blank name, the tap must show the name error and no code screen. The idle lets
        // any posted work run before both are checked.
        screen.findViewById(R.id.sr_btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter your name.",
                ((TextView) screen.findViewById(R.id.sr_name_error)).getText().toString());
        assertNull(screen.findViewById(R.id.pin_code));

        ((EditText) screen.findViewById(R.id.sr_name)).setText("Ann Tan");
        // Once the name is typed, the same button sends the sign-up, and codeScreen waits until
        // the code view appears.
        screen.findViewById(R.id.sr_btn_next).performClick();
        codeScreen(screen);

        // Collections.frequency counts exact matches of the request line. A count of 1 means the
        // tap with the blank name sent no register call and the second tap sent exactly one.
        assertEquals("only the sign-up with a name is sent", 1,
                Collections.frequency(backend.getRequestLog(), "POST /api/passenger/v2/profiles/register"));
    }

    @Test
    public void aWrongCodeIsRefusedAndSignsNoOneIn() throws Exception {
        allowPhone();
        final SimplifiedRegisterActivity screen = fillTheForm("Ann Tan", "ann@example.com", "91234567");
        screen.findViewById(R.id.sr_btn_next).performClick();
        PinCodeView pin = codeScreen(screen);
        String sent = backend.getLastOtp("+6591234567");

        // Types a code that cannot match the one sent: if the server sent 0000 the user types
        // 1111, and for any other code the user types 0000.
        type(pin, sent.equals("0000") ? "1111" : "0000");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // Once the toast shows, 100 ms more on the main looper lets work queued after it run, so a
        // late finish or a saved session would be caught by the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("The activation code is not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(PassengerStorage.getInstance().hasSessionId());
    }
}
