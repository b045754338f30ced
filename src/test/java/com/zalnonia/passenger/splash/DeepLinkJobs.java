package com.zalnonia.passenger.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.TripScreens;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link (exampleapp://open?screenType=...) opens the app through the splash, which routes by
 * the link's screen type; the screens it opens are read from what it starts.
 *
 * Named *Jobs to run in a JVM of its own: the splash of a signed-in user waits for answers the
 * app's static clients (RewardsAPI, SDKLocationProvider) deliver to the first application they
 * served, so one signed-in launch a JVM (BookingLinkJobs has the other).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkJobs {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String signIn() {
        String session = backend.signUp("+6591234567", "SG", "Ann Tan", "ann@example.com");
        PassengerStorage.getInstance().saveSessionId(session);
        return session;
    }

    /** The phone opens the link: the VIEW intent resolves through the manifest to the splash; the screens shown after it, up to this many. */
    static List<String> open(String link, int screens) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<String> shown = new ArrayList<>();
        for (Activity screen : StartRunner.launch(view, screens + 1)) {
            shown.add(screen.getClass().getName());
        }
        assertEquals(SplashActivity.class.getName(), shown.get(0));
        return shown.subList(1, shown.size());
    }

    /** With a ride still waiting for a driver, its locating screen goes on top, and each screen opens once. */
    @Test
    public void aRewardLinkOpensTheRewardOverTheBookingScreen() throws Exception {
        backend.bookRide(signIn(), "Orchard", 1.3048, 103.8318, "Changi Airport", 1.3644, 103.9915, 2);
        TripScreens.holdFrames();

        List<String> started = open("exampleapp://open?screenType=REWARD&rewardID=42&sourceID=partner", 5);

        assertEquals(Arrays.asList(BookingTaxiActivity.class.getName(), RewardsDetailsActivity.class.getName(),
                RidesLocatingActivity.class.getName()), started);
    }
}
