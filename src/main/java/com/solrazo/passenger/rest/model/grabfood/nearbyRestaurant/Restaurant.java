package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.PointOfInterest;

/**
 * A restaurant near the passenger. Fields are package-private so Restaurant$$Parcelable can read
 * and write them directly.
 */
public class Restaurant {

    String id;
    Address address;
    Latlng latlng;

    @SerializedName("restaurant_data")
    RestaurantData restaurantData;

    public Restaurant() {
    }

    /**
     * A restaurant known only by its id; the home list uses the id "-10" for its header row.
     */
    public Restaurant(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Address getAddress() {
        return address;
    }

    public Latlng getLatlng() {
        return latlng;
    }

    public RestaurantData getRestaurantData() {
        return restaurantData;
    }

    /**
     * The restaurant as a place, for the booking's pick-up: its name as the short address, the
     * full address and its position.
     */
    public PointOfInterest createPointOfInterest() {
        return PointOfInterest.builder()
                .setUid(id)
                .setAddress(address.getName())
                .setFullAddress(address.getCombinedAddress())
                .setLatitude(latlng.latitude)
                .setLongitude(latlng.longitude)
                .build();
    }

    /**
     * The restaurant's position. Fields are package-private so Restaurant$Latlng$$Parcelable can
     * read and write them directly.
     */
    public static class Latlng {

        double latitude;
        double longitude;

        public LatLng createLatLng() {
            return new LatLng(latitude, longitude);
        }
    }
}
