/*
 * Declares one injection entry point, which supplies dependencies to a RichPoiActivity.
 */
package com.zalnonia.passenger.poi;

import com.zalnonia.passenger.richpoi.RichPoiActivity;

public interface PoiPresenterComponent {

    void inject(RichPoiActivity richPoiActivity);
}
