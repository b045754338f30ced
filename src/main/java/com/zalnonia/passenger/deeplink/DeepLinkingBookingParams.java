/*
 * Collects booking fields from a deep-link URI's query parameters and builds PointOfInterest
 * objects for the pick-up and drop-off on request. It also carries all of these fields through a
 * Parcel. The Uri constructor fills every field once. Text fields may stay null, and coordinates
 * and time stay null when their parameters are missing or cannot be parsed. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order.
 */
package com.zalnonia.passenger.deeplink;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;

public class DeepLinkingBookingParams implements Parcelable {
    private String pickUpKeywords;
    private String pickUpAddress;
    /**
     * Boxed, so a missing or unparsable coordinate stays null rather than 0.0.
     */
    private Double pickUpLatitude;
    private Double pickUpLongitude;
    private String dropOffKeywords;
    private String dropOffAddress;
    private Double dropOffLatitude;
    private Double dropOffLongitude;
    private Boolean advance = false;
    private String taxiTypeId;
    private String promotionCode;
    private Long pickUpTime;
    private String remarks;

    public DeepLinkingBookingParams(Uri data) {
        pickUpKeywords = data.getQueryParameter("pickUpKeywords");
        pickUpAddress = data.getQueryParameter("pickUpAddress");
        // An address given without keywords doubles as the keywords, so pickUpAddress=Main St
        // alone gives keywords Main St; a blank address leaves the keywords as they were.
        if (StringUtils.isBlank(pickUpKeywords) && !StringUtils.isBlank(pickUpAddress)) {
            pickUpKeywords = pickUpAddress;
        }

        dropOffKeywords = data.getQueryParameter("dropOffKeywords");
        dropOffAddress = data.getQueryParameter("dropOffAddress");
        if (StringUtils.isBlank(dropOffKeywords) && !StringUtils.isBlank(dropOffAddress)) {
            dropOffKeywords = dropOffAddress;
        }

        taxiTypeId = data.getQueryParameter("taxiTypeId");
        promotionCode = data.getQueryParameter("promotionCode");
        remarks = data.getQueryParameter("remarks");
        // Only the exact lower-case text true turns this on; True, 1 or a missing parameter all
        // give false.
        advance = "true".equals(data.getQueryParameter("advance"));

        // Double.parseDouble throws NullPointerException for an absent parameter and
        // NumberFormatException for bad text; both are logged and swallowed. If latitude parses
        // but longitude fails, latitude keeps its value and longitude stays null.
        try {
            dropOffLatitude = Double.parseDouble(data.getQueryParameter("dropOffLatitude"));
            dropOffLongitude = Double.parseDouble(data.getQueryParameter("dropOffLongitude"));
        } catch (Exception e) {
            Logger.logException(e);
        }

        // Handled like the drop-off pair; a failure here leaves the drop-off values already set.
        try {
            pickUpLatitude = Double.parseDouble(data.getQueryParameter("pickUpLatitude"));
            pickUpLongitude = Double.parseDouble(data.getQueryParameter("pickUpLongitude"));
        } catch (Exception e) {
            Logger.logException(e);
        }

        // Stays null when pickUpTime is absent or not a whole number.
        try {
            pickUpTime = Long.parseLong(data.getQueryParameter("pickUpTime"));
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes: time, pick-up, drop-off, advance, taxi
     * type, remarks, promotion code. Reordering either side shifts every later field.
     */
    protected DeepLinkingBookingParams(Parcel in) {
        pickUpTime = (Long) in.readValue(Long.class.getClassLoader());
        pickUpKeywords = in.readString();
        pickUpAddress = in.readString();
        pickUpLatitude = (Double) in.readValue(Double.class.getClassLoader());
        pickUpLongitude = (Double) in.readValue(Double.class.getClassLoader());
        dropOffKeywords = in.readString();
        dropOffAddress = in.readString();
        dropOffLatitude = (Double) in.readValue(Double.class.getClassLoader());
        dropOffLongitude = (Double) in.readValue(Double.class.getClassLoader());
        advance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        taxiTypeId = in.readString();
        remarks = in.readString();
        promotionCode = in.readString();
    }

    /**
     * Needs non-blank keywords and address plus coordinates accepted by LatLngUtils; with the
     * constructor fallback, a non-blank address alone passes the text check.
     */
    public boolean hasPickUpLocation() {
        if (StringUtils.isBlank(pickUpKeywords) || StringUtils.isBlank(pickUpAddress)) {
            return false;
        }

        return LatLngUtils.isValidLatLng(pickUpLatitude, pickUpLongitude);
    }

    public boolean hasDropOffLocation() {
        if (StringUtils.isBlank(dropOffKeywords) || StringUtils.isBlank(dropOffAddress)) {
            return false;
        }

        return LatLngUtils.isValidLatLng(dropOffLatitude, dropOffLongitude);
    }

    /**
     * Same three checks as hasPickUpLocation, returning null when any fails; keywords become the
     * short address and pickUpAddress the full address.
     */
    public PointOfInterest getPickUpLocation() {
        if (LatLngUtils.isValidLatLng(pickUpLatitude, pickUpLongitude)
                && !StringUtils.isBlank(pickUpKeywords) && !StringUtils.isBlank(pickUpAddress)) {
            return PointOfInterest.builder()
                .setAddress(pickUpKeywords)
                .setFullAddress(pickUpAddress)
                .setLatitude(pickUpLatitude)
                .setLongitude(pickUpLongitude)
                .build();
        }
        return null;
    }

    /**
     * Mirror of getPickUpLocation for the drop-off fields.
     */
    public PointOfInterest getDropOffLocation() {
        if (LatLngUtils.isValidLatLng(dropOffLatitude, dropOffLongitude)
                && !StringUtils.isBlank(dropOffKeywords) && !StringUtils.isBlank(dropOffAddress)) {
            return PointOfInterest.builder()
                .setAddress(dropOffKeywords)
                .setFullAddress(dropOffAddress)
                .setLatitude(dropOffLatitude)
                .setLongitude(dropOffLongitude)
                .build();
        }
        return null;
    }

    public String getTaxiTypeId() {
        return taxiTypeId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public boolean isAdvance() {
        return advance;
    }

    public Long getPickUpTime() {
        return pickUpTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets the boxed Long, Double and Boolean fields keep null across the parcel.
        dest.writeValue(pickUpTime);
        dest.writeString(pickUpKeywords);
        dest.writeString(pickUpAddress);
        dest.writeValue(pickUpLatitude);
        dest.writeValue(pickUpLongitude);
        dest.writeString(dropOffKeywords);
        dest.writeString(dropOffAddress);
        dest.writeValue(dropOffLatitude);
        dest.writeValue(dropOffLongitude);
        dest.writeValue(advance);
        dest.writeString(taxiTypeId);
        dest.writeString(remarks);
        dest.writeString(promotionCode);
    }

    /**
     * Parcelable looks up this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DeepLinkingBookingParams> CREATOR = new Parcelable.Creator<DeepLinkingBookingParams>() {
        @Override
        public DeepLinkingBookingParams createFromParcel(Parcel source) {
            return new DeepLinkingBookingParams(source);
        }

        @Override
        public DeepLinkingBookingParams[] newArray(int size) {
            return new DeepLinkingBookingParams[size];
        }
    };
}
