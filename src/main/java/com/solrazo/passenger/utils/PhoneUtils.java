/*
 * Phone number helpers built on one shared libphonenumber PhoneNumberUtil, plus Wi-Fi connection
 * checks. The number methods map a country calling code to a region and parse with it, either
 * through parseNumber or directly. On a parse failure they return null, false, -1 or an empty
 * string rather than throwing. The Wi-Fi methods read the active network and the connection info
 * from system services through the application context.
 */
package com.solrazo.passenger.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class PhoneUtils {
    private static final String tag = PhoneUtils.class.getSimpleName();

    private PhoneUtils() {

    }

    /**
     * Single shared PhoneNumberUtil instance, also handed out by getPhoneNumberUtil.
     */
    private static final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

    public static PhoneNumberUtil getPhoneNumberUtil() {
        return phoneNumberUtil;
    }

    /**
     * Accepts a number that libphonenumber considers valid or merely possible by length, so it is
     * looser than a validity check alone; false when parsing fails.
     */
    public static boolean isValidNumber(int countryCallingCode, String number) {
        Phonenumber.PhoneNumber phoneNumber = parseNumber(countryCallingCode, number);
        return (phoneNumber != null &&
                (phoneNumberUtil.isValidNumber(phoneNumber) ||
                phoneNumberUtil.isPossibleNumber(phoneNumber)));
    }

    /**
     * Returns the national number digits, or an empty string when the code is -1, the number is
     * null or parsing fails.
     */
    public static String normalizeNumber(int countryCallingCode, String number) {
        // Only code 62 gets this manual prefix strip; for other codes the number goes to
        // parseNumber unchanged.
        if (countryCallingCode == 62 && number != null) {
            // Strip a leading 62 country code so that only the national number remains
            // 628123456789 -> 8123456789
            number = number.replace("+", "");
            if (number.startsWith("62")) {
                number = number.substring(2, number.length());
            }
        }

        String normalized = "";
        Phonenumber.PhoneNumber phoneNumber = parseNumber(countryCallingCode, number);
        if (phoneNumber != null) {
            normalized = String.valueOf(phoneNumber.getNationalNumber());
        }
        return normalized;
    }

    /**
     * Returns null for the -1 sentinel, for a null number, for a calling code that libphonenumber
     * maps to no region ("ZZ"), or on a parse failure, which is also logged.
     */
    private static Phonenumber.PhoneNumber parseNumber(int countryCallingCode, String number) {
        if (countryCallingCode != -1 && number != null) {
            String defaultCountryCodeRegion = phoneNumberUtil.getRegionCodeForCountryCode(countryCallingCode);
            if (defaultCountryCodeRegion != null && !"ZZ".equals(defaultCountryCodeRegion)) {
                try {
                    Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number.replace("+", ""), defaultCountryCodeRegion);
                    return phoneNumber;
                } catch (NumberParseException e) {
                    Logger.logException(e);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Parses with an empty default region, so the input must be in international form with a
     * leading plus; returns an empty string on failure.
     */
    public static String getNationalNumber(String internationalNumber) {
        String nationalNumber = "";
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(internationalNumber, "");
            nationalNumber = Long.toString(phoneNumber.getNationalNumber());
        } catch (NumberParseException e) {
            Logger.error(tag, "NumberParseException was thrown: " + e.toString());
        }
        return nationalNumber;
    }

    /**
     * Returns the number in libphonenumber's international format, or an empty string when parsing
     * throws.
     */
    public static String formatInternational(int countryCallingCode, String number) {
        String formatted = "";
        try {
            // Get region code from country calling code
            String defaultRegion = phoneNumberUtil.getRegionCodeForCountryCode(countryCallingCode);
            // Parse number using region code
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, defaultRegion);
            // Format in international format
            formatted = getPhoneNumberUtil().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            Logger.error(tag, "NumberParseException was thrown: " + e.toString());
        }
        return formatted;
    }

    /**
     * @return  the country calling calling code
     *          returns -1 for invalid country code
     */
    public static int getCountryCode(String internationalNumber) {
        // Null or empty input and unparseable numbers both fall through to -1, the value
        // parseNumber treats as having no country.
        if (!TextUtils.isEmpty(internationalNumber)) {
            try {
                Phonenumber.PhoneNumber pn = phoneNumberUtil.parse(internationalNumber, "");
                return pn.getCountryCode();
            } catch (NumberParseException e) {
                // unable to parse number. do not log, as it is expected for unknown format
            }
        }
        return -1;
    }

    /**
     * Returns an empty string when not on Wi-Fi or when the BSSID is all zeros, null when no
     * connection info is available, and otherwise the BSSID.
     */
    public static String getWifiBssid(Context context) {
        String bssid = "";
        if (isWifiConnected(context)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return null;
            }
            if ("00:00:00:00:00:00".equals(wifiInfo.getBSSID())) {
                return "";
            } else {
                return wifiInfo.getBSSID();
            }
        }
        return bssid;
    }

    /**
     * True only when an active network exists and its type is Wi-Fi; with no active network the
     * result is false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
