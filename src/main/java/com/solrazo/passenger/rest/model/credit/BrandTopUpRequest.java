/*
 * Holds the fields of a brand top-up request, which callers fill only through setters because the
 * class has no getters. Gson writes each field under its own name, except uuid, which is written
 * under the JSON key msgID.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.gson.annotations.SerializedName;

public class BrandTopUpRequest {
    @SerializedName("msgID")
    private String uuid;
    private String countryCode;
    private float amount;
    private String brandCode;
    /**
     * rewardID is a boxed Integer, so it stays null if never set, while amount, latitude and
     * longitude fall back to zero.
     */
    private Integer rewardID;
    private double latitude;
    private double longitude;

    /**
     * message ID
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * country code
     * @param countryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * amount
     * @param amount
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * brandCode
     * @param brandCode
     */
    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * rewardID
     * @param rewardID
     */
    public void setRewardID(Integer rewardID) {
        this.rewardID = rewardID;
    }

    /**
     * latitude
     * @param latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * longitude
     * @param longitude
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
