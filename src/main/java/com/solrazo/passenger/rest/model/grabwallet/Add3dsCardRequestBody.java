/*
 * A write-only holder of three strings for a request body: setters fill it, and Gson serializes
 * the fields directly, with status3ds under the key stripe3DSStatus.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.annotations.SerializedName;

public class Add3dsCardRequestBody {

    private String msgID;
    private String cardID;
    @SerializedName(value = "stripe3DSStatus")
    private String status3ds;

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setStatus3ds(String status3ds) {
        this.status3ds = status3ds;
    }
}
