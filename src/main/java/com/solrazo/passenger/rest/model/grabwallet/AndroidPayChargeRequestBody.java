/*
 * The request body for a charge. Gson writes uuid as msgID and paymentTypeId as paymentTypeID,
 * along with a fixed userType, the country code and a nested payload.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

public class AndroidPayChargeRequestBody {

    @SerializedName(value = "msgID")
    private String uuid;
    @SerializedName(value = "paymentTypeID")
    private String paymentTypeId;
    private String userType = "GTPaxFunding";
    private String countryCode;
    private AndroidPayChargePayload payload;

    public AndroidPayChargeRequestBody() {
        // The payload is created up front, so setCountryCode and setToken can write into it
        // without a null check.
        payload = new AndroidPayChargePayload();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        // The country code is stored both at top level and in the nested payload, so one call
        // keeps the two in step.
        payload.countryCode = countryCode;
    }

    public void setToken(String token) {
        payload.stripeToken = token;
    }

    static class AndroidPayChargePayload {

        String stripeToken;
        String countryCode;

    }
}
