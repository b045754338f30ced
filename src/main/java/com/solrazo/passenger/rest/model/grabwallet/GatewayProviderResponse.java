package com.solrazo.passenger.rest.model.grabwallet;

/**
 * Same server answer as AddCardReqResponse, read for the Android Pay screens: the card gateway
 * and its keys.
 */
public class GatewayProviderResponse {

    private String provider;
    private AddCardReqPayload payload;

    public String getProvider() {
        return provider;
    }

    public AddCardReqPayload getPayload() {
        return payload;
    }
}
