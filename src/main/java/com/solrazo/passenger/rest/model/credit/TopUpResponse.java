/*
 * Top-up result: maps the status string to the success, failure, pending and 3DS checks, and keeps
 * payload as raw JSON. Callers parse that JSON as either Credit or AddCardPayload.
 */
package com.solrazo.passenger.rest.model.credit;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardPayload;
import com.solrazo.passenger.utils.GsonUtils;

public class TopUpResponse extends DefaultResponse{

    private String status;
    /**
     * Kept as a raw JsonObject so that it can be parsed into whichever type the caller asks for.
     */
    private JsonObject payload;
    @SerializedName("txID") private String transactionID;
    private String paymentMethod;
    private String cookie;

    public boolean isTopUpSuccess() {
        // The literal is compared against status, so a null status makes all four status checks
        // false.
        return "success".equals(status);
    }

    public boolean isTopUpFailed() {
        return "failed".equals(status);
    }

    public boolean isTopUpPending() {
        return "pending".equals(status);
    }

    public boolean isTopUp3ds() {
        // The status string unknown is what this class reports as the 3DS case.
        return "unknown".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public Credit getCredit() {
        // Parses the payload again on each call and returns a new object. If the payload is null,
        // Gson returns null.
        return GsonUtils.getPlainGson().fromJson(payload, Credit.class);
    }

    public AddCardPayload getAddCardPayload() {
        // Reads the same payload as getCredit but maps it to AddCardPayload instead.
        return GsonUtils.getPlainGson().fromJson(payload, AddCardPayload.class);
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
