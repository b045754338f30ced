/*
 * Injects the taxi booking activity; the booking component's taxi factory returns it.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.booking.BookingTaxiActivity;

public interface BookingTaxiActivityComponent {
    void inject(BookingTaxiActivity activity);
}
