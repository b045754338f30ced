/*
 * Shows the signed-in passenger's profile for editing and acts as the View side of
 * EditProfileActivityContract, with its presenter injected at the start of onCreate. onCreate
 * closes the screen when the presenter reports no valid session; otherwise it builds the toolbar,
 * labels the social buttons, loads the profile and fills name, email, phone, country and rewards
 * views from presenter getters. Edits are watched so the toolbar's submit button becomes visible,
 * and submitting sends trimmed field values plus the country kept in the country-code view's tag
 * to presenter.saveProfile. Presenter results return through the View methods, and most user
 * actions are also reported to analytics under the current state name.
 */
package com.zalnonia.passenger.register.editprofile;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.EditProfileAnalytics;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.EditProfileComponent;
import com.zalnonia.passenger.di.module.editProfile.EditProfileModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.loyalty.RewardsImgResUtils;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.register.ACountryDialog;
import com.zalnonia.passenger.register.ActivateActivity;
import com.zalnonia.passenger.utils.KeyboardUtils;

import java.util.Locale;

import javax.inject.Provider;

public class EditProfileActivity extends ATrackedActivity implements TextWatcher, View.OnFocusChangeListener,
        ACountryDialog.ICountryClickListener, EditProfileActivityContract.View {

    /**
     * Log tag for the missing-flag debug message.
     */
    private static final String TAG = EditProfileActivity.class.getSimpleName();

    @BindView(R.id.user_avatar)
    ImageView mPhoto;

    @BindView(R.id.etFname)
    EditText mName;

    @BindView(R.id.etEmail)
    AutoCompleteTextView mEmail;

    @BindView(R.id.tv_country_code_oval)
    TextView mCountryCode;

    @BindView(R.id.etPhone)
    EditText mPhone;

    @BindView(R.id.googleButton)
    View mGoogleButton;

    @BindView(R.id.facebookButton)
    View mFacebookButton;

    @BindView(R.id.tier_bg_iv)
    ImageView mTierBg;

    @BindView(R.id.user_tier_iv)
    ImageView mTierIcon;

    @BindView(R.id.user_name_tv)
    TextView mUserNameView;

    @BindView(R.id.user_tier_tv)
    TextView mUserTierTv;

    @BindView(R.id.user_points_tv)
    TextView mUserPointsTv;

    @BindView(R.id.user_points)
    View mUserPointsView;

    @BindView(R.id.country_flag)
    ImageView mCountryFlag;

    @BindView(R.id.app_version_nameTv)
    TextView mAppVersionTv;

    /**
     * Set by EditProfileActivity_MembersInjector during injectDependencies and null before that;
     * package-private so that injector can assign it.
     */
    EditProfileActivityContract.Presenter presenter;

    private View submitButton;

    /**
     * Current analytics state, changed only through setAnalyticsStateName so GeneralAnalytics
     * stays in step; passed to each tracking call on this screen.
     */
    private String analyticsStateName;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditProfileActivity.class));
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        return analyticsStateName;
    }

    /**
     * Every state change is also forwarded to GeneralAnalytics.setState.
     */
    public void setAnalyticsStateName(String analyticsStateName) {
        this.analyticsStateName = analyticsStateName;
        GeneralAnalytics.setState(this.analyticsStateName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede every presenter use below, including the session check.
        injectDependencies();

        if (!presenter.isSessionValid()) {
            // finish() only schedules the close, so onCreate returns here.
            finish();
            return;
        }

        AnalyticsManager.getInstance().trackEditProfileOpened();

        setContentView(R.layout.edit_profile);

        setupToolbar();

        // Each label reflects whether that social account is already linked.
        setFacebookButtonText(presenter.isFacebookLinked() ? R.string.edit_profile_activity_facebook_button_text : R.string.connect_facebook);
        setGoogleButtonText(presenter.isGoogleLinked() ? R.string.edit_profile_activity_google_button_text : R.string.connect_google);

        showAppVersion();
        setAnalyticsStateName("EDIT_PROFILE_LANDING");
        // loadProfile and start run before populateFields, which reads the presenter's getters.
        presenter.loadProfile();
        presenter.start();
        populateFields();
    }

    /**
     * Takes the EditProfileComponent builder from the application component's map of subcomponent
     * builders, supplies both modules and injects this activity; the activity fills all three of
     * EditProfileModule's constructor parameters.
     */
    private void injectDependencies() {
        ((EditProfileComponent.Builder) ((Provider) PassengerApplication.from(this)
                .getComponent().getSubComponentBuilders().get(EditProfileComponent.Builder.class)).get())
                .withSupportNavigatorModule(new SupportNavigatorModule(this, null, false, null))
                .withEditProfileModule(new EditProfileModule(this, this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mName.requestFocus();
        // These listeners are removed in onStop, and first here, as a resume need not follow a stop.
        mName.removeTextChangedListener(this);
        mEmail.removeTextChangedListener(this);
        mPhone.removeTextChangedListener(this);
        mName.addTextChangedListener(this);
        mEmail.addTextChangedListener(this);
        mPhone.addTextChangedListener(this);
        // Focus listeners are attached after requestFocus, so that focus is not tracked; the
        // following clearFocus leaves no field focused, and onFocusChange ignores the loss.
        mName.setOnFocusChangeListener(this);
        mName.clearFocus();
        mEmail.setOnFocusChangeListener(this);
        mPhone.setOnFocusChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detached so text changes and focus moves while stopped neither show the submit button
        // nor send analytics.
        mName.removeTextChangedListener(this);
        mEmail.removeTextChangedListener(this);
        mPhone.removeTextChangedListener(this);
        mName.setOnFocusChangeListener(null);
        mEmail.setOnFocusChangeListener(null);
        mPhone.setOnFocusChangeListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter or the checks below; others are dropped.
        if (RESULT_OK == resultCode) {
            presenter.onActivityResult(requestCode, resultCode, data);

            // Request 103 ends this screen with RESULT_OK for its caller; request 99 instead
            // refills the fields from the presenter.
            if (requestCode == 103) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            if (99 == requestCode) {
                populateFields();
            }
        }
    }

    @OnClick(R.id.ll_country_codes)
    public void newAcountryDialog() {
        // The selected country code seeds the dialog's query: the stored profile's country until
        // another is chosen.
        new ACountryDialog(getLayoutInflater(), this, this).showWithQuery((String) mCountryCode.getTag());
        // Tracked once the dialog is shown; the chosen country comes back through
        // onCountrySelected.
        EditProfileAnalytics.trackCountryCode(getAnalyticsStateName());
    }

    /**
     * Values are read at submit time: name, email and phone trimmed, country from the tag. The
     * Integer calling code is unboxed into saveProfile's int parameter.
     */
    public void submitProfile() {
        KeyboardUtils.hideKeyboard(this);

        presenter.saveProfile(getName(), getEmail(), getPhone(), getCountryCallingCode(), getCountryCode());

        presenter.trackSave(getAnalyticsStateName());
    }

    public void exit() {
        finish();
        GeneralAnalytics.trackBackButton();
    }

    @OnClick(R.id.facebookButton)
    public void onFacebookButtonClick() {
        presenter.connectFacebook();
        presenter.trackFacebookClick(getAnalyticsStateName());
    }

    @OnClick(R.id.googleButton)
    public void onGoogleButtonClick() {
        presenter.connectGoogle();
        presenter.trackGoogleClick(getAnalyticsStateName());
    }

    @OnClick(R.id.user_points)
    public void onUserPointsClick() {
        EditProfileAnalytics.trackRewardMembershipDetails(getAnalyticsStateName());
        MembershipInfoActivity.start(EditProfileActivity.this);
    }

    @OnClick(R.id.logout_bt)
    public void onLogOutButtonCLick() {
        // Logging out goes through a confirmation dialog; nothing is removed until its positive
        // button is pressed.
        KeyboardUtils.hideKeyboard(this);
        EditProfileAnalytics.trackLogOut(getAnalyticsStateName());
        showLogoutDialog();
    }

    @Override
    public void loadPhoto(String photoUrl) {
        // user_default shows until the photo loads, and fit scales the image to mPhoto's size.
        ImageDownloader.getPicasso(this)
                .load(photoUrl)
                .placeholder(R.drawable.user_default)
                .fit()
                .into(mPhoto);
    }

    @Override
    public void showProgress(int messageRes) {
        showProgressDialog(getString(messageRes), false);
    }

    @Override
    public void hideGoogleButton() {
        mGoogleButton.setVisibility(View.GONE);
    }

    @Override
    public void showNameError(String message) {
        // Each field error also moves focus to that field, as do the email and phone variants
        // below.
        mName.setError(message);
        mName.requestFocus();
    }

    @Override
    public void showEmailError(String message) {
        mEmail.setError(message);
        mEmail.requestFocus();
    }

    @Override
    public void showPhoneError(String message) {
        mPhone.setError(message);
        mPhone.requestFocus();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(EditProfileActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessageRes(int messageRes) {
        Toast.makeText(EditProfileActivity.this, getString(messageRes), Toast.LENGTH_LONG).show();
    }

    @Override
    public void openActivation(int type, String phone, String countryCallingCode, String countryCode, int session, String userId) {
        ActivateActivity.start(EditProfileActivity.this, type, phone, countryCallingCode, countryCode, session, userId);
    }

    /**
     * The Google and Facebook buttons use different child ids for their label.
     */
    @Override
    public void setGoogleButtonText(int textRes) {
        ((TextView) mGoogleButton.findViewById(R.id.text)).setText(textRes);
    }

    @Override
    public void setFacebookButtonText(int textRes) {
        ((TextView) mFacebookButton.findViewById(R.id.text_2)).setText(textRes);
    }

    @Override
    public void logOutAndExit() {
        // logOutUser with argument 1 comes from the base activity; the screen then closes.
        super.logOutUser(1);
        finish();
    }

    @Override
    public void showNoTier() {
        mUserPointsView.setVisibility(View.GONE);
        mTierIcon.setVisibility(View.GONE);
        mTierBg.setImageResource(RewardsImgResUtils.getTierLargeIconRes("member"));
    }

    @Override
    public void showTier(int userPoints, String tier) {
        mUserPointsView.setVisibility(View.VISIBLE);
        mTierIcon.setVisibility(View.VISIBLE);
        mUserPointsTv.setText(getString(R.string.points_earned, CurrencyUtils.formatWholeNumber(userPoints)));
        if (!StringUtils.isBlank(tier)) {
            mUserTierTv.setText(RewardsImgResUtils.getTierNameRes(tier));
            mTierIcon.setImageResource(RewardsImgResUtils.getTierIconRes(tier));
            mTierBg.setImageResource(RewardsImgResUtils.getTierLargeIconRes(tier));
        }
    }

    private void showAppVersion() {
        // The version line is made visible only when the presenter allows it; otherwise its layout
        // visibility is left as is.
        if (presenter.isVersionVisible()) {
            mAppVersionTv.setVisibility(View.VISIBLE);
            String appVersion = "v" + APassengerSDKApplication.getInstance().getVersionString();
            mAppVersionTv.setText(appVersion);
        }
    }

    @Override
    public void startIntentForResult(Intent intent, int reqCode) {
        startActivityForResult(intent, reqCode);
    }

    /**
     * Sets state REMOVE_ACCOUNT while the dialog is up; Cancel restores EDIT_PROFILE_LANDING, and
     * the positive button asks the presenter to remove the account.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.remove_account_dialog_title));
        builder.setMessage(R.string.remove_account_dialog_msg);

        builder.setPositiveButton(R.string.pickup_note_remove_dialog_positive_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                presenter.removeAccount();
                GeneralAnalytics.trackYes();
            }
        });

        builder.setNegativeButton(R.string.pickup_note_remove_dialog_negative_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setAnalyticsStateName("EDIT_PROFILE_LANDING");
                GeneralAnalytics.trackCancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        setAnalyticsStateName("REMOVE_ACCOUNT");
    }

    /**
     * Reads every value from the presenter, so it must run after loadProfile, and runs again when
     * request 99 returns. With rewards a loader is shown and loadRewards starts; without them the
     * tier area is hidden and its background set to colorPrimary.
     */
    private void populateFields() {
        mName.setText(presenter.getName());
        mEmail.setText(presenter.getEmail());
        mPhone.setText(presenter.getPhone());
        mUserNameView.setText(StringUtils.toTitleCase(presenter.getName()));
        if (presenter.hasRewards()) {
            findViewById(R.id.rewards_loader).setVisibility(View.VISIBLE);
            presenter.loadRewards();
        } else {
            mUserPointsView.setVisibility(View.GONE);
            mTierIcon.setVisibility(View.GONE);
            mTierBg.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        onCountrySelected(presenter.getCountryCode());
    }

    @Override
    public void onCountrySelected(String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            showCountryFlag(countryCode);
            String callingCode = "+" + ACountryDialog.getCallingCode(countryCode);
            mCountryCode.setText(callingCode);
            mCountryCode.setTag(countryCode);
        }
    }

    private void showCountryFlag(String countryCode) {
        // Lower-cased with Locale.US so that, for example, "GB" becomes "flag_gb" whatever the
        // device locale.
        String flagRes = ("flag_" + countryCode).toLowerCase(Locale.US);
        try {
            int resId = getResources().getIdentifier(flagRes, "drawable", getPackageName());
            // getIdentifier returns 0 instead of throwing when the drawable is missing
            if (resId == 0) {
                throw new Resources.NotFoundException(flagRes);
            }
            mCountryFlag.setImageResource(resId);
        } catch (Resources.NotFoundException ignore) {
            Logger.debug(TAG, "Resource: " + flagRes + " is not found");
            mCountryFlag.setImageResource(R.drawable.flag_empty);
        }
    }

    public String getPhone() {
        return mPhone.getText().toString().trim();
    }

    /**
     * Derived from the tag's country code, not from the "+" text shown.
     */
    public Integer getCountryCallingCode() {
        return ACountryDialog.getCallingCode(getCountryCode());
    }

    public String getCountryCode() {
        // The country code lives in the view's tag, not its text. populateFields sets it from
        // the stored profile through onCountrySelected.
        return (String) mCountryCode.getTag();
    }

    public String getName() {
        return mName.getText().toString().trim();
    }

    public String getEmail() {
        return mEmail.getText().toString().trim();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.edit_profile_toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        View customToolBar = LayoutInflater.from(this).inflate(R.layout.layout_edit_profile_custom_toolbar, toolbar);

        submitButton = ButterKnife.findById(customToolBar, R.id.editProfileSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitProfile();
            }
        });

        ButterKnife.findById(customToolBar, R.id.edit_profile_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        TextView mTitle = ButterKnife.findById(customToolBar, R.id.editProfileTitle);
        mTitle.setText(R.string.header_edit_profile);
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the submit button the first time any watched field holds text; nothing here hides
        // it again.
        if (isSafe() && s.length() > 0 && !submitButton.isShown()) {
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus loss is ignored, so only gaining focus is tracked.
        if (!view.isFocused())
            return;

        switch (view.getId()) {
            case R.id.etFname:
                EditProfileAnalytics.trackName(getAnalyticsStateName());
                break;
            case R.id.etEmail:
                EditProfileAnalytics.trackEmail(getAnalyticsStateName());
                break;
            case R.id.etPhone:
                EditProfileAnalytics.trackPhoneNumber(getAnalyticsStateName());
                break;
        }
    }
}
