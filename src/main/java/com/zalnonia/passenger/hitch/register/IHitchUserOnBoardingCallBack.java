/*
 * Callbacks a registration page uses to steer its hosting on-boarding screen.
 */
package com.zalnonia.passenger.hitch.register;

public interface IHitchUserOnBoardingCallBack {
    void setNextEnabled(boolean enabled);
    void submitDriverAuth();
    void nextPage();
    void showUploadImageFailedDialog();
}
