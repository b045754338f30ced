package com.zalnonia.passenger.register.editprofile;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.ActivateActivity;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.start.StartRunner;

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

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

import static com.zalnonia.passenger.wallet.Phone.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in passenger edits the profile, confirms a new phone number with the code the
 * server sends to it, and logs out, which wipes the stored bookings and places.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditProfileTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        PassengerStorage storage = PassengerStorage.getInstance();
        storage.saveSessionId(backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com"));
        storage.saveProfile("ann@example.com", "Ann Tan", "SG", 65, "91234567");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static EditProfileActivity open() {
        return Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
    }

    /** Types the new details (the country stays the stored profile's) and saves. */
    private static void save(EditProfileActivity screen, String name, String email, String phone) {
        ((EditText) screen.findViewById(R.id.profile_editor_name)).setText(name);
        ((EditText) screen.findViewById(R.id.profile_editor_email)).setText(email);
        ((EditText) screen.findViewById(R.id.profile_editor_phone)).setText(phone);
        screen.findViewById(R.id.editProfileSubmit).performClick();
    }

    /** The code screen the profile screen opened for its result. */
    private static ShadowActivity.IntentForResult codeScreenStarted(final EditProfileActivity screen) throws Exception {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(screen).getNextStartedActivityForResult();
                return started[0] != null;
            }
        });
        assertEquals(ActivateActivity.class.getName(), started[0].intent.getComponent().getClassName());
        return started[0];
    }

    private static void type(Activity codeScreen, String code) {
        PinCodeView pin = (PinCodeView) codeScreen.findViewById(R.id.activate_pin_code_view);
        for (int i = 0; i < code.length(); i++) {
            pin.getDigits().get(i).setText(code.substring(i, i + 1));
        }
    }

    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    @Test
    public void aNewNameAndPhoneNumberAreKeptOnceTheCodeSentToTheNumberIsTyped() throws Exception {
        EditProfileActivity screen = open();
        assertEquals("Ann Tan", ((EditText) screen.findViewById(R.id.profile_editor_name)).getText().toString());

        save(screen, "Ann Lim", "ann@example.com", "98765432");
        ShadowActivity.IntentForResult started = codeScreenStarted(screen);
        Activity codeScreen = Robolectric.buildActivity(ActivateActivity.class, started.intent).setup().get();
        type(codeScreen, backend.getLastOtp("+6598765432"));
        await(finishing(codeScreen));
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());

        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        assertEquals("Ann Lim", PassengerStorage.getInstance().getName());
        assertEquals("98765432", PassengerStorage.getInstance().getPhoneNumber());
    }

    @Test
    public void loggingOutWipesTheStoredBookingsAndPlacesAndOpensTheSignIn() throws Exception {
        final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues booking = new ContentValues();
        booking.put("bookingId", "ADR-1");
        resolver.insert(BookingContentProvider.getContentUri(), booking);
        ContentValues place = new ContentValues();
        place.put("address", "Orchard");
        resolver.insert(PointOfInterestContentProvider.getContentUri(), place);
        assertTrue(rows(resolver, BookingContentProvider.getContentUri()) > 0);

        EditProfileActivity screen = open();
        screen.findViewById(R.id.profile_editor_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(finishing(screen));

        assertEquals(SimplifiedRegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.getRequestLog().contains("POST /api/passenger/v2/profiles/logout"));
        assertFalse(PassengerStorage.getInstance().hasSessionId());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(resolver, BookingContentProvider.getContentUri()) == 0
                        && rows(resolver, PointOfInterestContentProvider.getContentUri()) == 0;
            }
        });
    }

    @Test
    public void anEmailInTheWrongFormIsRefusedOnTheScreen() {
        EditProfileActivity screen = open();

        save(screen, "Ann Lim", "ann.example.com", "98765432");
        shadowOf(Looper.getMainLooper()).idle();

        EditText email = (EditText) screen.findViewById(R.id.profile_editor_email);
        assertTrue(email.getError() != null);
        assertFalse(backend.getRequestLog().contains("POST /api/passenger/v2/profiles/edit"));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void aNumberOfAnotherAccountIsRefusedByTheServer() throws Exception {
        backend.signUp("+6598765432", "SG", "Bo Lee", "bo@example.com");
        EditProfileActivity screen = open();

        save(screen, "Ann Tan", "ann@example.com", "98765432");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });

        assertEquals("This phone number belongs to another account", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void aWrongCodeLeavesTheNumberUnchanged() throws Exception {
        EditProfileActivity screen = open();
        save(screen, "Ann Tan", "ann@example.com", "98765432");
        Activity codeScreen = Robolectric.buildActivity(ActivateActivity.class, codeScreenStarted(screen).intent)
                .setup().get();

        type(codeScreen, backend.getLastOtp("+6598765432").equals("0000") ? "1111" : "0000");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codeScreen.getString(R.string.activation_complete_edit_fail).equals(ShadowToast.getTextOfLatestToast());
            }
        });

        assertFalse(codeScreen.isFinishing());
        assertEquals("91234567", PassengerStorage.getInstance().getPhoneNumber());
    }

    @Test
    public void theResendButtonStaysUsableWhenTheCodeScreenIsLeftAfterItsCountdown() {
        PassengerStorage.getInstance().clearSessionId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateActivity.class)
                .putExtra("country", 65).putExtra("phoneNumber", "98765432");
        ActivityController<ActivateActivity> codeScreen = Robolectric.buildActivity(ActivateActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));

        codeScreen.pause().resume();
        assertTrue(codeScreen.get().findViewById(R.id.activate_sms_voice_button).isEnabled());
    }

    private static int rows(ContentResolver resolver, Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
