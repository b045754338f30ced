package com.solrazo.passenger.poi.response;

/**
 * Answer type of IGooglePlacesAPI. That interface is not built into a service anywhere, so no
 * field of the answer is read.
 */
public class GooglePlacesResponse {
}
