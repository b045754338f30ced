/*
 * Collects a hitch driver's bank choice plus the bank account and bank number fields, then submits
 * them for bank authorization and reacts to the result. onCreate fills the bank spinner from
 * per-country resource arrays. It pre-fills the fields from HitchDriverProfileStorage and then
 * lets saved instance state override them. The OK button leads to sendAuth, which validates input
 * and calls GrabHitchAPI.applyBankAuth; the answer reaches the nested EventListener as a
 * HitchBankAuthResponse, and on success it stores the bank name and requests user info. The
 * following HitchUserInfoResponse closes the progress dialog and leaves the screen, opening the
 * cash-out screen only when the bank auth state is NORMAL.
 */
package com.zalnonia.passenger.hitch.cashless;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchBankAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class HitchBindBankCardActivity extends ATrackedActivity implements View.OnClickListener {

    /**
     * Launches this screen with startActivityForResult, so the caller hears about it under
     * requestCode when it closes.
     */
    public static void startForResult(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, HitchBindBankCardActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Removes dashes from the entered text, keeping any spans of the source.
     */
    private static class ExcludeDashFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans only the inserted range start..end; with no dash the loop ends and null is
            // returned, which tells the framework to keep the input unchanged.
            for (int i = start; i < end; i++) {
                if (source.charAt(i) == '-') {
                    // Copies just the inserted slice, so a pasted "ab-12-3" becomes "AB123" once
                    // AllCaps, which runs first, and this filter are applied.
                    char[] v = new char[end - start];
                    TextUtils.getChars(source, start, end, v, 0);
                    String s = new String(v).replace("-", "");

                    // Spanned input keeps its styling by copying its spans onto a new
                    // SpannableString; plain input is returned as a String.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(s);
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                        return sp;
                    } else {
                        return s;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Free-text fields read at submit time, saved in onSaveInstanceState and filled from storage
     * in init.
     */
    private EditText mBankAccountEditText;
    private EditText mBankNumberEditText;

    private Spinner mBankNameSpinner;
    /**
     * mBankName and mBankId are parallel arrays from loadBankList: the spinner shows names and the
     * same position indexes the id sent to the API, so both must keep the same order and length.
     */
    private String[] mBankName;
    private String[] mBankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_driver_bind_bank_card);
        setupActionbar();

        TextView maskView = (TextView) findViewById(R.id.status_description_text_view);
        mBankNameSpinner = (Spinner) findViewById(R.id.bank_name_edit_text);
        mBankAccountEditText = (EditText) findViewById(R.id.bank_account_edit_text);
        // Filters run in array order, so text is upper-cased before dashes are stripped.
        mBankAccountEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new ExcludeDashFilter() });
        mBankNumberEditText = (EditText) findViewById(R.id.bank_number_edit_text);
        findViewById(R.id.ok_button).setOnClickListener(this);

        CountryEnum countryEnum = HitchDriverProfileStorage.getInstance()
                .getCountry();
        // Must run before the adapter is built, because the adapter is backed by mBankName.
        loadBankList(countryEnum);

        ArrayAdapter<String> bankNameAdapter = new ArrayAdapter<>(this, R.layout.item_simple_spinner, mBankName);
        bankNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // setDropDownHorizontalOffset and setDropDownWidth need API 16, hence the guard; on a
        // 1080px-wide screen where 40dp is 120px the list is 960px wide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBankNameSpinner.setDropDownHorizontalOffset(0);
            mBankNameSpinner
                    .setDropDownWidth(getResources().getDisplayMetrics().widthPixels - UIUtils.dpToPx(40, getResources().getDisplayMetrics()));
        }
        mBankNameSpinner.setAdapter(bankNameAdapter);

        // Fills fields from storage before saved state is applied below, so values restored after
        // a recreation win over stored ones.
        init();

        // With NONE the overlay is hidden; NORMAL shows the verify label and any other state shows
        // the confirm label.
        HitchDriverProfileStorage.HitchDriverAuthState bankAuthState = HitchDriverProfileStorage.getInstance()
                .getBankAuthState();
        if (bankAuthState == HitchDriverProfileStorage.HitchDriverAuthState.NONE) {
            maskView.setVisibility(View.GONE);
        } else {
            maskView.setVisibility(View.VISIBLE);
            maskView
                    .setText(bankAuthState == HitchDriverProfileStorage.HitchDriverAuthState.NORMAL ? getString(R.string.lbl_hitch_verify) : (getString(R.string.lbl_hitch_bottom_window_cert_confirm)));
        }
        // Alpha is on a 0–255 scale, so 180 leaves the overlay background about 70% opaque.
        maskView.getBackground().setAlpha(180);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("bank_id")) {
                int bankId = HitchArrayUtils.getIndexFromArray(savedInstanceState
                        .getString("bank_id", ""), mBankId);
                // The looked-up index is clamped into 0..length−1 before selecting; a negative
                // result selects the first bank.
                int bankLength = mBankName.length;
                if (bankId < 0) {
                    bankId = 0;
                } else if (bankId > bankLength - 1) {
                    bankId = bankLength - 1;
                }
                mBankNameSpinner.setSelection(bankId);
            }
            if (savedInstanceState.containsKey("bank_account")) {
                mBankAccountEditText.setText(
                        savedInstanceState.getString("bank_account", ""));
            }
            if (savedInstanceState.containsKey("bank_number")) {
                mBankNumberEditText
                        .setText(savedInstanceState.getString("bank_number", ""));
            }
        }
    }

    /**
     * Only Malaysia, Singapore, Indonesia and Thailand have resource arrays, and each loads its
     * names and ids as a pair.
     */
    private void loadBankList(CountryEnum countryEnum) {
        switch (countryEnum) {
        case MALAYSIA:
            mBankName = getResources().getStringArray(R.array.hitch_bank_name_in_chinese_malaysia);
            mBankId = getResources().getStringArray(R.array.hitch_bank_id_malaysia);
            break;
        case SINGAPORE:
            mBankName = getResources().getStringArray(R.array.hitch_bank_name_in_chinese_singapore);
            mBankId = getResources().getStringArray(R.array.hitch_bank_id_singapore);
            break;
        case INDONESIA:
            mBankName = getResources().getStringArray(R.array.hitch_bank_name_in_chinese_indonesia);
            mBankId = getResources().getStringArray(R.array.hitch_bank_id_indonesia);
            break;
        case THAILAND:
            mBankName = getResources().getStringArray(R.array.hitch_bank_name_in_chinese_thailand);
            mBankId = getResources().getStringArray(R.array.hitch_bank_id_thailand);
            break;
        // Every other country gets empty arrays, leaving the spinner empty and no bank id to
        // submit.
        default:
            mBankName = new String[0];
            mBankId = new String[0];
            break;
        }
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.lbl_hitch_bind_card_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Only the bank id is saved, not the position, so onCreate finds it again by value in the
     * freshly loaded mBankId; empty fields are left out and so keep their stored values on
     * restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        int position = mBankNameSpinner.getSelectedItemPosition();
        // getSelectedItemPosition gives −1 when nothing is selected, which this range check skips.
        if (position >= 0 && position < mBankId.length) {
            outState.putString("bank_id", mBankId[position]);
        }
        if (!TextUtils.isEmpty(mBankAccountEditText.getText().toString())) {
            outState.putString("bank_account",
                    mBankAccountEditText.getText().toString());
        }
        if (!TextUtils.isEmpty(mBankNumberEditText.getText().toString())) {
            outState.putString("bank_number",
                    mBankNumberEditText.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns a new subscriber that holds this activity only weakly, so pending responses do not
     * keep a finished activity in memory.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * The bank is matched by display name against mBankName, unlike saved state, which matches by
     * id against mBankId; empty stored values leave the fields untouched.
     */
    private void init() {
        String bankName = HitchDriverProfileStorage.getInstance().getLocalBankName();
        if (!TextUtils.isEmpty(bankName)) {
            int bankId = HitchArrayUtils.getIndexFromArray(bankName, mBankName);
            int bankLength = mBankName.length;
            if (bankId < 0) {
                bankId = 0;
            } else if (bankId > bankLength - 1) {
                bankId = bankLength - 1;
            }
            mBankNameSpinner.setSelection(bankId);
        }
        String bankAccount = HitchDriverProfileStorage.getInstance().getLocalBankAccount();
        if (!TextUtils.isEmpty(bankAccount)) {
            mBankAccountEditText.setText(bankAccount);
        }
        String bankNumber = HitchDriverProfileStorage.getInstance().getLocalBankNumber();
        if (!TextUtils.isEmpty(bankNumber)) {
            mBankNumberEditText.setText(bankNumber);
        }
    }

    @Override
    public void onClick(View view) {

        // When isSafe() returns false the click is ignored, with no analytics and no request.
        if (!isSafe()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ok_button:
                // Analytics go out on each press, before and regardless of the validation in
                // sendAuth.
                AnalyticsManager.getInstance()
                        .sendHitchBankingSubmit(PassengerStorage
                                .getInstance().getFullPhoneNumber(),
                                System.currentTimeMillis());
                GeneralAnalytics.trackOk();
                sendAuth();
                break;
        }
    }

    /**
     * Both fields are checked before a single warning toast, so one toast covers either or both
     * being empty.
     */
    private boolean checkInput() {
        boolean isInputValid = true;

        if (TextUtils.isEmpty(mBankAccountEditText.getText().toString())) {
            isInputValid = false;
        }

        if (TextUtils.isEmpty(mBankNumberEditText.getText().toString())) {
            isInputValid = false;
        }

        if (!isInputValid) {
            Toast.makeText(this, getString(R.string.hitch_dialog_warning_dialog_text), Toast.LENGTH_SHORT).show();
        }

        return isInputValid;
    }

    /**
     * Sends nothing and shows no progress dialog when input is invalid or no taxi type id is
     * cached; checkInput runs first, so its toast appears even if the taxi type id is missing.
     */
    private void sendAuth() {
        String taxiTypeId = CacheUtils.getTaxiTypeId();
        if (checkInput() && !TextUtils.isEmpty(taxiTypeId)) {
            CountryEnum countryEnum = HitchDriverProfileStorage.getInstance()
                    .getCountry();
            // Only the listed countries with a selected bank submit the request, and only a
            // submitted request shows the progress dialog.
            switch (countryEnum) {
            case MALAYSIA:
            case SINGAPORE:
            case INDONESIA:
            case THAILAND:
            case PHILIPPINES:
            case VIETNAM:
                // The position must index mBankId; −1 or an empty bank list ends here without a
                // request.
                int position = mBankNameSpinner.getSelectedItemPosition();
                if (position < 0 || position >= mBankId.length) {
                    break;
                }
                showProgressDialog(getString(R.string.lbl_hitch_submitting_driver_state), false);
                // The reply is not returned here; it arrives later as a HitchBankAuthResponse
                // handled by EventListener.bankAuth.
                GrabHitchAPI.getInstance()
                        .applyBankAuth(taxiTypeId,
                                mBankId[position],
                                mBankAccountEditText.getText().toString(),
                                mBankNumberEditText.getText().toString());
                break;
            }
        }
    }

    /**
     * Second step after a successful bank auth; its HitchUserInfoResponse reaches
     * EventListener.getHitchUserInfo, which hides the progress dialog. With no cached taxi type id
     * no request is sent.
     */
    private void getHitchUserInfo() {
        String taxiTypeId = CacheUtils.getTaxiTypeId();
        if (!TextUtils.isEmpty(taxiTypeId)) {
            GrabHitchAPI.getInstance().getUserInfo(System.currentTimeMillis(), taxiTypeId);
        }
    }

    /**
     * Screen-time measurement starts in onStart and is sent in onStop, so each visible period is
     * reported separately.
     */
    @Override
    protected void onStart() {
        AnalyticsManager.getInstance().startMeasureTimeForHitchBankingScreen();
        super.onStart();
    }

    @Override
    protected void onStop() {
        AnalyticsManager.getInstance().sendSpendingTimeForHitchBankingScreen();
        super.onStop();
    }

    /**
     * Fixed names under which the analytics base class reports this screen and its state.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_BANKING";
    }

    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_BANKING";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Otto subscriber for the two API responses; each handler drops the event if the activity is
     * gone, isSafe() is false, or the response is null.
     */
    private static final class EventListener {
        private final WeakReference<HitchBindBankCardActivity> mListener;

        public EventListener(HitchBindBankCardActivity listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        @SuppressWarnings("unused")
        public void bankAuth(HitchBankAuthResponse hitchBankAuthResponse) {
            HitchBindBankCardActivity listener = mListener.get();
            if (listener != null && listener.isSafe() && hitchBankAuthResponse != null) {
                // On success the progress dialog stays up while user info is fetched; the stored
                // bank name is read from the spinner when the response arrives, not when it was
                // submitted.
                if (hitchBankAuthResponse.isSuccess()) {
                    HitchDriverProfileStorage.getInstance()
                            .setLocalBankName(
                                    listener.mBankNameSpinner.getSelectedItem().toString());
                    listener.getHitchUserInfo();
                } else {
                    listener.hideProgressDialog();
                    // Rejected, banned and kicked each show a long toast and return; any other
                    // failure falls through to the generic short toast.
                    if (hitchBankAuthResponse.isAuthorizationError()) {
                        if (hitchBankAuthResponse.isRejected()) {
                            Toast.makeText(listener, listener.getString(R.string.hitch_dialog_rejected),
                                    Toast.LENGTH_LONG).show();
                            return;
                        } else if (hitchBankAuthResponse.isBanned()) {
                            Toast.makeText(listener, listener.getString(R.string.hitch_dialog_ban),
                                    Toast.LENGTH_LONG).show();
                            return;
                        } else if (hitchBankAuthResponse.isKicked()) {
                            Toast.makeText(listener, listener.getString(R.string.hitch_dialog_kicked),
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    Toast.makeText(listener, listener.getString(R.string.hitch_dialog_onfail), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }

        @Subscribe
        @SuppressWarnings("unused")
        public void getHitchUserInfo(HitchUserInfoResponse hitchUserInfoResponse) {
            HitchBindBankCardActivity listener = mListener.get();
            if (listener != null && listener.isSafe() && hitchUserInfoResponse != null) {
                // The dialog opened in sendAuth is closed here, whatever the outcome.
                listener.hideProgressDialog();
                if (hitchUserInfoResponse.isSuccess()) {
                    Toast.makeText(listener, listener.getString(R.string.hitch_dialog_success_tip),
                            Toast.LENGTH_SHORT).show();
                    // After success, a NORMAL bank auth state goes on to the cash-out screen and
                    // closes this one; any other state just goes back.
                    if (HitchDriverProfileStorage.HitchDriverAuthState.NORMAL ==
                            HitchDriverProfileStorage.getInstance().getBankAuthState()) {
                        HitchDriverCashOutActivity.start(listener);
                        listener.finish();
                    } else {
                        listener.onBackPressed();
                    }
                } else {
                    // Banned or kicked show a long toast and stay on this screen; any other
                    // failure leaves silently through onBackPressed.
                    if (hitchUserInfoResponse.isAuthorizationError()) {
                        if (hitchUserInfoResponse.isBanned()) {
                            Toast.makeText(listener, listener.getString(R.string.hitch_dialog_ban),
                                    Toast.LENGTH_LONG).show();
                            return;
                        } else if (hitchUserInfoResponse.isKicked()) {
                            Toast.makeText(listener, listener.getString(R.string.hitch_dialog_kicked),
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    listener.onBackPressed();
                }
            }
        }
    }
}
