/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.solrazo.passenger.rest.model.rewards;

public class EmptyResponse {

}
