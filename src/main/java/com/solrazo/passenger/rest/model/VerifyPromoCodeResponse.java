/*
 * Holds the message text returned after a promo code check, exposed read-only.
 */
package com.solrazo.passenger.rest.model;

public class VerifyPromoCodeResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
