package com.solrazo.passenger.utils;

public class MathUtils {

    /**
     * True when a and b differ by at most epsilon.
     */
    public static boolean isEqual(double a, double b, double epsilon) {
        return Math.abs(a - b) <= epsilon;
    }
}
