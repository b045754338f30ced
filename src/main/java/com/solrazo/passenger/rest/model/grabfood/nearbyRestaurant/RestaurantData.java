/*
 * Holds one nearby restaurant's details as read from JSON through Gson, with @SerializedName
 * mapping the snake_case keys onto fields; halal, description, cuisine and tax carry no
 * annotation, so their keys follow the Gson instance's field naming. Fields are package-private so
 * RestaurantData$$Parcelable in the same package reads and sets them directly, bypassing the
 * accessors.
 */
package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RestaurantData {
    @SerializedName("photo_href")
    String photoHref;

    @SerializedName("icon_href")
    String iconHref;

    @SerializedName("phone_number")
    String phoneNumber;

    @SerializedName("service_hours")
    ServiceHours serviceHours;

    @SerializedName("estimated_delivery_time")
    int estimatedDeliveryTime;

    boolean halal;

    String description;

    String cuisine;

    String tax;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public ServiceHours getServiceHours() {
        return serviceHours;
    }

    public void setServiceHours(ServiceHours serviceHours) {
        this.serviceHours = serviceHours;
    }

    public String getPhotoHref() {
        // Only this getter normalizes: null or an empty string both come back as null, e.g. ""
        // gives null while "a.png" is returned unchanged; the raw field, empty or not, is what
        // gets parcelled.
        return TextUtils.isEmpty(photoHref) ? null : photoHref;
    }

    public void setPhotoHref(String photoHref) {
        this.photoHref = photoHref;
    }

    public String getIconHref() {
        return iconHref;
    }

    public void setIconHref(String iconHref) {
        this.iconHref = iconHref;
    }

    public boolean getHalal() {
        return halal;
    }

    public void setHalal(boolean halal) {
        this.halal = halal;
    }

    public int getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(int estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
