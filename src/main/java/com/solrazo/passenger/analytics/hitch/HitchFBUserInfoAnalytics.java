/*
 * Records profile-setup taps, covering photo upload, gender choice and completion, as bare actions
 * with no payload on the AnalyticsManager singleton. Female and male are sent as separate actions
 * rather than as one action with a value.
 */
package com.solrazo.passenger.analytics.hitch;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchFBUserInfoAnalytics {

    public static void uploadProfilePhoto() {
        AnalyticsManager.getInstance().trackAction("UPLOAD_PROFILE_PHOTO");
    }

    public static void selectFemale() {
        AnalyticsManager.getInstance().trackAction("FEMALE");
    }

    public static void selectMale() {
        AnalyticsManager.getInstance().trackAction("MALE");
    }

    public static void done() {
        AnalyticsManager.getInstance().trackAction("DONE");
    }
}
