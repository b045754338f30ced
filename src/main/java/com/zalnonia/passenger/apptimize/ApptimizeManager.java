/*
 * Holds one shared instance that wraps Apptimize experiment variables. initialize creates each
 * variable with a name and a default, and a matching getter later returns that variable's current
 * value. initialize must run before any getter: until then every field is null, and each getter
 * would throw a NullPointerException. initialize is synchronized but the getters are not, and
 * calling initialize again replaces every variable. The two feature checks and the city-name call
 * do not use these variables.
 */
package com.zalnonia.passenger.apptimize;

import android.content.Context;

import com.apptimize.Apptimize;
import com.apptimize.ApptimizeVar;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;

public class ApptimizeManager {

    private ApptimizeVar<Double> mApptimizeCancellationRadius;
    private ApptimizeVar<String> mApptimizeSurgeNoticeMessage;
    private ApptimizeVar<String> mApptimizeSurgeNoticeVBFMessage;
    private ApptimizeVar<Integer> mApptimizeGrabFoodShowRestaurantThreshold;
    private ApptimizeVar<String> mApptimizeCancellationDialogStyle;
    private ApptimizeVar<Integer> mApptimizeCancellationThresholdTier2;
    private ApptimizeVar<Integer> mApptimizeCacheAgeAppFeaturesAPI;

    // static initialization so this will be thread-safe
    private static final ApptimizeManager sInstance = new ApptimizeManager();

    // private constructor so this will be a singleton manager
    private ApptimizeManager() {
    }

    public static ApptimizeManager getInstance() {
        return sInstance;
    }

    // change flags here for every Apptimize test
    public synchronized void initialize(Context context) {
        /**
         *
         * For stress test
         */
        mApptimizeCancellationRadius = ApptimizeVar.createDouble("cancellationRadius", 0.5);
        // Both surge message defaults come from string resources, so they take the locale of the
        // Context passed when initialize runs.
        mApptimizeSurgeNoticeMessage = ApptimizeVar.createString("SurgeNoticeString", context.getString(R.string.fare_surge_message));
        mApptimizeSurgeNoticeVBFMessage = ApptimizeVar.createString("SurgeNoticeVBFString", context.getString(R.string.fare_vbf_surge_message));
        mApptimizeGrabFoodShowRestaurantThreshold = ApptimizeVar.createInteger("GRAB_FOOD_SHOW_RESTAURANT_THRESHOLD", 1);

        /**
         * For cancellations tests
         */
        mApptimizeCancellationDialogStyle = ApptimizeVar.createString("CANCELLATION_GRAPHICS_VARIANT", "B");
        mApptimizeCancellationThresholdTier2 = ApptimizeVar.createInteger("CANCELLATION_LOWER_BOUND_TIER2", 4);

        /**
         * Cache age of the app features API in minutes (default 1 day)
         */
        mApptimizeCacheAgeAppFeaturesAPI = ApptimizeVar.createInteger("CacheAgeAppFeaturesAPI_InMinutes", 1440);
    }

    /**
     * The Context is unused; the result depends only on the membership flag kept by
     * PassengerStorage.
     */
    public boolean isEnabledGrabRewards(Context context) {
        return PassengerStorage.getInstance().isMembershipEnabled();
    }

    /**
     * Ignores its Context and gives true without consulting any experiment.
     */
    public boolean isEnabledCancelsTier3(Context context) {
        return true;
    }

    // For passing in city name as Apptimize user attribute
    public void sendCityNameToApptimize(String cityName){
        // Sets a user attribute on the Apptimize SDK directly, so it does not depend on initialize
        // having run.
        Apptimize.setUserAttribute("cityName", cityName);
    }

    public double getCancellationRadius() {
        return mApptimizeCancellationRadius.value();
    }

    public String getApptimizeSurgeNoticeMessage(){
        return mApptimizeSurgeNoticeMessage.value();
    }

    public String getApptimizeSurgeNoticeVBFMessage(){
        return mApptimizeSurgeNoticeVBFMessage.value();
    }

    public int getApptimizeGrabFoodShowRestaurantThreshold() {
        return mApptimizeGrabFoodShowRestaurantThreshold.value();
    }

    // Cancellation Test
    public String getApptimizeCancellationDialogStyle(){
        return mApptimizeCancellationDialogStyle.value();
    }

    public int getApptimizeCancellationThresholdTier2() {
        return mApptimizeCancellationThresholdTier2.value();
    }

    /**
     * The value is in minutes, so a caller needing milliseconds multiplies by 60,000; the default
     * 1440 gives 86,400,000 ms.
     */
    public int getCacheAgeAppFeaturesAPI() {
        return mApptimizeCacheAgeAppFeaturesAPI.value();
    }

}
