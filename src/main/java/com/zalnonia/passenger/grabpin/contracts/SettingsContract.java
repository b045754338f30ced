package com.zalnonia.passenger.grabpin.contracts;

/**
 * Settings screen: the PIN row offers setting the PIN up, changing it or verifying the email that
 * a pending PIN waits for; the reset link is sent on request.
 */
public class SettingsContract {

    public interface View {
        void showProgress();

        void hideProgress();

        void showGenericError();

        void onProfileLoaded();

        void onResetLinkSent();

        void showPinSettings();

        void showVerifyEmail();

        void showSetUpPin();

        void showUpdatePinOption();

        void showSetPinOption();

        void showResendVerificationOption();
    }

    public interface Presenter {
        void loadProfile();

        void loadPinStatus();

        void onPinItemClicked();

        boolean isPinEnabled();

        String getStoredIdentifier();
    }
}
