package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Answer to asking for an Alipay agreement: the payload is the signed request string that is
 * appended to the Alipay app's URI.
 */
public class AddAlipayReqResponse extends DefaultResponse {

    private String payload;

    public String getPayload() {
        return payload;
    }
}
