/*
 * Persists the passenger app's flags, timestamps, cached server responses and small user values as
 * key-value pairs in Android SharedPreferences. Instance methods read and write the
 * SharedPreferences passed to the constructor. The static methods, most of them marked deprecated,
 * look up the context's default preferences on every call. Both sets use the same key strings, so
 * a value written through one set is visible through the other only when the injected store is
 * that default store. Every write ends in Editor.apply(), which updates the in-memory map at once
 * and saves to disk in the background. The debug-server overrides are kept only while application
 * logging is enabled.
 */
package com.solrazo.passenger.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.BuildConfigHelper;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;

import java.util.HashSet;
import java.util.Set;

public class PreferenceUtils {
    /**
     * Tag for the debug log line written when a stored location cannot be parsed back into
     * numbers.
     */
    private final static String logTag = PreferenceUtils.class.getSimpleName();

    /**
     * Backing store for every instance method. It is assigned once in the constructor and not
     * reassigned anywhere in this class.
     */
    private SharedPreferences preferences;


    /**
     * Nothing is read or checked here. A null argument only shows up later, as a
     * NullPointerException on the first instance call that touches the store.
     */
    public PreferenceUtils(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }


    public Boolean getAutoDelete() {
        // Defaults to true, so automatic deletion stays on until the key is explicitly stored as
        // false.
        return preferences.getBoolean("pref_key_auto_delete", true);
    }

    public Integer getMonthsDeleteLimit() {
        // Starts as null and stays null unless parsing succeeds, so callers must handle a null
        // limit.
        Integer monthsDeleteLimit = null;

        // The limit is stored as a string and parsed here. "6" gives 6, a missing key gives null,
        // and text such as "six" is logged and also gives null.
        String monthsString = preferences.getString("pref_key_months_delete_limit", null);
        if (monthsString != null) {
            try {
                // Integer.valueOf accepts a leading sign, so "-3" parses to -3. No range check is
                // applied to the parsed value.
                monthsDeleteLimit = Integer.valueOf(monthsString);
            } catch (NumberFormatException e) {
                // The parse failure is logged and swallowed, so a corrupt value reads the same as
                // an absent one.
                Logger.logException(e);
            }
        }
        return monthsDeleteLimit;
    }

    @Deprecated
    public static Integer getRecentLimit(Context context) {
        Integer recentLimit = null;

        // The key is looked up on a fresh default-preferences handle each call, with null as the
        // absent value.
        String recentLimitStr = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_recent_limit", null);
        if (recentLimitStr != null) {
            try {
                recentLimit = Integer.valueOf(recentLimitStr);
            } catch (NumberFormatException e) {
                // A non-numeric stored string is logged and the method returns null instead of
                // throwing.
                Logger.logException(e);
            }
        }
        return recentLimit;
    }

    /**
     * Returns the stored recent-item limit, or null when the key is absent or does not hold an
     * integer string. For example "20" gives 20 and "twenty" gives null.
     */
    public Integer getRecentLimit() {
        Integer recentLimit = null;

        String recentLimitStr = preferences.getString("pref_key_recent_limit", null);
        if (recentLimitStr != null) {
            try {
                recentLimit = Integer.valueOf(recentLimitStr);
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
        }
        return recentLimit;
    }

    @Deprecated
    public static boolean isActivationCodeResent(Context context) {
        // Defaults to false until a setter stores true under the same key.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("activationCodeResent", false);
    }

    @Deprecated
    public static void setActivationCodeResent(Context context, boolean activationCodeResent) {
        // Static writer for the default store. The instance setActivationCodeResent writes the
        // same key into the injected store.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("activationCodeResent", activationCodeResent);
        editor.apply();
    }

    /**
     * Instance counterpart of the static setter. Both variants share one key, so they meet only
     * when the injected store is the default one.
     */
    public void setActivationCodeResent(boolean activationCodeResent) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("activationCodeResent", activationCodeResent);
        editor.apply();
    }

    public void setJustCompletedBooking(boolean justCompletedBooking) {
        // Chained edit-put-apply, the same single-key write the multi-line setters perform.
        preferences.edit().putBoolean("hasJustCompletedBooking", justCompletedBooking).apply();
    }

