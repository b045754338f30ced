/*
 * Injects the transport service picker view; the new bottom navigation component builds it from a
 * picker module.
 */
package com.zalnonia.passenger.di.component.booking;

import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView;

public interface TransportServicePickerComponent {
    void inject(TransportServicePickerView view);
}
