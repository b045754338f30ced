/*
 * Plain holder for one country's balance, currency and expiry, with package-private fields for the
 * parcel wrapper to set.
 */
package com.solrazo.passenger.model.credit;

public class CreditBalance {
    String currency;
    String countryCode;
    float balance;
    long expiryDate;

    public float getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getExpiryDate() {
        return expiryDate;
    }
}
