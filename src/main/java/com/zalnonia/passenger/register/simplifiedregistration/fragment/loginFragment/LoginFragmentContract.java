/*
 * Groups the three interfaces that link the login screen to its presenter and its host. The
 * Presenter receives setup calls, clicks and activity results. The View starts intents and shows
 * or hides progress. LoginListener carries the three outcomes. Because View extends LoginListener,
 * whatever implements the View must also accept those outcomes, so the presenter can report
 * everything through its view alone.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment;

import android.content.Intent;

import com.solrazo.passenger.rest.model.UserInfo;

public class LoginFragmentContract {
    public interface View extends LoginListener {

        void launchSignInIntent(Intent intent);

        void showProgressDialogWithMessage(int stringId);

        void hideProgressDialog();

    }

    public interface Presenter {
        void setupGoogleApiClient();

        void registerFacebookCallback();

        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void onGoogleSignInClicked();

        void onFacebookSignInClicked();

        void onPhoneSignInClicked();
    }

    public interface LoginListener {

        void onSocialLoginDetails(final String loginType,
                                  final String sessionId,
                                  final String socialToken,
                                  final String name,
                                  final String email,
                                  final String phoneNumber,
                                  final String photoUrl);

        void onLoginSuccess(UserInfo userInfo, String sessionId, String photoUrl);

        void onLoginError(String loginError);

    }
}
