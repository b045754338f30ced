package com.solrazo.passenger.poi.response;

/**
 * Answer type of IFoursquarePlacesAPI. That interface is not built into a service anywhere, so no
 * field of the answer is read.
 */
public class FoursquarePlacesResponse {
}
