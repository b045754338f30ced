package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import com.google.gson.annotations.SerializedName;

/**
 * A restaurant's name and its address on one line. Fields are package-private so
 * Address$$Parcelable can read and write them directly.
 */
public class Address {

    String name;

    @SerializedName("combined_address")
    String combinedAddress;

    public String getName() {
        return name;
    }

    public String getCombinedAddress() {
        return combinedAddress;
    }
}
