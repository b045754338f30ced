package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the restaurant is open now, and its hours as text to show. Fields are package-private
 * so ServiceHours$$Parcelable can read and write them directly.
 */
public class ServiceHours {

    boolean open;

    @SerializedName("displayed_hours")
    String displayedHours;

    public boolean isOpen() {
        return open;
    }

    public String getDisplayedHours() {
        return displayedHours;
    }
}
