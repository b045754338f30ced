/*
 * Pairs a presenter that takes a PIN string with the view callbacks it drives for progress,
 * attempts left, lock, success and errors.
 */
package com.zalnonia.passenger.grabpin.contracts;

public class ValidatePinContract {
    public interface View {
        void showAttemptsLeft(int count);
        void showPinValidated();
        void showPinLocked();
        void showProgress();
        void showErrorToast();
        void hideProgress();
    }

    public interface Presenter {
        void validatePin(String pin);
    }
}
