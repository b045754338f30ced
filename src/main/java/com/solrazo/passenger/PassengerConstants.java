/*
 * Timeout durations in milliseconds: 150 seconds is 150,000 ms and 180 minutes is 10,800,000 ms.
 */
package com.solrazo.passenger;

import java.util.concurrent.TimeUnit;

/**
 * Passenger App SDK All Constants
 */
public final class PassengerConstants {

    public static final long shortTimeoutMillis = TimeUnit.SECONDS.toMillis(150L);
    public static final long longTimeoutMillis = TimeUnit.MINUTES.toMillis(180L);
}
