/*
 * Holds a restaurant's menu as a list of sections, each a Menu with its type and dishes.
 */
package com.solrazo.passenger.rest.model.grabfood.menu;

import com.solrazo.passenger.rest.model.DefaultResponse;

import java.util.List;

/**
 * A restaurant's menu, section by section.
 */
public class RestaurantMenuResponse extends DefaultResponse {

    private List<Menu> menu;

    public List<Menu> getMenu() {
        return menu;
    }
}
