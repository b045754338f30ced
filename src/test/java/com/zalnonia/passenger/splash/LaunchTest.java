/*
 * Launch without a stored session: the launcher intent is followed through StartRunner for at most
 * two rounds of screens, and the splash must hand over to the simplified registration screen. The
 * last country code must then read "SG", which comes from the central Singapore fix that
 * StartRunner reports once the app listens for a position.
 */
package com.zalnonia.passenger.splash;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The launcher opens the splash, which without a session leads to the login (LaunchJobs: with one). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        // The application is created inside pointAppAt, after the server settings, so setUp must
        // run before anything touches it.
        StartRunner.pointAppAt(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void withNoSessionTheSplashLeadsToTheLoginScreen() throws Exception {
        // Cleared here so the splash takes the signed-out path, whatever storage held.
        PassengerStorage.getInstance().clearSessionId();
        // With max 2 the loop stops before following whatever the registration screen starts.
        List<Class<?>> shown = screens(StartRunner.launch(StartRunner.launcherIntent(), 2));

        assertEquals(Arrays.asList(SplashActivity.class, SimplifiedRegisterActivity.class), shown);
        // The phone stands in central Singapore: the start takes the country from its position.
        assertEquals("SG", new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication())).getLastCountryCode());
    }

    /**
     * Maps the shown activities to their classes, in order, so one assertEquals checks both the
     * screens and their order.
     */
    private static List<Class<?>> screens(List<Activity> activities) {
        List<Class<?>> classes = new ArrayList<>();
        for (Activity a : activities) {
            classes.add(a.getClass());
        }
        return classes;
    }
}
