/*
 * Checks that WatchTower reports the taxi pooling feature from the pooling flag in the default
 * shared preferences. PreferenceUtils writes that flag and WatchTower reads it through the same
 * context.
 */
package com.solrazo.passenger.base.features;

import android.content.Context;
import android.preference.PreferenceManager;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExperimentFeatureTest {

    @Test
    public void taxiPoolingFollowsThePoolingExperiment() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils preferenceUtils =
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context));
        WatchTower watchTower = new WatchTower(context);

        // With no flag stored the feature reads as off; setting the flag turns on pooling alone,
        // and grabPin stays off.
        assertFalse(watchTower.isEnabled(BuildConfig.taxiPooling));
        // What the splash screen stores when the features call rolls pooling out in the country.
        preferenceUtils.setPoolingFlagEnabled(true);
        assertTrue(watchTower.isEnabled(BuildConfig.taxiPooling));
        assertFalse(watchTower.isEnabled(BuildConfig.grabPin));
    }
}
