package com.zalnonia.passenger.tracking;

import com.zalnonia.passenger.OnInstanceState;

/**
 * RidesTrackingActivity_MembersInjector supplies this to the activity's presenter field.
 */
public interface RidesTrackingPresenter extends OnInstanceState {

    void start();

    void stop();
}
