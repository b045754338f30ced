package com.solrazo.passenger.rest.model;

/**
 * Answer to logging out. It carries no data of its own beyond the status and message that
 * DefaultResponse records.
 */
public class LogoutResponse extends DefaultResponse {
}
