/*
 * Pairs the view and presenter interfaces for the PIN setup screen: the presenter drives PIN
 * creation, email verification and resending, and the view shows the chosen screen, progress and
 * boolean results.
 */
package com.zalnonia.passenger.grabpin.contracts;

public class SetUpPinActivityContract {
    public interface View {
        void showPinCreateScreen();
        void showPinEntryScreen();
        void showPinConfirmScreen();
        void showVerifyEmail();
        void showError(String error);
        void setActivated(boolean val);
        void showProgress();
        void hideProgress();
        void setResendResult(boolean val);
        void setCashlessResult(boolean val);
        void showVerifyEmailCashlessDisabled();
    }

    public interface Presenter {
        void setUpPin(String pin, String email);
        void verifyEmail(String val);
        void resendEmailVerification(String val);
        void setState(int state);
        void navigate();
        String getEmail();
        String getPin();
    }
}
