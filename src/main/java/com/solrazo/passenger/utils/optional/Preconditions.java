/*
 * Null checks that return their argument unchanged, so they can be used inline. The two-argument
 * form puts String.valueOf of the message into the NullPointerException.
 */
package com.solrazo.passenger.utils.optional;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
