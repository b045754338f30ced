/*
 * Runs Google and Facebook sign-in for the login screen and turns each result into one of the
 * listener outcomes on the view. A social sign-in leaves a type, a token and profile fields in
 * shared instance fields. The token then goes to the server through the older login call or, when
 * a feature flag is on, through a v3 login followed by a profile fetch. On the older path, the
 * profileReady and loginReady flags gate dispatchLoginResultIfReady, so the outcome goes out only
 * once both the profile and the server response are in, whichever arrives last. Before
 * setupGoogleApiClient and registerFacebookCallback run, a Google click does nothing and Facebook
 * results are not forwarded.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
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
import com.solrazo.passenger.analytics.onboarding.LoginAnalytics;
import com.solrazo.passenger.base.api.RetryPoliciesKt;
import com.solrazo.passenger.base.api.SimpleApiCallObserver;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.login.LoginV3Response;
import com.solrazo.passenger.model.profile.GetProfileResponse;
import com.solrazo.passenger.rest.model.LoginResponse;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the Google client's connection listener: onConnected signs out, and connection
 * failures are only logged.
 */
public class LoginFragmentPresenterImpl extends RxPresenter implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LoginFragmentContract.Presenter {

    public static final String TAG = LoginFragmentPresenterImpl.class.getSimpleName();
    private Fragment fragment;
    private LoginFragmentContract.View view;
    /**
     * The profile fields are overwritten by each attempt but never reset. For example, a Facebook
     * silhouette picture leaves photoUrl as an earlier attempt set it.
     */
    private String name;
    private String email;
    private String photoUrl;
    private GoogleApiClient googleApiClient;

    private CallbackManager callbackManager;
    /**
     * Both flags must be true, and loginResponse must be set, before dispatchLoginResultIfReady
     * reports anything. Each sign-in resets the flags it waits on.
     */
    private boolean profileReady;
    private boolean loginReady;
    /**
     * Holds the last response from the older login call and keeps it across attempts.
     */
    private LoginResponse loginResponse;


    /**
     * The type and token of the current social attempt. They are echoed back to the view when the
     * server login fails or returns no usable session.
     */
    private String loginType;
    private String socialToken;
    private String phoneNumber;
    private final WatchTower watchTower;
    private PreferenceUtils preferenceUtils;
    private AuthRepository authRepository;
    private UserRepository userRepository;

    private final PassengerStorage passengerStorage;
    private final SessionRepository sessionRepository;

    public LoginFragmentPresenterImpl(final Fragment fragment,
                                      final LoginFragmentContract.View view,
                                      final IRxBinder rxBinder,
                                      final PreferenceUtils preferenceUtils,
                                      final AuthRepository authRepository,
                                      final UserRepository userRepository,
                                      final PassengerStorage passengerStorage,
                                      final SessionRepository sessionRepository,
                                      final WatchTower watchTower) {
        super(rxBinder);
        this.fragment = fragment;
        this.view = view;
        this.preferenceUtils = preferenceUtils;
        this.authRepository = authRepository;
        this.watchTower = watchTower;

        this.passengerStorage = passengerStorage;
        this.userRepository = userRepository;
        this.sessionRepository = sessionRepository;
    }


