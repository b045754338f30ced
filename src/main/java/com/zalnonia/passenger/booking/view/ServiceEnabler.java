/*
 * Decides whether a service is enabled for a value of type T.
 */
package com.zalnonia.passenger.booking.view;

public interface ServiceEnabler<T> {
    boolean isEnabledFor(T booking);
}
