/*
 * Reads GrabFood restaurant and menu answers with the app's Retrofit Gson. Writes an order's
 * delivery data and reads it back with a plain Gson. Moves restaurants and menus through an
 * Android Parcel using Parceler's wrap and unwrap. The shared RESTAURANTS answer holds one full
 * restaurant and one with only an id, so each path is checked with every field set and with nested
 * objects missing.
 */
package com.solrazo.passenger.rest;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.Manifest;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.rest.model.grabfood.menu.RestaurantMenuResponse;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.NearbyRestaurantsResponse;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * GrabFood answers read, and the order's delivery data written, through the Gson the app's Retrofit
 * uses; restaurants and menus travel between the food screens through Parceler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoodModelsTest {

    /**
     * Two restaurants: R1 with an address, coordinates and restaurant data holding service hours,
     * tax as a string and a delivery time, and R2 with only its id.
     */
    private static final String RESTAURANTS = "{\"restaurants\":["
            + "{\"id\":\"R1\",\"address\":{\"name\":\"Chicken Rice\",\"combined_address\":\"1 Food St\"},"
            + "\"latlng\":{\"latitude\":1.3,\"longitude\":103.8},"
            + "\"restaurant_data\":{\"service_hours\":{\"open\":true,\"displayed_hours\":\"10:00-22:00\"},"
            + "\"tax\":\"0.07\",\"estimated_delivery_time\":30}},"
            + "{\"id\":\"R2\"}]}";

    private final Gson gson = new RetrofitModule("http://localhost/").provideGson();

    @Test
    public void foodAnswersAreReadAndAFieldLeftOutStaysEmpty() {
        List<Restaurant> restaurants = gson.fromJson(RESTAURANTS, NearbyRestaurantsResponse.class).getRestaurants();
        Restaurant open = restaurants.get(0);
        assertEquals("Chicken Rice", open.getAddress().getName());
        assertEquals("1 Food St", open.getAddress().getCombinedAddress());
        assertTrue(open.getRestaurantData().getServiceHours().isOpen());
        assertEquals("10:00-22:00", open.getRestaurantData().getServiceHours().getDisplayedHours());
        assertEquals(30, open.getRestaurantData().getEstimatedDeliveryTime());
        // R2 has no address in the answer, so its address reads as null rather than an empty
        // object.
        assertNull(restaurants.get(1).getAddress());

        Menu mains = gson.fromJson("{\"menu\":[{\"type\":\"Mains\",\"dishes\":[{\"id\":\"D1\",\"name\":\"Rice\","
                + "\"estimated_price\":\"4.50\",\"currency_code\":\"SGD\"}]}]}", RestaurantMenuResponse.class).getMenu().get(0);
        Dish rice = mains.getDishes().get(0);
        assertEquals("Mains", mains.getType());
        assertEquals("4.50", rice.getEstimatedPrice());
        assertEquals("SGD", rice.getCurrencyCode());
        // Quantity is absent from the answer and reads as 0.
        assertEquals(0, rice.getQuantity());
    }

    @Test
    public void theOrderWrittenIntoTheBookingReadsBackAsTheSameDishes() {
        Dish rice = gson.fromJson("{\"id\":\"D1\",\"name\":\"Rice\",\"estimated_price\":\"4.50\",\"currency_code\":\"SGD\"}", Dish.class);
        // createManifest turns a dish into an order line and createDish turns the line back into a
        // dish. The rebuilt dish keeps its id, name and price, and takes the quantity 2 set on the
        // manifest.
        Manifest manifest = rice.createManifest();
        manifest.setQuantity(2);
        DeliveryData order = new DeliveryData();
        order.setRestaurantName("Chicken Rice");
        order.setSubTotal("9.00");
        order.setManifest(Collections.singletonList(manifest));

        // The booking carries the order as JSON; tracking reads it back with a plain Gson.
        DeliveryData back = new Gson().fromJson(gson.toJson(order), DeliveryData.class);
        Dish ordered = back.getManifest().get(0).createDish();
        assertEquals("Chicken Rice", back.getRestaurantName());
        assertEquals("9.00", back.getSubTotal());
        assertEquals("D1", ordered.getId());
        assertEquals("Rice", ordered.getName());
        assertEquals("4.50", ordered.getEstimatedPrice());
        assertEquals(2, ordered.getQuantity());
    }

    @Test
    public void aRestaurantAndItsMenuCrossToTheNextScreenWhole() {
        NearbyRestaurantsResponse nearby = gson.fromJson(RESTAURANTS, NearbyRestaurantsResponse.class);
        // R1 goes through the parcel and keeps its id, nested address, service hours and tax
        // string.
        Restaurant restaurant = throughParcel(nearby.getRestaurants().get(0));
        assertEquals("R1", restaurant.getId());
        assertEquals("1 Food St", restaurant.getAddress().getCombinedAddress());
        assertEquals("10:00-22:00", restaurant.getRestaurantData().getServiceHours().getDisplayedHours());
        assertEquals("0.07", restaurant.getRestaurantData().getTax());
        // R2 has no restaurant data, and the parcel carries that null without failing.
        assertNull(throughParcel(nearby.getRestaurants().get(1)).getRestaurantData());

        List<Menu> menu = gson.fromJson("{\"menu\":[{\"type\":\"Mains\",\"dishes\":[{\"id\":\"D1\",\"name\":\"Rice\"}]}]}",
                RestaurantMenuResponse.class).getMenu();
        // Quantity is set after parsing, so the check shows that a value set in memory, not one
        // from JSON, survives the parcel.
        menu.get(0).getDishes().get(0).setQuantity(3);
        List<Menu> menus = throughParcel(menu);
        assertEquals("Mains", menus.get(0).getType());
        assertEquals(3, menus.get(0).getDishes().get(0).getQuantity());
    }

    /**
     * Wraps any object Parceler can handle, writes it into a fresh Parcel, rewinds, reads it back
     * with this class's loader and unwraps it. The finally block recycles the parcel whether the
     * method returns normally or throws.
     */
    private static <T> T throughParcel(T object) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(Parcels.wrap(object), 0);
            // Without rewinding, readParcelable would start past the data just written.
            parcel.setDataPosition(0);
            return Parcels.unwrap(parcel.readParcelable(FoodModelsTest.class.getClassLoader()));
        } finally {
            parcel.recycle();
        }
    }
}
