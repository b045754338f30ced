/*
 * Tests the driver-choice presenter against a RecordingView and a real cache repository built on
 * the app's default shared preferences. Each test first runs checkDriver, which asks the server
 * for the user's hitch driver details and waits until the auth info is stored. It then calls
 * loadDrivers and checks what the presenter did to the view and the cache.
 */
package com.zalnonia.passenger.hitch.dashboard.choosedriver;

import android.preference.PreferenceManager;

import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.RxActivity;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Switching to driver mode: the server's driver check decides the hitch service the app
 * switches with, and a passenger without a driver profile is offered no switch.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchChooseDriverPresenterTest {

    /**
     * An empty concrete RxActivity, so Robolectric can build and set up an activity for the
     * presenter's activity parameter.
     */
    public static class Host extends RxActivity {
    }

    /**
     * Records only what the tests assert: the buttons added, and whether the switch was opened and
     * the screen dismissed.
     */
    static class RecordingView implements HitchChooseDriverContract.View {
        final List<HitchCheckDriverResponse.Driver> buttons = new ArrayList<>();
        boolean switchOpened, dismissed;

        @Override public void dismiss() { dismissed = true; }
        @Override public void addDriverButton(HitchCheckDriverResponse.Driver driver) { buttons.add(driver); }
        @Override public void openDriverSwitch() { switchOpened = true; }
    }

    private HitchTestSupport standIn;
    private RecordingView view;
    private GrabHitchCacheRepositoryImpl cache;
    private HitchChooseDriverPresenter presenter;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        view = new RecordingView();
        // The tests read the taxi type and service type back through this same repository, so they
        // see what the presenter wrote.
        cache = new GrabHitchCacheRepositoryImpl(CacheDAO.getInstance(),
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
        presenter = new HitchChooseDriverPresenter(view, cache, Robolectric.buildActivity(Host.class).setup().get());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void checkDriver() throws Exception {
        // Clearing the auth info first means the await below only passes once this call's answer
        // has been stored, not on a value left from earlier.
        HitchUserStorage.getInstance().setAuthInfo(null);
        GrabHitchAPI.getInstance().checkHitchDriver(System.currentTimeMillis());
        HitchTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return HitchUserStorage.getInstance().getAuthInfo() != null;
            }
        });
    }

    @Test
    public void theOnlyDriverProfileIsTakenAndTheSwitchOpens() throws Exception {
        // Only this test signs in as the driver. The other test keeps the default user, who has no
        // driver profile.
        standIn.signIn(standIn.driver);
        checkDriver();

        presenter.loadDrivers();

        // With exactly one driver profile, the presenter adds no button and switches straight away
        // with that driver's taxi type and service type.
        assertTrue(view.switchOpened);
        assertTrue(view.dismissed);
        assertTrue(view.buttons.isEmpty());
        assertEquals(HitchTestSupport.TAXI_TYPE, cache.getTaxiTypeId());
        assertEquals("CAR", cache.getServiceType());
    }

    @Test
    public void aPassengerWithoutDriverProfileIsOfferedNothing() throws Exception {
        checkDriver();
        // Read before loadDrivers, so the last assertion shows the cache was left as it was.
        String taxiTypeBefore = cache.getTaxiTypeId();

        presenter.loadDrivers();

        assertFalse(view.switchOpened);
        assertTrue(view.buttons.isEmpty());
        assertEquals(taxiTypeBefore, cache.getTaxiTypeId());
    }
}
