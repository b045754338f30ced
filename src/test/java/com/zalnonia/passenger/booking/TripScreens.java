package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.richpoi.RichPoiActivity;

import org.parceler.Parcels;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test scaffolding for the ride screens under Robolectric: frames held until the test moves the
 * clock, the user's place picks, and what a screen started.
 */
public final class TripScreens {

    private TripScreens() {
    }

    /**
     * Frames are drawn only when the test moves the host's clock (until, step). Robolectric's
     * default vsync runs each frame as soon as it is asked for and moves the clock on by a frame;
     * the locating screen's sonar restarts its animation at the end of every cycle, so every frame
     * asks for another and the looper's idle() that setup() ends with never returns.
     */
    public static void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** One step of the screens: 50 ms of the host's clock, and a little real time for the server. */
    public static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(5);
    }

    /** Runs the screens until the condition holds (at most 20 s of real time). */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            step();
        }
    }

    /** The user taps the view (and the screen settles, as ButterKnife takes one tap a frame). */
    public static void tap(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        step();
    }

    /**
     * The user taps a place field and picks the place in the place picker it opens; the picker's
     * answer goes back to the screen as the picker sends it.
     */
    public static void pick(Activity screen, int field, String name, double latitude, double longitude)
            throws InterruptedException {
        tap(screen, field);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(new ComponentName(screen, RichPoiActivity.class), picker.intent.getComponent());
        PointOfInterest place = PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra(RichPoiActivity.EXTRA_POI_JSON, Parcels.wrap(place))
                .putExtra(RichPoiActivity.EXTRA_POI_RANK, 1));
        step();
    }

    /** The user swipes the booking screen's service list to the service of this name and taps it. */
    public static void chooseService(Activity screen, String name) throws InterruptedException {
        ViewGroup list = (ViewGroup) screen.findViewById(R.id.taxi_type_list).findViewById(R.id.list);
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (shows(item, name)) {
                    item.performClick();
                    step();
                    return;
                }
            }
            if (!list.canScrollHorizontally(1)) {
                throw new AssertionError("no service " + name);
            }
            list.scrollBy(list.getWidth() / 2, 0);
            step();
        }
    }

    /** The latest activity of this class the screen started, or null. */
    public static Intent started(Activity screen, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            if (new ComponentName(screen, type).equals(intent.getComponent())) {
                return intent;
            }
        }
        return null;
    }

    /** Whether a shown text view under the view holds the text. */
    public static boolean shows(View view, String text) {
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
}
