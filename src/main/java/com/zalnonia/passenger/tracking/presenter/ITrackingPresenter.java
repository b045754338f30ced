/*
 * Four actions a view passes to its presenter: driver state, panel toggle, delivery time, food
 * refresh.
 */
package com.zalnonia.passenger.tracking.presenter;

import com.solrazo.passenger.model.DriverStateEnum;

public interface ITrackingPresenter {
    void onDriverStateChanged(DriverStateEnum dse);
    void togglePanel();
    void showEstimatedDeliveryTime();
    void updateGrabFood();
}
