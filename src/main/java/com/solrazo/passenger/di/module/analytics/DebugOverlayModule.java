/*
 * Supplies the DebugOverlay by delegating to DebugOverlay.getInstance with the given Context, and
 * holds no state.
 */
package com.solrazo.passenger.di.module.analytics;

import android.content.Context;

import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;

public class DebugOverlayModule {
    public DebugOverlay createDebugOverlay(Context context){
        return DebugOverlay.getInstance(context);
    }
}
