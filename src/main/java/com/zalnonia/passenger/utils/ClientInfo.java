/*
 * Collects device and app details into a string map under fixed keys, filled from a tracking
 * payload plus an app version and a device token, and read back as the whole map or per key. Each
 * setter skips null or empty values, so such a key stays absent rather than empty.
 */
package com.zalnonia.passenger.utils;

import android.text.TextUtils;

import com.solrazo.passenger.utils.APITrackingPayload;

import java.util.Hashtable;
import java.util.Map;

public class ClientInfo {
    /* Client information fields */
    private static final String DEVICE_MANUFACTURER = "deviceManufacturer";
    private static final String DEVICE_MODEL = "deviceModel";
    private static final String DEVICE_TOKEN = "deviceToken";
    private static final String APPLICATION_VERSION = "applicationVersion";
    private static final String SOURCE = "source";
    private static final String ANDROID_IMEI = "adrIMEI";
    private static final String ANDROID_UUID = "adrUDID";
    private static final String ANDROID_ID = "adrID";
    private static final String ANDROID_SERIAL = "adrSERIAL";

    /**
     * Hashtable rejects null values, and the empty checks before each put keep nulls out.
     */
    private final Map<String, String> info = new Hashtable<String, String>();

    /**
     * Returns the live map, so a caller's changes show up here too.
     */
    public Map<String, String> getInfo() {
        return info;
    }

    /**
     * Gives null for any key not set, including one whose value was empty when supplied.
     */
    public String getValue(String key) {
        if (info != null) {
            return info.get(key);
        }
        return null;
    }

    /**
     * A null payload leaves the map as it is; a non-empty payload value overwrites an earlier one
     * under the same key.
     */
    public void populate(APITrackingPayload data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getManufacturer())) {
                info.put(DEVICE_MANUFACTURER, data.getManufacturer());
            }

            if (!TextUtils.isEmpty(data.getModel())) {
                info.put(DEVICE_MODEL, data.getModel());
            }

            if (!TextUtils.isEmpty(data.getPlatform())) {
                info.put(SOURCE, data.getPlatform());
            }

            if (!TextUtils.isEmpty(data.getImei())) {
                info.put(ANDROID_IMEI, data.getImei());
            }

            // The UUID is an object, so it is null-checked before its string form is tested.
            if (data.getUuid() != null && !TextUtils.isEmpty(data.getUuid().toString())) {
                info.put(ANDROID_UUID, data.getUuid().toString());
            }

            if (!TextUtils.isEmpty(data.getAndroidId())) {
                info.put(ANDROID_ID, data.getAndroidId());
            }

            if (!TextUtils.isEmpty(data.getSerialNumber())) {
                info.put(ANDROID_SERIAL, data.getSerialNumber());
            }
        }
    }

    public void setApplicationVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            info.put(APPLICATION_VERSION, version);
        }
    }

    public void setDeviceToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            info.put(DEVICE_TOKEN, token);
        }
    }

    public String getDeviceToken() {
        String deviceToken = null;
        if (info != null) {
            deviceToken = info.get(DEVICE_TOKEN);
        }
        return deviceToken;
    }
}
