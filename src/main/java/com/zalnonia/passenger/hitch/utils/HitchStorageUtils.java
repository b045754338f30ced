/*
 * Provides static helpers around hitch storage. It reads and deletes the app's shared-preferences
 * files whose names start with "hitch", and it derives driver approval and rejection states.
 * Per-taxi-type states come from getAuthStates, which parses the auth-info JSON in
 * HitchUserStorage on each call; isApprovedForTaxiType and getRejectionType build on it.
 * isDriverVerified and isAuthPending instead read the global license, vehicle and terms values
 * from HitchDriverProfileStorage. Throughout, NORMAL and PENDING both count as approved, and
 * REJECTED decides the rejection type.
 */
package com.zalnonia.passenger.hitch.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import static com.solrazo.passenger.storage.HitchDriverProfileStorage.HitchDriverAuthState.NORMAL;
import static com.solrazo.passenger.storage.HitchDriverProfileStorage.HitchDriverAuthState.PENDING;
import static com.solrazo.passenger.storage.HitchDriverProfileStorage.HitchDriverAuthState.REJECTED;

public class HitchStorageUtils {

    /**
     * Joins the lines of every "hitch" file in shared_prefs, ending each line with "\n", in the
     * order listFiles returns the files. Returns null when the directory is missing or empty, and
     * an empty string when no file name matches. A file that fails to read is logged and skipped,
     * so the text of the other files is still returned.
     */
    public static String readHitchPrefsFiles() {
        String hitchFileString = null;
        final StringBuffer directory = new StringBuffer();

        // The parent of the files directory is the app's data directory, where Android keeps
        // SharedPreferences XML under shared_prefs.
        directory.append(APassengerSDKApplication.getInstance().getFilesDir().getParent()).append("/shared_prefs/");
        final File file = new File(directory.toString());
        if (file != null && file.exists() && file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                BufferedReader reader;
                final StringBuffer fileContentString = new StringBuffer();
                for (final File currentFile : listFiles) {
                    if (currentFile.exists() && currentFile.getName().startsWith("hitch")) {
                        try {
                            reader = new BufferedReader(
                                    new InputStreamReader(new FileInputStream(currentFile), "UTF-8"));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                fileContentString.append(line).append("\n");
                            }
                            reader.close();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                }
                hitchFileString = fileContentString.toString();
            }
        }
        return hitchFileString;
    }

