/*
 * Pairs a tutorial-rendering view with a presenter that starts loading.
 */
package com.zalnonia.passenger.hitch.prelaunch;

public interface HitchPrelaunchContract {
    interface View {
        void showTutorials(String serviceType);
    }

    interface Presenter {
        void loadTutorials();
    }
}
