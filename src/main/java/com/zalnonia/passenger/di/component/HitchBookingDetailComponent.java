/*
 * Takes HitchBookingDetailActivity; GrabComponent builds it from SupportNavigatorModule and
 * MapModule.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.hitch.booking.HitchBookingDetailActivity;

public interface HitchBookingDetailComponent {
    void inject(HitchBookingDetailActivity hitchBookingDetailActivity);
}
