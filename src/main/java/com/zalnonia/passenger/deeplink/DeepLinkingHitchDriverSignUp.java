/*
 * Reads a pick-up location, source, referral code and taxi type from a deep-link URI and passes
 * them between components as a Parcelable. getPickUpLocation builds a PointOfInterest only when
 * both text fields and the coordinates are usable. writeToParcel and the Parcel constructor share
 * one field order.
 */
package com.zalnonia.passenger.deeplink;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;

public class DeepLinkingHitchDriverSignUp implements Parcelable {
    private String pickUpKeywords;
    private String pickUpAddress;
    /**
     * Primitive doubles, so a missing or unparsable coordinate is left at 0.0 rather than null.
     */
    private double pickUpLatitude;
    private double pickUpLongitude;
    private String source;
    private String referralCode;
    private String taxiTypeId;

    public DeepLinkingHitchDriverSignUp(Uri data) {
        pickUpKeywords = data.getQueryParameter("pickUpKeywords");
        pickUpAddress = data.getQueryParameter("pickUpAddress");
        // An address given without keywords is reused as the keywords.
        if (StringUtils.isBlank(pickUpKeywords) && !StringUtils.isBlank(pickUpAddress)) {
            pickUpKeywords = pickUpAddress;
        }
        source = data.getQueryParameter("source");
        referralCode = data.getQueryParameter("referralCode");
        taxiTypeId = data.getQueryParameter("taxiTypeId");

        // A NullPointerException from an absent parameter or a NumberFormatException is logged and
        // swallowed; a failed longitude leaves an already parsed latitude in place.
        try {
            pickUpLatitude = Double.parseDouble(data.getQueryParameter("pickUpLatitude"));
            pickUpLongitude = Double.parseDouble(data.getQueryParameter("pickUpLongitude"));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns null unless LatLngUtils accepts the coordinates and both text fields are non-blank;
     * keywords become the short address and pickUpAddress the full one.
     */
    public PointOfInterest getPickUpLocation() {
        if (LatLngUtils.isValidLatLng(pickUpLatitude, pickUpLongitude) && !StringUtils.isBlank(pickUpKeywords)
            && !StringUtils.isBlank(pickUpAddress)) {
            return PointOfInterest.builder()
                .setAddress(pickUpKeywords)
                .setFullAddress(pickUpAddress)
                .setLatitude(pickUpLatitude)
                .setLongitude(pickUpLongitude)
                .build();
        }
        return null;
    }

    public String getTaxiTypeId() {
        return taxiTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor field by field; writeDouble and readDouble carry the
        // primitive coordinates directly.
        dest.writeString(pickUpKeywords);
        dest.writeString(pickUpAddress);
        dest.writeDouble(pickUpLatitude);
        dest.writeDouble(pickUpLongitude);
        dest.writeString(source);
        dest.writeString(referralCode);
        dest.writeString(taxiTypeId);

    }

    protected DeepLinkingHitchDriverSignUp(Parcel in) {
        pickUpKeywords = in.readString();
        pickUpAddress = in.readString();
        pickUpLatitude = in.readDouble();
        pickUpLongitude = in.readDouble();
        source = in.readString();
        referralCode = in.readString();
        taxiTypeId = in.readString();
    }

    /**
     * Static CREATOR required by Parcelable; rebuilds through the Parcel constructor.
     */
    public static final Creator<DeepLinkingHitchDriverSignUp> CREATOR = new Creator<DeepLinkingHitchDriverSignUp>() {
        @Override
        public DeepLinkingHitchDriverSignUp createFromParcel(Parcel in) {
            return new DeepLinkingHitchDriverSignUp(in);
        }

        @Override
        public DeepLinkingHitchDriverSignUp[] newArray(int size) {
            return new DeepLinkingHitchDriverSignUp[size];
        }
    };
}
