package com.zalnonia.passenger.register.simplifiedregistration;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.splash.SplashActivity;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

import static com.zalnonia.passenger.wallet.Phone.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A passenger signs in with the phone number and the code the server sends by SMS, and the
 * app starts over signed in, on the booking screen. Named *Jobs to run in a JVM of its own: the
 * splash of a signed-in user waits for answers the app's static clients deliver to the first
 * application they served.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneSignInJobs {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        // The phone allows reading its own number and country when the sign-in asks.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the sign-in screen, taps the phone button and fills the form. */
    static SimplifiedRegisterActivity fillTheForm(String name, String email, String phone) throws Exception {
        final SimplifiedRegisterActivity screen = Robolectric.buildActivity(SimplifiedRegisterActivity.class,
                SimplifiedRegisterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        screen.findViewById(R.id.frame_phone_number_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.sr_name)).setText(name);
        ((EditText) screen.findViewById(R.id.sr_email)).setText(email);
        ((EditText) screen.findViewById(R.id.sr_phone)).setText(phone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** The code screen once the server has sent its code. */
    static PinCodeView codeScreen(final SimplifiedRegisterActivity screen) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.pin_code) != null;
            }
        });
        return (PinCodeView) screen.findViewById(R.id.pin_code);
    }

    /** The user types the code, digit by digit. */
    static void type(PinCodeView pin, String code) {
        for (int i = 0; i < code.length(); i++) {
            pin.getDigits().get(i).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void aPassengerSignsInByPhoneWithTheCodeTheServerSent() throws Exception {
        final SimplifiedRegisterActivity screen = fillTheForm("Ann Tan", "ann@example.com", "91234567");
        screen.findViewById(R.id.sr_btn_next).performClick();
        PinCodeView pin = codeScreen(screen);

        type(pin, backend.getLastOtp("+6591234567"));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });

        assertTrue(PassengerStorage.getInstance().hasSessionId());
        Intent next = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).getNextStartedActivityForResult(); // the host's record of the same start
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The app starts over from the splash, which opens the booking screen for a signed-in user.
        boolean booking = false;
        for (Activity shown : StartRunner.launch(next, 2)) {
            booking |= shown instanceof BookingTaxiActivity;
        }
        assertTrue("the booking screen is shown", booking);
    }
}
