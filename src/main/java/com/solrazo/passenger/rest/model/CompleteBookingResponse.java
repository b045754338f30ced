package com.solrazo.passenger.rest.model;

/**
 * Answer to completing a booking. It carries no data of its own: callers read only the outcome
 * that DefaultResponse records from the HTTP status.
 */
public class CompleteBookingResponse extends DefaultResponse {
}