    @Override
    public void setupGoogleApiClient() {
        // requestIdToken makes the signed-in account carry an id token, which
        // handleGoogleSignInResult sends as socialToken. requestEmail makes getEmail available on
        // the account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // enableAutoManage ties connecting and disconnecting to the host activity's lifecycle and
        // sends unresolved failures to onConnectionFailed. It needs a FragmentActivity, so the
        // fragment must be attached when this runs.
        googleApiClient = new GoogleApiClient.Builder(fragment.getContext())
                .enableAutoManage(getHostActivity(), this)
                .addConnectionCallbacks(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


    @Override
    public void onGoogleSignInClicked() {
        // The Google launch happens only if the client is already connected, but the click is
        // logged either way.
        launchGoogleSignIn();
        LoginAnalytics.googleLoginClicked("REGISTRATION_LANDING_LOGIN", preferenceUtils.getDeepLinkingSourceCampaign(),
                preferenceUtils.getDeepLinkingSourceId());
    }

    @Override
    public void registerFacebookCallback() {
        // Each call creates a new CallbackManager, which replaces the one that
        // handleActivityResult forwards to.
        callbackManager = CallbackManager.Factory.create();
        // Clears any current Facebook login before the callback is registered. After that,
        // AccessToken only reflects a login made through this screen.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                view.showProgressDialogWithMessage(R.string.simplify_registration_processing);
                // The Graph profile request and the server login run at the same time.
                // profileReady goes false here and back to true when the Graph callback returns,
                // so the outcome waits for both.
                profileReady = false;
                fetchFacebookProfile();
                // With no current token, no login call starts and loginReady keeps its previous
                // value.
                if (AccessToken.getCurrentAccessToken() != null) {
                    loginReady = false;
                    loginType = "FACEBOOK";
                    socialToken = AccessToken.getCurrentAccessToken().getToken();
                    if (isSocialLoginV3Enabled()) {
                        loginV3WithSocialAccount("FACEBOOK", socialToken);
                    } else {
                        loginWithSocialAccount("FACEBOOK", socialToken);
                    }
                }
            }

            @Override
            public void onCancel() {
                // on refuse
            }

            @Override
            public void onError(FacebookException error) {
                // on error
                AnalyticsManager.getInstance().trackMissingSocialFields(new int[]{1, 2});
            }
        });
    }

    @Override
    public void onFacebookSignInClicked() {
        // Passing the fragment makes the Facebook login result come back to the fragment's
        // onActivityResult, and from there to handleActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("email"));
        AnalyticsManager.getInstance().trackFacebookLoginClicked();
        LoginAnalytics.facebookLoginClicked("REGISTRATION_LANDING_LOGIN", preferenceUtils.getDeepLinkingSourceCampaign(),
                preferenceUtils.getDeepLinkingSourceId());
    }

    @Override
    public void onPhoneSignInClicked() {
        // all social info is null
        view.onSocialLoginDetails(null, null, null, null, null, null, null);
        AnalyticsManager.getInstance().trackPhoneLoginClicked();
        LoginAnalytics.phoneLoginClicked("REGISTRATION_LANDING_LOGIN", preferenceUtils.getDeepLinkingSourceCampaign(),
                preferenceUtils.getDeepLinkingSourceId());
    }

    @Override
    public void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result first goes to the Facebook manager, which acts only on its own request
        // codes. A Google result is then recognised by RESULT_OK together with the request code
        // that the fragment used in launchSignInIntent.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // A cancelled or failed Google activity does not pass this check, so the view gets no
        // callback for it.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
    }

    //============================================================================ internal methods


    private void launchGoogleSignIn() {

        if (googleApiClient != null && googleApiClient.isConnected()) {
            view.launchSignInIntent(Auth.GoogleSignInApi.getSignInIntent(googleApiClient));
        }
    }

    /**
     * Signs out of the current Google account once the client is connected.
     */
    private void signOutGoogle() {
        // Does nothing while the client is disconnected, and the sign-out status is discarded.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    // result is ignored
                }
            });
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the failure, so the user sees nothing and later Google clicks do nothing until
        // a connection is made.
        Logger.error(TAG, "Google api client gets error: " + connectionResult.getErrorMessage());
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Every successful connection clears the default Google account, so a later sign-in intent
        // is not bound to the account used before.
        signOutGoogle();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * For Google the profile arrives together with the account, so profileReady is set true at
     * once and only the server login is awaited. A null or failed result is only logged and the
     * view is not called.
     */
    void handleGoogleSignInResult(GoogleSignInResult result) {

        if (result != null && result.isSuccess()) {
            GoogleSignInAccount googleUser = result.getSignInAccount();
            if (googleUser != null) {
                name = googleUser.getDisplayName();
                email = googleUser.getEmail();
                // photoUrl is null when the account has no photo.
                photoUrl = googleUser.getPhotoUrl() != null ? googleUser.getPhotoUrl().toString() : null;
                loginType = "GOOGLEV3";
                socialToken = googleUser.getIdToken();
                loginReady = false;
                profileReady = true;
                if (isSocialLoginV3Enabled()) {
                    loginV3WithSocialAccount("GOOGLEV3", socialToken);
                } else {
                    loginWithSocialAccount("GOOGLEV3", socialToken);
                }
            }
        } else {
            Logger.error(TAG, "Signed in unsuccessful");
        }
    }

    private void fetchFacebookProfile() {
        // requests only the name, email, picture and verified_mobile_phone fields
        GraphRequest.GraphJSONObjectCallback graphRequestCallback = new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
                profileReady = true;
                if (jsonObject == null) {
                    dispatchLoginResultIfReady();
                } else {
                    // optString returns an empty string, not null, for an absent key, which is why
                    // the checks below use TextUtils.isEmpty.
                    name = jsonObject.optString("name");
                    email = jsonObject.optString("email");
                    phoneNumber = jsonObject.optString("verified_mobile_phone");
                    JSONObject pictureObject = jsonObject.optJSONObject("picture");

                    if (pictureObject != null) {
                        try {
                            // getJSONObject, getBoolean and getString throw on a missing or
                            // mistyped key. The catch logs the exception and leaves photoUrl as it
                            // was.
                            JSONObject data = pictureObject.getJSONObject("data");

                            if (data != null) {
                                boolean isSilhouette = data.getBoolean("is_silhouette");
                                // A silhouette is Facebook's default placeholder picture, so it is
                                // not stored as the photo.
                                if (!isSilhouette) {
                                    photoUrl = data.getString("url");
                                }
                            }
                        } catch (JSONException jex) {
                            Logger.logException(jex);
                        }
                    }

                    // The outcome is dispatched before the missing-field analytics, so those
                    // events are still sent after the view has been notified.
                    dispatchLoginResultIfReady();

                    if (TextUtils.isEmpty(name)) {
                        AnalyticsManager.getInstance().trackMissingSocialFields(new int[]{2});
                    }

                    if (TextUtils.isEmpty(email)) {
                        AnalyticsManager.getInstance().trackMissingSocialFields(new int[]{1});
                    }
                }
            }
        };

        // The request uses the access token current at call time, which the Facebook onSuccess
        // callback has just set.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), graphRequestCallback);
        Bundle parameters = request.getParameters();
        // picture.type(large) asks for the large picture, which comes back in the nested
        // picture.data object parsed above.
        String fields = "name,email,picture.type(large),verified_mobile_phone";
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Older path: the response is stored and loginReady is set, and dispatch still waits for
     * profileReady. On any error the view gets the provider type and token with whatever profile
     * fields are known, and no session id.
     */
    private void loginWithSocialAccount(final String loginType, final String fbAccessToken) {
        authRepository.login(loginType, fbAccessToken)
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgressDialogWithMessage(R.string.simplify_registration_processing);
                    }
                })
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse loginResponse) throws Exception {
                        loginReady = true;
                        LoginFragmentPresenterImpl.this.loginResponse = loginResponse;
                        dispatchLoginResultIfReady();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        Logger.logCrash(t);
                        view.hideProgressDialog();
                        view.onSocialLoginDetails(LoginFragmentPresenterImpl.this.loginType, null,
                                LoginFragmentPresenterImpl.this.socialToken, name,
                                email, phoneNumber, photoUrl);
                    }
                });
    }

    /**
     * Routes on the response, checked in order. A session id, registered and user info present
     * means login success. A session id that is not registered passes that session id with the
     * profile fields and no type or token. Anything else passes the type and token instead. For
     * example, a registered response with a session id but null user info falls through to the
     * last branch.
     */
    private void dispatchLoginResultIfReady() {
        if (profileReady && loginReady && loginResponse != null) {
            view.hideProgressDialog();
            if (!StringUtils.isBlank(loginResponse.getSessionId()) && loginResponse.isRegistered()
                    && loginResponse.getUserInfo() != null) {
                view.onLoginSuccess(loginResponse.getUserInfo(), loginResponse.getSessionId(), photoUrl);
            } else if (!StringUtils.isBlank(loginResponse.getSessionId()) && !loginResponse.isRegistered()) {
                view.onSocialLoginDetails(null, loginResponse.getSessionId(), null, name, email, phoneNumber, photoUrl);
            } else {
                view.onSocialLoginDetails(loginType, null, socialToken, name, email, phoneNumber, photoUrl);
            }

        }
    }

    /**
     * Returns null while the fragment is detached. setupGoogleApiClient and the v3 success handler
     * both rely on it.
     */
    FragmentActivity getHostActivity() {
        return fragment.getActivity();
    }


    private boolean isSocialLoginV3Enabled() {
        // The flag is read on every sign-in, so two attempts can take different paths.
        return watchTower.isEnabled(BuildConfig.socialLoginV3Feature);
    }


    /**
     * v3 path: flatMap drops the login response and chains a profile fetch, retried under the
     * default retry policy, and only that fetch's outcome reaches the view. The readiness flags
     * are not used here. subscribeOn moves the network work to the io scheduler, and observeOn
     * brings the callbacks back to the main thread for the view calls.
     */
    private void loginV3WithSocialAccount(final String loginType, final String socialAccessToken) {

        authRepository.loginV3(loginType, socialAccessToken)
                .subscribeOn(Schedulers.io())
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgressDialogWithMessage(R.string.simplify_registration_processing);
                    }
                })
                .flatMap(new io.reactivex.functions.Function<LoginV3Response, Single<GetProfileResponse>>() {
                    @Override
                    public Single<GetProfileResponse> apply(LoginV3Response loginV3Response) throws Exception {
                        return userRepository.getProfile()
                                .retryWhen(RetryPoliciesKt.defaultRetryPolicy());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleApiCallObserver<GetProfileResponse>() {
                    @Override
                    public void onResult(GetProfileResponse getProfileResponse) {
                        super.onResult(getProfileResponse);
                        // On success the session id is read back from PassengerStorage, not from
                        // the response, and saved as the token before the view is called.
                        preferenceUtils.setActivationCodeResent(getHostActivity(), false);
                        passengerStorage.setProfilePhotoUrl(photoUrl);
                        sessionRepository.saveToken(passengerStorage.getSessionId());
                        view.onLoginError(passengerStorage.getSessionId());
                    }

                    @Override
                    public void onUnhandledError() {
                        super.onUnhandledError();
                        // On an unhandled error the view gets the provider type and token with the
                        // known profile fields and no session id, the same as in the older path's
                        // error handler.
                        view.onSocialLoginDetails(LoginFragmentPresenterImpl.this.loginType, null,
                                LoginFragmentPresenterImpl.this.socialToken, name,
                                email, phoneNumber, photoUrl);

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Hides the progress dialog that doOnSubscribe opened.
                        view.hideProgressDialog();
                    }
                });
    }

}
