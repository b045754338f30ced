package com.zalnonia.passenger.mvp;

public interface IBaseView {
    /**
     * Shows or hides the progress indicator; every view type must support it.
     */
    void setProgressVisible(boolean visible);
}
