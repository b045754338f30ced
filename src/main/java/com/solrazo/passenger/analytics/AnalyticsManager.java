package com.solrazo.passenger.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.APITrackingPayload;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.DeviceUtils;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumDeviceIdMode;
import com.leanplum.LeanplumPushService;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class AnalyticsManager {

    private static final String TAG = AnalyticsManager.class.getSimpleName();
    /**
     * Positional keys for getEncodedLabel: the first label value goes under "a", the second under
     * "b", and so on, up to 26 values.
     */
    private static final String[] PARAM_KEYS = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /**
     * Created eagerly when the class loads, so getInstance never returns null. Setup still happens
     * only in initialize.
     */
    private static final AnalyticsManager mInstance = new AnalyticsManager();

    private Context mAppContext;
    private Tracker mGoogleAnalyticsTracker;
    /**
     * Set by sendAppLaunch and consumed by the next screen view, which sends it once and then
     * clears it.
     */
    private String mCampaignParameters;
    /**
     * Holds the last name passed to setLeanplumState. It is attached as STATE_NAME to events sent
     * without an explicit state.
     */
    private String mLeanPlumState; // Last Leanplum state name
    private AppEventsLogger mFacebookLogger;
    /**
     * Set once by initialize. It is "" when the tracking payload has no UUID.
     */
    private String mUuid;

    private AnalyticsTiming mAnalyticsTiming = new AnalyticsTiming();
    /**
     * Set by resetSession; the next GA hit built starts a new session.
     */
    private boolean mNewSession;

    @Inject
    SessionRepository sessionRepository;
    @Inject
    DebugOverlay mDebugOverlayInstance;
    @Inject
    PassengerStorage mPassengerStorage;
    @Inject
    DeviceUtils mDeviceUtils;

    private AnalyticsManager() {

    }

    public static AnalyticsManager getInstance() {
        return mInstance;
    }

    /**
     * Synchronized so that two callers cannot both see a null tracker and build two trackers. The
     * context must be non-null; a null context throws before anything is started.
     */
    public synchronized void initialize(Context context) {

        if (context == null) {
            throw new IllegalArgumentException();
        }

        initLeanplum(context);

        // GA, AppsFlyer and Facebook are set up at most once, and never in DEBUG. Leanplum above
        // is started on every call, because its call sits outside this guard.
        if ((mGoogleAnalyticsTracker == null) && !BuildConfigHelper.DEBUG) {
            mAppContext = context.getApplicationContext();

            // Get user-specific ID
            APITrackingPayload trackingPayload = APITrackingPayload.create(context);
            // A missing UUID becomes "". This keeps the GA field and the AppsFlyer id non-null.
            mUuid = trackingPayload.getUuid() == null ? "" : trackingPayload.getUuid().toString();

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(mAppContext);
            String property = BuildConfigHelper.DEBUG ? "YOUR_GA_DEBUG_TRACKING_ID" : "YOUR_GA_TRACKING_ID";
            int versionCode = BuildConfigHelper.versionCode;

            mGoogleAnalyticsTracker = analytics.newTracker(property);
            mGoogleAnalyticsTracker.enableAdvertisingIdCollection(true);
            mGoogleAnalyticsTracker.enableAutoActivityTracking(false);
            mGoogleAnalyticsTracker.enableExceptionReporting(false);
            // The GA session timeout is given in seconds: 300 means a session ends after five
            // minutes without hits.
            mGoogleAnalyticsTracker.setSessionTimeout(300L);
            // Every hit carries the build's version code as the GA app version field.
            mGoogleAnalyticsTracker.set("&av", String.valueOf(versionCode));
            mGoogleAnalyticsTracker.set("&UniqueID", mUuid);

            // Pass the tracking IDs to AppsFlyer
            AppsFlyerLib.getInstance().setImeiData(mUuid);
            AppsFlyerLib.getInstance().setAndroidIdData(trackingPayload.getAndroidId());

            mFacebookLogger = AppEventsLogger.newLogger(mAppContext);
        }
    }

    /**
     * The app id, push sender id and device-id mode are set before Leanplum.start, so the session
     * that start opens is created with them. Development and production use separate keys, and
     * only development mode turns on verbose logging.
     */
    private void initLeanplum(Context context) {

        if (BuildConfigHelper.DEBUG) {
            Leanplum.setAppIdForDevelopmentMode("YOUR_LEANPLUM_APP_ID", "YOUR_LEANPLUM_DEV_KEY");
            Leanplum.enableVerboseLoggingInDevelopmentMode();
        } else {
            Leanplum.setAppIdForProductionMode("YOUR_LEANPLUM_APP_ID", "YOUR_LEANPLUM_PROD_KEY");
        }

        String partnerId = "YOUR_GCM_SENDER_ID";
        LeanplumPushService.setGcmSenderId(partnerId);
        Leanplum.newsfeed();
        Leanplum.setDeviceIdMode(LeanplumDeviceIdMode.ADVERTISING_ID);

        Map<String, Object> params = new HashMap<>();
        Resources resources = context.getResources();
        int densityDpi = resources.getDisplayMetrics().densityDpi;
        int version = BuildConfigHelper.versionCode;
        // TARGET is the old brand name in upper case. For example, a brand "abc" is sent as "ABC".
        String brand = BrandingUtils.getBranding().getOldName().toUpperCase();
        params.put("DENSITY_DPI", densityDpi);
        params.put("VERSION_CODE", version);
        params.put("TARGET", brand);

        Leanplum.start(context, params);
    }

    /**
     * Forwards one event to GA and AppsFlyer. A null event is ignored, so the timing wrappers can
     * pass through whatever AnalyticsTiming returns. DEBUG builds send nothing.
     */
    private void sendToTracker(AnalyticsData analyticsData) {
        if (analyticsData == null) {
            return;
        }

        if (BuildConfigHelper.DEBUG) {
            return;
        }

        // Send to GA
        if (mGoogleAnalyticsTracker != null) {
            if (analyticsData.getGAData() != null) {
                Map<String, String> data = analyticsData.getGAData();
                mGoogleAnalyticsTracker.send(data);
            }
        }

        // Send to AF
        if (analyticsData.getGAData() != null && mAppContext != null) {
            // The unmodifiable view lets the Map<String, String> be passed where a Map<String,
            // Object> is expected, without copying it. AppsFlyer gets the same fields as GA, under
            // the "category:action" event name.
            Map<String, Object> analyticsDataUnmodifiableMap = Collections.unmodifiableMap(analyticsData.getGAData());
            AppsFlyerLib.getInstance().trackEvent(mAppContext, analyticsData.getEventName(), analyticsDataUnmodifiableMap);
        }
    }

    public void sendToLeanplum(String event) {
        sendToLeanplum(event, null);
    }

    /**
     * The caller's map is changed in place: STATE_NAME is added to it, replacing any STATE_NAME
     * already present. A null map is replaced by a new one.
     */
    public void sendToLeanplum(String event, Map<String, String> paramters) {
        if (paramters == null) {
            paramters = new HashMap<>();
        }
        if (!TextUtils.isEmpty(mLeanPlumState)) {
            paramters.put("STATE_NAME", mLeanPlumState);
        } else {
            // This fallback is used until setLeanplumState has been called with a non-empty name.
            // The string is a value that reports match on, so keep its spelling as it is.
            paramters.put("STATE_NAME", "UNKNOW_STATE");
        }
        Leanplum.track(event, paramters);
    }

    /**
     * Unlike the overload above, this one uses the given state name even when it is null or empty.
     * It does not update mLeanPlumState.
     */
    public void sendToLeanplum(String event, String stateName, Map<String, String> paramters) {
        if (paramters == null) {
            paramters = new HashMap<>();
        }
        paramters.put("STATE_NAME", stateName);
        Leanplum.track(event, paramters);
    }

    /**
     * The name is remembered so that later two-argument sendToLeanplum calls tag their events with
     * it.
     */
    public void setLeanplumState(String stateName) {
        mLeanPlumState = stateName;
        Leanplum.advanceTo(stateName);
    }

    /**
     * Sends only the event name; the GA fields are not passed to Facebook. It does nothing in
     * DEBUG, before initialize, or when the name is empty.
     */
    private void sendToFacebookTracker(AnalyticsData analyticsData) {
        if (BuildConfigHelper.DEBUG) {
            return;
        }

        if (mFacebookLogger != null && analyticsData != null) {
            if (!TextUtils.isEmpty(analyticsData.getEventName())) {
                // Example: "SPLASH:APP_LAUNCH" is logged to Facebook as "SPLASH-APP_LAUNCH".
                String eventName = analyticsData.getEventName().replace(":", "-");
                mFacebookLogger.logEvent(eventName);
            }
        }
    }

    public void sendScreenView(String screenName) {

        if (TextUtils.isEmpty(screenName)) {
            return;
        }

        if (BuildConfigHelper.DEBUG) {
            return;
        }

        // Copied into a local first, so the value that is checked is the same one passed to the
        // builder below.
        String campaignParameters = mCampaignParameters;

        if (mGoogleAnalyticsTracker != null) {
            // The screen name is set on the tracker itself, so later hits from this tracker also
            // carry it until another screen name is set.
            mGoogleAnalyticsTracker.setScreenName(screenName);
            Map<String, String> hits;
            if (TextUtils.isEmpty(campaignParameters)) {
                hits = new HitBuilders.ScreenViewBuilder().build();
            } else {
                hits = new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(campaignParameters).build();
                // Cleared after one use, so the campaign parameters from a launch are attached to
                // only the first screen view that follows it.
                mCampaignParameters = null;
            }

            mGoogleAnalyticsTracker.send(hits);
        }
    }

    /**
     * Pairs each argument with a positional key and form-encodes the pairs. For example, ("x y",
     * "1") gives "a=x+y&b=1". A null or empty argument list gives "". The position of an argument
     * decides its key, so reordering arguments at a call site changes what the receiving side
     * reads.
     */
    public static String getEncodedLabel(String... param) {
        String result = "";

        if (param == null || param.length < 1) {
            return result;
        }

        // PARAM_KEYS holds 26 keys, so at most 26 label values are accepted.
        if (param.length > PARAM_KEYS.length) {
            throw new IllegalArgumentException();
        }

        List<NameValuePair> nvps = new ArrayList<>();
        for (int i = 0; i < param.length; i++) {
            final String name = PARAM_KEYS[i];
            final String value = param[i];
            nvps.add(new BasicNameValuePair(name, value));
        }

        result = URLEncodedUtils.format(nvps, "UTF-8");

        return result;
    }

    /**
     * Returns the lowercase hex MD5 of the input's UTF-8 bytes, or "" for null or empty input. If
     * MD5 is unavailable, the exception is logged and "" is returned. The result is never null, so
     * callers can put it straight into a label.
     */
    public static String getMD5MessageDigest(String input) {
        String result = "";
        if (TextUtils.isEmpty(input)) {
            return result;
        }

        MessageDigest md;

        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            // Hashing the UTF-8 bytes makes the result independent of the device's default
            // charset.
            final byte[] byteData = md.digest(input.getBytes(Charset.forName("UTF8")));

            final StringBuilder hexString = new StringBuilder();
            for (final byte aDigest : byteData) {
                // 0x100 keeps a leading zero so every byte gives two hex digits
                final String hex = Integer.toHexString((0xFF & aDigest) | 0x100);
                // Example: byte 0x0A becomes 0x10A, which prints as "10a", and substring(1, 3)
                // keeps "0a". A 16-byte MD5 digest therefore yields 32 lowercase hex characters.
                hexString.append(hex.substring(1, 3));
            }

            result = hexString.toString();

        } catch (final NoSuchAlgorithmException e) {
            Logger.logException(e);
        }

        return result;
    }

    /**
     * Common path for the plain events. The GA event name is "category:action", for example
     * "BOOKING:NEXT". An empty label list produces an empty label, and a null value leaves the GA
     * value unset.
     */
    private AnalyticsData sendEvent(final String category, final String action,
                                    Long value, final String... label) {
        HitBuilders.EventBuilder trackerBuilder = new HitBuilders.EventBuilder().setCategory(category);
        trackerBuilder.setAction(action);
        trackerBuilder.setLabel(getEncodedLabel(label));
        if (value != null) {
            trackerBuilder.setValue(value);
        }

        String eventName = category + ":" + action;
        AnalyticsData analyticsData = new AnalyticsData(eventName, build(trackerBuilder));
        sendToTracker(analyticsData);
        return analyticsData;
    }

    /**
     * SPLASH (category) : APP_LAUNCH (action) : MD5(Mobile Number), Timestamp, Version, Deep Link (label)
     */
    public AnalyticsData sendAppLaunch(final String phoneNumber, final long timeStamp, final String queryString,
            final String version) {

        // In DEBUG nothing is sent and null is returned. Callers must accept a null result.
        if (BuildConfigHelper.DEBUG) {
            return null;
        }

        AnalyticsData analyticsData = null;

        HitBuilders.EventBuilder trackerBuilder = new HitBuilders.EventBuilder().setCategory("SPLASH");
        trackerBuilder.setAction("APP_LAUNCH");

        String mdPhoneNumber = getMD5MessageDigest(phoneNumber);
        // Milliseconds are converted to whole seconds. For example, 1500000000123 becomes
        // "1500000000".
        String time = String.valueOf(timeStamp / 1000);
        // Builds the label "a=<hash>&b=<seconds>&c=<version>". The raw query string is appended
        // after it unencoded, so its own key=value pairs become extra fields. Example:
        // "...&c=5.1&utm_source=x".
        String rawLabel = getEncodedLabel(mdPhoneNumber, time, version);
        if (!TextUtils.isEmpty(queryString)) {
            rawLabel += "&" + queryString;
            // Stored so that the next sendScreenView can attach these campaign parameters to one
            // screen-view hit. Nothing is stored in DEBUG, because the method returns before
            // reaching this line.
            mCampaignParameters = queryString;
        }
        trackerBuilder.setLabel(rawLabel);

        String eventName = "SPLASH:APP_LAUNCH";
        analyticsData = new AnalyticsData(eventName, trackerBuilder.build());
        sendToTracker(analyticsData);
        sendToFacebookTracker(analyticsData);

        return analyticsData;
    }

    /**
     * Send information every time Taxi Type Picker auto-selects a taxi type or user selects a taxi type.
     *
     * @param taxiTypes   Number of Service Types returned & enumerated list of Service Type Ids
     * @param selectedTag selected ServiceType Id
     * @param isAutoTag   Auto selected
     * @return corresponding analytics data
     */
    public AnalyticsData sendTaxiTypePickerSelection(List<TaxiType> taxiTypes,
            TaxiType selectedTag, boolean isAutoTag) {
        AnalyticsData analyticsData = null;

        if (taxiTypes == null || selectedTag == null) {
            return analyticsData;
        }

        String eventName = null;
        if (isAutoTag) {
            eventName = "AUTO_SELECT_TAXI_TYPE";
        } else {
            eventName = "SELECT_TAXI_TYPE";
        }
        HitBuilders.EventBuilder trackerBuilder = new HitBuilders.EventBuilder()
                .setCategory("BOOKING");
        trackerBuilder.setAction(eventName);
        JSONArray taxiTypesJSONArray = new JSONArray();
        // Null entries and null ids become "", so the array keeps one slot per list entry. For
        // example, ids "1", null and "3" give ["1","","3"].
        for (TaxiType taxiType : taxiTypes) {
            String id = (taxiType != null) ? taxiType.getId() : null;
            if (id == null) {
                id = "";
            }
            taxiTypesJSONArray.put(id);
        }

        Long taxiId = null;
        try {
            // A non-numeric or null id throws NumberFormatException and leaves taxiId null. The
            // event is then sent without a value.
            taxiId = Long.valueOf(selectedTag.getId());
        } catch (NumberFormatException e) {
            // do nothing
        }
        analyticsData = sendEvent("BOOKING", eventName, taxiId, taxiTypesJSONArray.toString());

        return analyticsData;
    }

    /**
     * Send information every time the user selects a place from search results.
     *
     * @param searchType     1 for pickup, 2 for dropoff
     * @param resultListType Recent, favorite, foursquare, google, Map
     * @param mode           Search or nearby, used for other result list types
     * @param selectedPOI    Name of search item selected
     * @param index          rank of item selected in the list
     * @return corresponding analytics data
     */
    public AnalyticsData sendPOISelection(int searchType, int resultListType,
            int mode, String selectedPOI, long index) {
        AnalyticsData analyticsData = null;
        String action = "";
        switch (searchType) {
            case 1:
                action = "SELECT_PICKUP";
                break;
            case 2:
                action = "SELECT_DROPOFF";
                break;
            default:
                // Only 1 (pickup) and 2 (dropoff) are tracked; any other searchType sends nothing
                // and returns null.
                return analyticsData;
        }

        switch (resultListType) {
            case 1:
                // Recent, search-result and nearby clicks share the MSG_TAB action. Only the third
                // label value tells them apart.
                analyticsData = sendEvent("POI", "MSG_TAB", index, action, selectedPOI,
                        "RECENT_CLICK");
                break;
            case 2:
                analyticsData = sendEvent("POI", "FAV_TAB", index, action, selectedPOI);
                break;
            case 4:
                analyticsData = sendEvent("POI", "4SQUARE_TAB", index, action, selectedPOI);
                break;
            case 5:
                analyticsData = sendEvent("POI", "GOOGLE_TAB", index, action, selectedPOI);
                break;
            case 6:
                // The map tab sends neither the index nor the POI name, only the pickup/dropoff
                // action.
                analyticsData = sendEvent("POI", "MAP_TAB", null, action);
                break;
            // Result list types without a case of their own are told apart by mode. A mode other
            // than 1 or 2 sends nothing and returns null.
            default:
                switch (mode) {
                    case 1:
                        analyticsData = sendEvent("POI", "MSG_TAB", index, action, selectedPOI,
                                "SEARCH_RESULT_CLICK");
                        break;
                    case 2:
                        analyticsData = sendEvent("POI", "MSG_TAB", index, action, selectedPOI,
                                "NEARBY_CLICK");
                        break;
                    default:
                        break;
                }
        }

        return analyticsData;
    }

    /**
     * Tap the confirmation button to confirm the booking.
     *
     * @param bookingId     The booking id of the confirmed booking
     * @param pickup        The Pick up address
     * @param dropoff       The Drop off address
     * @param pickupTime    The time of pick up
     * @param grabCarReward Reward amount
     * @return corresponding analytics data
     */
    public AnalyticsData sendBookingConfirmation(String bookingId, String pickup, String dropoff,
            long pickupTime, int grabCarReward) {
        // An empty booking id sends nothing and returns null. The pickup time is converted from
        // milliseconds to seconds for the label.
        return (!TextUtils.isEmpty(bookingId)) ? sendEvent("BOOKING_DETAILS", "CONFIRMATION", null,
                bookingId, pickup, dropoff, String.valueOf(pickupTime / 1000),
                String.valueOf(grabCarReward)) : null;
    }

    /**
     * Tap on the pickup WLISL, POIs, or map to change the location.
     *
     * @param inConfirmScreen true if send analytics in Confirm panel
     * @return corresponding analytics data
     */
    public AnalyticsData sendPickUpSelect(boolean inConfirmScreen) {
        String category = (inConfirmScreen) ? "BOOKING_DETAILS" : "BOOKING";
        return sendEvent(category, "POI_PICKUP_SELECT", null);
    }

    /**
     * Tap on the dropoff WLISL, POIs, or map to change the location.
     *
     * @param inConfirmScreen true if send analytics in Confirm panel
     * @return corresponding analytics data
     */
    public AnalyticsData sendDropOffSelect(boolean inConfirmScreen) {
        String category = (inConfirmScreen) ? "BOOKING_DETAILS" : "BOOKING";
        return sendEvent(category, "POI_DROPOFF_SELECT", null);
    }

    /**
     * Tap on the ‘more info’ of one of the service types to view information about the service type
     *
     * @param tag Type of car sent as label
     * @return corresponding analytics data
     */
    public AnalyticsData sendTaxiInfoSelect(String tag) {
        return sendEvent("BOOKING", "TAXI_INFO_SELECT", null, tag);
    }

    /**
     * Tap on the ‘Book Now’ or ‘Book Later’ button to continue to the ‘confirm booking’ screen
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendNextClick() {
        return sendEvent("BOOKING", "NEXT", null);
    }

    /**
     * Tap on the hamburger icon to access the side menu
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendMenuSelect() {
        return sendEvent("BOOKING", "MENU_SELECT", null);
    }

    /**
     * Tap on the RETRY with surge price button.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendRetryWithSP() {
        return sendEvent("ALLOCATION_FAIL_BOOKING_RETRY", "RETRY_WITH_SP", null);
    }

    /**
     * Tap on the RETRY without surge price button.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendRetryWithoutSP() {
        return sendEvent("ALLOCATION_FAIL_BOOKING_RETRY", "RETRY_WITHOUT_SP", null);
    }

    /**
     * Allocation Success
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendAllocationSuccess() {
        AnalyticsData analyticsData = sendEvent("ALLOCATION_SUCCESS", "ALLOCATION_SUCCESS", null);
        // sendEvent named this event "ALLOCATION_SUCCESS:ALLOCATION_SUCCESS" for AppsFlyer. It is
        // renamed before the Facebook send, so Facebook gets the short name.
        analyticsData.setEventName("ALLOCATION_SUCCESS");
        sendToFacebookTracker(analyticsData);
        return analyticsData;
    }

    /**
     * Send info when the booking is allocated for the first time
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendFirstAllocationSuccess() {
        AnalyticsData analyticsData = sendEvent("ALLOCATION_SUCCESS", "FIRST_ALLOCATION_SUCCESS",
                null);
        // Renamed after the GA/AppsFlyer send, so only Facebook sees the short name
        // "FIRST_ALLOCATION_SUCCESS".
        analyticsData.setEventName("FIRST_ALLOCATION_SUCCESS");
        sendToFacebookTracker(analyticsData);
        return analyticsData;
    }

    /**
     * Input the promo code (used when adding a promo code before hitting book now)
     *
     * @param promoCode Promo Code
     * @return corresponding analytics data
     */
    public AnalyticsData sendPromoCode(String promoCode) {
        return sendEvent("BOOKING_DETAILS", "PROMO_CODE", null, promoCode);
    }

    /**
     * Tap on the ‘now’ button in the pick up time selector
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendPickUpNowSelect() {
        return sendEvent("BOOKING_DETAILS", "PICKUP_NOW_SELECT", null);
    }

    /**
     * Tap on the ‘later’ button in the pick up time selector
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendPickUpLaterSelect() {
        return sendEvent("BOOKING_DETAILS", "PICKUP_LATER_SELECT", null);
    }

    /**
     * Tap on the add notes button and input text which will be sent to the drivers.
     *
     * @param notes The note which is left for the driver
     * @return corresponding analytics data
     */
    public AnalyticsData sendNotes(String notes) {
        return sendEvent("BOOKING_DETAILS", "NOTES_TO_DRIVERS", null, notes);
    }

    /**
     * Tap on the Grab Pay option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectGrabPay() {
        return sendEvent("SIDE_MENU", "SELECT_GRABPAY", null);
    }

    /**
     * Tap on the Booking History option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectHistory() {
        return sendEvent("SIDE_MENU", "SELECT_HISTORY", null);
    }

    /**
     * Tap on the Favorites option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectFavourites() {
        return sendEvent("SIDE_MENU", "SELECT_FAVOURITES", null);
    }

    /**
     * Tap on the Scheduled Bookings option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectScheduled() {
        return sendEvent("SIDE_MENU", "SELECT_SCHEDULED", null);
    }

    /**
     * Tap on the Notifications Inbox option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectNotifications() {
        return sendEvent("SIDE_MENU", "SELECT_NOTIFICATIONS", null);
    }

    /**
     * Tap on the Support option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectSupport() {
        return sendEvent("SIDE_MENU", "SELECT_SUPPORT", null);
    }

    /**
     * Tap on the Invite A Friend option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectInviteFriend() {
        return sendEvent("SIDE_MENU", "SELECT_INVITE", null);
    }

    /**
     * Tap on the Drive with GRAB option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendDriveWithGrab() {
        return sendEvent("SIDE_MENU", "SELECT_DRIVER_SIGNUP", null);
    }

    /**
     * Tap on the App Rating option.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSelectRateApp() {
        return sendEvent("SIDE_MENU", "SELECT_RATE_APP", null);
    }

    /**
     * The tab name is used as the GA action, and the index as the GA value. No label is sent.
     */
    public AnalyticsData sendRichPOISelectedTabAndIndex(String tabName, long index) {
        return sendEvent("POI", tabName, index);
    }

    /**
     * Scroll left or right to view service types that are available
     *
     * @param taxiType selected taxi type id
     * @return corresponding analytics data
     */
    public AnalyticsData sendHorizontalScroll(String taxiType) {
        return sendEvent("CHOOSE_SERVICE_TYPES", "H_SCROLL", null, taxiType);
    }

    /**
     * Select one of the service types in the picker
     *
     * @param taxiType Type of car sent as label
     * @return corresponding analytics data
     */
    public AnalyticsData sendServiceTypeSelect(String taxiType) {
        return sendEvent("CHOOSE_SERVICE_TYPES", "SERVICE_TYPES_SELECT", null, taxiType);
    }

    /**
     * Each time the estimated time to wait is changed
     *
     * @param eta          The estimated time to pick up
     * @param numberOfETAs numberOfETAs
     * @return corresponding analytics data
     */
    public AnalyticsData sendETAUpdate(long eta, int numberOfETAs) {
        // The ETA goes out as the GA value, and the number of ETAs as the only label.
        return sendEvent("TRACKING_DRIVER", "ETA_UPDATE", eta, String.valueOf(numberOfETAs));
    }

    /**
     * Cancel the booking during the 3 second countdown before Booking
     *
     * @param bookingId Booking id that needs to be cancelled
     * @return corresponding analytics data
     */
    public AnalyticsData sendThreeSecBookingCancellation(String bookingId) {
        return (!TextUtils.isEmpty(bookingId)) ? sendEvent("BOOKING", "PRE_BOOKING_CANCEL", null,
                bookingId) : null;
    }

    /**
     * Tap on the share my ride option on the tracking for driver screen
     *
     * @param bookingId Booking id that needs to be shared
     * @return corresponding analytics data
     */
    public AnalyticsData sendRideSharing(String bookingId) {
        return (!TextUtils.isEmpty(bookingId)) ? sendEvent("TRACKING_DRIVER", "SHARE_RIDE", null,
                bookingId) : null;
    }

    /**
     * Tap on the SheetBehavior to open the driver profile section
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendOpenDriverDetail() {
        return sendEvent("TRACKING_DRIVER", "OPEN_DRIVER_DETAIL", null);
    }

    /**
     * Cancel the booking
     *
     * @param bookingId The id that needs to be cancelled
     * @return corresponding analytics data
     */
    public AnalyticsData sendBookingCancel(String bookingId) {
        return (!TextUtils.isEmpty(bookingId)) ? sendEvent("CANCEL_BOOKING", "CANCEL", null,
                bookingId) : null;
    }

    /**
     * Tap on the button to cancel the cancellation
     *
     * @param bookingId Booking id of the cancel cancellation
     * @return corresponding analytics data
     */
    public AnalyticsData sendBookingDoNotCancel(String bookingId) {
        return (!TextUtils.isEmpty(bookingId)) ? sendEvent("CANCEL_BOOKING", "DONT_CANCEL", null,
                bookingId) : null;
    }

    /**
     * Tap on the next button on the registration screen (passenger fills in a phone number, clicks
     * NEXT and gets an activation code)
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendRegistrationNextClick() {
        return sendEvent("REGISTRATION", "NEXT", null);
    }

    /**
     * Tap on the Facebook button to sign into Grab using a Facebook account instead of a mobile
     * number and generated key
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendFBLoginClick() {
        return sendEvent("REGISTRATION", "FACEBOOK_LOGIN", null);
    }

    /**
     * Enters a correct activation code after passenger has completed registration
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendValidActivationCode() {
        return sendEvent("ACTIVATION", "VALID_ACTIVATION_CODE", null);
    }

    /**
     * After passenger has completed registration and user hit next
     *
     * @param phoneNumber phone number which user entered
     * @return corresponding analytics data
     */
    public AnalyticsData sendProfileRegistration(final String phoneNumber) {
        AnalyticsData analyticsData = null;

        // An empty phone number sends nothing and returns null, so callers must check the result.
        if (TextUtils.isEmpty(phoneNumber)) return analyticsData;

        String mdPhoneNumber = getMD5MessageDigest(phoneNumber);
        analyticsData = sendEvent("PROFILE", "REGISTRATION", null, mdPhoneNumber);

        sendToFacebookTracker(analyticsData);

        return analyticsData;
    }

    /**
     * Sent once passenger enters a correct activation code after having completed registration
     *
     * @param phoneNumber The phone which user entered
     * @return corresponding analytics data
     */
    public AnalyticsData sendProfileActivation(final String phoneNumber) {
        AnalyticsData analyticsData = null;

        if (TextUtils.isEmpty(phoneNumber)) return analyticsData;

        String mdPhoneNumber = getMD5MessageDigest(phoneNumber);
        analyticsData = sendEvent("PROFILE", "ACTIVATION", null, mdPhoneNumber);

        sendToFacebookTracker(analyticsData);

        return analyticsData;
    }

    public AnalyticsData sendReferralSelectShare(String phoneNumber, int shareChannel) {
        AnalyticsData analyticsData = null;

        // Same empty-number rule as the profile events, but this result is not forwarded to
        // Facebook.
        if (TextUtils.isEmpty(phoneNumber)) return analyticsData;

        String mdPhoneNumber = getMD5MessageDigest(phoneNumber);
        analyticsData = sendEvent("REFERRAL", "SELECT_SHARE", null, mdPhoneNumber,
                String.valueOf(shareChannel));

        return analyticsData;
    }

    public AnalyticsData sendReferralCopyReferralCode(String phoneNumber) {
        AnalyticsData analyticsData = null;

        if (TextUtils.isEmpty(phoneNumber)) return analyticsData;

        String mdPhoneNumber = getMD5MessageDigest(phoneNumber);
        analyticsData = sendEvent("REFERRAL", "COPY_CODE", null, mdPhoneNumber);

        return analyticsData;
    }

    /**
     * Tap on the skip button.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendRateSkip() {
        return sendEvent("RATING_DRIVER", "SKIP", null);
    }

    /**
     * Contact the driver from the tracking for driver screen
     *
     * @param contactMode 1 for call, 2 for SMS, 3 for chat
     * @return corresponding analytics data
     */
    private AnalyticsData sendContactDriver(int contactMode) {
        // The label carries the contact mode: 1 for call, 2 for SMS, 3 for chat. Changing a number
        // changes what reports read for that channel.
        return sendEvent("TRACKING_DRIVER", "CONTACT_DRIVER", null, String.valueOf(contactMode));
    }

    public void sendContactDriverByCall() {
        sendContactDriver(1);
    }

    public void sendContactDriverBySms() {
        sendContactDriver(2);
    }

    public void sendContactDriverByChat() {
        sendContactDriver(3);
    }

    private AnalyticsData sendILikeItFastData(boolean iLIFMode, String mobileNumber,
            String from, String to, String serviceTypeTag, String eventName) {
        String mobileNumberEncoded = getMD5MessageDigest(mobileNumber);
        // CLICK_ILIF is always sent without a value, so the iLIFMode passed by sendClickILIF is
        // ignored. Other events send 1 or 0 for the mode.
        return sendEvent("BOOKING", eventName,
                ("CLICK_ILIF".equals(eventName)) ? null : ((iLIFMode) ? 1L : 0L),
                mobileNumberEncoded, getCurrentTime(), from, to, serviceTypeTag);
    }

    public AnalyticsData sendDisplayILIF(boolean iLIFMode, String mobileNumber, String from,
            String to, String serviceTypeTag) {
        return sendILikeItFastData(iLIFMode, mobileNumber, from, to, serviceTypeTag,
                "DISPLAY_ILIF");
    }

    public AnalyticsData sendClickILIF(String mobileNumber, String from, String to,
            String serviceTypeTag) {
        return sendILikeItFastData(false, mobileNumber, from, to, serviceTypeTag, "CLICK_ILIF");
    }

    public AnalyticsData sendDisplayToolTip(String mobileNumber) {
        String mobileNumberEncoded = getMD5MessageDigest(mobileNumber);
        return sendEvent("BOOKING", "DISPLAY_TOOLTIP", null, mobileNumberEncoded, getCurrentTime(),
                "ILIF");
    }

    /**
     * Passenger taps on the facebook login button
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSimplifiedRegistrationFacebookLogin() {
        return sendEvent("SIMPLIFIED_REGISTRATION", "FACEBOOK_LOGIN", null);
    }

    /**
     * Passenger sends & receives information that does not meet the requirements of a complete profile.
     * The indicator numbers are sent as a JSON array label.
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSimplifiedRegistrationFacebookFailedLogin(
            int... invalidFBProfileIndicatorNumber) {
        // The indicators are sent as one JSON label, which is then form-encoded. For example, (2,
        // 5) becomes "[2,5]" and then "a=%5B2%2C5%5D". No arguments give "[]".
        JSONArray errorsConst = new JSONArray();
        for (int part : invalidFBProfileIndicatorNumber) {
            errorsConst.put(part);
        }
        return sendEvent("SIMPLIFIED_REGISTRATION", "FACEBOOK_LOGIN_FAILED_INFO", null,
                errorsConst.toString());
    }

    /**
     * Passenger taps on the phone number login button
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSimplifiedRegistrationPhoneNumberLogin() {
        return sendEvent("SIMPLIFIED_REGISTRATION", "PHONE_NUMBER_LOGIN", null);
    }

    /**
     * Passenger receives the login SMS
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSimplifiedRegistrationReceiveSMS() {
        return sendEvent("SIMPLIFIED_REGISTRATION", "RECEIVE_SMS", null);
    }

    /**
     * Passenger read SMS
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSimplifiedRegistrationReadSMS() {
        return sendEvent("SIMPLIFIED_REGISTRATION", "READ_SMS", null);
    }

    /**
     * Passenger fails to read the SMS
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendSimplifiedRegistrationReadSMSFailed() {
        return sendEvent("SIMPLIFIED_REGISTRATION", "READ_SMS_FAILED", null);
    }

    /**
     * Passenger has updated the booking tag
     *
     * @param bookingId    booking id
     * @param bookingState booking state
     * @param bookingTag   booking tag
     * @param bookingCode  booking code
     * @param bookingMemo  booking memo
     * @param tagId        tagId that user has selected
     * @param context      context object
     * @return corresponding analytics data
     */
    public AnalyticsData sendUpdateBookingTagEvent(String bookingId, String bookingState,
            String bookingTag, String bookingCode, String bookingMemo, int tagId,
            Context context) {
        final PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse
                .fromJsonString(PreferenceUtils.getPaxFeatureApiResponse(context));
        // -1 means no feature response or no concur feature, 0 means concur is on but tagId is not
        // in the user groups, and 1 means tagId matches a user group.
        int concur = -1;
        if (passengerFeatureResponse != null
                && passengerFeatureResponse.isConcur()) {
            concur = 0; //tag id is not concur tag
            if (passengerFeatureResponse.getUserGroups() != null) {
                for (TagType tagType : passengerFeatureResponse.getUserGroups()) {
                    if (tagId == tagType.getId()) {
                        concur = 1; //tag id is concur tag
                        break;
                    }
                }
            }
        }
        return sendEvent("BOOKING_TAG", "UPDATE_BOOKING_TAG", null, bookingId, bookingState,
                bookingTag, bookingCode, bookingMemo, String.valueOf(concur));
    }

    /**
     * AnalyticsTiming builds the data, and this wrapper does the sending. A null result is ignored
     * downstream.
     */
    public AnalyticsData sendSpendingTimeOfClickingConfirm() {
        AnalyticsData analyticsData = mAnalyticsTiming.stopBookingDetailsConfirm();
        sendToTracker(analyticsData);
        return analyticsData;
    }

    public AnalyticsData sendSpendingTimeOfClickingNext() {
        AnalyticsData analyticsData = mAnalyticsTiming.stopBookingNext();
        sendToTracker(analyticsData);
        return analyticsData;
    }

    public AnalyticsData sendSpendingTimeForAllocationSuccess() {
        AnalyticsData analyticsData = mAnalyticsTiming.stopAllocationSuccess();
        sendToTracker(analyticsData);
        return analyticsData;
    }

    public AnalyticsData sendSpendingTimeForRegistration() {
        AnalyticsData analyticsData = mAnalyticsTiming.stopRegistration();
        sendToTracker(analyticsData);
        return analyticsData;
    }

    public AnalyticsData sendSpendingTimeForActivation() {
        AnalyticsData analyticsData = mAnalyticsTiming.stopActivation();
        sendToTracker(analyticsData);
        return analyticsData;
    }

    public void startMeasureTimeWhenAppStarts() {
        mAnalyticsTiming.startAllTimings();
    }

    public AnalyticsData sendSpendingTimeForAnnouncement(String message) {
        AnalyticsData analyticsData = mAnalyticsTiming.stopSplashAnnouncement(message);
        sendToTracker(analyticsData);
        return analyticsData;
    }

    public AnalyticsData sendSpendingTimeForErrorOnSplashScreen(int errorCode) {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopSplashError(errorCode);
        sendToTracker(analyticsData);
        return analyticsData;
    }

    public void startMeasureTimeForTaxiType() {
        mAnalyticsTiming.startLoadTaxiType();
    }

    public void startMeasureTimeForRegistrationAndActivation() {
        mAnalyticsTiming.startRegistrationActivation();
    }

    public AnalyticsData sendSpendingTimeForRegistrationAndActivation() {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopRegistrationActivation();
        sendToTracker(analyticsData);
        return analyticsData;
    }

    /**
     * Pickup and dropoff are timed separately. Each start pairs with the matching branch of
     * sendSpendingTimeForSelectingPOI.
     */
    public void startMeasureTimeForPOI(boolean isPickupLocation) {
        if (isPickupLocation) {
            mAnalyticsTiming.startPoiPickupSelection();
        } else {
            mAnalyticsTiming.startPoiDropoffSelection();
        }
    }

    public AnalyticsData sendSpendingTimeForSelectingPOI(boolean isPickup, int locationType,
            int searchType, String keyword, int locationRank) {
        AnalyticsData analyticsData = null;

        if (isPickup) {
            analyticsData = mAnalyticsTiming
                    .stopPoiPickupSelection(locationType, searchType, keyword,
                            locationRank);
        } else {
            analyticsData = mAnalyticsTiming
                    .stopPoiDropoffSelection(locationType, searchType, keyword,
                            locationRank);
        }

        sendToTracker(analyticsData);
        return analyticsData;
    }

    /**
     * Hitch: Passenger click on “Create Booking” button from drive tab
     * to continue grab hitch flow(in case they want to switch role).
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchPassengerCreateBooking(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        // creationTime is in milliseconds. The label carries whole seconds, and the phone number
        // goes out only as its MD5 hex, which is "" when the number is null or empty.
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_HOME_SCREEN", "CREATE_BOOKING", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Passenger click on “Drive” from hitch home screen
     * no matter it is enable or not.
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchDriverButtonClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_HOME_SCREEN", "CLICK_DRIVE_BUTTON", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Passenger click on “Learn More”
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchLearnMoreClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_HOME_SCREEN", "LEARN_MORE", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Completes registration as a driver
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchDriverSignUp(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_HOME_SCREEN", "DRIVER_SIGNUP", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Passenger selects best match filter
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchBestMatchClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_RECOMMENDED_LIST", "SELECT_BEST_MATCH", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Passenger selects pick-most-nearby filter
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchNearbyClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_RECOMMENDED_LIST", "SELECT_NEARBY", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Passenger selects best-price filter
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchBestPriceClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_RECOMMENDED_LIST", "SELECT_BEST_PRICE", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Passenger select scheduled booking in navigation drawer
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchScheduledClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_SCHEDULED_SCREEN", "SELECT_GRABHITCH", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Hitch: Passenger select history from navigation drawer
     *
     * @param phoneNumber  phone of user
     * @param creationTime event time in milliseconds
     * @return corresponding analytics data
     */
    public AnalyticsData sendHitchHistoryClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_HISTORY_SCREEN", "SELECT_GRABHITCH", null, digestPhoneNumber,
                creationTimeLabel);
    }

    /**
     * Driver and passenger sign-up are timed separately. Use the same isDriver value when sending.
     */
    public void startMeasureTimeForHitchActivateSignUp(boolean isDriver) {
        if (isDriver) {
            mAnalyticsTiming.startHitchClickDriveButton();
        } else {
            mAnalyticsTiming.startHitchCreateBooking();
        }
    }

    public AnalyticsData sendSpendingTimeForHitchActivateSignUp(boolean isDriver,
            String phoneNumber) {
        AnalyticsData analyticsData = null;

        if (isDriver) {
            analyticsData = mAnalyticsTiming
                    .stopHitchClickDriveButton(
                            getMD5MessageDigest(phoneNumber));
        } else {
            analyticsData = mAnalyticsTiming
                    .stopHitchCreateBooking(
                            getMD5MessageDigest(phoneNumber));
        }

        // A null result from AnalyticsTiming is ignored by sendToTracker. The phone number is
        // hashed before it is handed to AnalyticsTiming.
        sendToTracker(analyticsData);

        return analyticsData;
    }

    public void startMeasureTimeForHitchDriverMainScreen() {
        mAnalyticsTiming.startDriverHomeScreen();
    }

    public AnalyticsData sendSpendingTimeForHitchDriverMainScreen() {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopDriverHomeScreen();

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public void startMeasureTimeForHitchDriverMainPressCreate() {
        mAnalyticsTiming.startHitchActionPressCreate();
    }

    public void startMeasureTimeForHitchCreateRouteSelectPickUpTime() {
        mAnalyticsTiming.startHitchSelectTime();
    }

    public AnalyticsData sendSpendingTimeForHitchCreateRouteSelectPickUpTime() {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopHitchSelectTime();

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public AnalyticsData sendHitchCreateRoutePickUpTimeSelect(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_CREATE_ROUTE_SCREEN", "SELECT_TIME", null, digestPhoneNumber,
                creationTimeLabel);
    }

    public AnalyticsData sendHitchCreateRouteSeatSelect(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent(
                "HITCH_CREATE_ROUTE_SCREEN", "SELECT_SEATS", null, digestPhoneNumber,
                creationTimeLabel);
    }

    public AnalyticsData sendHitchCreateRouteGenderSelect(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent(
                "HITCH_CREATE_ROUTE_SCREEN", "SAME_GENDER_PASSENGER", null, digestPhoneNumber,
                creationTimeLabel);
    }

    public AnalyticsData sendHitchCreateRouteConfirmSelect(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent(
                "HITCH_CREATE_ROUTE_SCREEN", "CREATE_ROUTE_BUTTON", null, digestPhoneNumber,
                creationTimeLabel);
    }

    public void startMeasureTimeForHitchCreateRouteScreen() {
        mAnalyticsTiming.startCreateRouteScreenAvg();
    }

    public AnalyticsData sendSpendingTimeForHitchCreateRouteScreen() {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopCreateRouteScreenAvg();

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public void startMeasureTimeForHitchCreateRoutePressCreate() {
        mAnalyticsTiming.startCreateRouteTiming();
    }

    public AnalyticsData sendSpendingTimeForHitchCreateRoutePressCreate(int routeId) {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopCreateRouteTiming(routeId);

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public AnalyticsData sendHitchTrackingNavigationSelect(String phoneNumber, long creationTime,
            String bookingCode) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "NAVIGATION_BUTTON", null,
                digestPhoneNumber,
                creationTimeLabel, bookingCode);
    }

    public AnalyticsData sendHitchTrackingShareSelect(String phoneNumber, long creationTime,
            String bookingCode, String userType) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "SHARE_LOCATION_BUTTON", null,
                digestPhoneNumber,
                creationTimeLabel, bookingCode, userType);
    }

    public AnalyticsData sendHitchTrackingPhoneSelect(String phoneNumber, long creationTime,
            String bookingCode, String userType) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "PHONE_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode, userType);
    }

    public AnalyticsData sendHitchTrackingSmsSelect(String phoneNumber, long creationTime,
            String bookingCode, String userType) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "SMS_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode, userType);
    }

    public AnalyticsData sendHitchTrackingCancelBookingSelect(String phoneNumber, long creationTime,
            String bookingCode, String userType) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "CANCEL_BOOKING_BUTTON", null,
                digestPhoneNumber,
                creationTimeLabel, bookingCode, userType);
    }

    public AnalyticsData sendHitchTrackingIAmHereSelect(String phoneNumber, long creationTime,
            String bookingCode) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "IMHERE_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode);
    }

    public AnalyticsData sendHitchTrackingPickUpSelect(String phoneNumber, long creationTime,
            String bookingCode) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "PICKUP_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode);
    }

    public AnalyticsData sendHitchTrackingDropOffSelect(String phoneNumber, long creationTime,
            String bookingCode) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "DROPOFF_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode);
    }

    public void startMeasureTimeForHitchTrackingScreen(String type) {
        mAnalyticsTiming.startPaxDriverTracking(type);
    }

    public AnalyticsData sendSpendingTimeForHitchTrackingScreen(String type, String bookingId) {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopPaxDriverTracking(type, bookingId);

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public AnalyticsData sendHitchTrackingSlideUp(String phoneNumber, long creationTime,
            String bookingCode, String userType) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_PAX_DRIVER_TRACKING", "SLIDE_UP", null, digestPhoneNumber,
                creationTimeLabel, bookingCode, userType);
    }

    public void startMeasureTimeForHitchTrackingCancelBooking(String type) {
        mAnalyticsTiming.startCancelBookingTiming(type);
    }

    public AnalyticsData sendSpendingTimeForHitchTrackingCancelBooking(String type, String bookingId) {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopCancelBookingTiming(type, bookingId);

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public AnalyticsData sendHitchWaitingCancelBooking(String phoneNumber, long creationTime,
            String bookingCode) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent(
                "HITCH_PAX_WAITING", "CANCEL_BOOKING_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode);
    }

    public AnalyticsData sendHitchBidDetailAccept(String phoneNumber, long creationTime,
            String bookingCode, int routeId) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_DETAILS", "ACCEPT_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode, String.valueOf(routeId));
    }

    public AnalyticsData sendHitchCashOutClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_DRIVER_CASH_OUT", "CASHOUT_BUTTON", null, digestPhoneNumber,
                creationTimeLabel);
    }

    public AnalyticsData sendHitchOtherAmountClick(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_DRIVER_CASH_OUT", "OTHER_AMOUNT_BUTTON", null,
                digestPhoneNumber, creationTimeLabel);
    }

    public void startMeasureTimeForHitchWaitingLocating() {
        mAnalyticsTiming.startPaxWaiting();
    }

    public AnalyticsData sendSpendingTimeForHitchWaitingLocating(String bookingCode) {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopPaxWaiting(bookingCode);

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public void startMeasureTimeForHitchWaitingDetail() {
        mAnalyticsTiming.startPaxDriverDetails();
    }

    public AnalyticsData sendSpendingTimeForHitchWaitingDetail(String bookingCode) {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopPaxDriverDetails(bookingCode);

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public AnalyticsData sendHitchBankingSubmit(String phoneNumber, long creationTime) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_BANKING", "OK_BUTTON", null, digestPhoneNumber,
                creationTimeLabel);

    }

    public void startMeasureTimeForHitchBankingScreen() {
        mAnalyticsTiming.startBanking();
    }

    public AnalyticsData sendSpendingTimeForHitchBankingScreen() {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopBanking();

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public AnalyticsData sendHitchReviewRating(String phoneNumber, long creationTime,
            String bookingCode) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_REVIEW", "RATING_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode);
    }

    public AnalyticsData sendHitchReviewSubmit(String phoneNumber, long creationTime,
            String bookingCode) {
        String digestPhoneNumber = getMD5MessageDigest(phoneNumber);
        String creationTimeLabel = String.valueOf(creationTime / 1000);
        return sendEvent("HITCH_REVIEW", "SUBMIT_BUTTON", null, digestPhoneNumber,
                creationTimeLabel, bookingCode);
    }

    public void startMeasureTimeForHitchReviewScreen() {
        mAnalyticsTiming.startReview();
    }

    public AnalyticsData sendSpendingTimeForHitchReviewScreen() {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopReview();

        sendToTracker(analyticsData);

        return analyticsData;
    }

    public void startMeasureTimeForHitchSignUp() {
        mAnalyticsTiming.startHitchSignUp();
    }

    public AnalyticsData sendSpendingTimeForHitchSignUp() {
        AnalyticsData analyticsData = mAnalyticsTiming
                .stopHitchSignUp();

        sendToTracker(analyticsData);

        return analyticsData;
    }

    /**
     * GrabFood restaurants screen shown.
     * Event Category : GRABFOOD_RESTAURANTS
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodRestaurantLaunch() {
        return sendEvent("GRABFOOD_RESTAURANTS", "LAUNCH", null, getCurrentTime());
    }

    /**
     * Back button pressed or back swipe made in the GrabFood restaurant list
     * Event Category : GRABFOOD_RESTAURANTS
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodRestaurantBack() {
        return sendEvent("GRABFOOD_RESTAURANTS", "BACK", null, getCurrentTime());
    }

    /**
     * A restaurant is selected.
     * Event Category : GRABFOOD_RESTAURANTS
     *
     * @param restaurantID Restaurant ID
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodRestaurantSelect(String restaurantID) {
        return sendEvent("GRABFOOD_RESTAURANTS", "RESTAURANT_SELECT", null, restaurantID,
                getCurrentTime());
    }

    /**
     * Restaurants has been loaded completely
     * Event Category : GRABFOOD_RESTAURANTS
     *
     * @param nrestos       Number of restaurants loaded
     * @param loadedType    The search result type.
     * @param latitude      The latitude of front search center
     * @param longitude     The longitude of front search center
     * @param searchKeyword The front search term
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodRestaurantsLoaded(long nrestos, Double latitude,
            Double longitude, String searchKeyword, int loadedType) {
        String location = LatLngUtils.formatLatLng(latitude, longitude);
        String currentTime = getCurrentTime();
        // The number of restaurants loaded is sent as the GA value, not in the label.
        return sendEvent("GRABFOOD_RESTAURANTS", "LOADED", nrestos, location, currentTime,
                searchKeyword, String.valueOf(loadedType));
    }

    /**
     * Back button pressed in the GrabFood menu screen.
     * Event Category : GRABFOOD_MENU
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodMenuBack() {
        return sendEvent("GRABFOOD_MENU", "BACK", null, getCurrentTime());
    }

    /**
     * A dish is added into the order cart
     * Event Category : GRABFOOD_MENU
     *
     * @param restaurantID Restaurant ID
     * @param dishID       Dish group ID
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodDishAdded(String restaurantID, String dishID) {
        // Adding and removing share the DISH_QUANTITY_CHANGED action. The value, +1 or -1, gives
        // the direction of the change.
        return sendEvent("GRABFOOD_MENU", "DISH_QUANTITY_CHANGED", 1L, restaurantID, dishID,
                getCurrentTime());
    }

    /**
     * A dish is taken away from the order cart
     * Event Category : GRABFOOD_MENU
     *
     * @param restaurantID Restaurant ID
     * @param dishID       Dish group ID
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodDishRemoved(String restaurantID, String dishID) {
        return sendEvent("GRABFOOD_MENU", "DISH_QUANTITY_CHANGED", -1L, restaurantID, dishID,
                getCurrentTime());
    }

    /**
     * Back button pressed, automatically back to `GrabFood Menu`.
     * Event Category : GRABFOOD_CONFIRM_ORDER
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodConfirmOrderBack() {
        return sendEvent("GRABFOOD_CONFIRM_ORDER", "BACK", null, getCurrentTime());
    }

    /**
     * Click `Book` button shown at `GrabFood ConfirmOrder screen`.
     * Event Category : GRABFOOD_CONFIRM_ORDER
     *
     * @param restaurantID The restaurant id selected at the current order cart
     * @return corresponding analytics data
     */
    public AnalyticsData sendGrabFoodConfirmOrderBook(String restaurantID) {
        return sendEvent("GRABFOOD_CONFIRM_ORDER", "BOOK", null, restaurantID, getCurrentTime());
    }

    /**
     * Lyft button click to see the first Lyft intro screen
     * Event Category : LYFT
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendShownLyftIntroScreen() {
        return sendEvent("LYFT", "LYFT_INTRO_SCREEN", null, getCurrentTime());
    }

    /**
     * Click agree action on 'Lyft intro screen' dialog.
     * If the user already added a credit card, label will be '1',
     * otherwise label will be '0'
     * Event Category : LYFT
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendAgreeLyftActionWith(boolean isCreditCardAdded) {
        // The label is "1" when a credit card is already added and "0" when it is not.
        return sendEvent("LYFT", "I_AGREE", null, ((isCreditCardAdded) ? "1" : "0"),
                getCurrentTime());
    }

    /**
     * Action notifying the add credit card screen is dismissed due to the user doesn't want
     * to add credit card now (the user just clicks 'Later' option on the add credit card screen)
     * Event Category : LYFT
     *
     * @return corresponding analytics data
     */
    public AnalyticsData sendAddCardLaterAction() {
        return sendEvent("LYFT", "ADD_CARD_LATER", null, getCurrentTime());
    }

    /**
     * Whole seconds since the epoch, as a string. It is used as the time label in the events that
     * do not take an explicit time.
     */
    private String getCurrentTime() {
        long creationTime = System.currentTimeMillis();
        return String.valueOf(creationTime / 1000);
    }

    /**
     * Sends six separate NETWORK events, one hit for each device or connection property. It relies
     * on the application context stored by initialize.
     */
    public void sendNetworkInfo() {
        if (BuildConfigHelper.DEBUG) {
            return;
        }

        DeviceUtils deviceUtils = new DeviceUtils(mAppContext);
        sendEvent("NETWORK", "DEVICE_YEAR",
                null, String.valueOf(deviceUtils.getDeviceYearClass()));
        sendEvent("NETWORK", "DEVICE_MODEL",
                null, Build.MODEL);
        sendEvent("NETWORK", "CONN_TYPE", null,
                String.valueOf(deviceUtils.getConnectionType()));
        sendEvent("NETWORK", "CONN_NW_METERED",
                null, String.valueOf(deviceUtils.isNetworkMetered()));
        sendEvent("NETWORK", "CONN_NW_TYPE",
                null, String.valueOf(deviceUtils.getNetworkType()));
        sendEvent("NETWORK", "CONN_NW_CAPABILITIES",
                null, deviceUtils.getNetworkCapabilities());
    }

    /**
     * Sets up the sinks. Given the application, its component first fills the injected fields;
     * without them the storage singleton stands in.
     */
    public void init(Context context) {
        if (context instanceof APassengerSDKApplication
                && ((APassengerSDKApplication) context).getComponent() != null) {
            ((APassengerSDKApplication) context).getComponent().injectAnalyticsManager(this);
        }
        initialize(context);
    }

    /**
     * Screen views go to GA only; the screen name stays on the tracker for later hits.
     */
    public void trackScreen(String screenName) {
        sendScreenView(screenName);
    }

    /**
     * An event under the given state (the screen or source it happened on). It goes to GA and
     * AppsFlyer with the state as category and the params as label, and to Leanplum with the state
     * as STATE_NAME. The caller's map is not changed.
     */
    public void trackEvent(String event, String state, Map<String, String> params) {
        track(state, event, params);
    }

    /**
     * An event under the current state, with no params.
     */
    public void trackEvent(String event) {
        trackAction(event, null);
    }

    public void trackAction(String action) {
        trackAction(action, null);
    }

    /**
     * An action under the current state, the one last given to setLeanplumState, or UNKNOW_STATE
     * before any.
     */
    public void trackAction(String action, Map<String, String> params) {
        track(TextUtils.isEmpty(mLeanPlumState) ? "UNKNOW_STATE" : mLeanPlumState, action, params);
    }

    public void trackActionWithState(String action, String state, Map<String, String> params) {
        track(state, action, params);
    }

    public void trackCurrentStateEvent(String event) {
        trackAction(event, null);
    }

    public void trackCurrentStateEvent(String event, Map<String, String> params) {
        trackAction(event, params);
    }

    /**
     * An event that belongs to no state: Leanplum gets it without STATE_NAME, GA under the EVENT
     * category.
     */
    public void trackEventWithoutSource(String event, Map<String, String> params) {
        track(null, event, params);
    }

    public void trackBasicEvent(String event) {
        track(null, event, null);
    }

    private void track(String state, String event, Map<String, String> params) {
        Map<String, String> data = (params == null) ? new HashMap<String, String>() : new HashMap<>(params);
        sendParamsEvent((state == null) ? "EVENT" : state, event, data);
        if (state == null) {
            Leanplum.track(event, data);
        } else {
            sendToLeanplum(event, state, data);
        }
    }

    /**
     * Like sendEvent, but the label carries the params by name, in key order, so {B=2, A=1} gives
     * "A=1&B=2".
     */
    private AnalyticsData sendParamsEvent(String category, String action, Map<String, String> params) {
        List<NameValuePair> nvps = new ArrayList<>();
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            nvps.add(new BasicNameValuePair(param.getKey(), param.getValue()));
        }
        HitBuilders.EventBuilder trackerBuilder = new HitBuilders.EventBuilder().setCategory(category);
        trackerBuilder.setAction(action);
        trackerBuilder.setLabel(URLEncodedUtils.format(nvps, "UTF-8"));
        AnalyticsData analyticsData = new AnalyticsData(category + ":" + action, build(trackerBuilder));
        sendToTracker(analyticsData);
        return analyticsData;
    }

    /**
     * Builds a hit; the first one after resetSession starts a new GA session.
     */
    private Map<String, String> build(HitBuilders.EventBuilder trackerBuilder) {
        if (mNewSession) {
            mNewSession = false;
            trackerBuilder.setNewSession();
        }
        return trackerBuilder.build();
    }

    /**
     * Sends what the sinks still hold: GA's stored hits and Facebook's queued events.
     */
    public void flush() {
        if (mAppContext == null) {
            return;
        }
        GoogleAnalytics.getInstance(mAppContext).dispatchLocalHits();
        if (mFacebookLogger != null) {
            mFacebookLogger.flush();
        }
    }

    /**
     * The events of a booking are sent to every agent at once.
     */
    public void trackMultipleAgent() {
        flush();
    }

    /**
     * Drops the timings still running, so a start from a flow that ended is not matched later.
     */
    public void reset() {
        mAnalyticsTiming = new AnalyticsTiming();
    }

    /**
     * A new user session: the state is forgotten and the next GA hit starts a new session.
     */
    public void resetSession() {
        mLeanPlumState = null;
        mNewSession = true;
    }

    public void setUserLoggedIn(boolean loggedIn) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("LOGGED_IN", loggedIn);
        Leanplum.setUserAttributes(attributes);
    }

    /**
     * A valued event: Leanplum gets it with its params, Facebook with the value and params.
     */
    public void logEvent(String event, Map<String, String> params, double value) {
        Leanplum.track(event, value, params);
        if (BuildConfigHelper.DEBUG || mFacebookLogger == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                bundle.putString(param.getKey(), param.getValue());
            }
        }
        mFacebookLogger.logEvent(event, value, bundle);
    }

    private String getPhoneNumber() {
        return ((mPassengerStorage != null) ? mPassengerStorage : PassengerStorage.getInstance())
                .getFullPhoneNumber();
    }

    // Splash

    public void trackSplashScreen() {
        startMeasureTimeWhenAppStarts();
    }

    public void trackAnnouncement(String message) {
        sendSpendingTimeForAnnouncement(message);
    }

    public void trackErrorAction(int errorCode) {
        sendSpendingTimeForErrorOnSplashScreen(errorCode);
    }

    /**
     * A launch through a deep link. The launching package goes in as the campaign source, ahead of
     * the app's own campaign parameters.
     */
    public void trackDeepLinkLaunch(long launchTime, String packageName, String campaignParameters) {
        String query = campaignParameters;
        if (!TextUtils.isEmpty(packageName)) {
            List<NameValuePair> source = new ArrayList<>();
            source.add(new BasicNameValuePair("utm_source", packageName));
            query = URLEncodedUtils.format(source, "UTF-8")
                    + (TextUtils.isEmpty(campaignParameters) ? "" : "&" + campaignParameters);
        }
        sendAppLaunch(getPhoneNumber(), launchTime, query, BuildConfigHelper.versionName);
    }

    // Registration and profile

    public void trackRegisterFinished() {
        sendRegistrationNextClick();
    }

    public void trackProfileRegistered() {
        sendProfileRegistration(getPhoneNumber());
    }

    public void trackProfileActivated() {
        sendProfileActivation(getPhoneNumber());
    }

    public void trackActivationAttempt() {
        trackBasicEvent("ACTIVATION_ATTEMPT");
    }

    public void trackActivationSuccess() {
        sendValidActivationCode();
    }

    public void trackSignUpComplete() {
        sendSpendingTimeForRegistrationAndActivation();
    }

    public void trackFacebookLoginClicked() {
        sendSimplifiedRegistrationFacebookLogin();
    }

    public void trackPhoneLoginClicked() {
        sendSimplifiedRegistrationPhoneNumberLogin();
    }

    public void trackMissingSocialFields(int[] missingFields) {
        sendSimplifiedRegistrationFacebookFailedLogin(missingFields);
    }

    public void trackSmsReceived() {
        sendSimplifiedRegistrationReceiveSMS();
    }

    public void trackSmsAutoFillSuccess() {
        sendSimplifiedRegistrationReadSMS();
    }

    public void trackSmsAutoFillFailure() {
        sendSimplifiedRegistrationReadSMSFailed();
    }

    public void trackFacebookConnect() {
        sendFBLoginClick();
    }

    public void trackEditProfileOpened() {
        trackBasicEvent("EDIT_PROFILE_OPENED");
    }

    public void trackSaveProfile() {
        trackBasicEvent("SAVE_PROFILE");
    }

    // Side menu

    public void trackGrabPayClicked() {
        sendSelectGrabPay();
    }

    public void trackHistoryClicked() {
        sendSelectHistory();
    }

    public void trackFavouritesClicked() {
        sendSelectFavourites();
    }

    public void trackScheduleClicked() {
        sendSelectScheduled();
    }

    public void trackInboxClicked() {
        sendSelectNotifications();
    }

    public void trackSupportClicked() {
        sendSelectSupport();
    }

    public void trackInviteFriendsClicked() {
        sendSelectInviteFriend();
    }

    public void trackDriveWithGrabClicked() {
        sendDriveWithGrab();
    }

    public void trackRateAppClicked() {
        sendSelectRateApp();
    }

    public void trackReferralLinkCopied() {
        sendReferralCopyReferralCode(getPhoneNumber());
    }

    public void trackAddPaymentMethod() {
        trackBasicEvent("ADD_PAYMENT_METHOD");
    }

    // Booking

    public void trackTaxiTypes(List<TaxiType> taxiTypes, TaxiType selectedTaxiType, boolean isAutoSelected) {
        sendTaxiTypePickerSelection(taxiTypes, selectedTaxiType, isAutoSelected);
    }

    public void trackServiceInfo(String taxiTypeId) {
        sendTaxiInfoSelect(taxiTypeId);
    }

    public void trackTaxiInfoPageSelected(String taxiTypeId) {
        sendTaxiInfoSelect(taxiTypeId);
    }

    /**
     * A pick-up (true) or drop-off (false) change begins; its POI selection is timed from here.
     */
    public void setPickUpChanged(boolean isPickUp) {
        startMeasureTimeForPOI(isPickUp);
    }

    public void setPickUpFromSlidingPanel(boolean inConfirmScreen) {
        sendPickUpSelect(inConfirmScreen);
    }

    public void setDropOffFromSlidingPanel(boolean inConfirmScreen) {
        sendDropOffSelect(inConfirmScreen);
    }

    public void trackNextClicked() {
        sendNextClick();
    }

    public void trackCurrentBookingClick() {
        sendPickUpNowSelect();
    }

    public void trackAdvanceBookingClick() {
        sendPickUpLaterSelect();
    }

    public void trackPromoCodeEntered(String promoCode) {
        sendPromoCode(promoCode);
    }

    /**
     * The first-time tooltip of the pooling prompt.
     */
    public void trackPoolingPromptShown() {
        sendDisplayToolTip(getPhoneNumber());
    }

    public void trackBooking(String bookingId, String pickUp, String dropOff, long pickUpTime, int reward) {
        sendBookingConfirmation(bookingId, pickUp, dropOff, pickUpTime, reward);
    }

    public void trackBookingCreated(String bookingId, String pickUp, String dropOff, long pickUpTime, int reward) {
        sendBookingConfirmation(bookingId, pickUp, dropOff, pickUpTime, reward);
    }

    public void trackGrabFoodBooking(String bookingId, String pickUp, String dropOff, long pickUpTime, int reward) {
        sendBookingConfirmation(bookingId, pickUp, dropOff, pickUpTime, reward);
    }

    public void trackDriverFound() {
        trackBasicEvent("DRIVER_FOUND");
    }

    public void trackRideAllocated() {
        sendAllocationSuccess();
        sendSpendingTimeForAllocationSuccess();
    }

    public void trackBookingAllocated() {
        trackRideAllocated();
    }

    /**
     * The allocated booking is the only one stored, so this is the first allocation.
     */
    public void trackStoredBookingAllocated() {
        sendFirstAllocationSuccess();
    }

    public void trackBookingStored() {
        sendFirstAllocationSuccess();
    }

    public void trackRepeatBooking() {
        sendFirstAllocationSuccess();
    }

    /**
     * Retrying with the supply-pooling alternative the unallocated screen offers.
     */
    public void trackAlternativeServiceSelected() {
        sendRetryWithSP();
    }

    public void trackRetryServiceSelected() {
        sendRetryWithoutSP();
    }

    public void trackBookingCancelled(String bookingId) {
        sendBookingCancel(bookingId);
    }

    public void trackBookingKept(String bookingId) {
        sendBookingDoNotCancel(bookingId);
    }

    public void trackShareTrip(String bookingId) {
        sendRideSharing(bookingId);
    }

    public void trackEta(long eta, int numberOfEtas) {
        sendETAUpdate(eta, numberOfEtas);
    }

    public void trackCallDriver() {
        sendContactDriverByCall();
    }

    public void trackSmsDriver() {
        sendContactDriverBySms();
    }

    public void trackOpenChat() {
        sendContactDriverByChat();
    }

    public void trackPanelExpanded() {
        sendOpenDriverDetail();
    }

    public void trackBookingTag(String bookingId, String bookingState, String bookingTag, String bookingCode,
            String bookingMemo, int tagId, Context context) {
        sendUpdateBookingTagEvent(bookingId, bookingState, bookingTag, bookingCode, bookingMemo, tagId, context);
    }

    public void trackBookingTagEdit(String bookingId, String bookingState, String bookingTag, String bookingCode,
            String bookingMemo, int tagId, Context context) {
        sendUpdateBookingTagEvent(bookingId, bookingState, bookingTag, bookingCode, bookingMemo, tagId, context);
    }

    public void trackEditBookingTag(String bookingId, String bookingState, String bookingTag, String bookingCode,
            String bookingMemo, int tagId, Context context) {
        sendUpdateBookingTagEvent(bookingId, bookingState, bookingTag, bookingCode, bookingMemo, tagId, context);
    }

    public void trackExpenseTagSelected(String bookingId, String bookingState, String bookingTag, String bookingCode,
            String bookingMemo, int tagId, Context context) {
        sendUpdateBookingTagEvent(bookingId, bookingState, bookingTag, bookingCode, bookingMemo, tagId, context);
    }

    // GrabFood

    public void trackGrabFoodHomeShown() {
        sendGrabFoodRestaurantLaunch();
    }

    public void trackGrabFoodHomeBack() {
        sendGrabFoodRestaurantBack();
    }

    public void trackRestaurantSearch(long restaurantCount, Double latitude, Double longitude, String keyword,
            int loadedType) {
        sendGrabFoodRestaurantsLoaded(restaurantCount, latitude, longitude, keyword, loadedType);
    }

    public void trackRestaurantSelected(String restaurantId) {
        sendGrabFoodRestaurantSelect(restaurantId);
    }

    public void trackMenuBackPressed() {
        sendGrabFoodMenuBack();
    }

    public void trackDishAdded(String restaurantId, String dishId) {
        sendGrabFoodDishAdded(restaurantId, dishId);
    }

    public void trackDishRemoved(String restaurantId, String dishId) {
        sendGrabFoodDishRemoved(restaurantId, dishId);
    }

    public void trackGrabFoodConfirmOrder(String restaurantId) {
        sendGrabFoodConfirmOrderBook(restaurantId);
    }

    public void trackGrabFoodConfirmOrderBack() {
        sendGrabFoodConfirmOrderBack();
    }

    // Hitch: each time stamp is the moment of the tap, in milliseconds

    public void trackHitchPrelaunchLearnMore(long time) {
        sendHitchLearnMoreClick(getPhoneNumber(), time);
    }

    public void setBestMatchSelectedTime(long time) {
        sendHitchBestMatchClick(getPhoneNumber(), time);
    }

    public void setNearbySelectedTime(long time) {
        sendHitchNearbyClick(getPhoneNumber(), time);
    }

    public void setPriceSelectedTime(long time) {
        sendHitchBestPriceClick(getPhoneNumber(), time);
    }

    public void setLastTrackedTime(long time) {
        sendHitchScheduledClick(getPhoneNumber(), time);
    }

    public void trackHistoryTimestamp(long time) {
        sendHitchHistoryClick(getPhoneNumber(), time);
    }

    public void setSupportOpenedTime(long time) {
        sendEvent("HITCH_SUPPORT", "OPEN_SUPPORT", null, getMD5MessageDigest(getPhoneNumber()),
                String.valueOf(time / 1000));
    }

    public void setTimeClickedAt(long time) {
        sendHitchCreateRoutePickUpTimeSelect(getPhoneNumber(), time);
    }

    public void setSeatCountSelectedAt(long time) {
        sendHitchCreateRouteSeatSelect(getPhoneNumber(), time);
    }

    public void setGenderCheckedAt(long time) {
        sendHitchCreateRouteGenderSelect(getPhoneNumber(), time);
    }

    public void setCreateClickedAt(long time) {
        sendHitchCreateRouteConfirmSelect(getPhoneNumber(), time);
    }

    public void setCashOutTimestamp(long time) {
        sendHitchCashOutClick(getPhoneNumber(), time);
    }

    public void setHitchBankSubmitTime(long time) {
        sendHitchBankingSubmit(getPhoneNumber(), time);
    }

    public void setVerifyBankTime(long time) {
        sendHitchBankingSubmit(getPhoneNumber(), time);
    }

    public void logBidAccepted(long time, String bookingCode, int routeId) {
        sendHitchBidDetailAccept(getPhoneNumber(), time, bookingCode, routeId);
    }

    public void logHitchRatingShown(long time, String driverId) {
        sendHitchReviewRating(getPhoneNumber(), time, driverId);
    }

    public void logHitchRatingSubmitted(long time, String bookingCode) {
        sendHitchReviewSubmit(getPhoneNumber(), time, bookingCode);
    }

    public void trackHitchLocatingCancel(long time, String bookingCode) {
        sendHitchWaitingCancelBooking(getPhoneNumber(), time, bookingCode);
    }

    public void trackNavigationClick(long time, String bookingCode) {
        sendHitchTrackingNavigationSelect(getPhoneNumber(), time, bookingCode);
    }

    public void trackShareClick(long time, String bookingCode, String userType) {
        sendHitchTrackingShareSelect(getPhoneNumber(), time, bookingCode, userType);
    }

    public void trackCallClick(long time, String bookingCode, String userType) {
        sendHitchTrackingPhoneSelect(getPhoneNumber(), time, bookingCode, userType);
    }

    public void trackSmsClick(long time, String bookingCode, String userType) {
        sendHitchTrackingSmsSelect(getPhoneNumber(), time, bookingCode, userType);
    }

    public void trackCancelClick(long time, String bookingCode, String userType) {
        sendHitchTrackingCancelBookingSelect(getPhoneNumber(), time, bookingCode, userType);
    }

    public void trackCancelBookingClick(long time, String bookingCode, String userType) {
        sendHitchTrackingCancelBookingSelect(getPhoneNumber(), time, bookingCode, userType);
    }

    public void trackIamHereClick(long time, String bookingCode) {
        sendHitchTrackingIAmHereSelect(getPhoneNumber(), time, bookingCode);
    }

    public void trackPickUpClick(long time, String bookingCode) {
        sendHitchTrackingPickUpSelect(getPhoneNumber(), time, bookingCode);
    }

    public void trackDropOffClick(long time, String bookingCode) {
        sendHitchTrackingDropOffSelect(getPhoneNumber(), time, bookingCode);
    }

    public void trackPanelExpanded(long time, String bookingCode, String userType) {
        sendHitchTrackingSlideUp(getPhoneNumber(), time, bookingCode, userType);
    }

    // Hitch: screen and step timings, each start paired with its stop

    public void trackTrackingStart(String userType) {
        startMeasureTimeForHitchTrackingScreen(userType);
    }

    public void trackTrackingStop(String userType, String bookingCode) {
        sendSpendingTimeForHitchTrackingScreen(userType, bookingCode);
    }

    public void trackScreenStart(String userType) {
        startMeasureTimeForHitchTrackingScreen(userType);
    }

    public void trackScreenStop(String userType, String bookingCode) {
        sendSpendingTimeForHitchTrackingScreen(userType, bookingCode);
    }

    public void trackCancelBookingStart(String userType) {
        startMeasureTimeForHitchTrackingCancelBooking(userType);
    }

    public void trackBookingCancelled(String userType, String bookingCode) {
        sendSpendingTimeForHitchTrackingCancelBooking(userType, bookingCode);
    }

    public void trackHitchLocatingStart() {
        startMeasureTimeForHitchWaitingLocating();
    }

    public void trackHitchLocatingEnd(String bookingCode) {
        sendSpendingTimeForHitchWaitingLocating(bookingCode);
    }

    public void trackHitchDriverFound() {
        startMeasureTimeForHitchWaitingDetail();
    }

    public void trackHitchLocatingNext(String bookingCode) {
        sendSpendingTimeForHitchWaitingDetail(bookingCode);
    }

    public void hitchBankingScreenStarted() {
        startMeasureTimeForHitchBankingScreen();
    }

    public void hitchBankingScreenStopped() {
        sendSpendingTimeForHitchBankingScreen();
    }

    public void onCreateRouteStart() {
        startMeasureTimeForHitchCreateRouteScreen();
    }

    public void onCreateRouteStop() {
        sendSpendingTimeForHitchCreateRouteScreen();
    }

    public void onCreateRouteScreenShown() {
        startMeasureTimeForHitchCreateRoutePressCreate();
    }

    public void trackPlanSubmitted(int planId) {
        sendSpendingTimeForHitchCreateRoutePressCreate(planId);
    }

    public void trackTimeClick() {
        startMeasureTimeForHitchCreateRouteSelectPickUpTime();
    }

    public void trackHitchPlanTimeClick() {
        sendSpendingTimeForHitchCreateRouteSelectPickUpTime();
    }

    public void onHitchDriverStart() {
        startMeasureTimeForHitchDriverMainScreen();
    }

    public void onHitchDriverStop() {
        sendSpendingTimeForHitchDriverMainScreen();
    }

    public void onHitchDriverHomeShown() {
        startMeasureTimeForHitchDriverMainPressCreate();
    }

    public void onHitchTripRatedStart() {
        startMeasureTimeForHitchReviewScreen();
    }

    public void onHitchTripRatedStop() {
        sendSpendingTimeForHitchReviewScreen();
    }
}