    /**
     * Clears both storages through their own clear() first, then deletes every file in
     * shared_prefs whose name starts with "hitch". The results of delete() are ignored, so a file
     * that cannot be removed stays without any report.
     */
    public static void clearHitchPrefsFiles() {
        HitchDriverProfileStorage.getInstance().clear();
        HitchUserStorage.getInstance().clear();

        final StringBuffer directory = new StringBuffer();

        directory.append(APassengerSDKApplication.getInstance().getFilesDir().getParent()).append("/shared_prefs/");
        final File file = new File(directory.toString());
        if (file != null && file.exists() && file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (final File currentFile : listFiles) {
                    if (currentFile != null && currentFile.exists()) {
                        String fileName = currentFile.getName();
                        if (!TextUtils.isEmpty(fileName) && fileName.startsWith("hitch")) {
                            currentFile.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Verified requires the license and the vehicle each to be NORMAL or PENDING, and the terms
     * value to be exactly "yes". For example, license PENDING, vehicle NORMAL and terms "yes"
     * gives true, while the same states with terms null give false.
     */
    public static boolean isDriverVerified() {
        final HitchDriverProfileStorage.HitchDriverAuthState driverLicenseState =
                HitchDriverProfileStorage.getInstance().getLicenseAuthState();
        final boolean licenseApproved = driverLicenseState == NORMAL
                || driverLicenseState == PENDING;

        final HitchDriverProfileStorage.HitchDriverAuthState vehicleLicenseState =
                HitchDriverProfileStorage.getInstance().getVehicleAuthState();
        final boolean vehicleApproved = vehicleLicenseState == NORMAL
                || vehicleLicenseState == PENDING;

        // equals is called on the literal, so a null terms value counts as not accepted.
        final boolean isTermsAccepted = "yes".equals(HitchDriverProfileStorage.getInstance().getTermsAuth());

        return licenseApproved && vehicleApproved && isTermsAccepted;
    }

    /**
     * Pending means at least one of the two states is PENDING and the terms are accepted. For
     * example, license NORMAL, vehicle PENDING and terms "yes" gives true, and both NORMAL gives
     * false.
     */
    public static boolean isAuthPending() {
        final HitchDriverProfileStorage.HitchDriverAuthState driverLicenseState =
                HitchDriverProfileStorage.getInstance().getLicenseAuthState();
        final HitchDriverProfileStorage.HitchDriverAuthState vehicleLicenseState =
                HitchDriverProfileStorage.getInstance().getVehicleAuthState();
        final boolean isTermsAccepted = "yes".equals(HitchDriverProfileStorage.getInstance().getTermsAuth());

        return (driverLicenseState == PENDING
                || vehicleLicenseState == PENDING)
                && isTermsAccepted;
    }

    public static boolean isPendingWithoutUser() {
        final boolean hitchStatusClosed = HitchUserStorage.getInstance().isQuickHitchCreateFirstRouteClosed();

        // True only when auth is pending and the quick-hitch first-route flag is not closed. The
        // ternary yields the same value as the condition itself.
        return isAuthPending() && !hitchStatusClosed ? true : false;
    }

    /**
     * Unlike isDriverVerified, this ignores the terms and uses the per-taxi-type states. An empty
     * id returns false without reading storage. A taxi type missing from the auth info stays NONE
     * for both states, so it is not approved.
     */
    public static boolean isApprovedForTaxiType(final String taxiTypeId) {
        boolean isApproved = false;
        if (!TextUtils.isEmpty(taxiTypeId)) {
            // Check for approved service
            final HitchDriverProfileStorage.HitchDriverAuthState[] authStates = getAuthStates(taxiTypeId);
            HitchDriverProfileStorage.HitchDriverAuthState licenseAuthState = authStates[0];
            final HitchDriverProfileStorage.HitchDriverAuthState vehicleAuthState = authStates[1];

            final boolean licenseApproved = licenseAuthState == NORMAL
                    || licenseAuthState == PENDING;

            final boolean vehicleApproved = vehicleAuthState == NORMAL
                    || vehicleAuthState == PENDING;

            isApproved = licenseApproved && vehicleApproved;
        }
        return isApproved;
    }

    /**
     * True for "both", "license_only" and "vehicle_only", and for an empty id it is false because
     * that id yields "none".
     */
    public static boolean hasAuthIssue(final String taxiTypeId) {
        final String rejectionType = getRejectionType(taxiTypeId);
        return !"none".equals(rejectionType);
    }

    /**
     * For example, license REJECTED with vehicle PENDING gives "license_only", and both REJECTED
     * gives "both". Any state other than REJECTED, including NONE, counts as not rejected.
     */
    public static String getRejectionType(final String taxiTypeId) {
        final String rejectionType;
        if (TextUtils.isEmpty(taxiTypeId)) {
            rejectionType = "none";
        } else {
            final HitchDriverProfileStorage.HitchDriverAuthState[] authStates = getAuthStates(taxiTypeId);
            final HitchDriverProfileStorage.HitchDriverAuthState driverAuthState = authStates[0];
            final HitchDriverProfileStorage.HitchDriverAuthState vehicleAuthState = authStates[1];

            if (driverAuthState == REJECTED && vehicleAuthState == REJECTED) {
                rejectionType = "both";
            } else if (driverAuthState == REJECTED && vehicleAuthState != REJECTED) {
                rejectionType = "license_only";
            } else if (driverAuthState != REJECTED && vehicleAuthState == REJECTED) {
                rejectionType = "vehicle_only";
            } else {
                rejectionType = "none";
            }
        }
        return rejectionType;
    }

    /**
     * Returns a two-element array holding the license state at index 0 and the vehicle state at
     * index 1. Both stay NONE unless an auth entry lists this taxi type. Ids are compared as
     * strings, so the int 12 matches "12" but not "012".
     */
    public static HitchDriverProfileStorage.HitchDriverAuthState[] getAuthStates(final String taxiTypeId) {
        HitchDriverProfileStorage.HitchDriverAuthState[] authStates =
                new HitchDriverProfileStorage.HitchDriverAuthState[]{HitchDriverProfileStorage.HitchDriverAuthState.NONE,
                        HitchDriverProfileStorage.HitchDriverAuthState.NONE};

        // The auth-info JSON is parsed again on every call, so the result reflects whatever is
        // stored right now.
        final HitchCheckDriverResponse response = HitchCheckDriverResponse.fromJsonString(HitchUserStorage.getInstance().getAuthInfo());
        if (response == null) {
            return authStates;
        }

        final List<HitchCheckDriverResponse.Auth> auths = response.getAuth();
        if (auths == null || auths.size() <= 0) {
            return authStates;
        }

        for (final HitchCheckDriverResponse.Auth auth : auths) {
            if (auth == null) {
                continue;
            }

            for (final int taxiTypeID : auth.getTaxiTypeIDS()) {
                if (String.valueOf(taxiTypeID).equals(taxiTypeId)) {
                    if (!TextUtils.isEmpty(auth.getLicenseAuth())) {
                        // valueOf throws IllegalArgumentException for text that names no constant,
                        // and nothing here catches it. An empty string leaves the default NONE.
                        authStates[0] = HitchDriverProfileStorage.HitchDriverAuthState.valueOf(auth.getLicenseAuth().toUpperCase());
                    }
                    if (!TextUtils.isEmpty(auth.getVehicleAuth())) {
                        authStates[1] = HitchDriverProfileStorage.HitchDriverAuthState.valueOf(auth.getVehicleAuth().toUpperCase());
                    }
                    // The first auth entry that lists the taxi type decides the result, and later
                    // entries are ignored.
                    return authStates;
                }
            }
        }
        return authStates;
    }

    /**
     * Collects the drivers whose getShowButton is true, in auth order. Returns null when there is
     * no response or no auth entries, but an empty list when entries exist and none qualifies, so
     * callers must handle both.
     */
    public static List<HitchCheckDriverResponse.Driver> getDrivers() {
        final HitchCheckDriverResponse response = HitchCheckDriverResponse.fromJsonString(HitchUserStorage.getInstance().getAuthInfo());
        if (response == null) {
            return null;
        }

        final List<HitchCheckDriverResponse.Auth> auths = response.getAuth();
        if (auths == null || auths.size() <= 0) {
            return null;
        }

        List<HitchCheckDriverResponse.Driver> drivers = new ArrayList<>();
        for (final HitchCheckDriverResponse.Auth auth : auths) {
            if (auth == null) {
                continue;
            }

            final HitchCheckDriverResponse.Driver driver = auth.getDriver();
            if (driver != null && driver.getShowButton()) {
                drivers.add(driver);
            }
        }
        return drivers;
    }

    /**
     * Maps the stored driver country to its localized title and returns null for a null context.
     * Countries outside the six listed, including UNKNOWN, get the Singapore title.
     */
    public static String getCountryLabel(final Context context) {
        if (context == null) {
            return null;
        }

        final CountryEnum countryEnum = HitchDriverProfileStorage.getInstance().getCountry();
        switch (countryEnum) {
            case SINGAPORE:
                return context.getString(R.string.title_sg);
            case MALAYSIA:
                return context.getString(R.string.title_my);
            case INDONESIA:
                return context.getString(R.string.title_id);
            case THAILAND:
                return context.getString(R.string.title_th);
            case PHILIPPINES:
                return context.getString(R.string.title_ph);
            case VIETNAM:
                return context.getString(R.string.title_vn);
            default:
                return context.getString(R.string.title_sg);
        }
    }
}
