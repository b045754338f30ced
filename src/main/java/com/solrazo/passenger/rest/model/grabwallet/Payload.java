package com.solrazo.passenger.rest.model.grabwallet;

/**
 * Card token part of an add-card or card top-up request. Only the fields of the card's gateway are
 * set (Stripe or Adyen); Gson leaves the null ones out.
 */
public class Payload {

    private String countryCode;
    private String stripeSource;
    private String type;
    private String returnURL;
    private String support3DS;
    private String adyenToken;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setStripeSource(String stripeSource) {
        this.stripeSource = stripeSource;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public void setSupport3DS(String support3DS) {
        this.support3DS = support3DS;
    }

    public void setAdyenToken(String adyenToken) {
        this.adyenToken = adyenToken;
    }
}
