package com.zalnonia.passenger.di.component.booking;

/**
 * Provider to return booking subcomponent
 */
public interface IBookingComponentProvider {
    /**
     * Implementers return the booking component from which the booking subcomponents are built.
     */
    BookingComponent getBookingComponent();
}
