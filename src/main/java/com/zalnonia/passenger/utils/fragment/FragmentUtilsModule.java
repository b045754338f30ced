/*
 * Keeps the activity given at construction and returns it from provideActivity.
 */
package com.zalnonia.passenger.utils.fragment;

import com.zalnonia.passenger.ATrackedActivity;

public class FragmentUtilsModule {
    private ATrackedActivity activity;

    public FragmentUtilsModule(ATrackedActivity activity) {
        this.activity = activity;
    }

    ATrackedActivity provideActivity() {
        return activity;
    }
}
