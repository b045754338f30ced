package com.solrazo.passenger.poi;

/**
 * The place services a search can go to: the app's own POI server, Google Places or Foursquare
 * (see the interfaces in poi.service).
 */
public enum PlacesAPIType {
    SOLRAZO,
    GOOGLE,
    FOURSQUARE
}
