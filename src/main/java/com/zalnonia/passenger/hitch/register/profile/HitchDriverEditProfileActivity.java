/*
 * Lets a signed-in hitch driver edit their name, email and phone number, checks each value, and
 * sends the change to the passenger API. prefillDetails loads the stored values into the fields
 * and the country selector. The selected ISO code is kept as the tag of the country code view,
 * which every phone getter reads. Save checks name, email and phone in that order, shows a
 * progress dialog and sends the request. The reply arrives on the event bus in EventListener,
 * which on success opens ActivateActivity with request code 100; when that returns RESULT_OK, this
 * activity passes RESULT_OK back to its caller and closes.
 */
package com.zalnonia.passenger.hitch.register.profile;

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

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverEditProfileAnalytics;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.ProfileEditResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.register.ACountryDialog;
import com.zalnonia.passenger.register.ActivateActivity;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class HitchDriverEditProfileActivity extends ATrackedActivity implements TextWatcher,
        View.OnClickListener, View.OnFocusChangeListener, ACountryDialog.ICountryClickListener {

    private static final String TAG = HitchDriverEditProfileActivity.class.getSimpleName();

    private AutoCompleteTextView mEmail;
    private EditText mName;
    private EditText mPhone;
    private TextView mCountryCode;
    private ImageView mCountryFlag;
    private View mSaveButton;

    /**
     * The caller's requestCode only gets RESULT_OK after the ActivateActivity step started on a
     * successful save also returns RESULT_OK.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HitchDriverEditProfileActivity.class);

        activity.startActivityForResult(intent, requestCode);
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
    protected Object getEventListener() {
        // A new listener is created on each call, and it holds the activity only weakly, so a
        // pending bus subscription does not keep the activity reachable.
        return new EventListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() only marks the activity to close, so the layout setup below still runs in this
        // call.
        if (!PassengerStorage.getInstance().hasSessionId()) {
            finish();
        }

        setContentView(R.layout.a_hitch_driver_edit_profile);
        setupActionbar();

        mSaveButton = findViewById(R.id.button_save);
        mSaveButton.setOnClickListener(this);

        mName = (EditText) findViewById(R.id.name);
        mEmail = (AutoCompleteTextView) findViewById(R.id.email);

        mPhone = (EditText) findViewById(R.id.phone);

        mName.setOnFocusChangeListener(this);
        mEmail.setOnFocusChangeListener(this);
        mPhone.setOnFocusChangeListener(this);

        mCountryCode = (TextView) findViewById(R.id.country_code);
        mCountryFlag = (ImageView) findViewById(R.id.country_flag);

        // Fields are filled here, before onResume adds the text watchers, so prefilled text does
        // not reveal the save button.
        prefillDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mName.requestFocus();

        // Removing before adding leaves exactly one registration per field, even when onResume
        // runs several times, because a TextView keeps duplicate watchers.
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

        // This undoes the registration done in onResume, so edits made while the activity is
        // stopped do not reach afterTextChanged.
        mName.removeTextChangedListener(this);
        mEmail.removeTextChangedListener(this);
        mPhone.removeTextChangedListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one passed to ActivateActivity after a successful save, so its
        // OK result closes this screen with OK as well. Code 99 only reloads the fields from
        // storage.
        if (RESULT_OK == resultCode) {
            if (requestCode == 100) {
                setResult(RESULT_OK);
                finish();
            }

            if (99 == requestCode) {
                prefillDetails();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.navigate_back:
                GeneralAnalytics.trackBack();
                finish();
                break;
            case R.id.button_save:
                GeneralAnalytics.trackSave();
                editProfile();
                break;
            case R.id.country_flag:
            case R.id.country_code:
                // The dialog receives the current ISO code from the tag, and the choice comes back
                // through onCountrySelected.
                ACountryDialog aCountryDialog = new ACountryDialog(getLayoutInflater(), this, this);
                aCountryDialog.show((String) mCountryCode.getTag());
                break;
            default:
                break;
        }
    }

    private void editProfile() {
        // The checks short-circuit, so only the first invalid field gets the error and the focus.
        // For example, the name "Al" (2 chars) fails before the email is looked at.
        if (!checkName(getName()) || !checkEmail(getEmail()) || !checkPhoneNumber()) {
            return;
        }

        KeyboardUtils.hideKeyboard(this);
        showProgressDialog(getString(R.string.progress_loading), false);
        String name = getName();
        String email = getEmail();
        String phone = getPhoneNumber();
        Integer countryCode = getPhoneCountryCode();
        String isoCode = getPhoneCountryISOCode();
        String fullPhone = PhoneUtils.normalizeNumber(countryCode, phone);

        // There is no return value: the result arrives later as a ProfileEditResponse in
        // EventListener.editProfile, which also hides the progress dialog.
        PassengerAPI.getInstance().editProfile(fullPhone,
                isoCode,
                countryCode,
                name,
                email,
                null);
    }

    private void prefillDetails() {
        String name = PassengerStorage.getInstance().getName();
        // An empty stored name is replaced by the profile_name string, which then counts as field
        // text and passes checkName if it is 3 or more chars long.
        mName.setText(TextUtils.isEmpty(name) ? getString(R.string.profile_name) : name);

        String email = PassengerStorage.getInstance().getEmail();
        mEmail.setText(email);

        String phone = PassengerStorage.getInstance().getPhoneNumber();
        mPhone.setText(phone);
        // If no ISO code is stored, onCountrySelected ignores it and the country code tag stays
        // unset.
        onCountrySelected(PassengerStorage.getInstance().getPhoneCountryIsoCode());
    }

    private boolean checkName(String name) {
        boolean valid = false;

        // The name is already trimmed by getName, so "  Al " counts as 2 chars and fails, while
        // "Bob" passes.
        if (TextUtils.isEmpty(name) || (name.length() < 3)) {
            mName.setError(getString(R.string.profile_first_name_error_msg));
            mName.requestFocus();
        } else {
            mName.setError(null);
            valid = true;
        }

        return valid;
    }

    private boolean checkEmail(String email) {
        boolean valid = false;

        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmail.setError(getString(R.string.profile_email_error_msg));
            mEmail.requestFocus();
        } else {
            mEmail.setError(null);
            valid = true;
        }

        return valid;
    }

    private boolean checkPhoneNumber() {
        String phoneText = getPhoneNumber();
        boolean valid = false;

        // The number is checked against the dialling code derived from the ISO code in the tag, so
        // changing the country can turn a valid number into an invalid one.
        if (TextUtils.isEmpty(phoneText)
                || !PhoneUtils.isValidNumber(getPhoneCountryCode(), phoneText)) {
            mPhone.setError(getString(R.string.phone_error_invalid_msg));
            mPhone.requestFocus();
        } else {
            mPhone.setError(null);
            valid = true;
        }

        return valid;
    }

    /**
     * Subscribes to bus events for this screen and forwards each ProfileEditResponse to the
     * activity, if the activity is still there.
     */
    private static final class EventListener {
        private final WeakReference<HitchDriverEditProfileActivity> mListener;

        public EventListener(HitchDriverEditProfileActivity listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void editProfile(ProfileEditResponse response) {
            HitchDriverEditProfileActivity listener = mListener.get();

            // A response that arrives after the activity has been collected, or while isSafe() is
            // false, is dropped without any UI change.
            if (listener != null && listener.isSafe()) {
                listener.hideProgressDialog();

                if (response != null && response.isSuccess()) {
                    Toast.makeText(listener, R.string.edit_profile_saving_success, Toast.LENGTH_SHORT).show();
                    // The values are read again from the fields at reply time, not taken from the
                    // request that was sent.
                    ActivateActivity.start(listener, 100,
                            listener.getEmail(),
                            listener.getName(),
                            listener.getPhoneCountryISOCode(),
                            listener.getPhoneCountryCode(),
                            listener.getPhoneNumber());
                    PreferenceUtils.resetUserReferralCode(listener);
                } else {
                    // A non-empty server message is shown first. A null response or an empty
                    // message falls back to the generic server error.
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        Toast.makeText(listener, response.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(listener, R.string.general_server_error, Toast.LENGTH_LONG).show();
                    }
                }

            }
        }
    }

    // ************************* Interaction with COUNTRY DIALOG **************************************

    @Override
    public void onCountrySelected(String mStrIsoCode) {
        // A null or empty code changes nothing. Otherwise the tag holds the ISO code and the text
        // shows "+" and the dialling code; for example, a lookup result of 44 displays "+44".
        if (!TextUtils.isEmpty(mStrIsoCode)) {
            setFlagCountryCode(mStrIsoCode);

            String code = "+" + ACountryDialog.getCodeByIsoCode(mStrIsoCode);
            mCountryCode.setText(code);
            mCountryCode.setTag(mStrIsoCode);
        }
    }

    private void setFlagCountryCode(String isoCode) {
        // For example, "DE" becomes "flag_de". Locale.US keeps the lowercasing the same whatever
        // the device locale is.
        String trySrcRef = "flag_" + isoCode;
        String flagName = trySrcRef.toLowerCase(Locale.US);

        try {
            int resourceId = getResources().getIdentifier(flagName, "drawable", getPackageName());
            // getIdentifier returns 0 when nothing matches. Throwing here sends that case to the
            // same default-flag path as a real NotFoundException.
            if (resourceId == 0) {
                throw new Resources.NotFoundException(flagName);
            }
            mCountryFlag.setImageResource(resourceId);
        } catch (Resources.NotFoundException e) {
            Logger.debug(TAG, "Resource: " + flagName + " is not found");
            mCountryFlag.setImageResource(R.drawable.ic_flag_default);
        }
    }

    public String getPhoneNumber() {
        return mPhone.getText().toString().trim();
    }

    /**
     * This depends on onCountrySelected having set the tag with a non-empty ISO code.
     */
    public Integer getPhoneCountryCode() {
        return ACountryDialog.getCodeByIsoCode(getPhoneCountryISOCode());
    }

    public String getPhoneCountryISOCode() {
        return (String) mCountryCode.getTag();
    }

    public String getName() {
        return mName.getText().toString().trim();
    }

    public String getEmail() {
        return mEmail.getText().toString().trim();
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.actionbar_default);
        toolbar.setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(this).inflate(R.layout.actionbar_default, toolbar);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty edit in a watched field reveals the save button. Nothing in this class
        // hides it again.
        if (isSafe() && (s.length() > 0) && !mSaveButton.isShown()) {
            mSaveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gains are tracked; losing focus records nothing.
        if (hasFocus) {
            int id = v.getId();

            switch (id) {
                case R.id.name:
                    HitchDriverEditProfileAnalytics.editName();
                    break;
                case R.id.email:
                    HitchDriverEditProfileAnalytics.editEmail();
                    break;
                case R.id.phone:
                    HitchDriverEditProfileAnalytics.editPhoneNumber();
                    break;
                default:
                    break;
            }
        }
    }
}
