package com.solrazo.passenger.rest.model.grabfood.menu;

import java.util.List;

/**
 * One section of a restaurant's menu, e.g. "Mains", with its dishes. Fields are package-private
 * so Menu$$Parcelable can read and write them directly.
 */
public class Menu {

    String type;
    List<Dish> dishes;

    public String getType() {
        return type;
    }

    public List<Dish> getDishes() {
        return dishes;
    }
}
