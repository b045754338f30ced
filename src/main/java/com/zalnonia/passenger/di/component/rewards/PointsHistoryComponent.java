/*
 * Declares one method that fills a PointsHistoryFragment's dependencies when called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.points.PointsHistoryFragment;

public interface PointsHistoryComponent {
    void inject(PointsHistoryFragment targetFragment);
}
