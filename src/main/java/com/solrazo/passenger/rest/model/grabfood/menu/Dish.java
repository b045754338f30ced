package com.solrazo.passenger.rest.model.grabfood.menu;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;

/**
 * One dish of a restaurant's menu. The price is text, as the server sends it. The quantity is
 * the passenger's choice, kept on the dish while ordering, and the type is the menu section the
 * dish is listed in. Fields are package-private so Dish$$Parcelable can read and write them
 * directly.
 */
public class Dish {

    String id;
    String name;
    String description;
    @SerializedName("estimated_price")
    String estimatedPrice;
    @SerializedName("currency_code")
    String currencyCode;
    int quantity;
    String type;

    public Dish() {
    }

    public Dish(String id, String name, String estimatedPrice, String currencyCode) {
        this.id = id;
        this.name = name;
        this.estimatedPrice = estimatedPrice;
        this.currencyCode = currencyCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The manifest entry for ordering this dish; the caller sets the quantity on it.
     */
    public Manifest createManifest() {
        return new Manifest(id, name, estimatedPrice, currencyCode);
    }
}
