/*
 * The response to adding a card: it extends DefaultResponse with the new card's ID, a provider
 * string, and an AddCardPayload. That payload's support checks tell which group of follow-up
 * fields arrived.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

public class AddCardResponse extends DefaultResponse {

    private String cardID;
    private String provider;
    private AddCardPayload payload;


    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardID() {
        return cardID;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public void setPayload(AddCardPayload payload) {
        this.payload = payload;
    }

    public AddCardPayload getPayload() {
        return payload;
    }
}
