/*
 * Callback told, through isIdle, whether the appbar has stopped scrolling.
 */
package com.zalnonia.passenger;

public interface IAppbarScrollListener {
    void onAppbarScrolled(boolean isIdle);
}
