/*
 * Declares three inject overloads, so one component fills dependencies for a map activity and two
 * fragments.
 */
package com.zalnonia.passenger.di.component.map;

import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment;
import com.zalnonia.passenger.richpoi.RichPoiMapFragment;

public interface PoiComponent {
    void inject(AMapActivity aMapActivity);

    void inject(GfMenuFragment fragment);

    void inject(RichPoiMapFragment fragment);
}
