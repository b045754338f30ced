package com.solrazo.passenger.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solrazo.passenger.storage.PassengerStorage;

import java.util.UUID;

/**
 * Device identifiers for API tracking, read fresh on each create call.
 */
public final class APITrackingPayload {

  private String manufacturer;
  private String model;
  private String platform;
  private UUID uuid;
  private String androidId;
  private String imei;
  private String meid;
  private String serialNumber;

  private APITrackingPayload() {
  }

  /**
   * Returns null when context is null. Because it is synchronized, two calls through here cannot
   * both find no stored UUID and store different ones.
   */
  public static synchronized APITrackingPayload create(Context context) {
    APITrackingPayload result = null;

    if (context != null) {
      result = new APITrackingPayload();

      /*
       * Initialize the manufacturer to the value provided by the Build class.
       */
      result.manufacturer = Build.MANUFACTURER;

      /*
       * Initialize the model to the value provided by the Build class.
       */
      result.model = Build.MODEL;

      /*
       * Initialize the platform value.
       */
      result.platform = "android2";

      /*
       * Sets API tracking payload imei with corresponding value from TelephonyManager.
       */
      final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      // Stays PHONE_TYPE_NONE when the type cannot be read, and so falls through to the IMEI
      // branch.
      int phoneType = TelephonyManager.PHONE_TYPE_NONE;

      // getPhoneType() may be missing or throw NullPointerException
      try {
        phoneType = telephonyManager.getPhoneType();
      } catch (NoSuchMethodError | NullPointerException e) {
        // do nothing
      }
      String deviceId = null;
      // Without READ_PHONE_STATE the id stays null, so imei (or meid on CDMA) ends up null.
      if (telephonyManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        deviceId = telephonyManager.getDeviceId();
      }
      // Only one of imei and meid holds the id; the other is set to empty.
      switch (phoneType) {
        case TelephonyManager.PHONE_TYPE_CDMA:
          result.imei = "";
          result.meid = deviceId;
          break;
        default:
          // Non-CDMA devices report the device id as IMEI
          result.imei = deviceId;
          result.meid = "";
          break;
      }

      /*
       * Sets API tracking payload serial number and androidId.
       */
      result.serialNumber = Build.SERIAL;
      result.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

      /*
       * Sets a globally unique identifier for the current device.
       */
      result.uuid = APITrackingPayload.getOrCreateUuid();
    }

    return result;
  }

  private static final UUID getOrCreateUuid() {
    UUID result = null;
    final String uuid = PassengerStorage.getInstance().getUuid();

    /*
     * If the persisted UUID value is not empty or null, then reuse.
     */
    if (!TextUtils.isEmpty(uuid)) {
      // A stored value that does not parse is discarded and overwritten with a new UUID below.
      try {
        result = UUID.fromString(uuid);
      } catch (Exception ex) {
        // Do nothing.
      }
    }

    /*
     * If a persisted UUID value is not found, then create a new one.
     */
    if (result == null) {
      result = UUID.randomUUID();

      /*
       * Persist the newly created UUID value for reuse in the future.
       */
      if (result != null) {
        // Persisted so later payloads report the same UUID.
        PassengerStorage.getInstance().setUuid(result.toString());
      }
    }

    return result;
  }

  public String getManufacturer() {
    return this.manufacturer;
  }

  public String getModel() {
    return this.model;
  }

  public String getPlatform() {
    return this.platform;
  }

  public UUID getUuid() {
    return this.uuid;
  }

  public String getAndroidId() {
    return this.androidId;
  }

  public String getImei() {
    return this.imei;
  }

  public String getMeid() {
    return this.meid;
  }

  public String getSerialNumber() {
    return this.serialNumber;
  }
}
