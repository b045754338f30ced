/*
 * Request body for binding a card-type payment method, serialized by field name except where
 * @SerializedName renames a field: uuid goes out as msgID, paymentType as cardType and
 * paymentRefInfo as cardNumber. The user type, mobile type and country code start with fixed
 * values and have no setters.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

public class BindAndroidPayRequestBody {

    @SerializedName(value = "msgID")
    private String uuid;

    private String userType = "GTPaxFunding";

    private String mobileType = "Android Pay";

    private String countryCode = "SG";

    @SerializedName(value = "cardType")
    private String paymentType;

    @SerializedName(value = "cardNumber")
    private String paymentRefInfo;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentRefInfo(String paymentRefInfo) {
        this.paymentRefInfo = paymentRefInfo;
    }
}
