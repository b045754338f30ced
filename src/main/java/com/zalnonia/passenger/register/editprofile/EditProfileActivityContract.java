/*
 * Pairs the two interfaces through which EditProfileActivity and its presenter talk: the activity
 * calls Presenter to read the stored profile, link social accounts, save, remove the account and
 * send analytics, and the presenter answers through View with field errors, messages, progress,
 * tier data and navigation.
 */
package com.zalnonia.passenger.register.editprofile;

import android.content.Intent;

import com.zalnonia.passenger.SocialNetwork.SocialNetworkContract;

public class EditProfileActivityContract {

    /**
     * Also extends SocialNetworkContract. The activity checks isSessionValid first in onCreate and
     * reads the getters only after loadProfile.
     */
    public interface Presenter extends SocialNetworkContract {

        void trackFacebookClick(String analyticsStateName);

        void trackGoogleClick(String analyticsStateName);

        void trackSave(String analyticsStateName);

        void removeAccount();

        boolean isSessionValid();

        boolean isFacebookLinked();

        boolean isGoogleLinked();

        void connectGoogle();

        void connectFacebook();

        void loadProfile();

        boolean isVersionVisible();

        String getName();

        String getEmail();

        boolean hasRewards();

        String getPhone();

        void loadRewards();

        /**
         * countryCallingCode is an int here but a String in View.openActivation.
         */
        void saveProfile(String name, String email, String phone, int countryCallingCode, String countryCode);

        String getCountryCode();
    }

    public interface View {

        void showProgress(int messageRes);

        void showTier(int userPoints, String tier);

        void openActivation(int type, String phone, String countryCallingCode, String countryCode, int session, String userId);

        void startIntentForResult(Intent activateIntent, int reqCodeEditUser);

        void showMessageRes(int messageRes);

        void hideProgressDialog();

        void hideGoogleButton();

        void loadPhoto(String thumbnail);

        void setGoogleButtonText(int textRes);

        void logOutAndExit();

        void showNameError(String message);

        void setFacebookButtonText(int textRes);

        void showNoTier();

        void showEmailError(String message);

        void showPhoneError(String message);

        void showMessage(String message);
    }
}
