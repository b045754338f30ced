/*
 * Tags the scene in which a fetched pairing driver is shown; the presenter hands it back to the
 * view unchanged.
 */
package com.zalnonia.passenger.grabnow.model;

public enum WhichScene {
    PAIRING, NUMBER_CODE
}
