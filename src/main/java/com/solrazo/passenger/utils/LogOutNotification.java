/*
 * Mutable holder for one int value, starting at zero, set and read through accessors.
 */
package com.solrazo.passenger.utils;

public class LogOutNotification {
    private int value = 0;

    public LogOutNotification() {
        this.value = 0;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
