/*
 * Returned by GrabComponent.createGrabRidesComponent from a MapModule; it builds the rides
 * tracking child and takes RidesLocatingActivity in its void method.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.di.component.tracking.RidesTrackingActivityComponent;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule;
import com.zalnonia.passenger.locate.locating.RidesLocatingActivity;

public interface GrabRidesComponent {
    /**
     * SupportNavigatorModule is the second argument, matching its position in
     * createTrackingActivityComponent.
     */
    RidesTrackingActivityComponent createRidesTrackingActivityComponent(RidesTrackingActivityModule ridesTrackingActivityModule,
                                                                        SupportNavigatorModule supportNavigatorModule);

    void inject(RidesLocatingActivity ridesLocatingActivity);
}
