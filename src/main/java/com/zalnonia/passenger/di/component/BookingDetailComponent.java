/*
 * Declares the single injection entry point for BookingDetailsActivity instances.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.profile.BookingDetailsActivity;

public interface BookingDetailComponent {
    void inject(BookingDetailsActivity bookingDetailsActivity);
}
