package com.zalnonia.passenger.mvp;

public interface IBaseView {
    /**
     * Shows or hides the rate-the-app entry; every view type must support it.
     */
    void setRateOurAppVisible(boolean visible);
}
