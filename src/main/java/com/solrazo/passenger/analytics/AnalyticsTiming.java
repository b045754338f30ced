/*
 * Measures how long named app flows take and turns each measurement into a Google Analytics timing
 * hit. The start methods record a System.nanoTime stamp under a "category:action" key in one
 * shared map; the matching stop method reads and removes that stamp, builds a hit with the
 * category, the action as variable, the elapsed milliseconds as value and an optional label, and
 * returns it wrapped in AnalyticsData for the caller to send. A stop with no earlier start returns
 * null, so callers must start first and check the result.
 */
package com.solrazo.passenger.analytics;

import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AnalyticsTiming {
    
    /**
     * Holds one start stamp per "category:action" key, so a flow can have only one timer running
     * at a time.
     */
    private Map<String, Long> timestamps = new HashMap<>();
    
    /**
     * Starting a timer that is already running overwrites its stamp, so the measurement restarts
     * from the later call.
     */
    private synchronized void startTiming(String category, String action) {
        String key = category + ":" + action;
        timestamps.put(key, System.nanoTime());
    }
    
    /**
     * Synchronized with startTiming because both change the shared map; the returned AnalyticsData
     * uses the key, such as "TIMING_BOOKING_DETAILS:CONFIRM", as its event name.
     */
    private synchronized AnalyticsData stopTiming(String category, String action, String... argsToPrepend) {
        String key = category + ":" + action;
        Long elapsedMillis = getElapsedMillis(key);
        // No stamp means the timer was never started or was already stopped, so no hit is built.
        if (elapsedMillis == null) {
            return null;
        } else {
            // Removing the stamp makes a second stop for the same key return null instead of
            // reporting twice.
            timestamps.remove(key);
            
            HitBuilders.TimingBuilder timingBuilder = new HitBuilders.TimingBuilder();
            timingBuilder.setCategory(category);
            timingBuilder.setVariable(action);
            
            // Stops called without extra arguments pass an empty array, so their hits carry no
            // label.
            if (argsToPrepend != null && argsToPrepend.length > 0) {
                timingBuilder.setLabel(AnalyticsUtils.buildLabel(argsToPrepend));
            }
            
            timingBuilder.setValue(elapsedMillis);
            return new AnalyticsData(key, timingBuilder.build());
        }
    }
    
    /**
     * Called only from the synchronized stopTiming, so it reads the map under that lock.
     */
    private Long getElapsedMillis(String key) {
        if (timestamps == null || timestamps.get(key) == null) {
            return null;
        }
        long nowTimestamp = System.nanoTime();
        long startTimestamp = timestamps.get(key);
        // The nanosecond difference is truncated to whole milliseconds, so 1,999,999 ns gives 1
        // ms.
        return TimeUnit.NANOSECONDS.toMillis(nowTimestamp - startTimestamp);
    }
    
    protected void startSplashAnnouncement() {
        startTiming("TIMING_SPLASH", "ANNOUNCEMENT");
    }
    
    /**
     * The label string becomes the hit's only label argument.
     */
    protected AnalyticsData stopSplashAnnouncement(String label) {
        return stopTiming("TIMING_SPLASH", "ANNOUNCEMENT", label);
    }
    
    protected void startSplashError() {
        startTiming("TIMING_SPLASH", "ERROR");
    }
    
    /**
     * The numeric error code is sent as text in the label, for example 500 becomes "500".
     */
    protected AnalyticsData stopSplashError(int errorCode) {
        return stopTiming("TIMING_SPLASH", "ERROR", String.valueOf(errorCode));
    }
    
    protected void startLoadTaxiType() {
        startTiming("TIMING_BOOKING", "LOAD_TAXI_TYPE");
    }
    
    protected void startAllocationFail() {
        startTiming("TIMING_ALLOCATION", "FAIL");
    }
    
    protected void startBookingDetailsConfirm() {
        startTiming("TIMING_BOOKING_DETAILS", "CONFIRM");
    }
    
    /**
     * No label arguments are passed, so this hit has category, variable and value only.
     */
    protected AnalyticsData stopBookingDetailsConfirm() {
        return stopTiming("TIMING_BOOKING_DETAILS", "CONFIRM");
    }
    
    public void startBookingNext() {
        startTiming("TIMING_BOOKING_NEXT", "NEXT");
    }

    protected AnalyticsData stopBookingNext() {
        return stopTiming("TIMING_BOOKING_NEXT", "NEXT");
    }
    
    protected void startAllocationSuccess() {
        startTiming("TIMING_ALLOCATION", "SUCCESS");
    }
    
    protected AnalyticsData stopAllocationSuccess() {
        return stopTiming("TIMING_ALLOCATION", "SUCCESS");
    }
    
    protected void startRegistration() {
        startTiming("TIMING_REGISTRATION", "REGISTRATION");
    }
    
    protected AnalyticsData stopRegistration() {
        return stopTiming("TIMING_REGISTRATION", "REGISTRATION");
    }
    
    protected void startActivation() {
        startTiming("TIMING_ACTIVATION", "ACTIVATION");
    }
    
    protected AnalyticsData stopActivation() {
        return stopTiming("TIMING_ACTIVATION", "ACTIVATION");
    }
    
    protected void startRegistrationActivation() {
        startTiming("TIMING_REGISTRATION_ACTIVATION", "FULL");
    }
    
    protected AnalyticsData stopRegistrationActivation() {
        return stopTiming("TIMING_REGISTRATION_ACTIVATION", "FULL");
    }
    
    protected void startPoiPickupSelection() {
    	startTiming("TIMING_POI_PICKUP", "SELECTION");
    }
    
    protected void startPoiDropoffSelection() {
    	startTiming("TIMING_POI_DROPOFF", "SELECTION");
    }

    /**
     * The four values go into the label in this order: location type, search type, keyword,
     * location rank, with the numbers converted by String.valueOf.
     */
    protected AnalyticsData stopPoiPickupSelection(int locationType, int searchType, String keyword, int locationRank) {
    	return stopTiming("TIMING_POI_PICKUP", "SELECTION", String.valueOf(locationType),
    			String.valueOf(searchType), keyword, String.valueOf(locationRank));
    }

    protected AnalyticsData stopPoiDropoffSelection(int locationType, int searchType, String keyword, int locationRank) {
    	return stopTiming("TIMING_POI_DROPOFF", "SELECTION", String.valueOf(locationType),
    			String.valueOf(searchType), keyword, String.valueOf(locationRank));
    }
    
    //Trip Planned Analytics
    protected void startHitchClickDriveButton() {
    	startTiming("HITCH_ACTIVATE_SIGN_UP", "CLICK_DRIVE_BUTTON");
    }
    
    protected void startHitchCreateBooking() {
    	startTiming("HITCH_ACTIVATE_SIGN_UP", "CREATE_BOOKING");
    }

    protected AnalyticsData stopHitchClickDriveButton(String param) {
    	return stopTiming("HITCH_ACTIVATE_SIGN_UP", "CLICK_DRIVE_BUTTON", param);
    }

    protected AnalyticsData stopHitchCreateBooking(String param) {
    	return stopTiming("HITCH_ACTIVATE_SIGN_UP", "CREATE_BOOKING", param);
    }
      
    protected void startDriverHomeScreen() {
    	startTiming("HITCH_DRIVER_HOME_SCREEN", "DRIVER_HOME_SCREEN_AVG_TIMING");
    }
    
    protected AnalyticsData stopDriverHomeScreen() {
    	return stopTiming("HITCH_DRIVER_HOME_SCREEN", "DRIVER_HOME_SCREEN_AVG_TIMING");
    }
    
    protected void startHitchActionPressCreate() {
    	startTiming("HITCH_DRIVER_HOME_SCREEN", "HITCH_ACTION_PRESS_CREATE_TIME");
    }
    
    protected void startHitchSelectTime() {
    	startTiming("HITCH_CREATE_ROUTE_SCREEN", "SELECT_TIME");
    }
    
    protected AnalyticsData stopHitchSelectTime() {
    	return stopTiming("HITCH_CREATE_ROUTE_SCREEN", "SELECT_TIME");
    }
    
    protected void startCreateRouteScreenAvg() {
    	startTiming("HITCH_CREATE_ROUTE_SCREEN", "CREATE_ROUTE_SCREEN_AVG_TIMING");
    }
     
    protected AnalyticsData stopCreateRouteScreenAvg() {
    	return stopTiming("HITCH_CREATE_ROUTE_SCREEN", "CREATE_ROUTE_SCREEN_AVG_TIMING");
    }

    protected void startCreateRouteTiming() {
    	startTiming("HITCH_CREATE_ROUTE_SCREEN", "CREATE_ROUTE_SCREEN_CREATE_ROUTE_TIMING");
    }
    
    /**
     * As with the splash error timer, the error code is turned into the label text.
     */
    protected AnalyticsData stopCreateRouteTiming(int errorCode) {
    	return stopTiming("HITCH_CREATE_ROUTE_SCREEN", "CREATE_ROUTE_SCREEN_CREATE_ROUTE_TIMING", String.valueOf(errorCode));
    }
     
    protected void startPaxDriverTracking(String param) {
    	startTiming("HITCH_PAX_DRIVER_TRACKING", "PAX_DRIVER_TRACKING_AVG_TIMING");
    }
    
    /**
     * Both strings are passed to the label builder in the order label, then paramName.
     */
    protected AnalyticsData stopPaxDriverTracking(String label, String paramName) {
    	return stopTiming("HITCH_PAX_DRIVER_TRACKING", "PAX_DRIVER_TRACKING_AVG_TIMING", 
    			label, paramName);
    }
    
    protected void startCancelBookingTiming(String param) {
    	startTiming("HITCH_PAX_DRIVER_TRACKING", "CANCEL_BOOKING_TIMING");
    }
    
    protected AnalyticsData stopCancelBookingTiming(String label, String paramName) {
    	return stopTiming("HITCH_PAX_DRIVER_TRACKING", "CANCEL_BOOKING_TIMING", 
    			label, paramName);
    }
    
    protected void startPaxWaiting() {
    	startTiming("HITCH_PAX_DRIVER_DETAILS", "PAX_WAITING_AVG_TIMING");     
    }
    
    protected AnalyticsData stopPaxWaiting(String param) {
    	return stopTiming("HITCH_PAX_DRIVER_DETAILS", "PAX_WAITING_AVG_TIMING", 
    					  param);     
    }    
    
    protected void startPaxDriverDetails() {
    	startTiming("HITCH_PAX_WAITING", "PAX_DRIVER_DETAILS_AVG_TIMING");
    }
    
    protected AnalyticsData stopPaxDriverDetails(String param) {
    	return stopTiming("HITCH_PAX_WAITING", "PAX_DRIVER_DETAILS_AVG_TIMING", 
    					  param);
    }   

    protected void startBanking() {
    	startTiming("HITCH_BANKING", "BANKING_AVG_TIMING");
    }
    
    protected AnalyticsData stopBanking() {
    	return stopTiming("HITCH_BANKING", "BANKING_AVG_TIMING");
    }
    
    protected void startReview() {
    	startTiming("HITCH_REVIEW", "REVIEW_AVG_TIMING");
    }
    
    protected AnalyticsData stopReview() {
    	return stopTiming("HITCH_REVIEW", "REVIEW_AVG_TIMING");
    }    

    /**
     * Same pattern as the other unlabelled timers: the stop returns null unless this start ran
     * first.
     */
    protected void startHitchSignUp() {
    	startTiming("HITCH_SIGN_UP", "SIGN_UP_AVG_TIMING");
    }

    protected AnalyticsData stopHitchSignUp() {
    	return stopTiming("HITCH_SIGN_UP", "SIGN_UP_AVG_TIMING");
    }
    
    /**
     * Starts eight timers in one call, which also resets the start of any of them that was already
     * running; timers not listed here are left untouched.
     */
    protected void startAllTimings() {
        startBookingDetailsConfirm();
        startBookingNext();
        startAllocationSuccess();
        startAllocationFail();
        startRegistration();
        startActivation();
        startSplashAnnouncement();
        startSplashError();
    }
}
