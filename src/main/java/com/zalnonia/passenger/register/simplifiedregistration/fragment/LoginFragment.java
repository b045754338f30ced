/*
 * Drives a login screen with three routes: Facebook, Google sign-in and phone number. The social
 * routes gather profile details and a provider token, then pass the token to the passenger login
 * API. They wait for the login result to arrive as an event on a bus subscriber. Two flags track
 * whether profile data and the login response are both in; handleResponse acts only then, telling
 * the host activity to finish login or to move on to registration with prefilled fields. The phone
 * route goes straight to registration with nothing prefilled, and the Google client is built when
 * the view is created and torn down with it.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.LoginResponse;
import com.solrazo.passenger.rest.model.UserInfo;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Google client connection callbacks itself so that connecting can trigger a
 * sign-out and connection failures get logged.
 */
public class LoginFragment extends ASafeFragment
        implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Request code given to startActivityForResult for the Google chooser and matched in
     * onActivityResult to pick out its result.
     */
    private static final int RC_GOOGLE_SIGN_IN = 123;
    /**
     * Link method names sent to the login API and, when login does not succeed, handed on to
     * registration together with the token.
     */
    private static final String LINK_METHOD_GOOGLE = "GOOGLEV3";
    private static final String LINK_METHOD_FACEBOOK = "FACEBOOK";

    /**
     * Host activity, cast in onAttach; receives the final outcome chosen by handleResponse.
     */
    private ILoginListener mLoginListener;

    /**
     * Routes Facebook activity results to the callback registered in initFacebookLogin.
     */
    private CallbackManager mCallbackManager;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Profile details and provider token collected by whichever social route ran last; each route
     * overwrites them before they are handed to the listener.
     */
    private String mName;
    private String mEmail;
    private String mPhoneNumber;
    private String mProfilePhotoUrl;
    private String mLinkMethod;
    private String mLinkToken;

    /**
     * Latest response delivered by the event subscriber; handleResponse reads it only once both
     * flags are true.
     */
    private LoginResponse mLoginResponse;

    /**
     * Gate for handleResponse, which needs both to be true. Google sets the profile flag at once,
     * while Facebook sets it only when the Graph request completes. Each route resets the login
     * flag before calling the API, so an older response cannot pass the gate.
     */
    private boolean mHasCalledGetUserInfo = false;
    private boolean mHasCalledLogin = false;

    @Override
    protected String getAnalyticsScreenName() {
        return "SIMPLIFIED_REGISTRATION_START";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "REGISTRATION_LANDING_LOGIN";
    }

    public static LoginFragment getNewInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface fails here at attach time with a message
        // naming it, instead of later at the first callback.
        try {
            mLoginListener = (ILoginListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ILoginListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_login, container, false);

        view.findViewById(R.id.fragment_onboarding_login_facebook).setOnClickListener(this);
        view.findViewById(R.id.fragment_onboarding_login_phone_number).setOnClickListener(this);
        view.findViewById(R.id.fragment_onboarding_login_gmail).setOnClickListener(this);

        //Init social media button for login
        initFacebookLogin();
        initGoogleLogin();

        return view;
    }

    @Override
    public void onDestroyView() {
        // stopAutoManage releases the activity-bound management set up by enableAutoManage, so a
        // later onCreateView on the same activity can build and auto-manage a new client.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(getActivity());
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is dropped before either provider sees it.
        if (data == null) return;
        // Facebook callback manager to handle login
        if (mCallbackManager != null) {
            // Every result with data is offered to the Facebook callback manager; the Google
            // result is picked out separately by its request code, and only RESULT_OK goes on.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                // Google Sign In was successful, google sign in callback
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleGoogleSignInResult(result);
            }
        }
    }

    @Override
    protected Object getEventListener() {
        // Returns a new subscriber on each call, holding this fragment weakly.
        return new EventListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored once the fragment is not safe or has no listener.
        if (!isSafe() || mLoginListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.fragment_onboarding_login_facebook:
                onClickFacebookSignIn();
                break;

            case R.id.fragment_onboarding_login_phone_number:
                onClickPhoneNumberSignIn();
                break;

            case R.id.fragment_onboarding_login_gmail:
                onClickGoogleSignIn();
                break;

        }
    }

    private void onClickGoogleSignIn() {
        // Launches the chooser only if the client is connected; otherwise the click only records
        // analytics.
        signInWithGoogle();
        LoginAnalytics.googleLoginClicked(
                getAnalyticsStateName(),
                PreferenceUtils.getDeepLinkingSourceCampaign(getActivity()),
                PreferenceUtils.getDeepLinkingSourceId(getActivity()));
    }

    private void onClickFacebookSignIn() {
        // Requests email and mobile phone read permissions; the outcome returns through
        // onActivityResult to the callback registered in initFacebookLogin.
        LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("email", "user_mobile_phone"));

        AnalyticsManager.getInstance().sendSimplifiedRegistrationFacebookLogin();

        LoginAnalytics.facebookLoginClicked(
                getAnalyticsStateName(),
                PreferenceUtils.getDeepLinkingSourceCampaign(getActivity()),
                PreferenceUtils.getDeepLinkingSourceId(getActivity()));
    }

    private void onClickPhoneNumberSignIn() {
        // All seven arguments are null, so registration starts with no link method, no session and
        // no prefilled profile.
        mLoginListener.onGotoRegister(null, null, null, null, null, null, null);
        AnalyticsManager.getInstance().sendSimplifiedRegistrationPhoneNumberLogin();
        LoginAnalytics.phoneLoginClicked(
                getAnalyticsStateName(),
                PreferenceUtils.getDeepLinkingSourceCampaign(getActivity()),
                PreferenceUtils.getDeepLinkingSourceId(getActivity()));
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Signing out as soon as the client connects drops any remembered account, so the next
        // sign-in shows the account chooser rather than reusing the last account.
        signOutFromGoogle();
    }

    @Override
    public void onConnectionSuspended(int i) {
        //intentionally not implemented
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.error(TAG, "Google api client gets error: " + connectionResult.getErrorMessage());
    }

    /**
     * Handle google login
     */

    private void handleGoogleSignInResult(GoogleSignInResult result) {
        // A failed or null result is only logged; no progress dialog has been shown on this path
        // yet, so there is nothing to hide.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                mName = acct.getDisplayName();
                mEmail = acct.getEmail();
                mProfilePhotoUrl = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null;
                mLinkMethod = LINK_METHOD_GOOGLE;
                mLinkToken = acct.getIdToken();
                mHasCalledLogin = false;
                // The Google account already carries name, email and photo, so the profile half of
                // the gate is marked done at once and handleResponse waits only for the login
                // event.
                mHasCalledGetUserInfo = true;

                showProgressDialog(getString(R.string.common_please_wait), false);

                PassengerAPI.getInstance().login(LINK_METHOD_GOOGLE, mLinkToken);
            }
        } else {
            Logger.error(TAG, "Signed in unsuccessful");
        }
    }

    private void signOutFromGoogle() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // The sign-out result is not used; the callback is empty.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                }
            });
        }
    }

    /*
    * Start the intent for sign in with google
    * */
    private void signInWithGoogle() {
        // Does nothing when the client is missing or not yet connected, for example before
        // onConnected has run.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
        }
    }

    /*
     * Init google account login
     * */
    private void initGoogleLogin() {

        // Asks for email and an ID token; the token returned with the account becomes mLinkToken
        // for the login call.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // enableAutoManage ties connect and disconnect to the activity lifecycle and routes
        // connection failures to onConnectionFailed on this fragment.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), this)
                .addConnectionCallbacks(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /*
    * Init facebook account login
    * */
    private void initFacebookLogin() {
        mCallbackManager = CallbackManager.Factory.create();

        // Logging out first clears any cached Facebook session before the callback is registered.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        showProgressDialog(getString(R.string.common_please_wait), false);
                        // The profile fetch and the login call run in parallel. The profile flag
                        // is cleared here and set by the Graph callback, while the login flag is
                        // set by the event subscriber. Whichever finishes last lets handleResponse
                        // through.
                        mHasCalledGetUserInfo = false;
                        getUserInfoFromFacebook();
                        if (AccessToken.getCurrentAccessToken() != null) {
                            mHasCalledLogin = false;
                            mLinkMethod = LINK_METHOD_FACEBOOK;
                            mLinkToken = AccessToken.getCurrentAccessToken().getToken();

                            PassengerAPI.getInstance().login(LINK_METHOD_FACEBOOK, mLinkToken);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        AnalyticsManager.getInstance().sendSimplifiedRegistrationFacebookFailedLogin(1, 2);
                    }
                });
    }

    private void getUserInfoFromFacebook() {
        GraphRequest.GraphJSONObjectCallback callback = new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // Set before the null check so a failed Graph request still counts as done, and
                // handleResponse can proceed with whatever profile fields it has.
                mHasCalledGetUserInfo = true;

                if (object == null) {
                    handleResponse();
                    return;
                }

                // optString yields an empty string for a missing field, not null, so absent values
                // reach the listener as empty strings.
                mName = object.optString("name");
                mEmail = object.optString("email");
                mPhoneNumber = object.optString("verified_mobile_phone");

                JSONObject objProfilePhoto = object.optJSONObject("picture");
                if (objProfilePhoto != null) {
                    try {
                        JSONObject data = objProfilePhoto.getJSONObject("data");
                        // A silhouette is the default placeholder picture, so its URL is skipped
                        // and mProfilePhotoUrl keeps its previous value. A missing data object or
                        // is_silhouette field throws and is only logged.
                        if (data != null && !data.getBoolean("is_silhouette")) {
                            mProfilePhotoUrl = data.getString("url");
                        }
                    } catch (JSONException e) {
                        Logger.logException(e);
                    }
                }

                handleResponse();

                // These analytics run after handleResponse, so they are recorded even when the
                // listener has already been called.
                if (TextUtils.isEmpty(mName)) {
                    AnalyticsManager.getInstance().sendSimplifiedRegistrationFacebookFailedLogin(2);
                }
                if (TextUtils.isEmpty(mEmail)) {
                    AnalyticsManager.getInstance().sendSimplifiedRegistrationFacebookFailedLogin(1);
                }
            }
        };
        GraphRequest graphRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback);
        Bundle parameters = graphRequest.getParameters();
        // Restricts the Graph response to the fields read above; picture.type(large) makes the
        // picture object carry a larger image URL under data.
        parameters.putString("fields", "name,email,picture.type(large),verified_mobile_phone");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    /**
     * Combines both asynchronous halves. A successful, registered response carrying user info logs
     * the user in. A successful unregistered response goes to registration with the server session
     * id and no link data. Anything else, such as a failed response or a registered one without
     * user info, goes to registration with the link method and token.
     */
    private void handleResponse() {
        if (isSafe()) {
            if (mHasCalledGetUserInfo && mHasCalledLogin) {
                // If the listener or response is missing, it returns without hiding the progress
                // dialog.
                if (mLoginListener == null || mLoginResponse == null) {
                    return;
                }
                hideProgressDialog();
                if (mLoginResponse.isSuccess() && mLoginResponse.isRegistered() && mLoginResponse.getUserInfo() != null) {
                    mLoginListener.onLoginSuccessful(mLoginResponse.getUserInfo(), mLoginResponse.getSessionId(), mProfilePhotoUrl);
                } else if (mLoginResponse.isSuccess() && !mLoginResponse.isRegistered()) {
                    mLoginListener.onGotoRegister(null, mLoginResponse.getSessionId(), null, mName, mEmail, mPhoneNumber, mProfilePhotoUrl);
                } else {
                    mLoginListener.onGotoRegister(mLinkMethod, null, mLinkToken, mName, mEmail, mPhoneNumber, mProfilePhotoUrl);
                }

            }
        }
    }

    /**
     * Bus subscriber kept separate from the fragment and holding it only weakly, so the subscriber
     * does not keep a destroyed fragment alive.
     */
    private static final class EventListener {
        private final WeakReference<LoginFragment> mListener;

        public EventListener(LoginFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void onLogin(LoginResponse response) {
            LoginFragment listener = mListener.get();
            // Events are dropped once the fragment is collected or not safe; otherwise the
            // response is stored and the login half of the gate is marked done.
            if (response != null && listener != null && listener.isSafe()) {
                listener.mHasCalledLogin = true;
                listener.mLoginResponse = response;
                listener.handleResponse();
            }

        }
    }

    /**
     * Callbacks the host activity must implement; each pass of handleResponse that gets past its
     * checks calls exactly one of them.
     */
    public interface ILoginListener {
        /**
         * Values that are not known are passed as null; the phone route passes null for every
         * parameter.
         */
        void onGotoRegister(
                // Link method
                String linkMethod,
                // Session Id
                String sessionId,
                // Link token
                String linkToken,
                // Social Name
                String name,
                // Email
                String email,
                // Phone number
                String phoneNumber,
                // Profile photo
                String profilePhotoUrl);

        /**
         * Called only for a successful response from a registered user that includes user info;
         * the photo URL comes from the social profile, not from the response.
         */
        void onLoginSuccessful(UserInfo userInfo, String sessionId, String profilePhotoUrl);
    }

}
