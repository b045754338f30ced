/*
 * Migrates stored preferences after a version change and then records the current preference
 * version, whatever the old one was.
 */
package com.zalnonia.passenger.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;

/**
 * Preferences upgrade in case of a version change
 */
public class PreferencesUpgradeHelper {

    public static void upgradePreference(Context context, int oldVersion) {
        // Only old versions below 215 run the migration; the version stamp below is written in
        // every case.
        if (oldVersion < 215) {
            upgradeToVersion1(context);
        }

        // save the new version
        PreferenceUtils.setPrefVersion(context);
    }

    /**
     * Upgrade old Pref to new one
     */
    private static void upgradeToVersion1(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEdit = settings.edit();

        // The auto-delete flag is written only when it reads true, and each limit key is filled
        // only when it reads null, so existing choices are kept; the three edits are saved
        // together by apply().
        if (PreferenceUtils.getAutoDelete(context)) {
            prefEdit.putBoolean("pref_key_auto_delete", true);
        }

        if (PreferenceUtils.getMonthsDeleteLimit(context) == null) {
            prefEdit.putString("pref_key_months_delete_limit", "3");
        }

        if (PreferenceUtils.getRecentLimit(context) == null) {
            prefEdit.putString("pref_key_recent_limit", "4");
        }
        prefEdit.apply();

        // Stored user data is cleared once the preference edits have been queued.
        PassengerStorage.getInstance().clearUserData();
    }
}