    @Deprecated
    public static void setJustCompletedBooking(Context context, boolean justCompletedBooking) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("hasJustCompletedBooking", justCompletedBooking).apply();
    }

    public boolean isJustCompletedBooking() {
        // Defaults to false, so nothing counts as just completed until the flag is written.
        return preferences.getBoolean("hasJustCompletedBooking", false);
    }

    @Deprecated
    public static void setDeepLinkingContent(Context context, Uri deepLinkingUri) {
        if (context == null || deepLinkingUri == null) {
            return;
        }

        String deepLinkingUriStr = deepLinkingUri.toString();
        // Only a single slash is removed: "a/b/" becomes "a/b", while "a/b//" becomes "a/b/".
        if (deepLinkingUriStr.endsWith("/")) {
            deepLinkingUriStr = deepLinkingUriStr.substring(0, deepLinkingUriStr.length() - 1);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("deepLinkingContent", deepLinkingUriStr).apply();
    }
    @Deprecated
    public static String getDeepLinkingContent(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("deepLinkingContent", null);
    }

    @Deprecated
    public static void clearDeepLinkingContent(Context context) {
        // Removes the key so later reads fall back to null. The attribution keys cleared by
        // clearDeepLinkingData are left alone.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove("deepLinkingContent").apply();
    }

    @Deprecated
    public static String getFeatureApiResponse(Context context) {
        // Defaults to the empty string rather than null, so callers can test for emptiness without
        // a null check.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("featureApiResponse", "");
    }

    /**
     * Instance reader of the same general feature cache that setFeatureApiResponse fills.
     */
    public String getFeatureApiResponse() {
        return preferences.getString("featureApiResponse", "");
    }

    /**
     * Stores the caller's timestamp for the feature response as a long. The caller decides which
     * clock the value comes from.
     */
    public void setFeatureApiResponseTime(long currentTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("featureApiResponseTime", currentTime);
        editor.apply();
    }

    @Deprecated
    public static void setPaxFeatureApiResponse(Context context, String jsonPaxFeatureResponse) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("paxFeatureAPIResponse", jsonPaxFeatureResponse);
        editor.apply();
    }

    /**
     * Instance writer for the passenger feature cache that getPassengerFeatureResponse reads back.
     */
    public void setPaxFeatureApiResponse(String jsonPaxFeatureResponse) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("paxFeatureAPIResponse", jsonPaxFeatureResponse);
        editor.apply();
    }

    /**
     * Reads the cached passenger feature JSON and converts it with
     * PassengerFeatureResponse.fromJsonString. When the key is absent, that parser receives an
     * empty string.
     */
    public PassengerFeatureResponse getPassengerFeatureResponse() {
        String jsonString = preferences.getString("paxFeatureAPIResponse", "");
        return PassengerFeatureResponse.fromJsonString(jsonString);
    }

    /**
     * Writes the general feature cache. It is a different key from the passenger cache handled by
     * setPaxFeatureApiResponse.
     */
    public void setFeatureApiResponse(String jsonFeatureResponse) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("featureApiResponse", jsonFeatureResponse);
        editor.apply();
    }


    /**
     * Static reader for the passenger feature cache, with the same empty-string default as the
     * instance parser path.
     */
    public static String getPaxFeatureApiResponse(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("paxFeatureAPIResponse", "");
    }

    @Deprecated
    public static String getDebugServer(Context context) {
        String debugServerIP = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The static loggingEnabled flag is read on every call, so the branch follows its value at
        // call time, not at construction.
        if (APassengerSDKApplication.loggingEnabled) {
            debugServerIP = sharedPreferences.getString("debug_server", null);
        } else {
            // Removal is applied even when the key was never set. That is harmless, but it queues
            // a disk write on every call while logging is off.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("debug_server");
            editor.apply();
        }
        return debugServerIP;
    }

    @Deprecated
    public static void setDebugServer(Context context, String debugServer) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (APassengerSDKApplication.loggingEnabled) {
            // Writing a null debugServer here also removes the key, because putString with null
            // behaves like remove.
            editor.putString("debug_server", debugServer);
        } else {
            editor.remove("debug_server");
        }
        // One apply covers both branches, because the put or the remove is queued on the same
        // editor.
        editor.apply();
    }

    /**
     * Static variant gated by the same logging flag. It returns null and deletes the stored code
     * whenever logging is off.
     */
    public static String getDebugCountryCode(Context context) {
        String debugCountryCode = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (APassengerSDKApplication.loggingEnabled) {
            debugCountryCode = sharedPreferences.getString("debug_country_code", null);
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("debug_country_code");
            editor.apply();
        }
        return debugCountryCode;

    }

    /**
     * Instance variant with the same rule: the injected store's country-code override is read only
     * while logging is enabled and is otherwise erased and reported as null.
     */
    public String getDebugCountryCode() {
        String debugCountryCode = null;

        if (APassengerSDKApplication.loggingEnabled) {
            debugCountryCode = preferences.getString("debug_country_code", null);
        } else {
            // Erasing here means that turning logging off and then on again yields null until a
            // setter writes a new code.
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("debug_country_code");
            editor.apply();
        }
        return debugCountryCode;

    }
    @Deprecated
    public static void setDebugCountryCode(Context context, String debugCountryCode) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (APassengerSDKApplication.loggingEnabled) {
            editor.putString("debug_country_code", debugCountryCode);
        } else {
            editor.remove("debug_country_code");
        }
        editor.apply();
    }

    @Deprecated
    public static void setDebugGwServer(Context context, String debugGwServer) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (APassengerSDKApplication.loggingEnabled) {
            editor.putString("debug_gw_server", debugGwServer);
        } else {
            editor.remove("debug_gw_server");
        }
        editor.apply();
    }

    @Deprecated
    public static String getDebugGwServer(Context context) {
        String debugGAServerIP = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (APassengerSDKApplication.loggingEnabled) {
            debugGAServerIP = sharedPreferences.getString("debug_gw_server", null);
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("debug_gw_server");
            editor.apply();
        }
        return debugGAServerIP;

    }

    @Deprecated
    public static String getDebugGaServer(Context context) {
        String debugGAServerIP = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (APassengerSDKApplication.loggingEnabled) {
            debugGAServerIP = sharedPreferences.getString("debug_ga_server", null);
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("debug_ga_server");
            editor.apply();
        }
        return debugGAServerIP;

    }

    /**
     * Not deprecated, unlike its getter, but it writes the same key under the same logging gate.
     */
    public static void setDebugGaServer(Context context, String debugGaServer) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (APassengerSDKApplication.loggingEnabled) {
            editor.putString("debug_ga_server", debugGaServer);
        } else {
            editor.remove("debug_ga_server");
        }
        editor.apply();
    }

    /**
     * Stores the food-service override only while logging is enabled. With logging off the key is
     * removed whatever value is passed.
     */
    public static void setDebugGrabFoodServer(Context context, String debugGrabFoodServer) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (APassengerSDKApplication.loggingEnabled) {
            editor.putString("debug_grab_food_server", debugGrabFoodServer);
        } else {
            editor.remove("debug_grab_food_server");
        }
        editor.apply();
    }

    @Deprecated
    public static String getDebugGrabFoodServer(Context context) {
        String debugGrabFoodServerIP = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (APassengerSDKApplication.loggingEnabled) {
            debugGrabFoodServerIP = sharedPreferences.getString("debug_grab_food_server", null);
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("debug_grab_food_server");
            editor.apply();
        }
        return debugGrabFoodServerIP;

    }

    @Deprecated
    public static void setDebugGrabChatServer(Context context, String debugGrabChatServer) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (APassengerSDKApplication.loggingEnabled) {
            editor.putString("debug_grab_chat_server", debugGrabChatServer);
        } else {
            editor.remove("debug_grab_chat_server");
        }
        editor.apply();
    }

    @Deprecated
    public static String getDebugGrabChatServer(Context context) {
        String debugGrabChatServerIP = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (APassengerSDKApplication.loggingEnabled) {
            debugGrabChatServerIP = sharedPreferences.getString("debug_grab_chat_server", null);
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("debug_grab_chat_server");
            editor.apply();
        }
        return debugGrabChatServerIP;

    }

    @Deprecated
    public static void setDebugRichPoi(Context context, boolean debugRichPoi) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("debug_rich_poi", debugRichPoi);
        editor.apply();
    }

    @Deprecated
    public static boolean isDebugRichPoi(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so the option is on until it is explicitly stored as false.
        return sharedPreferences.getBoolean("debug_rich_poi", true);
    }

    @Deprecated
    public static void clearUserPromoCode(Context context) {
        setUserPromoCode(context, null);
    }

    @Deprecated
    public static void setUserPromoCode(Context context, String promoCode) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("kUserPromoCodeKey", promoCode);
        editor.apply();
    }

    /**
     * Instance writer. Passing null removes the stored code, just as clearUserPromoCode does on
     * the default store.
     */
    public void setUserPromoCode(String promoCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("kUserPromoCodeKey", promoCode);
        editor.apply();
    }

    @Deprecated
    public static String getUserPromoCode(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("kUserPromoCodeKey", null);
    }

    public String getUserPromoCode() {
        // Instance reader of the same promo-code key. It returns null when nothing is stored.
        return preferences.getString("kUserPromoCodeKey", null);
    }

    public String getLastUsedTaxiTypeId() {
        // Returns the id saved by either setLastUsedTaxiTypeId variant, or null before the first
        // save.
        return preferences.getString("lastUsedTaxiTypeId", null);
    }

    public void setLastUsedTaxiTypeId(String lastUsedTaxiTypeId) {
        preferences.edit().putString("lastUsedTaxiTypeId", lastUsedTaxiTypeId).apply();
    }

    /**
     * Delivery type id, kept under its own key so it never replaces the last taxi type.
     */
    public String getLastUsedDeliveryTypeId() {
        return preferences.getString("lastUsedDeliveryTypeId", null);
    }

    public void setLastUsedDeliveryTypeId(String lastUsedDeliveryTypeId) {
        preferences.edit().putString("lastUsedDeliveryTypeId", lastUsedDeliveryTypeId).apply();
    }

    @Deprecated
    public static void setLastUsedTaxiTypeId(Context context, String lastUsedTaxiTypeId) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastUsedTaxiTypeId", lastUsedTaxiTypeId);
        editor.apply();
    }

    @Deprecated
    public static Set<String> getNotesHistory(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getStringSet("notes_history", new HashSet<String>(1));
    }

    @Deprecated
    public static void addNoteToHistory(Context context, String note) {
        if (note == null) {
            clearNotesHistory(context);
        } else {
            // Copy, since the set returned by SharedPreferences must not be modified
            Set<String> notesHistory = new HashSet<>(getNotesHistory(context));
            // Duplicate notes collapse because the history is a set, and insertion order is not
            // kept. Adding "home" twice leaves one "home".
            notesHistory.add(note);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            // The new copied set replaces the stored one in full. Two concurrent adders could
            // therefore each write a set missing the other's note.
            editor.putStringSet("notes_history", notesHistory);
            editor.apply();
        }
    }

    @Deprecated
    public static void clearNotesHistory(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Writing a null string removes the key outright. getNotesHistory then returns its empty
        // default instead of meeting a value of the wrong type.
        editor.putString("notes_history", null);
        editor.apply();
    }

    @Deprecated
    public static void setILikeItFast(Context context, String state) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("iLikeItFast", state);
        editor.apply();
    }

    public void setILikeItFast(String state) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("iLikeItFast", state);
        editor.apply();
    }

    @Deprecated
    public static String getILikeItFast(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("iLikeItFast", null);
    }

    public void setFirstTimeShowIlif(boolean pFirstTimeShow) {
        // Separate key from the state string above, recording only whether the first-time display
        // should still happen.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("firstTimeShowILIF", pFirstTimeShow);
        editor.apply();
    }

    public boolean isFirstTimeShowIlif() {
        // Defaults to true, so the first-time display is due until a caller stores false.
        return preferences.getBoolean("firstTimeShowILIF", true);
    }

    /**
     * Writes to the injected store.
     */
    public void setLastExpenseTag(String expenseTag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastExpenseTag", expenseTag);
        editor.apply();
    }

    /**
     * Reads the context's default preferences, not the injected store. It sees the tag
     * setLastExpenseTag wrote only when the instance wraps those same defaults.
     */
    public String getLastExpenseTag(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("lastExpenseTag", null);
    }

    /**
     * Stores the id as an int in the injected store, under the key that getLastUserGroupId reads.
     */
    public void setLastUserGroupId(int id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lastUserGroupId", id);
        editor.apply();
    }

    /**
     * Like getLastExpenseTag, this reads the default store and not the injected one. It returns 0
     * when no id is stored.
     */
    public int getLastUserGroupId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("lastUserGroupId", 0);
    }

    @Deprecated
    public static void setConcurChecked(Context context, boolean check){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("concurChecked", check);
        editor.apply();
    }

    @Deprecated
    public static boolean isConcurChecked(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("concurChecked", false);
    }

    /**
     * The three tooltip flags in this group each have their own key and default to false.
     */
    public void setUserGroupTooltip(boolean check) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("userGroupTooltip", check);
        editor.apply();
    }

    public boolean isUserGroupTooltip() {
        // Defaults to false, so the tooltip has not been marked until its setter stores true.
        return preferences.getBoolean("userGroupTooltip", false);
    }

    public void setConcurTooltip(boolean check) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("concurTooltip", check);
        editor.apply();
    }

    public boolean isConcurTooltip() {
        // Defaults to false until setConcurTooltip stores true.
        return preferences.getBoolean("concurTooltip", false);
    }

    public void setCorporateTooltip(boolean corporateTooltip) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("corporateTooltip", corporateTooltip);
        editor.apply();
    }

    public boolean isCorporateTooltip() {
        // Defaults to false until setCorporateTooltip stores true.
        return preferences.getBoolean("corporateTooltip", false);
    }

    @Deprecated
    public static void setLastRating(Context context, int rating) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("lastRating", rating);
        editor.apply();
    }

    @Deprecated
    public static int getLastRating(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no rating is stored, so a stored 0 and an absent rating look the same.
        return sharedPreferences.getInt("lastRating", 0);
    }

    @Deprecated
    public static void setRateFirst5StarsTime(Context context, long rateFive) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("rateFirst5StarsTime", rateFive);
        editor.apply();
    }

    @Deprecated
    public static long getRateFirst5StarsTime(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getLong("rateFirst5StarsTime", 0);
    }

    public static void setLastSeenRateTripScreen(Context context, long time) {
        // The setter is static and writes the default preferences, while getLastSeenRateTripScreen
        // reads the injected store. The pair line up only when the instance wraps the default
        // preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("lastSeenRateTripScreen", time);
        editor.apply();
    }

    public long getLastSeenRateTripScreen() {
        // Returns 0 when unset, so a "now minus last seen" check treats the screen as never shown.
        return preferences.getLong("lastSeenRateTripScreen", 0);
    }

    @Deprecated
    public static void setGfBookingTime(Context context, long gfBookingTime) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("GF_BOOKING_TIME", gfBookingTime);
        editor.apply();
    }

    @Deprecated
    public static long getGfBookingTime(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When nothing is stored, the current time is returned. An unset booking time therefore
        // reads as "just now" rather than 0, and the value changes from call to call.
        return sharedPreferences.getLong("GF_BOOKING_TIME", System.currentTimeMillis());
    }

    public long getGfBookingTime() {
        // Instance reader with the same now-when-absent default, evaluated at each call.
        return preferences.getLong("GF_BOOKING_TIME", System.currentTimeMillis());
    }

    /**
     * Stores the location as three strings. A null location clears all three, because putString
     * with null removes the key.
     */
    public void setLastKnownLocation(Location lastKnownLocation) {
        if (lastKnownLocation == null) {
            // Clear last known location prefs entries
            preferences.edit()
                    .putString("lasKnownLocationProvider", null)
                    .putString("lasKnownLocationLat", null)
                    .putString("lasKnownLocationLong", null)
                    .apply();
        } else {
            // String.valueOf keeps a double's full precision, so a latitude of 1.2966 parses back
            // to exactly 1.2966. A null provider is stored as the text "null".
            preferences.edit()
                    .putString("lasKnownLocationProvider", String.valueOf(lastKnownLocation.getProvider()))
                    .putString("lasKnownLocationLat", String.valueOf(lastKnownLocation.getLatitude()))
                    .putString("lasKnownLocationLong", String.valueOf(lastKnownLocation.getLongitude()))
                    .apply();
        }
    }

    /**
     * Returns null unless all three keys hold non-empty text and both coordinates parse as
     * doubles. Only provider, latitude and longitude come back; the other Location fields keep
     * their constructor defaults.
     */
    public Location getLastKnownLocation() {
        // Attempt to get the last known location from the prefs.
        Location location = null;
        // The three reads are separate, but setLastKnownLocation always writes or clears all three
        // together in one edit.
        String provider = preferences.getString("lasKnownLocationProvider", null);
        String latString = preferences.getString("lasKnownLocationLat", null);
        String lngString = preferences.getString("lasKnownLocationLong", null);
        // TextUtils.isEmpty treats null and "" alike, so a cleared or never-set entry gives null.
        if (!TextUtils.isEmpty(provider) && !TextUtils.isEmpty(latString) && !TextUtils.isEmpty(lngString)) {
            double lat, lng;
            try {
                lat = Double.parseDouble(latString);
                lng = Double.parseDouble(lngString);
            } catch (NumberFormatException e) {
                Logger.debug(logTag, e.toString());
                // location is still null at this point, so a corrupt number yields null rather
                // than a half-filled Location.
                return location;
            }
            // The stored provider string is passed back to the Location constructor unchanged.
            location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
        }
        return location;
    }

    public void setLastCountryCode(String countryCode) {
        // Stores the code as given, without normalising case or format.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastCountryCode", countryCode);
        editor.apply();
    }

    public String getLastCountryCode() {
        // Returns the last saved country code, or null when none is stored.
        return preferences.getString("lastCountryCode", null);
    }

    public static void setPaymentList(Context pContext, String pPaymentList) {
        // Static writer whose reader is the deprecated static getPaymentList. Both use the
        // context's default preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(pContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("paymentList", pPaymentList);
        editor.apply();
    }

    @Deprecated
    public static String getPaymentList(Context pContext) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(pContext);
        // Returns the stored list text unparsed, or null when nothing is stored.
        return sharedPreferences.getString("paymentList", null);
    }

    public boolean isLinkedFacebook() {
        // The two linked-account flags in this group use separate keys and default to false.
        return preferences.getBoolean("hasLinkedFacebook", false);
    }

    public void setLinkedFacebook(boolean hasLinkedFb) {
        // Instance setter. A deprecated static setter with the same key follows.
        preferences.edit().putBoolean("hasLinkedFacebook", hasLinkedFb).apply();
    }

    @Deprecated
    public static void setLinkedFacebook(Context context, boolean hasLinkedFb) {
        // Static writer for the same linked-account key, aimed at the default store.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("hasLinkedFacebook", hasLinkedFb);
        editor.apply();
    }

    public boolean isLinkedGoogle() {
        // Second linked-account flag, independent of the first.
        return preferences.getBoolean("hasLinkedGoogle", false);
    }

    public void setLinkedGoogle(boolean hasLinkedGoogle) {
        preferences.edit().putBoolean("hasLinkedGoogle", hasLinkedGoogle).apply();
    }

    @Deprecated
    public static void setLinkedGoogle(Context context, boolean hasLinkedGoogle) {
        // Static counterpart writing the same key into the default preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("hasLinkedGoogle", hasLinkedGoogle);
        editor.apply();
    }

    @Deprecated
    public static void setGrabFoodDeliveryTooltip(Context context, boolean check) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("grabFoodDeliveryTooltip", check);
        editor.apply();
    }

    @Deprecated
    public static boolean isGrabFoodDeliveryTooltip(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("grabFoodDeliveryTooltip", false);
    }

    @Deprecated
    public static void setGrabFoodFilterTooltip(Context context, boolean check) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("grabFoodFilterTooltip", check);
        editor.apply();
    }

    @Deprecated
    public static boolean isGrabFoodFilterTooltip(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("grabFoodFilterTooltip", false);
    }

    @Deprecated
    public static void setSeenRewardsSearchTooltip(Context context, boolean seenRewardsSearchTooltip) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SEEN_REWARDS_SEARCH_TOOLTIP", seenRewardsSearchTooltip);
        editor.apply();
    }

    @Deprecated
    public static boolean isSeenRewardsSearchTooltip(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("SEEN_REWARDS_SEARCH_TOOLTIP", false);
    }

    @Deprecated
    public static void setClickedRewardsPayment(Context context, boolean clickedRewardsPayment) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("CLICKED_REWARDS_PAYMENT", clickedRewardsPayment);
        editor.apply();
    }

    @Deprecated
    public static boolean isClickedRewardsPayment(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("CLICKED_REWARDS_PAYMENT", false);
    }

    @Deprecated
    public static void setSeenAllRewardsWelcome(Context context, boolean seenAllRewardsWelcome) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SEEN_ALL_REWARDS_WELCOME", seenAllRewardsWelcome);
        editor.apply();
    }

    @Deprecated
    public static boolean isSeenAllRewardsWelcome(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("SEEN_ALL_REWARDS_WELCOME", false);
    }

    @Deprecated
    public static void setDeepLinkingSourceCampaign(Context context, String deepLinkingSourceCampaign) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deepLinkingSourceCampaign", deepLinkingSourceCampaign);
        editor.apply();
    }

    /**
     * Instance writer for the same campaign key.
     */
    public void setDeepLinkingSourceCampaign(String deepLinkingSourceCampaign) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deepLinkingSourceCampaign", deepLinkingSourceCampaign);
        editor.apply();
    }

    public String getDeepLinkingSourceCampaign() {
        // Returns the campaign, or null once clearDeepLinkingData has run on the same underlying
        // store.
        return preferences.getString("deepLinkingSourceCampaign", null);
    }

    @Deprecated
    public static String getDeepLinkingSourceCampaign(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("deepLinkingSourceCampaign", null);
    }

    @Deprecated
    public static void setDeepLinkingSourceId(Context context, String pDeepLinkingSourceId) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deepLinkingSourceId", pDeepLinkingSourceId);
        editor.apply();
    }

    public void setDeepLinkingSourceId(String pDeepLinkingSourceId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deepLinkingSourceId", pDeepLinkingSourceId);
        editor.apply();
    }

    @Deprecated
    public static String getDeepLinkingSourceId(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("deepLinkingSourceId", null);
    }

    public String getDeepLinkingSourceId() {
        // Returns the stored source id, or null when absent.
        return preferences.getString("deepLinkingSourceId", null);
    }

    /**
     * Only an instance writer exists for this key, but the static clearDeepLinkingData still
     * removes it from the default store.
     */
    public void setDeepLinkingReferralCode(String referralCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deepLinkingReferralCode", referralCode);
        editor.apply();
    }

    public String getDeepLinkingReferralCode() {
        return preferences.getString("deepLinkingReferralCode", null);
    }

    @Deprecated
    public static void setDeepLinkingClickTime(Context context, String deepLinkingClickTime) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deepLinkingClickTime", deepLinkingClickTime);
        editor.apply();
    }

    @Deprecated
    public static String getDeepLinkingClickTime(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("deepLinkingClickTime", null);
    }

    @Deprecated
    public static void setDeepLinkingAppOpenTime(Context context, long deepLinkingAppOpenTime) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("deepLinkingAppOpenTime", deepLinkingAppOpenTime);
        editor.apply();
    }

    public void setDeepLinkingAppOpenTime(long deepLinkingAppOpenTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("deepLinkingAppOpenTime", deepLinkingAppOpenTime);
        editor.apply();
    }

    @Deprecated
    public static long getDeepLinkingAppOpenTime(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no open time has been stored.
        return sharedPreferences.getLong("deepLinkingAppOpenTime", 0);
    }

    /**
     * Instance writer of the new-user attribution flag, a different key from the plain new-user
     * flag further down.
     */
    public void setDeepLinkingIsNewUser(boolean isNewUser) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("deepLinkingIsNewUser", isNewUser);
        editor.apply();
    }

    @Deprecated
    public static void setDeepLinkingIsNewUser(Context context, boolean deepLinkingIsNewUser) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("deepLinkingIsNewUser", deepLinkingIsNewUser);
        editor.apply();
    }

    public boolean isDeepLinkingNewUser() {
        // Defaults to false, which is also its value after clearDeepLinkingData.
        return preferences.getBoolean("deepLinkingIsNewUser", false);
    }

    /**
     * Removes all six attribution keys in one editor, so they disappear in a single apply.
     * deepLinkingContent is not among them and is cleared separately.
     */
    public static void clearDeepLinkingData(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("deepLinkingAppOpenTime");
        editor.remove("deepLinkingClickTime");
        editor.remove("deepLinkingIsNewUser");
        editor.remove("deepLinkingReferralCode");
        editor.remove("deepLinkingSourceCampaign");
        editor.remove("deepLinkingSourceId");
        editor.apply();
    }

    @Deprecated
    public static void setShowCreditOption(Context context, boolean showCreditOption) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("showCreditOption", showCreditOption);
        editor.apply();
    }

    public boolean isNewUser() {
        // Reads the injected store, while setNewUser writes the default preferences. They match
        // only when the instance wraps those defaults.
        return preferences.getBoolean("isNewUser", false);
    }

    /**
     * Static writer of the plain new-user flag, unrelated to the attribution key
     * deepLinkingIsNewUser.
     */
    public static void setNewUser(Context context, boolean newUser) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isNewUser", newUser);
        editor.apply();
    }

    public boolean isSeenGrabShareIntroDialog() {
        // Intro-dialog flag. It defaults to false until its setter stores true.
        return preferences.getBoolean("hasSeenGrabShareIntroDialog", false);
    }

    public void setSeenGrabShareIntroDialog(boolean seenGrabShareIntroDialog) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenGrabShareIntroDialog", seenGrabShareIntroDialog);
        editor.apply();
    }

    public boolean isSeenFixedFareIntro() {
        // Defaults to false, so the intro counts as unseen until its setter stores true.
        return preferences.getBoolean("hasSeenFixedFareIntro", false);
    }

    public void setSeenFixedFareIntro(boolean seenFixedFareIntro) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenFixedFareIntro", seenFixedFareIntro);
        editor.apply();
    }

    @Deprecated
    public static boolean isShowCreditOption(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("showCreditOption", false);
    }

    public void setCredit(String credit) {
        // Stores the credit as text, with no numeric parsing or validation.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("credit", credit);
        editor.apply();
    }

    public String getCredit() {
        // Returns the stored credit text, or null when none has been saved.
        return preferences.getString("credit", null);
    }

    public boolean isHaveSeenCreditIntro() {
        // Defaults to false, so the credit intro is treated as unseen.
        return preferences.getBoolean("haveSeenCreditIntro", false);
    }

    public void setHaveSeenCreditIntro(boolean haveSeenCreditIntro) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("haveSeenCreditIntro", haveSeenCreditIntro);
        editor.apply();
    }

    public boolean isShowCreditIndicator() {
        // Defaults to false, so the indicator stays hidden until a caller stores true.
        return preferences.getBoolean("showCreditIndicator", false);
    }

    public void setShowCreditIndicator(boolean showCreditIndicator) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showCreditIndicator", showCreditIndicator);
        editor.apply();
    }

    public String getLastSelectedTopUpMethod() {
        // Returns the stored top-up method, or null before the first selection.
        return preferences.getString("lastSelectedTopUpMethod", null);
    }

    public void setLastSelectedTopUpMethod(String expenseTag) {
        // The parameter is named expenseTag, but the value goes to the top-up method key, not the
        // expense-tag key.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastSelectedTopUpMethod", expenseTag);
        editor.apply();
    }

    public void setWelcomeRewardsShowedTime(long welcomeRewardsShowedTime) {
        // Instance writer of the showed-time key that the static pair below also uses.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("WELCOME_REWARDS_SHOWED_TIME", welcomeRewardsShowedTime);
        editor.apply();
    }

    public long getWelcomeRewardsShowedTime() {
        // Returns 0 when the welcome has never been recorded as shown.
        return preferences.getLong("WELCOME_REWARDS_SHOWED_TIME", 0);
    }

    @Deprecated
    public static void setWelcomeRewardsShowedTime(Context context, long welcomeRewardsShowedTime) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("WELCOME_REWARDS_SHOWED_TIME", welcomeRewardsShowedTime);
        editor.apply();
    }

    @Deprecated
    public static long getWelcomeRewardsShowedTime(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getLong("WELCOME_REWARDS_SHOWED_TIME", 0);
    }

    public boolean isSeenGrabRewardsProgram() {
        // Defaults to false. Both the static and the instance setter write this key.
        return preferences.getBoolean("HAS_SEEN_GRABREWARDS_PROGRAM", false);
    }

    @Deprecated
    public static void setSeenGrabRewardsProgram(Context context, boolean hasSeenProgram) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("HAS_SEEN_GRABREWARDS_PROGRAM", hasSeenProgram);
        editor.apply();
    }

    public void setSeenGrabRewardsProgram(boolean hasSeenProgram) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("HAS_SEEN_GRABREWARDS_PROGRAM", hasSeenProgram);
        editor.apply();
    }

    public boolean isJoinedGrabRewardsProgram() {
        // Defaults to false. This is a separate key from the seen flag above, and only the static
        // setter writes it.
        return preferences.getBoolean("HAS_JOINED_GRABREWARDS_PROGRAM", false);
    }

    @Deprecated
    public static void setJoinedGrabRewardsProgram(Context context, boolean hasSeenProgram) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("HAS_JOINED_GRABREWARDS_PROGRAM", hasSeenProgram);
        editor.apply();
    }

    @Deprecated
    public static void setClickedRewardsPromo(Context context, boolean clickedRewardsPayment) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("CLICKED_REWARDS_PROMO", clickedRewardsPayment);
        editor.apply();
    }

    public void setClickedRewardsPromo(boolean clickedRewardsPayment) {
        // Instance writer of the promo-click key, which both readers below share.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CLICKED_REWARDS_PROMO", clickedRewardsPayment);
        editor.apply();
    }

    @Deprecated
    public static boolean isClickedRewardsPromo(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("CLICKED_REWARDS_PROMO", false);
    }

    public boolean isClickedRewardsPromo() {
        // Defaults to false until either setter stores true.
        return preferences.getBoolean("CLICKED_REWARDS_PROMO", false);
    }

    @Deprecated
    public static void setAnalyticsDebugging(Context context, boolean analyticsDebugging) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("enableAnalyticsDebugging", analyticsDebugging);
        editor.apply();
    }

    public static boolean isAnalyticsDebugging(Context context) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so analytics debugging is off until explicitly enabled.
        return sharedPreferences.getBoolean("enableAnalyticsDebugging", false);
    }

    /**
     * Stores an explicit choice that overrides the build default used by isCertificatePin.
     */
    public void setCertificatePin(boolean certificatePin) {
        SharedPreferences.Editor editor =
                preferences.edit();
        editor.putBoolean("enableCertificatePin", certificatePin);
        editor.apply();
    }

    public boolean isCertificatePin() {
        // With no stored value, the result comes from BuildConfigHelper.CERT_PIN_ON_DEFAULT. Any
        // stored value, true or false, wins over that build default.
        return preferences.getBoolean("enableCertificatePin", BuildConfigHelper.CERT_PIN_ON_DEFAULT);
    }

    @Deprecated
    public static void setDraftMessage(Context context, String draftMessage) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PREF_DRAFT_MESSAGE", draftMessage);
        editor.apply();
    }

    public static String getDraftMessage(Context context) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "" rather than null when no draft is saved.
        return sharedPreferences.getString("PREF_DRAFT_MESSAGE", "");
    }

    public String getSalt() {
        // Returns the stored value unchanged, or null when none has been saved.
        return preferences.getString("salt", null);
    }

    public void setSalt(String salt) {
        preferences.edit().putString("salt", salt).apply();
    }

    public String getBonusCreditReward() {
        // Returns the stored bonus reward text, or null when absent.
        return preferences.getString("bonusCreditReward", null);
    }

    public void setBonusCreditReward(String bonusCreditReward) {
        preferences.edit().putString("bonusCreditReward", bonusCreditReward).apply();
    }

    public int getOptInBonusRewardId() {
        // Returns -1 when no id is stored, which separates "unset" from any stored non-negative
        // id.
        return preferences.getInt("optInBonusRewardId", -1);
    }

    public void setOptInBonusRewardId(int optInBonusRewardId) {
        preferences.edit().putInt("optInBonusRewardId", optInBonusRewardId).apply();
    }

    public boolean hasRecordedPaymentMethodId() {
        // Checks only that the key exists. Any stored value, even false, counts as recorded.
        return preferences.contains("recordedPaymentMethodId");
    }

    public String getLastPaymentMethodCash() {
        // Returns the last cash-method value, or null before setLastPaymentMethodCash has run.
        return preferences.getString("lastPaymentMethodCash", null);
    }

    public void setLastPaymentMethodCash(String paymentMethod) {
        SharedPreferences.Editor editor = preferences.edit();
        // The cash method is applied at once. The same editor then adds the recorded flag and
        // applies again, after which hasRecordedPaymentMethodId reports true.
        editor.putString("lastPaymentMethodCash", paymentMethod).apply();
        editor.putBoolean("recordedPaymentMethodId", true);
        editor.apply();
    }

    public boolean hasBulkUploadStarted() {
        // Checks only that the key is present, so the started state cannot be undone through this
        // class.
        return preferences.contains("bulkUploadStarted");
    }

    public void setBulkUploadStarted() {
        // Always writes true. Only the key's presence matters to hasBulkUploadStarted.
        preferences.edit().putBoolean("bulkUploadStarted", true).apply();
    }

    public boolean isSeenBottomNavigationToolTip() {
        // The navigation and drop-off tooltip flags in this group each have their own key and
        // default to false.
        return preferences.getBoolean("hasSeenBottomNavigationToolTip", false);
    }

    public void setSeenBottomNavigationToolTip(boolean seenBottomNavigationToolTip) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenBottomNavigationToolTip", seenBottomNavigationToolTip);
        editor.apply();
    }

    public boolean isSeenAddDropOffToolTip() {
        // Defaults to false, so the add-drop-off tooltip counts as unseen.
        return preferences.getBoolean("hasSeenAddDropOffToolTip", false);
    }

    public void setSeenAddDropOffToolTip(boolean seenAddDropOffToolTip) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenAddDropOffToolTip", seenAddDropOffToolTip);
        editor.apply();
    }

    public boolean isSeenSwitchDropOffToolTip() {
        // Defaults to false, independent of the add-drop-off tooltip flag.
        return preferences.getBoolean("hasSeenSwitchDropOffToolTip", false);
    }

    public void setSeenSwitchDropOffToolTip(boolean seenSwitchDropOffToolTip) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenSwitchDropOffToolTip", seenSwitchDropOffToolTip);
        editor.apply();
    }


    public boolean isSeenTopNavigationToolTip() {
        // Tooltip flag for top navigation, separate from the hasSeenTopNavigation flag below.
        return preferences.getBoolean("hasSeenTopNavigationToolTip", false);
    }

    public void setSeenTopNavigationToolTip(boolean hasSeenTopNavigationToolTip) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenTopNavigationToolTip", hasSeenTopNavigationToolTip);
        editor.apply();
    }

    public boolean isSeenTopNavigation() {
        // Records whether top navigation itself was seen, apart from its tooltip.
        return preferences.getBoolean("hasSeenTopNavigation", false);
    }

    public void setSeenTopNavigation(boolean hasSeenTopNavigation) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenTopNavigation", hasSeenTopNavigation);
        editor.apply();
    }

    public void setPinSetupOptionalLastReminderTimestamp(long timestamp) {
        // Stores the reminder time given by the caller. Its getter returns 0 when it is unset.
        preferences.edit()
                .putLong("pinSetupOptionalLastReminderTimestamp", timestamp)
                .apply();
    }

    public long getPinSetupOptionalLastReminderTimestamp() {
        // 0 when never set, so "now minus this" equals the full current epoch time and any minimum
        // interval already counts as passed.
        return preferences.getLong("pinSetupOptionalLastReminderTimestamp", 0);
    }

    public boolean isSeenGrabNowToolTip() {
        // Defaults to false until its setter stores true.
        return preferences.getBoolean("hasSeenGrabNowToolTip", false);
    }

    public void setSeenGrabNowToolTip(boolean hasSeenGrabNowToolTip) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasSeenGrabNowToolTip", hasSeenGrabNowToolTip);
        editor.apply();
    }

    public void setPoolingFlagEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("poolingFlagEnabled", isEnabled);
        editor.apply();
    }

    public boolean isPoolingFlagEnabled() {
        // Defaults to false, so the flag is off until explicitly enabled.
        return preferences.getBoolean("poolingFlagEnabled", false);
    }

    public void setHasUsedGrabnow() {
        // One-way setter that always stores true, so this class offers no way back to false.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("has_used_grabnow", true);
        editor.apply();
    }

    public boolean isHasUsedGrabnow() {
        // Defaults to false until setHasUsedGrabnow runs.
        return preferences.getBoolean("has_used_grabnow", false);
    }

    public void setGrabPinEnabled(boolean grabPinEnabled) {
        preferences.edit().putBoolean("isGrabPinEnabled", grabPinEnabled).apply();
    }

    public boolean isGrabPinEnabled() {
        // Defaults to false. The pending state is kept under a separate key.
        return preferences.getBoolean("isGrabPinEnabled", false);
    }

    public void setVerifyEmailLastReminderTimestamp(long timestamp) {
        // Reminder timestamp with the same 0-when-unset rule as the PIN setup reminder.
        preferences.edit()
                .putLong("verifyEmailLastReminderTimestamp", timestamp)
                .apply();
    }

    public long getVerifyEmailLastReminderTimestamp() {
        // Returns 0 when unset, which makes any elapsed-time check pass at once.
        return preferences.getLong("verifyEmailLastReminderTimestamp", 0);

    }

    public void setResetPinLastReminderTimestamp(long timestamp) {
        // Stores the reset-PIN reminder time under its own key, separate from the setup and email
        // reminders.
        preferences.edit()
                .putLong("resetPinLastReminderTimestamp", timestamp)
                .apply();
    }

    public long getResetPinLastReminderTimestamp() {
        // Returns 0 until a reset-PIN reminder time has been stored.
        return preferences.getLong("resetPinLastReminderTimestamp", 0);
    }

    public boolean isNeedToShowResetPinNotif() {
        // Defaults to false. This class only reads the key.
        return preferences.getBoolean("needToShowResetPinNotif", false);
    }

    //
    // First-use tips. The booking screen marks its first three tips seen in the order it shows
    // them: pick-up, drop-off, then cashless.
    //

    public boolean isPickupTipShown() {
        // Reads the key that setFirstTipSeen writes. The getter and setter carry different names
        // but share one key.
        return preferences.getBoolean("firstTipSeen", false);
    }

    public void setFirstTipSeen(boolean seen) {
        // Writes the key read by isPickupTipShown.
        preferences.edit().putBoolean("firstTipSeen", seen).apply();
    }

    public boolean isDropoffTipShown() {
        // Reads the key written by setSecondTipSeen.
        return preferences.getBoolean("secondTipSeen", false);
    }

    public void setSecondTipSeen(boolean seen) {
        preferences.edit().putBoolean("secondTipSeen", seen).apply();
    }

    public boolean isCashlessTipShown() {
        // Reads the key written by setThirdTipSeen.
        return preferences.getBoolean("thirdTipSeen", false);
    }

    public void setThirdTipSeen(boolean seen) {
        preferences.edit().putBoolean("thirdTipSeen", seen).apply();
    }

    public boolean isSurgeTipShown() {
        // Defaults to false, so the surge tip counts as not yet shown.
        return preferences.getBoolean("surgeTipShown", false);
    }

    public boolean isNewUserTipShown() {
        // Shown and scheduled are separate keys, so a tip can be scheduled without having been
        // shown.
        return preferences.getBoolean("newUserTipShown", false);
    }

    public boolean isNewUserTipScheduled() {
        // Defaults to false. setNewUserTipScheduled sets it, together with its timestamp.
        return preferences.getBoolean("newUserTipScheduled", false);
    }

    /**
     * Scheduling also records the time, which getNewUserTipScheduledTime then returns.
     */
    public void setNewUserTipScheduled(boolean scheduled) {
        // For example, scheduling at time 1000 stores true and 1000. A later call with false
        // stores false and leaves 1000 in place.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("newUserTipScheduled", scheduled);
        if (scheduled) {
            // The current time is written only when scheduling. Unscheduling keeps the last time,
            // so getNewUserTipScheduledTime still returns it.
            editor.putLong("newUserTipScheduledTime", System.currentTimeMillis());
        }
        editor.apply();
    }

    public long getNewUserTipScheduledTime() {
        // Returns 0 if the tip has never been scheduled.
        return preferences.getLong("newUserTipScheduledTime", 0L);
    }

    public boolean isWalletTipShown() {
        // Defaults to false. The wallet first-use screen flag set below is a separate key.
        return preferences.getBoolean("walletTipShown", false);
    }

    public void setWalletTipShown(boolean shown) {
        preferences.edit().putBoolean("walletTipShown", shown).apply();
    }

    public void setWalletFtueShown(boolean shown) {
        // Separate from walletTipShown, so marking one does not mark the other.
        preferences.edit().putBoolean("walletFtueShown", shown).apply();
    }

    public boolean isExpenseTipShown() {
        // Defaults to false until setExpenseTipShown stores true.
        return preferences.getBoolean("expenseTipShown", false);
    }

    public void setExpenseTipShown(boolean shown) {
        preferences.edit().putBoolean("expenseTipShown", shown).apply();
    }

    public boolean isTollTipShown() {
        // Defaults to false until setTollTipShown stores true.
        return preferences.getBoolean("tollTipShown", false);
    }

    public void setTollTipShown(boolean shown) {
        preferences.edit().putBoolean("tollTipShown", shown).apply();
    }

    public void setPromoTipShown(boolean shown) {
        // Stores the promo tip flag under its own key in the injected store.
        preferences.edit().putBoolean("promoTipShown", shown).apply();
    }

    public void setWelcomeTipShown(boolean shown) {
        // Stores the welcome tip flag under its own key in the injected store.
        preferences.edit().putBoolean("welcomeTipShown", shown).apply();
    }

    public void setHasSeenFeatureTooltip(boolean seen) {
        // Stores the feature tooltip flag under its own key in the injected store.
        preferences.edit().putBoolean("hasSeenFeatureTooltip", seen).apply();
    }

    public boolean isHailingIntroShown() {
        // Defaults to false until setHailingIntroShown runs.
        return preferences.getBoolean("hailingIntroShown", false);
    }

    public void setHailingIntroShown() {
        // Always stores true, so the intro can be marked shown but not reset through this method.
        preferences.edit().putBoolean("hailingIntroShown", true).apply();
    }

    /**
     * On until switched off.
     */
    public boolean isPoolingIntroEnabled() {
        // Defaults to true, unlike almost every other flag in this class.
        return preferences.getBoolean("poolingIntroEnabled", true);
    }

    public boolean isPoolingIntroSeen() {
        // Defaults to false. setPoolingIntroSeen near the end of the class writes it.
        return preferences.getBoolean("poolingIntroSeen", false);
    }

    /**
     * A PIN set up but waiting for the email to be verified.
     */
    public boolean isGrabPinPending() {
        // Defaults to false when nothing has been stored.
        return preferences.getBoolean("isGrabPinPending", false);
    }

    public String getReferralCode() {
        // Shares its key with the static saveReferralCode and the instance setReferralCode.
        return preferences.getString("userReferralCode", null);
    }

    @Deprecated
    public static String getReferralCode(Context context) {
        // Static reader of the referral code, null when absent or after resetUserReferralCode.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userReferralCode", null);
    }

    @Deprecated
    public static void saveReferralCode(Context context, String referralCode) {
        // Static writer. Passing null removes the key, as resetUserReferralCode does.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userReferralCode", referralCode).apply();
    }

    @Deprecated
    public static void resetUserReferralCode(Context context) {
        // Removes the key, so both readers return null afterwards.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("userReferralCode").apply();
    }

    @Deprecated
    public static int getTierCode(Context context) {
        // Returns 0 when no tier is stored. This class only reads the key.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("tierCode", 0);
    }

    @Deprecated
    public static Boolean getAutoDelete(Context context) {
        // Same true default as the instance getAutoDelete, read from the default store.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_auto_delete", true);
    }

    /**
     * Same parsing as the instance variant.
     */
    @Deprecated
    public static Integer getMonthsDeleteLimit(Context context) {
        // Wraps the default preferences in a temporary instance, so the static and instance
        // variants parse the limit the same way.
        return new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context)).getMonthsDeleteLimit();
    }

    @Deprecated
    public static SharedPreferences getPreferences(Context context) {
        // Returns the context's default store itself, giving callers direct access to every key
        // used here.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Deprecated
    public static boolean isLinkedFacebook(Context context) {
        // Static reader of the same linked-account key as the instance isLinkedFacebook.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hasLinkedFacebook", false);
    }

    @Deprecated
    public static boolean isLinkedGoogle(Context context) {
        // Static reader of the second linked-account key, defaulting to false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hasLinkedGoogle", false);
    }

    @Deprecated
    public static String getLastCityName(Context context) {
        // Returns the last city name, or null when none is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("lastCityName", null);
    }

    @Deprecated
    public static void setLastCityName(Context context, String cityName) {
        // Stores the city name as given. A null value removes it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lastCityName", cityName).apply();
    }

    @Deprecated
    public static boolean hasShownLyftIntro(Context context) {
        // Defaults to false until setShownLyftIntro stores true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shownLyftIntro", false);
    }

    @Deprecated
    public static void setShownLyftIntro(Context context, boolean shown) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("shownLyftIntro", shown).apply();
    }

    @Deprecated
    public static boolean hasShownLyftToolTip(Context context) {
        // Defaults to false. This class only reads the key.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shownLyftToolTip", false);
    }

    @Deprecated
    public static boolean isAlwaysShowLyftIntro(Context context) {
        // Defaults to false, so the intro is not forced unless the key was stored as true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("alwaysShowLyftIntro", false);
    }

    @Deprecated
    public static boolean isPersonalTagConcurEnabled(Context context) {
        // Defaults to false until setPersonalTagConcurEnabled stores true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("personalTagConcurEnabled", false);
    }

    @Deprecated
    public static void setPersonalTagConcurEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("personalTagConcurEnabled", enabled).apply();
    }

    @Deprecated
    public static void setBookingDeepLinkPending(Context context, boolean pending) {
        // The group of static setters from here down each write one key to the default store, with
        // no matching reader in this class.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("bookingDeepLinkPending", pending).apply();
    }

    @Deprecated
    public static void setHasAdvanceBooking(Context context, boolean hasAdvanceBooking) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("hasAdvanceBooking", hasAdvanceBooking).apply();
    }

    @Deprecated
    public static void setFirstLaunchDone(Context context, boolean done) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firstLaunchDone", done).apply();
    }

    @Deprecated
    public static void setFirstBookingDone(Context context, boolean done) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firstBookingDone", done).apply();
    }

    @Deprecated
    public static void setRatingPromptShown(Context context, boolean shown) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ratingPromptShown", shown).apply();
    }

    @Deprecated
    public static void setWalletIntroShown(Context context, boolean shown) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("walletIntroShown", shown).apply();
    }

    @Deprecated
    public static void setTutorialShown(Context context, boolean shown) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("tutorialShown", shown).apply();
    }

    @Deprecated
    public static void setPromoIntroShown(Context context, boolean shown) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("promoIntroShown", shown).apply();
    }

    @Deprecated
    public static void setLastPromptTime(Context context, long time) {
        // Stores the prompt time as a long under its own key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("lastPromptTime", time).apply();
    }

    /**
     * Records that the preferences are now in this app version's form.
     */
    @Deprecated
    public static void setPrefVersion(Context context) {
        // Stores BuildConfigHelper.versionCode, so the stored number always equals the version of
        // the build that made the call.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("prefVersion", BuildConfigHelper.versionCode).apply();
    }

    public void setPoolingIntroSeen(boolean seen) {
        // Writes the key that isPoolingIntroSeen reads.
        preferences.edit().putBoolean("poolingIntroSeen", seen).apply();
    }

    public void setReferralCode(String referralCode) {
        // Instance writer for the key that both referral-code readers use.
        preferences.edit().putString("userReferralCode", referralCode).apply();
    }

    /**
     * A profile edit waiting for its activation code; null when none is pending.
     */
    public void setEditProfileValue(String value) {
        // Passing null removes the key through putString, which matches the "none pending"
        // meaning.
        preferences.edit().putString("editProfileValue", value).apply();
    }
}
