package com.solrazo.passenger.base.features;

import android.content.Context;

/**
 * Answers whether a feature is on. Screens and presenters ask it rather than the feature itself.
 */
public class WatchTower {

    public WatchTower(Context context) {
    }

    public boolean isEnabled(Feature feature) {
        return feature.isEnabled();
    }
}
