/*
 * Declares a presenter that receives its arguments as a Bundle, can be started and stopped, and
 * extends IStateHolder.
 */
package com.zalnonia.passenger.tracking;

import android.os.Bundle;

import com.zalnonia.passenger.IStateHolder;

public interface RidesTrackingPresenter extends IStateHolder {

    void setArguments(Bundle arguments);

    void start();

    void stop();
}
