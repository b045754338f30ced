package com.solrazo.passenger.rest.model;

/**
 * Answer to registering a profile. It carries no data of its own beyond what DefaultResponse
 * records; the activation code is sent to the phone separately.
 */
public class ProfileRegisterResponse extends DefaultResponse {
}
