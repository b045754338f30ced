package com.zalnonia.passenger.trackedbase;

import com.zalnonia.passenger.ATrackedActivity;

/**
 * Injects the members every tracked activity shares.
 */
public interface ATrackedComponent {

    void inject(ATrackedActivity activity);
}
