/*
 * Injects the booking, hitch and food history fragments; it is made by the history activity
 * component's plus method from a fragment module.
 */
package com.zalnonia.passenger.di.component.history;

import com.zalnonia.passenger.history.booking.HistoryFragment;
import com.zalnonia.passenger.history.food.HistoryGrabFoodFragment;
import com.zalnonia.passenger.history.hitch.HistoryHitchFragment;

public interface HistoryFragmentComponent {
    void inject(HistoryFragment fragment);

    void inject(HistoryHitchFragment fragment);

    void inject(HistoryGrabFoodFragment fragment);
}
