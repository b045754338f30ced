package com.solrazo.passenger.rest.model;

/**
 * Outcome of rating a driver. The server body is not kept; only the HTTP outcome is recorded.
 */
public class RateDriverResponse extends DefaultResponse {
}
