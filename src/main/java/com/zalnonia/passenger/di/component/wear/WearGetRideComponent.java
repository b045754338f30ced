/*
 * Declares two overloaded inject methods, one per wear reply type; the overload is chosen by the
 * argument's static type.
 */
package com.zalnonia.passenger.di.component.wear;

import com.zalnonia.passenger.wear.SendBookingStateReply;
import com.zalnonia.passenger.wear.SendNotificationReply;

public interface WearGetRideComponent {
    void inject(SendBookingStateReply sendBookingStateReply);

    void inject(SendNotificationReply sendNotificationReply);
}
