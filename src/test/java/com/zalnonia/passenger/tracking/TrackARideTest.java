/*
 * Starts a Backend, signs a passenger up, stores the session where the app reads it, books a ride
 * and assigns it a driver. It then opens the tracking screen for the booking code and polls the
 * view tree until the driver's name appears. LazyApplication defers creating the application until
 * something first asks for it.
 */
package com.zalnonia.passenger.tracking;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tracking a ride a driver took: the tracking screen loads the ride from the server and shows
 * its driver.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrackARideTest {

    private Backend backend;
    private String code;
    /**
     * The driver's name as assignDriver returned it; the tests look for it as text on screen.
     */
    private String driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        code = backend.bookRide(session, "Raffles Place", 1.2840, 103.8510, "International Airport", 1.3971, 103.9098, 1);
        driver = backend.assignDriver(code);
    }

    @After
    public void tearDown() {
        // Stops the backend this test started, so the next test begins with a new one.
        backend.stop();
    }

    /**
     * Depth-first search for a TextView containing the text. isShown also requires every ancestor
     * to be visible, so a hidden copy of the name does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The tracking screen of the ride, given time to show the driver who took it. */
    private RidesTrackingActivity tracking() throws Exception {
        RidesTrackingActivity screen = Robolectric.buildActivity(RidesTrackingActivity.class,
                TrackingActivityIntentCreator.createIntent(RuntimeEnvironment.getApplication(), code)).setup().get();
        View root = screen.getWindow().getDecorView();
        // Up to 200 rounds. Each advances the main looper by 100 ms of virtual time and sleeps 5
        // ms of real time so work on other threads can land. The loop ends early once the name
        // shows, or after 20 s virtual, and returns the screen either way.
        for (int i = 0; i < 200 && !shows(root, driver); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return screen;
    }

    @Test
    public void theDriverWhoTookTheRideIsShown() throws Exception {
        RidesTrackingActivity screen = tracking();
        assertTrue(driver + " shown", shows(screen.getWindow().getDecorView(), driver));
    }

    @Test
    public void tappingTheChatIconWritesToTheDriver() throws Exception {
        // the phone's messaging app
        ComponentName messages = new ComponentName("com.android.messaging", "com.android.messaging.ui.LaunchConversationActivity");
        // Registers an activity that accepts ACTION_VIEW with sms: data, so an sms view intent has
        // an activity to resolve to.
        IntentFilter sms = new IntentFilter(Intent.ACTION_VIEW);
        sms.addCategory(Intent.CATEGORY_DEFAULT);
        sms.addDataScheme("sms");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messages);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messages, sms);

        RidesTrackingActivity screen = tracking();
        screen.findViewById(R.id.f_rides_tracking_map_driver_image).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // A missing start compares as null and fails the assertion rather than throwing.
        assertEquals("sms", started == null ? null : started.getData().getScheme());
    }
}
