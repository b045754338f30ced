/*
 * Reply type with no fields or methods of its own.
 */
package com.solrazo.passenger.rest.model;

public class ProfileCompleteEditResponse {
}
