/*
 * Shows a sign-up form for name, email and phone, pre-fills it, checks each field after a pause in
 * typing, and submits the profile through AuthRepository. Values come from the fragment arguments,
 * the device accounts, the telephony service and the device owner's contact profile. onCreateView
 * binds the views, injects dependencies and restores the phone and country; on Android 6.0 and
 * later it then asks RuntimePermissionActivity for permissions, and a granted result runs the
 * email and contact prefills again. The country ISO code is kept both in countryIsoCode and as the
 * tag of the country-code view, and getCountryCode and getCountryCallingCode read the tag.
 * Submission happens automatically through startRegistration (from onResume or the contacts
 * loader) or from the Next button through registerUser, and success is passed to the host activity
 * through IRegisterListener.
 */
package com.zalnonia.passenger.register.simplifiedregistration.fragment;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.onboarding.RegisterAnalytics;
import com.solrazo.passenger.rest.model.ProfileRegisterResponse;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.deeplink.DeepLinkingUtils;
import com.zalnonia.passenger.di.SubComponentBuildersProvider;
import com.zalnonia.passenger.di.component.register.RegisterFragmentComponent;
import com.zalnonia.passenger.di.module.register.RegisterFragmentModule;
import com.zalnonia.passenger.register.ACountryDialog;
import com.zalnonia.passenger.register.IFinishEditListener;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.runtimePermission.RuntimePermissionActivity;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.ToastUtils;
import com.zalnonia.passenger.utils.UIUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

public class RegisterFragment extends ASafeFragment implements LoaderManager.LoaderCallbacks<Cursor>, TextWatcher, ACountryDialog.ICountryClickListener, IFinishEditListener {

