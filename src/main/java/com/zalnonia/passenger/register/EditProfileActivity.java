/*
 * Lets a signed-in passenger edit name, email and phone, link a Facebook or Google account, see
 * their rewards tier and points, and log out. onCreate binds the views and fills them from
 * PassengerStorage through prefillDetails. Save validates the three fields and sends the edit
 * through PassengerAPI. The replies to edit, link and logout requests arrive later, as Otto
 * events, on the nested EventListener. Google sign-in returns through onActivityResult. The
 * selected country's ISO code is kept as the tag of the country-code view and read back by the
 * phone getters.
 */
package com.zalnonia.passenger.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.EditProfileAnalytics;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.LinkProfileResponse;
import com.solrazo.passenger.rest.model.LogoutResponse;
import com.solrazo.passenger.rest.model.ProfileEditResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.apptimize.ApptimizeManager;
import com.zalnonia.passenger.loyalty.RewardsImgResUtils;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Locale;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, text-change, focus, Google connection-failure and country-pick
 * listener, so this one instance is registered on several views, and onClick and onFocusChange
 * dispatch on the view id.
 */
public class EditProfileActivity extends ATrackedActivity implements TextWatcher,
        View.OnClickListener, View.OnFocusChangeListener, GoogleApiClient.OnConnectionFailedListener, ACountryDialog.ICountryClickListener {
    private static final String TAG = EditProfileActivity.class.getSimpleName();
    private AutoCompleteTextView mEmail;
    private EditText mName;
    private TextView mCountryCode;
    private EditText mPhone;
    private ImageView mCountryFlag;

    /**
     * Current analytics state, passed to every EditProfileAnalytics tracking call;
     * setAnalyticsStateName keeps it in step with the global GeneralAnalytics state.
     */
    private String mAnalyticStateName;
    private View mSaveButton;

    private ImageView mPhoto;
    private TextView mUserNameView;
    private ImageView mTierIcon;
    private ImageView mTierBg;
    private View mUserPointsView;
    private TextView mUserPointsTv;
    private TextView mUserTierTv;
    private View mFacebookButton;
    private View mGoogleButton;
    /**
     * Created anew on each Facebook login attempt and null before the first one, which is why
     * onActivityResult checks it before forwarding results.
     */
    private CallbackManager mCallbackManager;
    /**
     * Built in initGoogleLogin; sign-in and sign-out run only while it is connected.
     */
    private GoogleApiClient mGoogleApiClient;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        return mAnalyticStateName;
    }

    /**
     * The remove-account dialog switches the state to REMOVE_ACCOUNT and, on cancel, back to
     * EDIT_PROFILE_LANDING through this setter.
     */
    public void setAnalyticsStateName(String analyticsStateName) {
        mAnalyticStateName = analyticsStateName;
        GeneralAnalytics.setState(mAnalyticStateName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the screen when storage holds no session id.
        if (!PassengerStorage.getInstance().hasSessionId()) {
            finish();
        }

        AnalyticsManager.getInstance().startMeasureTimeForRegistrationAndActivation();

        setContentView(R.layout.fragment_activation);

        setupActionbar();

        View logout = findViewById(R.id.logout_button);
        logout.setOnClickListener(this);

        mSaveButton = findViewById(R.id.save_button);
        mSaveButton.setOnClickListener(this);

        mName = (EditText) findViewById(R.id.name_edit_text);
        mEmail = (AutoCompleteTextView) findViewById(R.id.email_edit_text);
        mPhone = (EditText) findViewById(R.id.phone_edit_text);
        mPhoto = (ImageView) findViewById(R.id.user_photo);
        mUserNameView = (TextView) findViewById(R.id.user_name);
        mTierIcon = (ImageView) findViewById(R.id.user_tier_icon);
        mTierBg = (ImageView) findViewById(R.id.tier_membership_bg_image);
        mUserPointsView = findViewById(R.id.user_tier_points_container);
        mUserPointsTv = (TextView) findViewById(R.id.points);
        mUserTierTv = (TextView) findViewById(R.id.user_tier);
        mUserPointsView.setOnClickListener(this);

        mCountryCode = (TextView) findViewById(R.id.country_code);
        mCountryFlag = (ImageView) findViewById(R.id.country_flag);

        mFacebookButton = findViewById(R.id.fb_link_button);
        // Each link button shows only while preferences do not mark that provider as linked; a
        // successful link later hides it as well.
        mFacebookButton.setVisibility(PreferenceUtils.isLinkedFacebook(this) ? View.GONE : View.VISIBLE);
        mFacebookButton.setOnClickListener(this);
        mGoogleButton = findViewById(R.id.google_link_button);
        mGoogleButton.setVisibility(PreferenceUtils.isLinkedGoogle(this) ? View.GONE : View.VISIBLE);
        mGoogleButton.setOnClickListener(this);

        setAnalyticsStateName("EDIT_PROFILE_LANDING");

        // Shows any photo URL saved earlier, for example by a previous Facebook or Google link.
        loadProfilePhoto(PassengerStorage.getInstance().getProfilePhotoUrl());
        initGoogleLogin();

        // Runs after the views are bound because it writes into them and calls onCountrySelected,
        // which needs mCountryCode and mCountryFlag.
        prefillDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus is taken before the focus listener is attached, so onFocusChange does not fire for
        // the name field here.
        mName.requestFocus();

        // Add listeners to detect change event
        mName.addTextChangedListener(this);
        // prefillDetails runs in onCreate and onActivityResult, both before these listeners are
        // attached, so filling the fields from storage does not reveal the Save button; only user
        // edits do.
        mEmail.addTextChangedListener(this);
        mPhone.addTextChangedListener(this);

        // Add listeners to detect focus changes
        mName.setOnFocusChangeListener(this);
        // Clearing focus after the listener is attached does reach onFocusChange, but the view is
        // no longer focused by then, so nothing is tracked.
        mName.clearFocus();
        mEmail.setOnFocusChangeListener(this);
        mPhone.setOnFocusChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Remove change event listeners
        mName.removeTextChangedListener(this);
        mEmail.removeTextChangedListener(this);
        mPhone.removeTextChangedListener(this);

        // Remove focus change listeners
        mName.setOnFocusChangeListener(null);
        mEmail.setOnFocusChangeListener(null);
        mPhone.setOnFocusChangeListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code is ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (mCallbackManager != null && data != null) {
                // Hands the result to the Facebook SDK, which then calls the callback registered
                // in logInUsingFacebook.
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            }

            // 103 is the request code given to ActivateActivity after a successful edit; when that
            // activity succeeds, this screen also finishes with RESULT_OK.
            if (requestCode == 103) {
                setResult(RESULT_OK);
                finish();
            }

            if (99 == requestCode) {
                // Reloads all fields and the rewards header from storage.
                prefillDetails();
            }

            // 104 is the request code that signInWithGoogle uses to start the Google sign-in
            // activity.
            if (requestCode == 104 && data != null) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleGoogleSignInResult(result);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.country_code:
            case R.id.country_flag:
                // The dialog opens with the ISO code currently held in the tag; picking a country
                // calls back onCountrySelected.
                new ACountryDialog(getLayoutInflater(), this, this).show((String) mCountryCode.getTag());
                EditProfileAnalytics.trackCountryCode(getAnalyticsStateName());
                break;
            case R.id.save_button:
                AnalyticsManager.getInstance().sendRegistrationNextClick();
                // Validation and the request happen in editProfile; the reply arrives later in
                // EventListener.editProfile.
                editProfile();
                EditProfileAnalytics.trackSave(getAnalyticsStateName());
                break;
            case R.id.close_button:
                finish();
                GeneralAnalytics.trackBackButton();
                break;
            case R.id.logout_button:
                //hiding keyboard
                KeyboardUtils.hideKeyboard(this);
                EditProfileAnalytics.trackLogOut(getAnalyticsStateName());
                // Logout is requested only after the user confirms in this dialog.
                showRemoveAccountDialog();
                break;
            case R.id.fb_link_button:
                logInUsingFacebook();
                AnalyticsManager.getInstance().sendFBLoginClick();
                EditProfileAnalytics.trackConnect(getAnalyticsStateName(), "FACEBOOK");
                break;
            case R.id.google_link_button:
                signInWithGoogle();
                EditProfileAnalytics.trackConnect(getAnalyticsStateName(), "GOOGLE");
                break;
            case R.id.user_tier_points_container:
                EditProfileAnalytics.trackRewardMembershipDetails(getAnalyticsStateName());
                MembershipInfoActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Runs only when isSafe() holds; the Google link button is hidden because signInWithGoogle
        // does nothing without a connected client.
        if (isSafe()) {
            Logger.error(TAG, "Google api client gets error: " + connectionResult.getErrorMessage());
            mGoogleButton.setVisibility(View.GONE);
        }
    }

    private void loadProfilePhoto(String photoUrl) {
        // An empty or null URL leaves the current image in place; otherwise Picasso shows the
        // placeholder until the download finishes, then scales the image to fit the view.
        if (!TextUtils.isEmpty(photoUrl)) {
            ImageDownloader.getPicasso(this)
                    .load(photoUrl)
                    .placeholder(R.drawable.img_editprofileavatar)
                    .fit()
                    .into(mPhoto);
        }
    }

    /**
     * On success, stores and shows the account photo, then sends the ID token with link method
     * GOOGLEV3; the reply reaches EventListener.linkProfile, which switches on the same string.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                String photoUrl = null;
                if (acct.getPhotoUrl() != null) {
                    photoUrl = acct.getPhotoUrl().toString();
                }
                // Stores null when the account has no photo; loadProfilePhoto then leaves the view
                // unchanged.
                PassengerStorage.getInstance().setProfilePhotoUrl(photoUrl);
                loadProfilePhoto(photoUrl);

                showProgressDialog(getString(R.string.message_linking_google), false);
                PassengerAPI.getInstance().linkProfile("GOOGLEV3", acct.getIdToken());
            }
        } else {
            Logger.error(TAG, "Signed in unsuccessful");
        }
    }

    private void signInWithGoogle() {
        // Does nothing if the client is not connected yet.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, 104);
        }
    }

    private void initGoogleLogin() {
        // Requests email and an ID token; the ID token is what handleGoogleSignInResult sends to
        // the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this,  this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void signOutFromGoogle() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Called when the server rejects a Google link, so the signed-in account is cleared
            // from the client; the result of the sign-out is ignored.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                        }
                    });
        }
    }

    private void showRemoveAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_remove_account_title));
        builder.setMessage(R.string.dialog_remove_account_message);
        // Confirming shows a progress dialog and requests logout; EventListener.logoutProfile
        // hides the dialog and logs the user out.
        builder.setPositiveButton(R.string.dialog_remove_account_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog(getString(R.string.progress_logout), false);
                PassengerAPI.getInstance().logout();
                GeneralAnalytics.trackYes();
            }
        });
        builder.setNegativeButton(R.string.dialog_remove_account_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setAnalyticsStateName("EDIT_PROFILE_LANDING");
                GeneralAnalytics.trackCancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // The state changes only after the dialog is shown; cancelling restores
        // EDIT_PROFILE_LANDING, while confirming leaves REMOVE_ACCOUNT set.
        setAnalyticsStateName("REMOVE_ACCOUNT");
    }

    private void editProfile() {
        // The && chain stops at the first invalid field, so only that field gets an error and
        // focus; for example, a bad name means email and phone are not checked at all.
        boolean preconditionOk = true;
        preconditionOk = preconditionOk && checkName(getName());
        preconditionOk = preconditionOk && checkEmail(getEmail());
        preconditionOk = preconditionOk && checkPhoneNumber();

        if (preconditionOk) {
            // hiding keyboard
            KeyboardUtils.hideKeyboard(this);
            showProgressDialog(getString(R.string.progress_update_profile), false);
            String name = getName();
            String email = getEmail();
            String phoneNumber = getPhoneNumber();
            Integer phoneCountryCode = getPhoneCountryCode();
            String phoneCountryCodeISO = getPhoneCountryISOCode();
            // The calling code from the selected country and the trimmed number are combined into
            // one normalized string by PhoneUtils before sending.
            String cleanPhoneNumber = PhoneUtils.normalizeNumber(phoneCountryCode, phoneNumber);
            // Sends the Facebook token if the SDK currently holds one, otherwise null.
            String fbToken = null;
            if (AccessToken.getCurrentAccessToken() != null) {
                fbToken = AccessToken.getCurrentAccessToken().getToken();
            }
            PassengerAPI.getInstance().editProfile(cleanPhoneNumber, phoneCountryCodeISO, phoneCountryCode, name, email, fbToken);
        }
    }

    private void logInUsingFacebook() {
        // A new CallbackManager is made for each attempt, and onActivityResult forwards results to
        // whichever one is current.
        mCallbackManager = CallbackManager.Factory.create();
        final LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Fetches the profile picture alongside the link request; the link itself uses the
                // token the SDK now holds.
                getUserInfo();
                if (AccessToken.getCurrentAccessToken() != null) {
                    showProgressDialog(getString(R.string.message_linking_fb), false);
                    PassengerAPI.getInstance().linkProfile("FACEBOOK", AccessToken.getCurrentAccessToken().getToken());
                }
            }

            @Override
            public void onCancel() {
                Logger.debug(TAG, "Cancelled");
            }

            @Override
            public void onError(FacebookException e) {
                Logger.debug(TAG, e.toString());
            }

        });
        // pass in all needed permissions
        loginManager.logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    /**
     * Asks the Graph API for the user's large picture and, unless it is the default silhouette,
     * stores and shows its URL. The expected shape is picture.data with url and is_silhouette; if
     * data or either key is missing, a JSONException is logged and the photo stays unchanged.
     */
    private void getUserInfo() {
        GraphRequest.GraphJSONObjectCallback callback = new GraphRequest.GraphJSONObjectCallback() {

            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
                // get profile image url here
                if (jsonObject != null) {
                    JSONObject data = jsonObject.optJSONObject("picture");
                    if (data != null) {
                        try {
                            JSONObject pictureData = data.getJSONObject("data");
                            if (pictureData != null) {
                                if (!pictureData.getBoolean("is_silhouette")) {
                                    String url = pictureData.getString("url");
                                    PassengerStorage.getInstance().setProfilePhotoUrl(url);
                                    loadProfilePhoto(url);
                                }
                            }
                        } catch (JSONException e) {
                            Logger.logException(e);
                        }
                    }
                }
            }
        };

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, callback);
        Bundle parameters = graphRequest.getParameters();
        // Restricts the response to the picture field, requested in its large size.
        parameters.putString("fields", "picture.type(large)");
        graphRequest.setParameters(parameters);
        // Runs asynchronously; the callback above fires when the response arrives.
        graphRequest.executeAsync();
    }

    /**
     * Copies name, email, phone and country from PassengerStorage into the fields, then sets up
     * the rewards header above them.
     */
    private void prefillDetails() {
        mName.setText(PassengerStorage.getInstance().getName());
        mEmail.setText(PassengerStorage.getInstance().getEmail());
        mPhone.setText(PassengerStorage.getInstance().getPhoneNumber());

        // The header shows every word capitalized and the rest lower-cased; for example, "aNNa
        // lee" becomes "Anna Lee".
        String capitalizedFullName = WordUtils.capitalizeFully(PassengerStorage.getInstance().getName());
        mUserNameView.setText(capitalizedFullName);

        // The tier container shows when the rewards experiment is enabled; if no membership is
        // stored, it shows without the tier views being updated.
        if (ApptimizeManager.getInstance().isEnabledGrabRewards(this)) {
            findViewById(R.id.user_tier_container).setVisibility(View.VISIBLE);

            MembershipResponse membershipResponse = PassengerStorage.getInstance().getMembership();
            if (membershipResponse != null) {
                // Opted-out members get the plain "member" background, with no points and no tier
                // icon.
                if (membershipResponse.isOptedOut()) {
                    mUserPointsView.setVisibility(View.GONE);
                    mTierIcon.setVisibility(View.GONE);
                    mTierBg.setImageResource(RewardsImgResUtils.getTierProfileBackgroundImgRes("member"));
                } else {
                    mUserPointsView.setVisibility(View.VISIBLE);
                    mTierIcon.setVisibility(View.VISIBLE);

                    int points = membershipResponse.getBalance();
                    String currentTier = membershipResponse.getCurrentTier().getTier();
                    // Points are formatted as a whole number and placed into the tier-points
                    // string.
                    mUserPointsTv.setText(getString(R.string.value_tier_points, CurrencyUtils.formatWholeNumber(points)));
                    mUserTierTv.setText(RewardsImgResUtils.getTierTitleRes(currentTier));
                    mTierIcon.setImageResource(RewardsImgResUtils.getTierIconImgRes(currentTier));
                    mTierBg.setImageResource(RewardsImgResUtils.getTierProfileBackgroundImgRes(currentTier));
                }
            }
        } else {
            mUserPointsView.setVisibility(View.GONE);
            mTierIcon.setVisibility(View.GONE);

            // Without rewards, a flat colour background stands in for the tier image.
            mTierBg.setBackgroundColor(ContextCompat.getColor(this, R.color.pxs_seagrass));
        }
        // Applies the stored country to the code text, flag and ISO tag; an empty code leaves them
        // as they are.
        onCountrySelected(PassengerStorage.getInstance().getPhoneCountryIsoCode());
    }

    private boolean checkName(String fullName) {
        boolean valid = true;
        // Names under 3 characters after trimming fail; for example, "Al" fails and "Ann" passes.
        if (TextUtils.isEmpty(fullName) || fullName.length() < 3) {
            mName.setError(getString(R.string.error_invalid_name));
            mName.requestFocus();
            valid = false;
        } else {
            mName.setError(null);
        }
        return valid;
    }

    private boolean checkEmail(String email) {
        boolean valid = true;
        // Uses Android's built-in email address pattern.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmail.setError(getString(R.string.error_invalid_email));
            mEmail.requestFocus();
            valid = false;
        } else {
            mEmail.setError(null);
        }
        return valid;
    }

    private boolean checkPhoneNumber() {
        boolean valid = true;
        String cleanPhoneNumber = getPhoneNumber();
        // Whether the number is valid depends on the calling code of the currently tagged country.
        if (TextUtils.isEmpty(cleanPhoneNumber)
                || !PhoneUtils.isValidNumber(getPhoneCountryCode(), cleanPhoneNumber)) {
            mPhone.setError(getString(R.string.error_invalid_phone_number));
            mPhone.requestFocus();
            valid = false;
        } else {
            mPhone.setError(null);
        }
        return valid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!isSafe()) {
            return;
        }

        // The first non-empty change in any watched field reveals Save; nothing here hides it
        // again, so clearing a field leaves it visible.
        if (s.length() > 0 && !mSaveButton.isShown()) {
            mSaveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Checks the view's current focus rather than hasFocus, so only gaining focus is tracked.
        if (view.isFocused()) {
            int id = view.getId();
            switch (id) {
                case R.id.name_edit_text:
                    EditProfileAnalytics.trackName(getAnalyticsStateName());
                    break;
                case R.id.email_edit_text:
                    EditProfileAnalytics.trackEmail(getAnalyticsStateName());
                    break;
                case R.id.phone_edit_text:
                    EditProfileAnalytics.trackPhoneNumber(getAnalyticsStateName());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCountrySelected(String isoCode) {
        // Empty or null codes are ignored, keeping the previous selection.
        if (!TextUtils.isEmpty(isoCode)) {
            setFlagCountryCode(isoCode);
            // If getCodeByIsoCode returns 65, the text becomes "+65"; the ISO code itself goes
            // into the tag, which the country dialog and the phone getters read.
            String code = "+" + ACountryDialog.getCodeByIsoCode(isoCode);
            mCountryCode.setText(code);
            mCountryCode.setTag(isoCode);
        }
    }

    private void setFlagCountryCode(String isoCode) {
        // Lower-casing with the US locale keeps the drawable name the same on every device locale;
        // for example, "SG" gives "flag_sg".
        String resName = "flag_" + isoCode;
        resName = resName.toLowerCase(Locale.US);

        try {
            int resId = getResources().getIdentifier(resName, "drawable", getPackageName());
            // getIdentifier returns 0 for an unknown name instead of throwing, so 0 is turned into
            // the exception to share the fallback path below.
            if (resId == 0) {
                throw new Resources.NotFoundException(resName);
            }
            mCountryFlag.setImageResource(resId);
        } catch (Resources.NotFoundException e) {
            // Log error which asset is not found
            Logger.debug(TAG, "Resource: " + resName + " is not found");
            // fall back to the default flag
            mCountryFlag.setImageResource(R.drawable.unknow_flag);
        }
    }

    public String getPhoneNumber() {
        return mPhone.getText().toString().trim();
    }

    public Integer getPhoneCountryCode() {
        // Derived from the ISO tag, so it follows the most recent onCountrySelected call.
        return ACountryDialog.getCodeByIsoCode(getPhoneCountryISOCode());
    }

    public String getPhoneCountryISOCode() {
        // Holds the ISO code set by onCountrySelected; it is null until a non-empty code has been
        // applied.
        return (String) mCountryCode.getTag();
    }

    public String getName() {
        return mName.getText().toString().trim();
    }

    public String getEmail() {
        return mEmail.getText().toString().trim();
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Removes the toolbar's default insets so the inflated title layout starts at its edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(this).inflate(R.layout.tool_bar_title, toolbar);
        TextView pageTitle = (TextView) toolbar.findViewById(R.id.tool_bar_title_tv);
        pageTitle.setText(R.string.title_edith_profile);
    }

    @Override
    protected Object getEventListener() {
        // Returns a new subscriber that refers back to this activity only weakly.
        return new EventListener(this);
    }

    private static final class EventListener {

        private final WeakReference<EditProfileActivity> mListener;

        public EventListener(EditProfileActivity listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void editProfile(ProfileEditResponse response) {
            EditProfileActivity listener = mListener.get();
            if (listener == null || !listener.isSafe()) {
                return;
            }

            // The progress dialog is hidden whatever the outcome, including a null response.
            listener.hideProgressDialog();

            if (response != null && response.isSuccess()) {
                Toast.makeText(listener, R.string.message_edit_profile_success, Toast.LENGTH_SHORT).show();
                // On success, opens ActivateActivity with request code 103 and the entered
                // details; its RESULT_OK finishes this screen in onActivityResult.
                ActivateActivity.start(listener, 103, listener.getEmail(), listener.getName(), listener.getPhoneCountryISOCode(), listener.getPhoneCountryCode(), listener.getPhoneNumber());
                //Reset referral code
                PreferenceUtils.resetUserReferralCode(listener);
            } else {
                // A message from the server takes priority; otherwise a generic failure string is
                // shown.
                if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    Toast.makeText(listener, response.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Logger.warn(TAG, "Failed to update");
                    Toast.makeText(listener, R.string.message_edit_profile_failed, Toast.LENGTH_LONG).show();
                }
            }
        }

        @Subscribe
        public void logoutProfile(LogoutResponse response) {
            EditProfileActivity listener = mListener.get();
            if (listener == null || !listener.isSafe()) {
                return;
            }
            if (response == null) {
                return;
            }

            listener.hideProgressDialog();

            // An authorization error is treated like success, and the user is logged out locally.
            if (response.isSuccess()
                    || response.isAuthorizationError()) {
                listener.logOutUser(1);
            } else {
                if (!TextUtils.isEmpty(response.getMessage())) {
                    Toast.makeText(listener, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(listener, R.string.network_error_please_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Subscribe
        public void linkProfile(LinkProfileResponse response) {
            EditProfileActivity listener = mListener.get();
            if (listener == null || !listener.isSafe()) {
                return;
            }
            if (response == null) {
                return;
            }

            listener.hideProgressDialog();

            if (response.isSuccess()) {
                // These strings match those sent by handleGoogleSignInResult and the Facebook
                // callback; any other method changes no button but still shows the success toast.
                switch (response.getLinkMethod()) {
                    case "GOOGLEV3":
                        PreferenceUtils.setLinkedGoogle(listener, true);
                        listener.mGoogleButton.setVisibility(View.GONE);
                        break;
                    case "FACEBOOK":
                        PreferenceUtils.setLinkedFacebook(listener, true);
                        listener.mFacebookButton.setVisibility(View.GONE);
                        break;
                }

                Toast.makeText(listener, R.string.message_linking_successful, Toast.LENGTH_SHORT).show();
            } else {
                // A failed Google link also signs the account out of the Google client.
                if ("GOOGLEV3".equals(response.getLinkMethod())) {
                    listener.signOutFromGoogle();
                }

                if (!TextUtils.isEmpty(response.getMessage())) {
                    Toast.makeText(listener, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(listener, R.string.network_error_please_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
