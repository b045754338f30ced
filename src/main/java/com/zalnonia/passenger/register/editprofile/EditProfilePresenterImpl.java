/*
 * Drives the edit-profile screen: it reads the passenger's stored profile and rewards for display,
 * validates and submits profile edits, links and unlinks Facebook and Google sign-in, and removes
 * the account. start must run before any Google action, because it builds the GoogleApiClient that
 * connectGoogle and signOutGoogle check. The activity must forward its results to onActivityResult
 * so the Facebook and Google sign-in flows can finish. Each repository call is composed with
 * asyncCallWithinLifecycle, shows a progress dialog on subscribe and hides it on success or error.
 * Linked state lives in PreferenceUtils and is mirrored on the view's buttons, while photoUrl
 * carries a provider's picture from sign-in to savePhotoUrl.
 */
package com.zalnonia.passenger.register.editprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Patterns;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.navigation.EditProfileAnalytics;
import com.solrazo.passenger.rest.model.LinkProfileResponse;
import com.solrazo.passenger.rest.model.ProfileEditResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.utils.DefaultHttpError;
import com.zalnonia.passenger.utils.UIUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfilePresenterImpl extends RxPresenter implements
        EditProfileActivityContract.Presenter, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Log tag for every Logger call in this presenter.
     */
    private static final String TAG = EditProfilePresenterImpl.class.getSimpleName();

    private EditProfileActivityContract.View view;
    private FragmentActivity activity;
    private IResourcesProvider resourcesProvider;
    private GoogleApiClient googleApiClient;
    /**
     * Filled from the Google account just before a Google link request, or from the Facebook
     * picture response; savePhotoUrl stores whatever is here, null included.
     */
    private String photoUrl;
    /**
     * Stays null until connectFacebook starts a Facebook login, so onActivityResult only forwards
     * results to Facebook after that.
     */
    private CallbackManager callbackManager;
    private PassengerStorage passengerStorage;
    private PreferenceUtils preferenceUtils;
    private UserRepository userRepository;
    private final ISupportNavigator supportNavigator;

    public EditProfilePresenterImpl(
            FragmentActivity activity,
            EditProfileActivityContract.View view,
            IRxBinder rxBinder,
            PreferenceUtils preferenceUtils,
            PassengerStorage passengerStorage,
            UserRepository userRepository,
            ISupportNavigator supportNavigator,
            IResourcesProvider resourcesProvider
    ) {
        super(rxBinder);
        this.activity = activity;
        this.view = view;
        this.preferenceUtils = preferenceUtils;
        this.passengerStorage = passengerStorage;
        this.userRepository = userRepository;
        this.supportNavigator = supportNavigator;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void start() {
        // The ID token requested here is what handleGoogleSignInResult later sends to linkProfile
        // or unlinkProfile.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // Auto-manage ties the client's connect and disconnect to the activity lifecycle and
        // reports connection failures to this presenter's onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();
    }

    @Override
    public void stop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data is offered to Facebook once a login has been started; a result
        // with no data is ignored by both branches.
        if (callbackManager != null && data != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // 104: link Google account, 105: unlink Google account
        if ((requestCode == 104 || requestCode == 105) && data != null) {
            // Google Sign In
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // The request code is passed on so the handler can tell a link (104) from an unlink
            // (105).
            handleGoogleSignInResult(result, requestCode);
        }

    }

    @Override
    public void removeAccount() {
        // Ends the session through the repository and then leaves the screen through the view.
        userRepository.clearSession()
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress(R.string.loading_removing_account);
                    }
                })
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideProgressDialog();
                        view.logOutAndExit();
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        view.hideProgressDialog();
                        // An unauthorized or forbidden error is handled like success and also logs
                        // out; any other error keeps the user here and shows the error text,
                        // falling back to a generic retry message.
                        if (e instanceof DefaultHttpError && ((DefaultHttpError) e).isUnauthorizedOrForbidden()) {
                            view.logOutAndExit();
                        } else {
                            view.showMessage(UIUtils.getErrorMessage(e,
                                    resourcesProvider.getString(R.string.error_try_again)));
                        }
                    }
                });
    }

    @Override
    public boolean isSessionValid() {
        // Only checks that a session id is stored locally; no request is made.
        return passengerStorage.hasSessionId();
    }

    @Override
    public boolean isFacebookLinked() {
        return preferenceUtils.isLinkedFacebook();
    }

    @Override
    public boolean isGoogleLinked() {
        return preferenceUtils.isLinkedGoogle();
    }

    void signOutGoogle() {
        // Does nothing unless the client exists and is connected; the sign-out result is ignored.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                }
            });
        }
    }

    void revokeFacebookPermissions() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }
        // Sends a DELETE to the current user's permissions, which needs a current access token, so
        // the method returns early without one.
        new GraphRequest(AccessToken
                .getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {

            @Override
            public void onCompleted(GraphResponse response) {
                // Runs whatever the response was, so once the request completes, the local token
                // and login are always cleared.
                AccessToken.setCurrentAccessToken(null);
                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    @Override
    public void connectGoogle() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            // The code is chosen from the stored linked flag: for example, if Google is already
            // linked this sends 105, and the sign-in result leads to an unlink rather than a link.
            view.startIntentForResult(intent, (preferenceUtils.isLinkedGoogle() ? 105 : 104));
        }
    }

    /**
     * Only a successful sign-in with a non-null account reaches the repository; a failed sign-in
     * is logged and nothing else changes.
     */
    public void handleGoogleSignInResult(GoogleSignInResult result, int requestCode) {
        if (requestCode == 104 || requestCode == 105) {
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                if (account != null) {
                    if (requestCode == 105) {
                        unlinkProfile("GOOGLEV3", account.getIdToken());
                    } else {
                        // The photo is only captured here; it is persisted by savePhotoUrl after
                        // the link request succeeds.
                        photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;
                        linkProfile("GOOGLEV3", account.getIdToken());
                    }
                }
            } else {
                Logger.error(TAG, "Signed in unsuccessful");
            }
        }
    }

    /**
     * Persists the current photoUrl and then reloads it from storage, so the view shows what was
     * actually stored.
     */
    public void savePhotoUrl() {
        passengerStorage.setProfilePhotoUrl(photoUrl);
        loadProfile();
    }

    @Override
    public void loadProfile() {
        String photoUrl = passengerStorage.getProfilePhotoUrl();
        // An empty or null stored URL leaves the current image on the view untouched.
        if (!TextUtils.isEmpty(photoUrl)) {
            view.loadPhoto(photoUrl);
        }
    }

    /**
     * Invoked when the Google API client fails to connect
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.error(TAG, "Google api client gets error: " + connectionResult.getErrorMessage());
        // Without a connected client, connectGoogle can do nothing, so the Google button is
        // hidden.
        view.hideGoogleButton();
    }

    @Override
    public void connectFacebook() {
        // If the flag says linked but there is no current Facebook token, only the local flag and
        // button text are reset; no unlink request is sent.
        if (preferenceUtils.isLinkedFacebook()) {
            if (AccessToken.getCurrentAccessToken() != null) {
                unlinkProfile("FACEBOOK", AccessToken.getCurrentAccessToken().getToken());
            } else {
                preferenceUtils.setLinkedFacebook(false);
                view.setFacebookButtonText(R.string.edit_profile_unlinked_facebook);
            }
        } else {
            // A fresh callback manager is created for each login attempt, and its results arrive
            // only through onActivityResult.
            callbackManager = CallbackManager.Factory.create();
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The linked flag is read again when the login returns; this branch is entered
                    // only when it was false, so normally the account is linked.
                    if (AccessToken.getCurrentAccessToken() != null && preferenceUtils.isLinkedFacebook()) {
                        unlinkProfile("FACEBOOK", AccessToken.getCurrentAccessToken().getToken());
                    } else {
                        linkProfile("FACEBOOK", AccessToken.getCurrentAccessToken().getToken());
                    }
                }

                @Override
                public void onCancel() {
                    Logger.debug(TAG, "Cancelled");
                }

                @Override
                public void onError(FacebookException exception) {
                    Logger.debug(TAG, exception.toString());
                }
            });
            // Requests only the public_profile read permission.
            loginManager.logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
        }
    }

    void setFacebookLinked() {
        preferenceUtils.setLinkedFacebook(true);
        view.setFacebookButtonText(R.string.edit_profile_linked_facebook);
    }

    void fetchFacebookPicture() {
        GraphRequest.GraphJSONObjectCallback callback = new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A null object, a missing picture entry, or a silhouette picture leaves photoUrl
                // and storage unchanged; JSON errors are logged and ignored.
                if (object != null) {
                    JSONObject data = object.optJSONObject("picture");
                    if (data != null) {
                        try {
                            JSONObject picObj = data.getJSONObject("data");
                            // A silhouette picture is skipped, so a stored photo is not replaced
                            // by that picture.
                            if (picObj != null && !picObj.getBoolean("is_silhouette")) {
                                photoUrl = picObj.getString("url");
                                savePhotoUrl();
                            }
                        } catch (JSONException e) {
                            Logger.logException(e);
                        }
                    }
                }
            }
        };
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback);
        // Adds the fields parameter to the request's existing parameters rather than replacing
        // them.
        Bundle parameters = request.getParameters();
        parameters.putString("fields", "picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void saveProfile(final String name, final String email, final String phone, final int phoneCode,
                            final String countryCode) {
        // The checks short-circuit: if the name fails, for example "Al" with two characters, email
        // and phone are not checked, and their earlier error states stay on screen.
        if (validateName(name) && validateEmail(email) && validatePhone(phone, phoneCode)) {
            // The repository gets the number normalized with the dial code, while the success path
            // below passes on the raw phone text.
            final String phoneNumber = PhoneUtils.normalizeNumber(phoneCode, phone);

            // The current Facebook token goes with the edit when one exists; otherwise null is
            // sent.
            final String existingFacebookToken = AccessToken.getCurrentAccessToken() == null ? null : AccessToken.getCurrentAccessToken().getToken();

            userRepository.editProfile(phoneNumber, countryCode, phoneCode, name, email, existingFacebookToken)
                    .compose(asyncCallWithinLifecycle())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            view.showProgress(R.string.loading_updating_profile);
                        }
                    })
                    .subscribe(new Consumer<ProfileEditResponse>() {
                        @Override
                        public void accept(ProfileEditResponse profileEditResponse) throws Exception {
                            view.hideProgressDialog();
                            onProfileEditSuccess(email, name, countryCode, phoneCode, phone);
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception e) throws Exception {
                            view.hideProgressDialog();
                            view.showMessage(UIUtils.getErrorMessage(e,
                                    resourcesProvider.getString(R.string.err_update_profile)));
                        }
                    });
        }
    }

    /**
     * Shows a status message, opens activation with the entered details, and clears the stored
     * promo code.
     */
    private void onProfileEditSuccess(String email, String name, String countryCode, int phoneCode, String phone) {
        view.hideProgressDialog();
        view.showMessageRes(R.string.status_updated_profile);
        view.openActivation(103, email, name, countryCode, phoneCode, phone); // 103 is activation
        // Clear the stored promo code
        preferenceUtils.setUserPromoCode((String) null);
    }


    @Override
    public void trackFacebookClick(String screen) {
        AnalyticsManager.getInstance().trackFacebookConnect();
        EditProfileAnalytics.trackConnect(screen, "FACEBOOK");
    }

    @Override
    public void trackGoogleClick(String screen) {
        EditProfileAnalytics.trackConnect(screen, "GOOGLE");
    }

    @Override
    public void trackSave(String screen) {
        AnalyticsManager.getInstance().trackSaveProfile();
        EditProfileAnalytics.trackSave(screen);
    }

    @Override
    public boolean isVersionVisible() {
        return supportNavigator.isZendeskSupportEnabled();
    }

    @Override
    public String getName() {
        return passengerStorage.getName();
    }

    @Override
    public String getEmail() {
        return passengerStorage.getEmail();
    }

    @Override
    public boolean hasRewards() {
        return passengerStorage.isMembershipEnabled();
    }

    @Override
    public String getPhone() {
        return passengerStorage.getPhoneNumber();
    }

    @Override
    public void loadRewards() {

        // With no stored membership nothing is shown; opted-out members see no tier.
        MembershipResponse membership = passengerStorage.getMembership();
        if (membership != null) {
            if (membership.isOptedOut()) {
                view.showNoTier();
            } else {
                // If reading the current tier throws, for example because no current tier is
                // stored, the exception is logged and the balance is shown with a null tier.
                try {
                    view.showTier(membership.getBalance(), membership.getCurrentTier().getTier());
                } catch (Exception e) {
                    Logger.logException("GET_TIER", e);
                    view.showTier(membership.getBalance(), null);
                }
            }
        }
    }

    @Override
    public String getCountryCode() {
        return passengerStorage.getPhoneCountryIsoCode();
    }

    private boolean validateName(String name) {
        // Needs at least three characters: "ab" fails and "abc" passes; on success the error is
        // cleared by passing null.
        if (TextUtils.isEmpty(name) || name.length() < 3) {
            view.showNameError(activity.getString(R.string.err_invalid_name));
            return false;
        } else {
            view.showNameError(null);
        }
        return true;
    }

    private boolean validateEmail(String email) {
        // The whole string must match Android's email pattern, not just a part of it.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showEmailError(activity.getString(R.string.err_invalid_email));
            return false;
        } else {
            view.showEmailError(null);
        }
        return true;
    }

    private boolean validatePhone(String phone, int phoneCode) {
        // Validity is judged by PhoneUtils together with the dial code, so the same digits can
        // pass for one country and fail for another.
        if (TextUtils.isEmpty(phone) || !PhoneUtils.isValidNumber(phoneCode, phone)) {
            view.showPhoneError(activity.getString(R.string.err_invalid_phone));
            return false;
        } else {
            view.showPhoneError(null);
        }
        return true;
    }

    /**
     * The progress text depends on the requested provider, but handling on success depends on the
     * link method the response reports.
     */
    void linkProfile(final String provider, String token) {
        userRepository.linkProfile(provider, token)
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress(provider.equalsIgnoreCase("FACEBOOK") ? R.string.edit_profile_progress_linking_facebook :
                                R.string.edit_profile_progress_linking_google);
                    }
                })
                .subscribe(new Consumer<LinkProfileResponse>() {
                    @Override
                    public void accept(LinkProfileResponse linkProfileResponse) throws Exception {
                        view.hideProgressDialog();
                        // A reported method other than these two skips both cases and still shows
                        // the success message.
                        switch (linkProfileResponse.getLinkMethod()) {
                            case "FACEBOOK":
                                // Facebook is marked linked first, then its picture is fetched,
                                // and the fetch saves the photo if there is one.
                                setFacebookLinked();
                                fetchFacebookPicture();
                                break;
                            case "GOOGLEV3":
                                // Saves the photo captured from the Google account before linking.
                                savePhotoUrl();
                                setGoogleLinked();
                                break;
                        }
                        view.showMessageRes(R.string.edit_profile_linking_success);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        view.hideProgressDialog();
                        handleLinkError(provider, e);
                    }
                });
    }

    /**
     * Any Google link failure signs the Google client out before the error is handled.
     */
    private void handleLinkError(String platform, Exception ex) {
        if ("GOOGLEV3".equals(platform)) {
            signOutGoogle();
        }
        // 4008: the Facebook account is already linked
        if ("FACEBOOK".equals(platform) &&
                ex instanceof DefaultHttpError &&
                "4008".equals(((DefaultHttpError) ex).getCode())
                ) {
            // Error code 4008 on a Facebook link marks Facebook as linked and shows no error
            // message.
            setFacebookLinked();
        } else {
            view.showMessage(UIUtils.getErrorMessage(ex, resourcesProvider.getString(R.string.error_try_again)));
        }
    }

    void setGoogleLinked() {
        preferenceUtils.setLinkedGoogle(true);
        view.setGoogleButtonText(R.string.edit_profile_linked_google);
    }

    /**
     * On success the provider named in the response is signed out locally and its flag is cleared;
     * on error the flags and buttons stay as they were and only a generic message is shown.
     */
    void unlinkProfile(final String provider, String token) {
        userRepository.unlinkProfile(provider, token)
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress(R.string.loading_updating_profile);
                    }
                })
                .subscribe(new Consumer<LinkProfileResponse>() {
                    @Override
                    public void accept(LinkProfileResponse linkProfileResponse) throws Exception {
                        view.hideProgressDialog();
                        switch (linkProfileResponse.getLinkMethod()) {
                            case "FACEBOOK":
                                // Permissions are revoked and the flag is cleared without waiting
                                // for the revoke request to finish.
                                revokeFacebookPermissions();
                                preferenceUtils.setLinkedFacebook(false);
                                view.setFacebookButtonText(R.string.edit_profile_unlinked_facebook);
                                break;
                            case "GOOGLEV3":
                                signOutGoogle();
                                preferenceUtils.setLinkedGoogle(false);
                                view.setGoogleButtonText(R.string.edit_profile_unlinked_google);
                                break;
                        }
                        view.showMessageRes(R.string.edit_profile_disconnecting_success);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        view.hideProgressDialog();
                        view.showMessageRes(R.string.error_try_again);
                    }
                });
    }
}
