package com.solrazo.passenger.rest.v3.models;

/**
 * Status of a v3 ride. The server sends the constant's name, which RideStatusEnumDeserializer and
 * the parcel code turn back through valueOf; an unknown name makes valueOf throw.
 */
public enum RideStatus {
    ALLOCATING,
    ALLOCATED,
    COMPLETED,
    CANCELLED,
    UNKNOWN
}
