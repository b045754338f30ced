/*
 * Takes a snapshot of the device's connection, Wi-Fi and cellular state at construction, and
 * answers accessibility and display queries live from system settings and services. The
 * constructor calls loadNetworkInfo, which fills four fields once. Their getters return those
 * cached values and never refresh them, so a new instance is needed to see a network change.
 * getNetworkTypeName combines two of the cached fields into a readable label. The accessibility
 * checks fall back to false when a setting or method is absent instead of throwing.
 */
package com.solrazo.passenger.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;

import com.facebook.device.yearclass.YearClass;

import java.lang.reflect.Method;
import java.util.List;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();

    private Context context;
    /**
     * Holds a ConnectivityManager TYPE_* value, or -1 when there was no active network at
     * construction.
     */
    private int connectionType = -1;
    /**
     * Stays false on API levels below Jelly Bean, where it is never read.
     */
    private boolean networkMetered;
    /**
     * Holds the TelephonyManager NETWORK_TYPE_* value read during loadNetworkInfo.
     */
    private int networkType = -1;
    private String networkCapabilities;

    public DeviceUtils(Context context) {
        this.context = context;
        loadNetworkInfo();
    }

    private void loadNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Left at -1 when getActiveNetworkInfo returns null.
            connectionType = activeNetwork.getType();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // isActiveNetworkMetered exists only from Jelly Bean onward, hence the version check.
            networkMetered = connectivityManager.isActiveNetworkMetered();
        }
        networkCapabilities = readNetworkCapabilities();
        networkType = queryNetworkType();
    }

    /**
     * Finds the Wi-Fi scan result whose SSID equals the connected one and returns its capabilities
     * string, or an empty string if nothing matches.
     */
    private String readNetworkCapabilities() {
        String capabilities = "";
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = manager.getScanResults();
        // The connected SSID is normally wrapped in double quotes while ScanResult.SSID is not.
        // The next step strips the quotes so the two compare equal, turning "\"Home\"" into
        // "Home".
        String currentConnectedNetworkSSID = manager.getConnectionInfo().getSSID();
        if (currentConnectedNetworkSSID != null && currentConnectedNetworkSSID.length() > 1
                && currentConnectedNetworkSSID.startsWith("\"") && currentConnectedNetworkSSID.endsWith("\"")) {
            currentConnectedNetworkSSID = currentConnectedNetworkSSID.substring(1, currentConnectedNetworkSSID.length() - 1);
        }
        if (scanResults != null) {
            // Several access points can share one SSID, and the loop does not stop at the first
            // match, so the last match in the list wins.
            for (ScanResult s : scanResults) {
                if (currentConnectedNetworkSSID != null && s != null && currentConnectedNetworkSSID.equals(s.SSID)) {

                    capabilities = s.capabilities;
                    Logger.debug(TAG, "Capabilities of current network with SSID: " + s.SSID + " , is: " + capabilities);

                }

            }
        }

        return capabilities;
    }

    /**
     * Queries TelephonyManager anew on each call, unlike getNetworkType, which returns the value
     * cached at construction.
     */
    public int queryNetworkType() {
        TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return teleMgr.getNetworkType();
    }

    public int getDeviceYearClass() {
        int deviceYearClass = YearClass.get(context);
        Logger.debug(TAG, "Year of Device: " + deviceYearClass);
        return deviceYearClass;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public boolean isNetworkMetered() {
        return networkMetered;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getNetworkTypeName() {
        String typeName = "UNKNOWN";

        // A Wi-Fi connection takes precedence over any cellular type, even when a mobile network
        // type is also reported.
        if (connectionType == ConnectivityManager.TYPE_WIFI) {
            typeName = "WIFI";
        } else {
            // Values not listed, such as NETWORK_TYPE_UNKNOWN (0), match no case and keep the
            // UNKNOWN label.
            switch (networkType) {
                // no network type could be read
                case -1:
                    typeName = "NO_CONNECTION";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    typeName = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    typeName = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    typeName = "UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    typeName = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    typeName = "HSDPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    typeName = "HSUPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    typeName = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    typeName = "CDMA_EVDO_0";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    typeName = "CDMA_EVDO_A";
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    typeName = "1xRTT";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    typeName = "LTE";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    typeName = "HSPAP";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    typeName = "IDEN";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    typeName = "CDMA_EVDO_B";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    typeName = "EHRPD";
                    break;
                case TelephonyManager.NETWORK_TYPE_GSM:
                    typeName = "GSM";
                    break;
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    typeName = "TD_SCDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    typeName = "IWLAN";
                    break;
            }
        }

        return typeName;
    }

    public String getNetworkCapabilities() {
        return networkCapabilities;
    }

    public String[] getEnabledAccessibilityServices() {
        String[] enabledServicesSetting = new String[0];
        String enabledServicesSettingString = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

        if (enabledServicesSettingString != null) {
            // The setting lists enabled services separated by colons. When it is unset, the method
            // returns an empty array rather than null.
            enabledServicesSetting = enabledServicesSettingString.split(":");
        }
        return enabledServicesSetting;
    }

    public boolean isMagnificationEnabled() {
        boolean accessibilityDisplayMagnificationEnabled = false;
        try {
            // Settings.Secure.getInt throws when the key is missing, and the catch turns that into
            // false. Any value above zero counts as enabled.
            if (Settings.Secure.getInt(context.getContentResolver(),
                    "accessibility_display_magnification_enabled") > 0) {
                accessibilityDisplayMagnificationEnabled = true;
            }
        } catch (Exception e) {
            Logger.debug(TAG, "Magnification setting not found");
        }

        return accessibilityDisplayMagnificationEnabled;
    }

    public boolean isHighTextContrastOn() {
        boolean result = false;
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        Method m = null;
        try {
            // Looked up by reflection so the call compiles against the public SDK. If the method
            // is absent, the result is false.
            m = am.getClass().getMethod("isHighTextContrastEnabled");
        } catch (NoSuchMethodException e) {
            Logger.debug(TAG, "The method isHighTextContrastEnabled does not exist");
            return result;
        }

        try {
            Object obj_result = m.invoke(am);
            // A null or non-Boolean return leaves result false. Any invocation error is logged and
            // also gives false.
            if (obj_result != null && obj_result instanceof Boolean) {
                result = ((Boolean) obj_result).booleanValue();
            }
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
        }
        return result;
    }

    public float getFontScale() {
        // A value of 1.0 is the default text size; larger values mean the user enlarged fonts.
        return this.context.getResources().getConfiguration().fontScale;
    }

    public boolean isCaptionEnabled() {
        // On KitKat and later, the check is delegated to CaptionManagerKitKat; earlier versions
        // report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return CaptionManagerKitKat.isCaptionsEnabled(context);
        }

        return false;
    }
}
