package com.solrazo.passenger.rest.model.grabfood.deliveryData;

import java.util.List;

/**
 * What a GrabFood order is for: the restaurant, the dishes (manifest) and the money. The booking
 * carries it as a JSON string, and history and tracking read it back from there. Amounts are
 * kept as text, as the restaurant data sends them.
 */
public class DeliveryData {

    private String restaurantID;
    private String restaurantName;
    private String restaurantPhoneNumber;
    private String restaurantIconUrl;
    private String tax;
    private String subTotal;
    private String locationDetail;
    private int estimatedDeliveryTime;
    private List<Manifest> manifest;

    public void setRestaurantID(String restaurantID) {
        this.restaurantID = restaurantID;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setRestaurantPhoneNumber(String restaurantPhoneNumber) {
        this.restaurantPhoneNumber = restaurantPhoneNumber;
    }

    public String getRestaurantIconUrl() {
        return restaurantIconUrl;
    }

    public void setRestaurantIconUrl(String restaurantIconUrl) {
        this.restaurantIconUrl = restaurantIconUrl;
    }

    /**
     * The tax rate as text, e.g. "0.07".
     */
    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * The passenger's own words on where to deliver, e.g. a unit number.
     */
    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    /**
     * In minutes.
     */
    public int getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(int estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public List<Manifest> getManifest() {
        return manifest;
    }

    public void setManifest(List<Manifest> manifest) {
        this.manifest = manifest;
    }
}
