/*
 * Checked exception with no fields or message of its own; callers tell it apart by type.
 */
package com.zalnonia.passenger.utils;

public class LocationNotFoundException extends Exception {
}
