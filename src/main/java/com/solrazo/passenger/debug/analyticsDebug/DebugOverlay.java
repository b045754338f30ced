/*
 * Holds one eagerly created shared instance; getInstance ignores its Context argument and always
 * returns that instance.
 */
package com.solrazo.passenger.debug.analyticsDebug;

import android.content.Context;

public class DebugOverlay {
    private static final DebugOverlay instance = new DebugOverlay();

    private DebugOverlay() {
    }

    public static DebugOverlay getInstance(Context context) {
        return instance;
    }
}
