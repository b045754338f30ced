package com.zalnonia.passenger.hitch.invite;

/**
 * The activity calls start and then loadTopIcon on the presenter, which drives the View
 * methods.
 */
public interface HitchInviteDriverContract {

    interface View {
        void showLoading();
        void updateTopIcon(String serviceType);
        void showReferralInfo(String referralCode, String referralCodeDesc, String link);
        void showErrorMessage();
        void hideProgressDialog();
    }

    interface Presenter {
        void start();
        void loadTopIcon();
    }
}
