/*
 * Injects the pickup/drop-off booking widget; the booking component builds it with no module.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.widget.PickUpDropOffBookingWidget;

public interface PickupDropBookingComponent {
    void inject(PickUpDropOffBookingWidget pickUpDropOffBookingWidget);
}
