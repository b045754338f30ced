package com.solrazo.passenger.rest.model.grabwallet;

/**
 * Answer to asking to add a card: which card gateway to use and the keys for it.
 */
public class AddCardReqResponse {

    private String provider;
    private AddCardReqPayload payload;

    public String getProvider() {
        return provider;
    }

    public AddCardReqPayload getPayload() {
        return payload;
    }
}
