/*
 * Screen where a signed-in user edits full name, email and phone number with its country calling
 * code, then submits them and moves on to the activation screen. onCreate injects dependencies,
 * inflates the layout, wires the toolbar's done button and the focus listeners, and fills the
 * fields from PassengerStorage. onResume attaches the text watcher and onStop detaches it. Tapping
 * done runs submitProfile, which validates name, email and phone in that order and sends an E.164
 * number through UserRepository. On success it starts ActivateActivity with request code 100, and
 * a RESULT_OK back for that code closes this screen with RESULT_OK too.
 */
package com.zalnonia.passenger.hitch.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverEditProfileAnalytics;
import com.solrazo.passenger.rest.model.ProfileEditResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.component.register.HitchDriverEditProfileComponent;
import com.zalnonia.passenger.register.ACountryDialog;
import com.zalnonia.passenger.register.ActivateActivity;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.UIUtils;

import io.reactivex.functions.Consumer;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The activity is its own text watcher for all three fields, click listener for the done button,
 * focus listener for analytics and callback for the country picker.
 */
public class HitchDriverEditProfileActivity extends ATrackedActivity
        implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, ACountryDialog.ICountryClickListener {
    private static final String logTag = HitchDriverEditProfileActivity.class.getSimpleName();

    @BindView(R.id.edit_profile_full_name)
    EditText mName;

    @BindView(R.id.edit_profile_email)
    AutoCompleteTextView mEmail;

    @BindView(R.id.edit_profile_phone)
    EditText mPhone;

    /**
     * Shows a plus sign and the calling code, while its tag holds the ISO country code set by
     * onCountrySelected; getCountryCode, getCountryCallingCode and the phone check all read that
     * tag.
     */
    @BindView(R.id.edit_profile_country_code)
    TextView mCountryCode;

    @BindView(R.id.edit_profile_country_flag)
    ImageView mCountryFlag;

    @Inject
    UserRepository userRepository;

    @Inject
    PreferenceUtils preferenceUtils;

    /**
     * Found inside the layout that setupToolbar inflates into the toolbar, so it stays null until
     * setupToolbar runs; afterTextChanged makes it visible.
     */
    private View doneButton;

    /**
     * Launches for a result; the caller gets RESULT_OK for its requestCode only after activation
     * succeeds, through onActivityResult below.
     */
    public static void start(Activity launchingActivity, int requestCode) {
        Intent intent = new Intent(launchingActivity, HitchDriverEditProfileActivity.class);
        launchingActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_EDIT_PROFILE";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first so that userRepository and preferenceUtils are set before anything
        // later uses them.
        injectDependencies();

        // A stored session id is required; without one the screen is finished.
        if (!PassengerStorage.getInstance().hasSessionId()) {
            finish();
        }

        setContentView(R.layout.activity_edit_profile);
        // setupToolbar assigns doneButton, so it must come before the setOnClickListener call
        // below, or that call would throw a NullPointerException.
        setupToolbar();

        doneButton.setOnClickListener(this);

        mName.setOnFocusChangeListener(this);
        mEmail.setOnFocusChangeListener(this);
        mPhone.setOnFocusChangeListener(this);

        // Fields are filled before onResume attaches the text watcher, so loading the stored
        // values does not run afterTextChanged.
        populateFields();
    }

    private void injectDependencies() {
        ((HitchDriverEditProfileComponent.Builder) ((Provider) PassengerApplication.from(this).getComponent()
                .getSubComponentBuilders().get(HitchDriverEditProfileComponent.Builder.class)).get())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Removing before adding leaves each field with exactly one registration of this watcher
        // when onResume runs again after onPause without onStop.
        mName.requestFocus();
        mName.removeTextChangedListener(this);
        mEmail.removeTextChangedListener(this);
        mPhone.removeTextChangedListener(this);
        mName.addTextChangedListener(this);
        mEmail.addTextChangedListener(this);
        mPhone.addTextChangedListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with the registration in onResume, so text changes while stopped do not reach
        // afterTextChanged.
        mName.removeTextChangedListener(this);
        mEmail.removeTextChangedListener(this);
        mPhone.removeTextChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code that submitProfile passes to ActivateActivity.start; a
        // successful activation closes this screen and forwards RESULT_OK to whoever started it.
        if (RESULT_OK == resultCode && requestCode == 100) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.edit_profile_country_code, R.id.edit_profile_country_flag})
    public void onCountryCodeClick() {
        // The dialog opens with the current ISO code from the tag as its query, and a pick calls
        // back onCountrySelected.
        ACountryDialog countryDialog = new ACountryDialog(getLayoutInflater(), this, this);
        countryDialog.showWithQuery((String) mCountryCode.getTag());
    }

    @Override
    public void onClick(View view) {
        // Each branch records an analytics event before acting; back closes without saving.
        switch (view.getId()) {
            case R.id.back_button:
                GeneralAnalytics.trackBack();
                finish();
                break;
            case R.id.done:
                GeneralAnalytics.trackSave();
                submitProfile();
                break;
        }
    }

    /**
     * Validation stops at the first field that fails, which shows its error and takes focus, so a
     * tap raises one error at a time.
     */
    private void submitProfile() {
        if (!validateName(getName())) {
            return;
        }
        if (!validateEmail(getEmail())) {
            return;
        }
        if (!validatePhone()) {
            return;
        }

        KeyboardUtils.hideKeyboard(this);
        showProgressDialog(getString(R.string.profile_loading_progress), false);

        final String fullName = getName();
        final String email = getEmail();
        final String phone = getPhone();
        final Integer countryCallingCode = getCountryCallingCode();
        final String countryCode = getCountryCode();

        // The field values are read once into finals, so the request carries what was shown at tap
        // time; PhoneUtils joins the calling code and local number into the E.164 form sent as the
        // phone.
        String e164Number = PhoneUtils.normalizeNumber(countryCallingCode, phone);

        // compose(asyncCallWithinLifecycle()) ties the request to this activity's lifecycle, and
        // both the success and the error handler hide the progress dialog shown above.
        userRepository.editProfile(e164Number, countryCode, countryCallingCode, fullName, email, null)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<ProfileEditResponse>() {
                    @Override
                    public void accept(ProfileEditResponse response) throws Exception {
                        hideProgressDialog();
                        showToast(getString(R.string.activation_sent));
                        // The success handler reads the fields again instead of the captured
                        // finals, and passes request code 100 so onActivityResult can recognise
                        // the reply.
                        ActivateActivity.start(HitchDriverEditProfileActivity.this, 100, getEmail(), getName(),
                                getCountryCode(), getCountryCallingCode(), getPhone());
                        // Clears the stored edit-profile value by setting it to null.
                        preferenceUtils.setEditProfileValue((String) null);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception error) throws Exception {
                        hideProgressDialog();
                        // UIUtils derives the message from the error, with the generic server
                        // failure string as fallback.
                        showToast(UIUtils.getErrorMessage(error, getString(R.string.server_failure)));
                    }
                });
    }

    private void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_LONG).show();
    }

    private void populateFields() {
        String name = PassengerStorage.getInstance().getName();
        // An empty stored name is replaced with the default name string, so the field starts with
        // text.
        mName.setText(TextUtils.isEmpty(name) ? getString(R.string.default_name) : name);
        mEmail.setText(PassengerStorage.getInstance().getEmail());
        mPhone.setText(PassengerStorage.getInstance().getPhoneNumber());

        // The stored ISO code sets the flag, the calling code text and the tag; an empty code
        // leaves all three as the layout defines them.
        onCountrySelected(PassengerStorage.getInstance().getPhoneCountryIsoCode());
    }

    /**
     * Validate the full name.
     *
     * @param fullName Full Name.
     * @return true if full name is valid and vice versa.
     */
    private boolean validateName(String fullName) {
        // The name arrives trimmed from getName, so "Al" or "  Al  " fails the three-character
        // minimum and "Ali" passes.
        if (TextUtils.isEmpty(fullName) || fullName.length() < 3) {
            mName.setError(getString(R.string.error_invalid_full_name));
            mName.requestFocus();
            return false;
        } else {
            mName.setError(null);
            return true;
        }
    }

    /**
     * Validate the email address.
     *
     * @param email Email address.
     * @return true if email address is valid and vice versa.
     */
    private boolean validateEmail(String email) {
        // The emptiness check rejects a blank field before Android's Patterns.EMAIL_ADDRESS
        // matcher is applied.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmail.setError(getString(R.string.error_invalid_grab_email));
            mEmail.requestFocus();
            return false;
        } else {
            mEmail.setError(null);
            return true;
        }
    }

    /**
     * Validate the phone number.
     *
     * @return true if phone number is valid and vice versa.
     */
    private boolean validatePhone() {
        String phone = getPhone();
        // The number is checked against the calling code of the currently tagged country, so
        // changing the country can make a valid number invalid.
        if (TextUtils.isEmpty(phone) || !PhoneUtils.isValidNumber(getCountryCallingCode(), phone)) {
            mPhone.setError(getString(R.string.error_invalid_grab_phone));
            mPhone.requestFocus();
            return false;
        } else {
            mPhone.setError(null);
            return true;
        }
    }

    @Override
    public void onCountrySelected(String countryCode) {
        // Null or empty codes are ignored, which leaves the previous country's flag, text and tag
        // in place.
        if (!TextUtils.isEmpty(countryCode)) {
            loadFlag(countryCode);

            // If getCallingCode returns 44, the text becomes "+44" while the tag keeps the ISO
            // code.
            String callingCode = "+" + ACountryDialog.getCallingCode(countryCode);
            mCountryCode.setText(callingCode);
            mCountryCode.setTag(countryCode);
        }
    }

    private void loadFlag(String countryCode) {
        // For an ISO code "SG" this builds "flag_sg"; Locale.US keeps the lowercasing independent
        // of the device language.
        String resourceName = "flag_" + countryCode;
        resourceName = resourceName.toLowerCase(Locale.US);
        try {
            int resource = getResources().getIdentifier(resourceName, "drawable", getPackageName());
            // getIdentifier returns 0 instead of throwing when no drawable exists
            if (resource == 0) {
                throw new Resources.NotFoundException(resourceName);
            }
            mCountryFlag.setImageResource(resource);
        } catch (Resources.NotFoundException e) {
            Logger.debug(logTag, "Resource: " + resourceName + " is not found");
            // Any country without a matching drawable gets the generic country-flag icon.
            mCountryFlag.setImageResource(R.drawable.icn_list_countryflag);
        }
    }

    /**
     * Validation and submission read every field through these trimmed getters.
     */
    public String getPhone() {
        return mPhone.getText().toString().trim();
    }

    public Integer getCountryCallingCode() {
        // Worked out from the tag on every call, so it follows the latest country selection.
        return ACountryDialog.getCallingCode(getCountryCode());
    }

    public String getCountryCode() {
        return (String) mCountryCode.getTag();
    }

    public String getName() {
        return mName.getText().toString().trim();
    }

    /**
     * Method used to retrieve the email address
     *
     * @return the trimmed text of the email field
     */
    public String getEmail() {
        return mEmail.getText().toString().trim();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
        toolbar.setContentInsetsAbsolute(0, 0);

        // Inflating with the toolbar as root attaches the layout to it, and the returned view is
        // the toolbar, in which the done view is then looked up.
        final View container = LayoutInflater.from(this).inflate(R.layout.action_bar_progress_layout, toolbar);

        doneButton = ButterKnife.findById(container, R.id.done);
    }

    /* **********************************************************************
 *  HANDLE FIELD CHANGES
 ***********************************************************************/

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs only when isSafe() returns true, and makes the done button visible once any watched
        // field has text; nothing in this handler hides it again.
        if (isSafe()) {
            int length = s.length();
            if (length > 0 && !doneButton.isShown()) {
                doneButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Sends one analytics event for each field every time it gains focus; losing focus is
        // ignored.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.edit_profile_full_name:
                    HitchDriverEditProfileAnalytics.editName();
                    break;

                case R.id.edit_profile_email:
                    HitchDriverEditProfileAnalytics.editEmail();
                    break;

                case R.id.edit_profile_phone:
                    HitchDriverEditProfileAnalytics.editPhoneNumber();
                    break;
            }
        }
    }
}
