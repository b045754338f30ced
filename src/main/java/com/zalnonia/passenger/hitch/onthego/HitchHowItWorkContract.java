/*
 * Pairs the view and presenter that choose the illustration on the how-it-works screen.
 */
package com.zalnonia.passenger.hitch.onthego;

public interface HitchHowItWorkContract {
    interface View {
        void showCarIllustration();
        void showOtherIllustration();
    }

    interface Presenter {
        void loadIllustration();
    }
}
