/*
 * Holds the passenger's feature flags (cashless, credit card, googlenow, beta user, supply
 * pooling, concur, lyft) along with city name, country code and user groups. It converts itself to
 * and from JSON with the Gson instance from GsonUtils.getAutoValueGson. Gson works on fields
 * rather than accessors, so renaming a field, not a getter such as isCreditCard, is what changes
 * the JSON. The object therefore round-trips through a string: toJsonString produces it, and
 * fromJsonString reads it back.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

import java.util.List;

public class PassengerFeatureResponse extends DefaultResponse {

    private boolean cashless;
    private boolean creditcard;
    private boolean googlenow;
    private boolean betaUser;
    private boolean supplypooling;
    private boolean concur;
    /**
     * Has only a getter here, so it is set only through deserialization.
     */
    private boolean lyft;
    private String cityName;
    private String countryCode;
    private List<TagType> userGroups;


    public boolean isCashless() {
        return cashless;
    }

    public void setCashless(boolean cashless) {
        this.cashless = cashless;
    }

    public boolean isCreditCard() {
        return creditcard;
    }

    public void setCreditCard(boolean creditCard) {
        this.creditcard = creditCard;
    }

    public boolean getGooglenow() {
        return googlenow;
    }

    public void setGooglenow(boolean googlenow) { this.googlenow = googlenow; }


    public boolean isBetaUser() {
        return betaUser;
    }

    public void setBetaUser(boolean isBetaUser) {
        this.betaUser = isBetaUser;
    }

    public boolean isSupplyPooling() {
        return supplypooling;
    }

    public void setSupplyPooling(boolean isSupplyPooling) {
        this.supplypooling = isSupplyPooling;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Uses the same Gson instance as fromJsonString, so a string made here can be parsed back
     * there.
     */
    public String toJsonString() {

        Gson gson = GsonUtils.getAutoValueGson();
        return gson.toJson(this, PassengerFeatureResponse.class);
    }

    /**
     * Returns null when the input is null. On malformed JSON the JsonSyntaxException is logged and
     * swallowed, and null is returned as well. Any other exception propagates to the caller.
     */
    public static PassengerFeatureResponse fromJsonString(String jsonString) {

        PassengerFeatureResponse response = null;
        try {

            Gson gson = GsonUtils.getAutoValueGson();
            response = gson.fromJson(jsonString, PassengerFeatureResponse.class);

        } catch (JsonSyntaxException e) {
            Logger.logException(e);
        }
        return response;
    }

    public boolean isLyft() {
        return lyft;
    }

    public boolean isConcur() {
        return concur;
    }

    public void setConcur(boolean concur) {
        this.concur = concur;
    }

    /**
     * May be null when absent from the parsed JSON; this getter does not substitute an empty list.
     */
    public List<TagType> getUserGroups() {
        return userGroups;
    }

    public void setUserGroups(List<TagType> userGroups) {
        this.userGroups = userGroups;
    }
}
