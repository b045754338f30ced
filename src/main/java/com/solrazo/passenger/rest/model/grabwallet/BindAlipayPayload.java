/*
 * Holds the result of an Alipay agreement signing, mapped by Gson from snake_case keys onto
 * camelCase fields. Every field is a String with only a getter, so the object is never changed
 * after parsing.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters Alipay hands back after the passenger signs an agreement, under Alipay's own keys.
 * They are passed on to the server unchanged, as strings.
 */
public class BindAlipayPayload {

    /**
     * The getter for this field is named isSuccess, yet it returns the String, not a boolean.
     */
    @SerializedName("is_success")
    private String success;
    @SerializedName("sign_type")
    private String signType;
    @SerializedName("sign")
    private String sign;
    /**
     * Gson matches on the SerializedName value, not the field name. Renaming agreementNum leaves
     * the JSON unchanged, but editing the annotation does not.
     */
    @SerializedName("agreement_no")
    private String agreementNum;
    @SerializedName("product_code")
    private String productCode;
    @SerializedName("scene")
    private String scene;
    @SerializedName("status")
    private String status;
    /**
     * The time fields stay as text, with no parsing here, so any format passes through.
     */
    @SerializedName("sign_time")
    private String signTime;
    @SerializedName("sign_modify_time")
    private String signModifyTime;
    @SerializedName("valid_time")
    private String validTime;
    @SerializedName("invalid_time")
    private String invalidTime;
    @SerializedName("alipay_user_id")
    private String alipayUserId;
    @SerializedName("external_sign_no")
    private String externalSignNum;

    /**
     * Alipay's own "T"/"F" flag, sent on as it came.
     */
    public String isSuccess() {
        return success;
    }

    public String getSignType() {
        return signType;
    }

    public String getSign() {
        return sign;
    }

    public String getAgreementNum() {
        return agreementNum;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getScene() {
        return scene;
    }

    public String getStatus() {
        return status;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSignModifyTime() {
        return signModifyTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getExternalSignNum() {
        return externalSignNum;
    }
}
