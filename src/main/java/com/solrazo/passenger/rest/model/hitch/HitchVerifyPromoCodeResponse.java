package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of checking a Hitch promo code. The code checked is attached by the client, so a
 * subscriber can match the answer to the code it sent.
 */
public class HitchVerifyPromoCodeResponse extends DefaultHitchResponse {

    private String promoCode;
    private boolean valid;
    private String message;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
