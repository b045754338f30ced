/*
 * Injects the activity shown for a rated hitch passenger trip, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;

public interface HitchPassengerTripRatedComponent {
    void inject(HitchPassengerTripRatedActivity activity);
}
