package com.solrazo.passenger.poi.response;

import com.solrazo.passenger.richpoi.PoiDefaultResponse;

/**
 * The places the POI server predicts the passenger is at, for a position, its accuracy and the
 * Wi-Fi access point seen there.
 */
public class PredictResponse extends PoiDefaultResponse {
}
