/*
 * Builds a snapshot of the device and its connectivity and sends it, together with an error source
 * and message, through GrabHitchAPI. reportError reads the last known location and the app
 * version, then joins the network and telephony fragments into one field. Each fragment is a run
 * of "[key:value]" pairs and is empty when its system service is missing, and for the network
 * fragment also when no connection is active, so that field can be empty.
 */
package com.zalnonia.passenger.hitch.utils;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.leanplum.R;
import com.zalnonia.passenger.PassengerApplication;

/**
 * Util methods for Error Handling
 */
public class HitchErrorUtils
{
    /**
     * Sends device maker, brand and model, OS release, app name and version, error source and info, and
     * network plus telephony details. Location goes as "longitude,latitude" in that order, or an
     * empty string when no last location exists.
     */
    public static void reportError(String errorSource, String errorInfo)
    {
        Location location = SDKLocationProvider.getInstance().getLastLocation();
        GrabHitchAPI.getInstance().reportError(
                android.os.Build.MANUFACTURER + "," + android.os.Build.BRAND + "," + android.os.Build.MODEL,
                "Android" + android.os.Build.VERSION.RELEASE,
                PassengerApplication.getInstance().getString(R.string.app_name) + " " + PassengerApplication.getInstance().getVersionString(),
                errorSource,
                errorInfo,
                getNetworkInfo() + getTelephonyInfo(),
                location == null ? "" : location.getLongitude() + "," +location.getLatitude());
    }

    /**
     * Type and subtype names are added only for an active network that reports itself connected;
     * otherwise, or with no ConnectivityManager, the result is the empty string.
     */
    private static String getNetworkInfo()
    {
        StringBuilder builder = new StringBuilder();

        ConnectivityManager cm = (ConnectivityManager)PassengerApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected())
            {
                builder.append("[networkType:");
                builder.append(networkInfo.getTypeName());
                builder.append("]");
                builder.append("[subType:");
                builder.append(networkInfo.getSubtypeName());
                builder.append("]");
            }
        }
        return builder.toString();
    }

    /**
     * Appends six bracketed operator and country values in a fixed order, each exactly as
     * TelephonyManager returns it, so an empty value still produces its bracketed key.
     */
    private static String getTelephonyInfo()
    {
        StringBuilder builder = new StringBuilder();

        TelephonyManager telephonyManager =
                (TelephonyManager) PassengerApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null)
        {
            builder.append("[networkOperater:");
            builder.append(telephonyManager.getNetworkOperator());
            builder.append("]");

            builder.append("[networkCountryIso:");
            builder.append(telephonyManager.getNetworkCountryIso());
            builder.append("]");

            builder.append("[networkOperatorName:");
            builder.append(telephonyManager.getNetworkOperatorName());
            builder.append("]");

            builder.append("[simCountryIso:");
            builder.append(telephonyManager.getSimCountryIso());
            builder.append("]");

            builder.append("[simOperator:");
            builder.append(telephonyManager.getSimOperator());
            builder.append("]");

            builder.append("[simOperatorName:");
            builder.append(telephonyManager.getSimOperatorName());
            builder.append("]");
        }

        return builder.toString();
    }
}
