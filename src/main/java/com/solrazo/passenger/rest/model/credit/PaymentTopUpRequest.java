package com.solrazo.passenger.rest.model.credit;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of a credit top-up charged to a payment method the passenger already has. As in
 * TopUpRequest, the request id goes out under the key msdID.
 */
public class PaymentTopUpRequest {

    @SerializedName("msdID")
    private String uuid;
    private float amount;
    private String currency;
    private String paymentTypeID;
    private Integer rewardID;
    private double latitude;
    private double longitude;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentTypeID(String paymentTypeID) {
        this.paymentTypeID = paymentTypeID;
    }

    public void setRewardID(Integer rewardID) {
        this.rewardID = rewardID;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
