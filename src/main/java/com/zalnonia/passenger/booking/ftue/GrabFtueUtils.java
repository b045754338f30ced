/*
 * Holds state shared by GrabFtuePresenter's tip checks: the in-memory flag allowing one tip at a
 * time, the suppression rule and the context check. The flag is not persisted and starts false for
 * each instance.
 */
package com.zalnonia.passenger.booking.ftue;

import android.content.Context;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.utils.UIUtils;

public class GrabFtueUtils {

    private final Context context;
    private final PreferenceUtils preferenceUtils;
    private final WatchTower watchTower;

    private boolean tipShowing = false;

    public GrabFtueUtils(Context context,
                         PreferenceUtils preferenceUtils,
                         WatchTower watchTower) {
        this.context = context;
        this.preferenceUtils = preferenceUtils;
        this.watchTower = watchTower;
    }

    boolean isTipShowing() {
        return tipShowing;
    }

    void setTipShowing(boolean showing) {
        tipShowing = showing;
    }

    boolean isSuppressed() {
        // Suppression applies while the feature check in UIUtils passes and the dropoff tip has
        // not been recorded as shown. Once that preference is set, suppression lifts.
        return UIUtils.isWatchTowerEnabled(watchTower) && !preferenceUtils.isDropoffTipShown();
    }

    boolean isContextValid() {
        return UIUtils.isContextValid(context);
    }
}
