/*
 * Declares an empty response type carrying no fields or behaviour.
 */
package com.solrazo.passenger.rest.model;

public class CancelBookingResponse {
}