    public static final String TAG = RegisterFragment.class.getSimpleName();
    /**
     * Columns read by onLoadFinished: the number, its type (used to pick mobile numbers) and the
     * display name used to prefill the name field.
     */
    private static final String[] CONTACT_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.PhoneLookup.DISPLAY_NAME};

    /**
     * Host activity, set in onAttach; on success it receives the session, the calling code, the
     * ISO code and the phone.
     */
    private IRegisterListener registerListener;

    @BindView(R.id.sr_name_error)
    TextView mNameErrorText;
    @BindView(R.id.sr_email_error)
    TextView mEmailErrorText;
    @BindView(R.id.sr_phone_error)
    TextView mPhoneErrorText;
    @BindView(R.id.sr_phone)
    EditText mPhoneText;
    /**
     * The tag of this view holds the selected country ISO code, which getCountryCode reads; its
     * text is only the "+code" shown to the user.
     */
    @BindView(R.id.sr_countryCode)
    TextView mCountryCodeText;
    @BindView(R.id.sr_name)
    EditText mNameText;
    @BindView(R.id.sr_email)
    EditText mEmailText;
    @BindView(R.id.sr_btn_next)
    Button mNextButton;

    @Inject ToastUtils toastUtils;
    @Inject AuthRepository authRepository;

    /**
     * Read from the arguments in onCreateView and passed to both the register call and the
     * listener.
     */
    private String sessionId;
    /**
     * Saved under "countryIsoCode" in onSaveInstanceState and read back by restorePhoneNumber and
     * resolveCountryIso after the fragment is recreated.
     */
    private String countryIsoCode;
    /**
     * Set and checked only by startRegistration, so no second automatic submit starts;
     * registerUser bypasses it.
     */
    private boolean submitting = false;
    /**
     * Created on the first text change; holds the delayed per-field validation messages.
     */
    private Handler validationHandler;
    /**
     * The last view that gained focus through attachFocusTracker; clearFocus blurs it so that
     * field reports its edit time.
     */
    private View focusedView;

    /**
     * A separate listener is given to the country dialog so that its edit time is tracked as
     * country-code time and does not go through this fragment's onFinishEdit switch.
     */
    private IFinishEditListener finishEditListener = new IFinishEditListener() {
        @Override
        public void onFinishEdit(View view, long duration) {
            RegisterAnalytics.trackCountryCodeEditTime(getAnalyticsStateName(), duration);
        }
    };

    /**
     * Stores the values under the keys that onCreateView reads back: "sessionId", "mail", "name"
     * and "fullPhoneNumber". fullPhone should include its calling code, because restorePhoneNumber
     * splits it.
     */
    public static RegisterFragment newInstance(String sessionId, String name, String email, String fullPhone) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        args.putString("mail", email);
        args.putString("name", name);
        args.putString("fullPhoneNumber", fullPhone);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IRegisterListener; any other context fails here with a message
        // that names it.
        try {
            registerListener = (IRegisterListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IRegisterListener");
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "SIMPLIFIED_REGISTRATION_FILLING_DETAILS";
    }

    @Override
    protected String getAnalyticsStateName() {
        return "REGISTRATION_FORM";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_register_fragment, container, false);
        // Binding comes first because setupListeners and the prefill steps below use the bound
        // views.
        ButterKnife.bind(this, view);
        injectDependencies();
        setupListeners(view);

        TextView termsAndCondLink = (TextView) view.findViewById(R.id.txt_terms_cond_link);
        // The string resource is HTML; LinkMovementMethod makes its links respond to taps.
        termsAndCondLink.setText(Html.fromHtml(getString(R.string.accept_terms_conditions_v2)));
        termsAndCondLink.setMovementMethod(LinkMovementMethod.getInstance());

        Bundle data = getArguments();
        String name = data.getString("name");
        String email = data.getString("mail");
        String fullPhoneNumber = data.getString("fullPhoneNumber");
        sessionId = data.getString("sessionId");
        mNameText.setText(name);
        mEmailText.setText(email);

        mNameText.requestFocus();

        KeyboardUtils.showKeyboard(getActivity(), mNameText);

        // Sets the country and phone either from the passed number or from telephony; the
        // telephony path may start the contacts loader.
        restorePhoneNumber(fullPhoneNumber, savedInstanceState);

        // An email is prefilled from device accounts only when none was passed, so a passed email
        // is kept.
        if (TextUtils.isEmpty(email)) {
            prefillEmailFromAccounts();
        }

        // Fields that already hold text are checked at once so their error labels and the Next
        // button match; empty fields stay neutral and show no error before the user types.
        if (!TextUtils.isEmpty(getName())) {
            validateName();
        }

        if (!TextUtils.isEmpty(getPhone())) {
            validatePhone();
        }

        if (!TextUtils.isEmpty(getEmail())) {
            validateEmail();
        }

        // From Android 6.0, permissions are granted at runtime. onActivityResult matches the same
        // request code 99 and retries the prefills once permission is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivityForResult(RuntimePermissionActivity.newIntent(getContext(), R.string.toast_read_name_phone_required_for_flow,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS), 99);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Submit right away when every field is already filled in and valid. startRegistration
        // checks the name, the email and an earlier submit.
        if (isPhoneValid()) {
            startRegistration();
        }
    }

    /**
     * The fragment itself is the TextWatcher for all three fields, so afterTextChanged tells them
     * apart by comparing Editable instances. It is also the IFinishEditListener that receives
     * their focus timings.
     */
    private void setupListeners(View view) {
        mNameText.addTextChangedListener(this);
        mEmailText.addTextChangedListener(this);
        mPhoneText.addTextChangedListener(this);
        attachFocusTracker(mNameText, this);
        attachFocusTracker(mEmailText, this);
        attachFocusTracker(mPhoneText, this);
    }

    /**
     * Splits the passed number into a calling code and the rest. When that pair is valid, it shows
     * both along with the flag. Otherwise it falls back to telephony if READ_PHONE_STATE is
     * granted, and does nothing if it is not.
     */
    private void restorePhoneNumber(String fullPhoneNumber, Bundle savedInstanceState) {
        int callingCode = PhoneUtils.getCountryCode(fullPhoneNumber);
        String phoneWithoutCallingCode = PhoneUtils.normalizeNumber(callingCode, fullPhoneNumber);

        if (PhoneUtils.isValidNumber(callingCode, phoneWithoutCallingCode)) {
            String callingCodeDisplay = "+" + callingCode;
            countryIsoCode = PhoneUtils.getPhoneNumberUtil().getRegionCodeForCountryCode(callingCode);
            mCountryCodeText.setText(callingCodeDisplay);
            mCountryCodeText.setTag(countryIsoCode);
            mPhoneText.setText(phoneWithoutCallingCode);
            updateCountryFlag(countryIsoCode);
            // After recreation, the saved ISO code replaces the derived one through
            // onCountrySelected, which also checks the phone again; a missing or empty saved code
            // is ignored there.
            if (savedInstanceState != null) {
                onCountrySelected(savedInstanceState.getString("countryIsoCode"));
            }
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            detectCountryFromTelephony(savedInstanceState);
        }
    }

    /**
     * Takes the first device account whose name matches the email pattern. It returns without
     * change when isSafe() is false, when GET_ACCOUNTS is denied or when no account matches.
     */
    private void prefillEmailFromAccounts() {
        if (!isSafe() || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Pattern pattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = AccountManager.get(getContext());
        Account[] accounts = accountManager.getAccounts();
        for (Account account : accounts) {
            if (!TextUtils.isEmpty(account.name) && pattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                mEmailText.setText(possibleEmail);
                break;
            }
        }
    }

    /**
     * Sets the country from saved state or the SIM or network. It then uses the device's own line
     * number when that number is valid for the calling code; otherwise it tries the contact
     * profile through loadPhoneContacts.
     */
    private void detectCountryFromTelephony(Bundle savedInstanceState) {
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        countryIsoCode = resolveCountryIso(savedInstanceState, tm);
        String number = tm.getLine1Number();
        int callingCode = ACountryDialog.getCallingCode(countryIsoCode);
        updateCountryFlag(countryIsoCode);
        String callingCodeDisplay = "+" + callingCode;
        mCountryCodeText.setText(callingCodeDisplay);
        mCountryCodeText.setTag(countryIsoCode);

        if (PhoneUtils.isValidNumber(callingCode, number)) {
            String phone = PhoneUtils.getNationalNumber(number);
            mPhoneText.setText(phone);
        } else {
            loadPhoneContacts();
        }
    }

    /**
     * On a fresh start it tries the SIM country, then the network country, then the app's
     * default_country_iso string. After recreation it returns the saved value unchanged, which can
     * be null if countryIsoCode was null when saved.
     */
    private String resolveCountryIso(Bundle savedInstanceState, TelephonyManager tm) {
        String simCountryIso;
        if (savedInstanceState == null) {
            simCountryIso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(simCountryIso)) {
                simCountryIso = tm.getNetworkCountryIso();
            }
            if (TextUtils.isEmpty(simCountryIso)) {
                simCountryIso = getString(R.string.default_country_iso);
            }
        } else {
            simCountryIso = savedInstanceState.getString("countryIsoCode");
        }
        return simCountryIso;
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("countryIsoCode", countryIsoCode);
    }

    /**
     * After recreation, all three fields are checked at once so the error labels match the
     * restored text. The last line then sets Next from the phone check alone, replacing the state
     * that the validators left.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            validateName();
            validateEmail();
            validatePhone();
            mNextButton.setEnabled(isPhoneValid());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the permission request started in onCreateView. The prefills run again only
        // for fields that are still empty, and each one checks its own permission, so a partial
        // grant fills only what it allows.
        if (resultCode == Activity.RESULT_OK && 99 == requestCode && data != null) {
            if (data.getBooleanExtra("requested_permission", false)) {
                if (TextUtils.isEmpty(getEmail())) {
                    prefillEmailFromAccounts();
                }
                if (TextUtils.isEmpty(getPhone())) {
                    loadPhoneContacts();
                }
            }
        }
    }

    /**
     * Called by the country dialog and during restore; an empty code is ignored. Keeps
     * countryIsoCode, the flag, the shown "+code" text and the view tag in step, then checks the
     * phone against the new calling code.
     */
    @Override
    public void onCountrySelected(String code) {
        if (!TextUtils.isEmpty(code)) {
            countryIsoCode = code;
            updateCountryFlag(code);
            String callingCodeText = "+" + ACountryDialog.getCallingCode(code);
            mCountryCodeText.setText(callingCodeText);
            mCountryCodeText.setTag(code);
            validatePhone();
        }
    }

    /**
     * Looks up a drawable named flag_<iso> in lower case; for example "GB" gives "flag_gb".
     * getIdentifier returns 0 when no such drawable exists, getDrawable then throws
     * Resources.NotFoundException, and the catch shows flag_unknown instead.
     */
    private void updateCountryFlag(String isoCode) {
        String flagNameByCountryIso = "flag_" + isoCode;
        flagNameByCountryIso = flagNameByCountryIso.toLowerCase(Locale.US);

        try {
            int resIdForflag = getResources().getIdentifier(flagNameByCountryIso, "drawable", getActivity().getPackageName());
            mCountryCodeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), resIdForflag), null, null, null);
        } catch (Resources.NotFoundException e) {
            mCountryCodeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.flag_unknown), null, null, null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Delays validation until typing pauses: each change cancels that field's pending message and
     * posts a new one 1000 ms later. The field is chosen by comparing the identity of the
     * Editable, not its content.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!isSafe()) {
            return;
        }
        // A Handler built with no Looper argument runs its messages on the thread that creates it,
        // here the UI thread that delivers text changes.
        if (validationHandler == null) {
            validationHandler = new ValidationHandler(this);
        }
        if (s == mNameText.getText()) {
            validationHandler.removeMessages(MESSAGE_VALIDATE_NAME);
            validationHandler.sendEmptyMessageDelayed(MESSAGE_VALIDATE_NAME, 1000);
        } else if (s == mEmailText.getText()) {
            validationHandler.removeMessages(MESSAGE_VALIDATE_EMAIL);
            validationHandler.sendEmptyMessageDelayed(MESSAGE_VALIDATE_EMAIL, 1000);
        } else if (s == mPhoneText.getText() || s == mCountryCodeText.getText()) {
            validationHandler.removeMessages(MESSAGE_VALIDATE_PHONE);
            validationHandler.sendEmptyMessageDelayed(MESSAGE_VALIDATE_PHONE, 1000);
        }
    }

    /**
     * Checks the phone field against the calling code taken from the country tag; this check
     * controls Next and the automatic submit from onResume.
     */
    private boolean isPhoneValid() {
        return PhoneUtils.isValidNumber(getCountryCallingCode(), getPhone());
    }

    /**
     * Shows one of two errors (empty or bad format) or clears the label, and sets the border
     * colour. Next is enabled only if the phone is also valid. Returns true when the email has an
     * error, which registerUser reads as emailErr.
     */
    private boolean validateEmail() {
        int bg = R.drawable.edittext_border_red;
        int visibility = View.VISIBLE;
        int error;
        final boolean empty = TextUtils.isEmpty(getEmail());
        final boolean emailValid = isEmailValid(getEmail());
        boolean valid = false;

        if (empty) {
            error = R.string.err_email_address_cannot_be_empty;
        } else if (!emailValid) {
            error = R.string.err_email_address_format_error;
        } else {
            visibility = View.INVISIBLE;
            bg = R.drawable.edittext_border;
            error = R.string.state_empty; // clear error
            valid = true;
        }

        mEmailText.setBackgroundResource(bg);
        mEmailErrorText.setVisibility(visibility);
        mEmailErrorText.setText(error);
        mNextButton.setEnabled(valid && isPhoneValid());

        return !valid;
    }

    /**
     * Shows or clears the name error. Next is set from the phone alone, so a blank name does not
     * disable the button.
     */
    private void validateName() {
        boolean valid = !TextUtils.isEmpty(getName());
        mNameText.setBackgroundResource(valid ? R.drawable.edittext_border : R.drawable.edittext_border_red);
        mNameErrorText.setVisibility(valid ? View.INVISIBLE : View.VISIBLE);
        mNameErrorText.setText(valid ? R.string.state_empty : R.string.err_user_name_cannot_be_empty);
        mNextButton.setEnabled(isPhoneValid());
    }

    /**
     * Works like validateEmail but for the phone, and also colours the country-code view. Next
     * also needs a valid email. Returns true when the phone has an error.
     */
    private boolean validatePhone() {
        int bg = R.drawable.edittext_border_red;
        int visibility = View.VISIBLE;
        int error;
        final boolean empty = TextUtils.isEmpty(getPhone());
        final boolean phoneValid = PhoneUtils.isValidNumber(getCountryCallingCode(), getPhone());
        boolean valid = false;

        if (empty) {
            error = R.string.err_phone_number_cannot_be_empty;
        } else if (!phoneValid) {
            error = R.string.err_phone_number_format_error;
        } else {
            visibility = View.INVISIBLE;
            bg = R.drawable.edittext_border;
            error = R.string.state_empty; // clear error
            valid = true;
        }

        mPhoneText.setBackgroundResource(bg);
        mCountryCodeText.setBackgroundResource(bg);
        mPhoneErrorText.setVisibility(visibility);
        mPhoneErrorText.setText(error);
        mNextButton.setEnabled(valid && isEmailValid(getEmail()));

        return !valid;
    }

    /**
     * Starts loader 0 with this fragment as its callbacks. initLoader reuses an existing loader
     * with the same id and delivers its last result instead of querying again.
     */
    private void loadPhoneContacts() {
        if (!isSafe() || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Times each focus period: gaining focus records the start and remembers the view for
     * clearFocus, and losing focus reports the elapsed milliseconds to listener. Each call creates
     * its own listener, so each field keeps its own startTime.
     */
    private void attachFocusTracker(View view, final IFinishEditListener listener) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            long startTime;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    startTime = System.currentTimeMillis();
                    focusedView = view;
                } else {
                    long duration = System.currentTimeMillis() - startTime;
                    listener.onFinishEdit(view, duration);
                }
            }
        });
    }

    /**
     * True only for non-empty text with at least one ASCII letter, so a display name made only of
     * digits and symbols is not used as the name.
     */
    private boolean containsLetter(String str) {
        return !TextUtils.isEmpty(str) && str.matches(".*[a-zA-Z]+.*");
    }

    /**
     * The automatic submit path needs a name and a valid email and goes ahead only when no earlier
     * submit is marked. It does not check the phone itself.
     */
    private void startRegistration() {
        if (submitting || TextUtils.isEmpty(getName()) || !isEmailValid(getEmail())) {
            return;
        }
        submitting = true;
        callRegisterApi();
    }

    /**
     * Sends the calling code followed by the field text as the phone; for example, 44 and
     * "1234567" give "441234567". The ISO code, name, email, session id and campaign attribution
     * go with it. Without a campaign map, both attribution values are empty strings; with a map, a
     * missing key gives null.
     */
    private void callRegisterApi() {
        resetToasts();
        showProgressDialog(getString(R.string.pd_registering), false);
        String phone = getCountryCallingCode() + getPhone();

        HashMap<String, String> attrMap = DeepLinkingUtils.getCampaignInfo(getActivity());
        authRepository.registerProfile(phone, getCountryCode(), getName(), getEmail(), null, sessionId, (attrMap != null ? attrMap.get("sourceCampaignName") : ""), (attrMap != null ? attrMap.get("sourceID") : "")).compose(asyncCallWithinLifecycle()).subscribe(new Consumer() {

            @Override
            public void accept(Object profileRegisterResponse) throws Exception {
                onRegisterResponse((ProfileRegisterResponse) profileRegisterResponse);
            }

            // The progress dialog closes whatever the result. Only a successful response records
            // the deep-link flag and tells the host.
            public void onRegisterResponse(ProfileRegisterResponse profileRegisterResponse) throws Exception {
                onRegistrationFinished();

                if (profileRegisterResponse.isSuccess()) {
                    markBookingFromDeepLink();
                    notifyListener();
                }
            }
        }, new CancellationConsumer() {
            @Override
            public void onError(Exception e) throws Exception {
                showToast(UIUtils.getErrorMessage(e, getString(R.string.err_something_went_wrong)));
                Logger.logException(e);
                onRegistrationFinished();
            }
        });
    }

    /**
     * Shared by the success and error paths, so "registration finished" is tracked in both cases.
     */
    private void onRegistrationFinished() {
        resetToasts();
        hideProgressDialog();
        AnalyticsManager.getInstance().trackRegisterFinished();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries the data rows of the device owner's own profile, limited by MIMETYPE to phone
        // rows, with the default sort order.
        return new CursorLoader(getContext(), Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                CONTACT_PROJECTION,
                ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
                null);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (!isSafe() || cursor == null) {
            return;
        }
        // The name is taken from the first row with a letter. The phone is taken from the first
        // mobile or work-mobile number valid for the current calling code, which then submits when
        // name and email are complete and stops the loop.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // populate name
            if (TextUtils.isEmpty(getName())) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                if (containsLetter(name)) {
                    mNameText.setText(name);
                }
            }
            // populate phone
            if (TextUtils.isEmpty(getPhone())) {
                int phoneType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE || phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE) {
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // A number counts only if it is valid for the current calling code.
                    // normalizeNumber then turns it into the same form that restorePhoneNumber
                    // puts in the field.
                    if (PhoneUtils.isValidNumber(getCountryCallingCode(), number)) {
                        String validPhone = PhoneUtils.normalizeNumber(getCountryCallingCode(), number);
                        mPhoneText.setText(validPhone);
                        startRegistration();
                        break;
                    }
                }
            } else {
                // Reached on the first row when the phone was already filled before the load, so
                // only that row's name, if any, is used before the submit attempt.
                startRegistration();
                break;
            }
            cursor.moveToNext();
        }
    }

    @OnClick(R.id.sr_btn_next)
    public void registerUser() {
        // Clearing focus first makes the focused field report its edit time before the checks run.
        clearFocus();
        // All three validators run so every error label updates; a blank name is not sent.
        validateName();
        boolean emailErr = validateEmail();
        boolean phoneErr = validatePhone();

        if (!TextUtils.isEmpty(getName()) && !emailErr && !phoneErr) {
            callRegisterApi();
        }
    }

    @OnClick(R.id.sr_countryCode)
    public void selectCountryCode() {
        clearFocus();
        ACountryDialog dialog = new ACountryDialog(getActivity().getLayoutInflater(), getActivity(), this);
        dialog.setFinishEditListener(finishEditListener);
        dialog.showWithQuery((String) mCountryCodeText.getTag());
    }

    private void clearFocus() {
        if (focusedView != null) {
            focusedView.clearFocus();
        }
    }

    @OnClick(R.id.goBack)
    public void actionBack() {
        clearFocus();
        resetToasts();
        GeneralAnalytics.trackBack();
        getActivity().onBackPressed();
    }

    /**
     * The field getters trim whitespace, so text made only of spaces counts as empty everywhere.
     */
    private String getPhone() {
        return mPhoneText.getText().toString().trim();
    }

    /**
     * The view tag, not the "+code" text, is the country source for validation, the request and
     * the listener.
     */
    private String getCountryCode() {
        return (String) mCountryCodeText.getTag();
    }

    private String getName() {
        return mNameText.getText().toString().trim();
    }

    private String getEmail() {
        return mEmailText.getText().toString().trim();
    }

    private int getCountryCallingCode() {
        return ACountryDialog.getCallingCode(getCountryCode());
    }

    private boolean isEmailValid(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * When a deferred deep link carries screenType=BOOKING, stores a pending-booking flag in
     * preferences. Other links, or no link, leave preferences as they are.
     */
    private void markBookingFromDeepLink() {
        Uri uri = DeepLinkingUtils.getDeferredDeepLinkUri(getContext());
        if (uri != null) {
            String screenType = uri.getQueryParameter("screenType");
            if ("BOOKING".equals(screenType)) {
                PreferenceUtils.setBookingDeepLinkPending(getContext(), true);
            }
        }
    }

    private void notifyListener() {
        if (registerListener != null) {
            registerListener.onProfileRegistered(sessionId, getCountryCallingCode(), getCountryCode(), getPhone());
        }
    }

    /**
     * Maps the timed field to its analytics event; focus timings from any other view id are
     * ignored.
     */
    @Override
    public void onFinishEdit(View view, long duration) {
        switch (view.getId()) {
            case R.id.sr_name:
                RegisterAnalytics.trackNameEditTime(getAnalyticsStateName(), duration);
                break;
            case R.id.sr_phone:
                RegisterAnalytics.trackPhoneEditTime(getAnalyticsStateName(), duration);
                break;
            case R.id.sr_email:
                RegisterAnalytics.trackEmailEditTime(getAnalyticsStateName(), duration);
                break;
        }
    }

    private void resetToasts() {
        toastUtils.cancelToast();
    }

    private void showToast(String message) {
        toastUtils.showToast(message);
    }

    private void injectDependencies() {
        // Gets the RegisterFragmentComponent builder from the host's builder map, keyed by the
        // builder class, and fills the @Inject fields. A host that is not a
        // SubComponentBuildersProvider leaves toastUtils and authRepository null.
        if (getActivity() instanceof SubComponentBuildersProvider) {
            RegisterFragmentComponent.Builder builder = (RegisterFragmentComponent.Builder) ((Provider) ((SubComponentBuildersProvider) getActivity()).getSubComponentBuilders().get(RegisterFragmentComponent.Builder.class)).get();
            RegisterFragmentComponent component = builder.setRegisterFragmentModule(new RegisterFragmentModule()).build();
            component.inject(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        toastUtils.cancelToast();
    }

    // Runs the delayed field validation posted from afterTextChanged
    private static class ValidationHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while delayed messages are still
         * queued; handleMessage then gets null and drops them.
         */
        private final WeakReference<RegisterFragment> fragmentRef;

        ValidationHandler(RegisterFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterFragment fragment = fragmentRef.get();
            // Messages that arrive after the fragment is gone, or while isSafe() is false, are
            // dropped.
            if (fragment != null && fragment.isSafe()) {
                switch (msg.what) {
                    case MESSAGE_VALIDATE_NAME:
                        fragment.validateName();
                        break;
                    case MESSAGE_VALIDATE_EMAIL:
                        fragment.validateEmail();
                        break;
                    case MESSAGE_VALIDATE_PHONE:
                        fragment.validatePhone();
                        break;
                }
            }
        }
    }

    /**
     * Implemented by the host activity, as onAttach requires.
     */
    public interface IRegisterListener {
        void onProfileRegistered(String sessionId, int callingCode, String code, String phone);
    }

    /**
     * Each field has its own message code, so removeMessages cancels only that field's pending
     * check.
     */
    private static final int MESSAGE_VALIDATE_NAME = 111;
    private static final int MESSAGE_VALIDATE_EMAIL = 112;
    private static final int MESSAGE_VALIDATE_PHONE = 113;

}
