package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Balance of the passenger's Mandiri e-cash account, as the formatted text the server sends.
 */
public class MandiriBalanceResponse extends DefaultResponse {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
