/*
 * Holds five optional card strings and turns them into one JSON object on each toString() call;
 * setters may be called in any order and any number of times, and the last value wins.
 */
package com.zalnonia.passenger.wallet.adyen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card fields for Adyen's client-side encryption. toString() gives the JSON object that
 * AdyenEncrypter encrypts; fields never set are left out.
 */
public class AdyenCard {

    /**
     * Stored as given; no digit, length or range check happens here, so the format is up to the
     * caller.
     */
    private String number;
    private String expiryMonth;
    private String expiryYear;
    private String cvc;
    private String generationtime;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setGenerationtime(String generationtime) {
        this.generationtime = generationtime;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a null value, so a field that was never set, or was set to null,
            // produces no key rather than a JSON null.
            json.putOpt("number", number);
            json.putOpt("expiryMonth", expiryMonth);
            json.putOpt("expiryYear", expiryYear);
            json.putOpt("cvc", cvc);
            json.putOpt("generationtime", generationtime);
        } catch (JSONException e) {
            // The keys are non-null literals and the values are strings, so a JSONException is not
            // expected here; it is rethrown unchecked so that toString() needs no throws clause.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
