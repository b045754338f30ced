/*
 * Declares the injection of dependencies into a GrabNowActivity.
 */
package com.zalnonia.passenger.grabnow.di;

import com.zalnonia.passenger.grabnow.GrabNowActivity;

public interface GrabNowComponent {
    void inject(GrabNowActivity grabNowActivity);
}
