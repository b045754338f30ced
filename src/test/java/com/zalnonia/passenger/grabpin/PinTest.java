/*
 * Runs the PIN flows end to end under Robolectric against a Backend started for each test. Before
 * each test the app is pointed at that backend, and a signed-up, email-verified session is stored.
 * Helpers type digits into PinCodeView cells, wait for a fragment tag, and build the next activity
 * from the intent the previous one started, so each step follows the app's real navigation. One
 * test chains setup, change, validation and a reset-email request. The other tests check a
 * mismatched confirmation and the tooltip overlay.
 */
package com.zalnonia.passenger.grabpin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.presentation.SettingsActivity;
import com.zalnonia.passenger.grabpin.presentation.SetupPinActivity;
import com.zalnonia.passenger.grabpin.presentation.UpdatePinActivity;
import com.zalnonia.passenger.grabpin.presentation.ValidatePinActivity;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.start.StartRunner;
import com.zalnonia.passenger.widget.tooltip.OverlayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import backend.Backend;

import static com.zalnonia.passenger.wallet.Phone.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The passenger sets up a PIN from the settings, changes it (the old PIN first), has the new one
 * checked by a screen that needs it, and asks for a reset link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PinTest {

    /**
     * Two distinct six-digit PINs, so that passing validation with NEW_PIN shows the change
     * reached the server.
     */
    private static final String PIN = "258014";
    private static final String NEW_PIN = "630571";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test, stopped in tearDown, so its request log and sent emails hold
        // only this test's traffic.
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        PassengerStorage storage = PassengerStorage.getInstance();
        storage.saveSessionId(backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));
        storage.saveProfile("ann@example.com", "Ann Tan", "SG", 65, "91234567");
        // The session and profile are saved locally and the email verified server-side before any
        // screen is built, because the screens read them on creation.
        backend.verifyEmail("ann@example.com");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Sets one character per digit cell, so the view must have at least code.length() cells. The
     * idle afterwards lets work queued on the main looper by the text changes run before the
     * caller inspects the screen.
     */
    private static void type(View screen, int pinView, String code) {
        PinCodeView pin = (PinCodeView) screen.findViewById(pinView);
        for (int i = 0; i < code.length(); i++) {
            pin.getDigits().get(i).setText(code.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Condition for await: true once a fragment with that tag is attached to the screen's support
     * fragment manager.
     */
    private static Callable<Boolean> shows(final FragmentActivity screen, final String tag) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getSupportFragmentManager().findFragmentByTag(tag) != null;
            }
        };
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each launch can be taken only
     * once. The target class is asserted before the activity is built through the full setup
     * lifecycle.
     */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The settings screen, once its PIN row offers to set one up. */
    private static SettingsActivity settings() throws Exception {
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        final TextView pinRow = (TextView) settings.findViewById(R.id.updateOrSetPin);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.getString(R.string.grabpin_setpin).equals(pinRow.getText().toString());
            }
        });
        return settings;
    }

    /** Types a new PIN on the setup screen and goes on to type it again. */
    private static void choose(SetupPinActivity setup, String pin) throws Exception {
        type(setup.getWindow().getDecorView(), R.id.pincodeview, pin);
        setup.findViewById(R.id.next_btn).performClick();
        // Moving on from the chosen PIN is done once the confirm fragment is attached.
        await(shows(setup, "ConfirmPinFragment"));
    }

    @Test
    public void aPinIsSetUpFromTheSettingsCheckedAndItsResetLinkSent() throws Exception {
        final SettingsActivity settings = settings();
        final TextView pinRow = (TextView) settings.findViewById(R.id.updateOrSetPin);

        pinRow.performClick();
        SetupPinActivity setup = started(settings, SetupPinActivity.class);
        choose(setup, PIN);
        // The confirmation is typed into the confirm fragment's own view, which has a different id
        // from the first entry.
        type(setup.getWindow().getDecorView(), R.id.grabPinView, PIN);
        // A matching confirmation leads to the email step rather than submitting straight away.
        await(shows(setup, "ConfirmEmailFragment"));
        ((EditText) setup.findViewById(R.id.emailEditText)).setText("ann@example.com");
        setup.findViewById(R.id.grabPinSubmitBtn).performClick();
        await(shows(setup, "PinSetupSuccessfulFragment"));

        // Changing it: the old PIN, then the new one twice.
        pinRow.performClick();
        // The same row now opens the update screen because a PIN exists.
        final UpdatePinActivity update = started(settings, UpdatePinActivity.class);
        View oldPin = update.getSupportFragmentManager().findFragmentByTag("SetupPinFragment").getView();
        type(oldPin, R.id.pinView, PIN);
        oldPin.findViewById(2131756098).performClick();
        // The update screen moves on only when it starts another activity, which happens after the
        // server accepts the old PIN.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(update).peekNextStartedActivity() != null;
            }
        });
        final SetupPinActivity change = started(update, SetupPinActivity.class);
        choose(change, NEW_PIN);
        type(change.getWindow().getDecorView(), R.id.grabPinView, NEW_PIN);
        // Success on a change is shown as a dialog, and its positive button finishes the screen
        // with RESULT_OK.
        await(shows(change, "StandardFullWidthDialogFragment"));
        change.getSupportFragmentManager().findFragmentByTag("StandardFullWidthDialogFragment").getView()
                .findViewById(R.id.btnPositive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // A screen that needs the PIN asks for it, and takes the new one.
        final ValidatePinActivity validate = Robolectric.buildActivity(ValidatePinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValidatePinActivity.class)).setup().get();
        View enterPin = validate.getSupportFragmentManager().findFragmentByTag("EnterPinFragment").getView();
        // The digit-view ids differ per fragment (pinView, grabPinView, pinview), so each step
        // must use its own id.
        type(enterPin, R.id.pinview, NEW_PIN);
        enterPin.findViewById(R.id.continue_btn).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The result code is read only once the screen is finishing, because it is set
                // just before finish.
                return validate.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(validate).getResultCode());

        settings.findViewById(R.id.resendEmailVerificationLink).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The backend records each reset email as "RESET " followed by the address.
                return backend.getEmailsSent().contains("RESET ann@example.com");
            }
        });
    }

    @Test
    public void aConfirmationThatDoesNotMatchShowsItsErrorUntilTheUserTypesAgain() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.updateOrSetPin).performClick();
        SetupPinActivity setup = started(settings, SetupPinActivity.class);
        // The confirmation below swaps the last two digits, so it has the same length but does not
        // match.
        choose(setup, "417293");
        View confirm = setup.getSupportFragmentManager().findFragmentByTag("ConfirmPinFragment").getView();
        TextView error = (TextView) confirm.findViewById(2131756098);

        type(confirm, R.id.grabPinView, "417239");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("The PINs do not match. Please enter it again.", error.getText().toString());
        // A mismatch clears the entered digits and never posts the PIN to the server.
        assertEquals("", ((PinCodeView) confirm.findViewById(R.id.grabPinView)).getCode());
        assertFalse(backend.getRequestLog().contains("POST /api/passenger/v3/credentials/pin"));

        // A single new digit is enough to hide the error again.
        type(confirm, R.id.grabPinView, "4");
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void theTipBesideANewPinDimsTheScreenFromItsFirstDraw() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.updateOrSetPin).performClick();
        SetupPinActivity setup = started(settings, SetupPinActivity.class);
        ViewGroup screen = (ViewGroup) setup.getWindow().getDecorView();
        setup.findViewById(R.id.pin_tool_tip).performClick();

        // The screen is drawn before the tip's overlay has been laid out.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getChildAt(screen.getChildCount() - 1) instanceof OverlayView);
    }
}
