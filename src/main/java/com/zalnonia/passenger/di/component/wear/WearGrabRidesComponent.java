/*
 * Declares one inject method through which a WearGetRide receives its dependencies.
 */
package com.zalnonia.passenger.di.component.wear;

import com.zalnonia.passenger.wear.WearGetRide;

public interface WearGrabRidesComponent {
    void inject(WearGetRide getRide);
}
