package com.solrazo.passenger.rest.model.grabfood.deliveryData;

import com.solrazo.passenger.rest.model.grabfood.menu.Dish;

/**
 * One ordered dish in a delivery's manifest: the dish's details and how many were ordered.
 */
public class Manifest {

    private String id;
    private String name;
    private String estimatedPrice;
    private String currencyCode;
    private int quantity;

    public Manifest(String id, String name, String estimatedPrice, String currencyCode) {
        this.id = id;
        this.name = name;
        this.estimatedPrice = estimatedPrice;
        this.currencyCode = currencyCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The dish back again, with the ordered quantity, for showing the order.
     */
    public Dish createDish() {
        Dish dish = new Dish(id, name, estimatedPrice, currencyCode);
        dish.setQuantity(quantity);
        return dish;
    }
}
