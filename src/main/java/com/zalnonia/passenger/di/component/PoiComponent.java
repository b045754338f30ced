/*
 * Declares injection methods for two screens, a BookingTaxiActivity and a LocatingActivity,
 * overloaded on the parameter type.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.locate.locating.LocatingActivity;

public interface PoiComponent {

    void inject(BookingTaxiActivity activity);

    void inject(LocatingActivity locatingActivity);

}
