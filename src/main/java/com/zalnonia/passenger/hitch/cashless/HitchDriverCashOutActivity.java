/*
 * Lets a driver withdraw either the whole stored earning or a typed amount. It checks the typed
 * text as it changes and checks the bounds before sending the request. onCreate reads the total
 * and the currency symbol from HitchDriverProfileStorage, wires the two radio buttons so that only
 * one stays checked, and sets a country-based minimum. A tap on the cash-out button runs
 * checkAmount, which fills mCashOutAmount through calculateAmount, and then cashOut, which shows a
 * progress dialog and calls the API. The reply arrives on the Otto-subscribed EventListener, which
 * deducts mCashOutAmount from storage and shows a result dialog; dismissing a success dialog
 * finishes the activity with RESULT_OK.
 */
package com.zalnonia.passenger.hitch.cashless;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverCashOutAnalytics;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCashOutResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * A class to handle driver cashed out action.
 */
public class HitchDriverCashOutActivity extends ATrackedActivity implements View.OnClickListener {

    private static final String TAG = HitchDriverCashOutActivity.class.getSimpleName();
    /**
     * Bundle key for the typed amount; onSaveInstanceState writes it only when the field is
     * non-empty, so onCreate checks containsKey before restoring.
     */
    private static final String INPUT_AMOUNT_KEY = "input_amount";
    private RadioButton mAllRadioButton;
    private RadioButton mOtherAmountRadioButton;
    private EditText mOtherAmountEditText;
    private TextView mAmountTextView;
    /**
     * Total earning read from storage in onCreate; the response handler overwrites it with the
     * reduced total after a successful cash-out.
     */
    private double mTotalEarning;

    /**
     * Set by calculateAmount on each button tap and read again by the response handler when it
     * deducts, so it must still hold the requested amount when the reply arrives.
     */
    private double mCashOutAmount = 0.0;
    /**
     * Kept so that a previous result dialog can be dismissed before a new one is built, and so
     * that a tap on its full-screen layout can close it.
     */
    private AlertDialog mCashOutResultDialog;
    /**
     * Minimum in whole currency units, set by setMinAmount; it stays 0 for a country the switch
     * does not list, and then any amount of 0 or more passes the minimum check.
     */
    private int mMinAmount;

    /**
     * Start activity for result.
     *
     * @param parent activity
     * @param requestCode requestCode
     */
    public static void startForResult(Activity parent, int requestCode) {
        // The wallet screen passes its request code here and reloads its journal when this
        // activity returns RESULT_OK.
        Intent intent = new Intent(parent, HitchDriverCashOutActivity.class);
        parent.startActivityForResult(intent, requestCode);
    }

    /**
     * Start activity.
     *
     * @param parent activity
     */
    public static void start(Activity parent) {
        Intent intent = new Intent(parent, HitchDriverCashOutActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes the result set here on to the activity that is
        // waiting for the caller's result.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        parent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hitch_driver_cashout);
        setupActionbar();
        mAllRadioButton = (RadioButton) findViewById(R.id.all_radio_button);
        mOtherAmountRadioButton = (RadioButton) findViewById(R.id.other_amount_radio_button);
        mOtherAmountEditText = (EditText) findViewById(R.id.other_amount_edit_text);
        mAmountTextView = (TextView) findViewById(R.id.amount_text_view);
        findViewById(R.id.cash_out_button).setOnClickListener(this);

        mTotalEarning = HitchDriverProfileStorage.getInstance().getTotalEarning();
        String currencySymbol = HitchDriverProfileStorage.getInstance().getTotalEarningCurrencySymbol();
        // For example, a symbol "$" and a total of 12.5 display as "$ 12.50".
        mAmountTextView.setText(currencySymbol + String.format(" %.2f", mTotalEarning));
        mOtherAmountEditText.setHint(getString(R.string.hitch_driver_cash_out_other_amount_hint, currencySymbol));

        // The two radio buttons are kept exclusive by hand: each listener unchecks the other when
        // it becomes checked.
        mAllRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the checked transition acts; the false callback caused when the other
                // listener unchecks this button is ignored, so the two listeners do not bounce off
                // each other.
                if (isChecked) {
                    mOtherAmountRadioButton.setChecked(false);
                    // Disabling the field does not clear it, but calculateAmount ignores the typed
                    // text while "all" is checked.
                    mOtherAmountEditText.setEnabled(false);
                    findViewById(R.id.separator).setBackgroundColor(ContextCompat.getColor(HitchDriverCashOutActivity.this, R.color.grey_separator));
                    HitchDriverCashOutAnalytics.sendClickWithDrawAll();
                }
            }
        });

        mOtherAmountRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mAllRadioButton.setChecked(false);
                    mOtherAmountEditText.setEnabled(true);
                    mOtherAmountEditText.performClick();
                    findViewById(R.id.separator).setBackgroundColor(Color.WHITE);
                    HitchDriverCashOutAnalytics.sendClickOtherAmount();
                    AnalyticsManager.getInstance().sendHitchOtherAmountClick(PassengerStorage.getInstance().getFullPhoneNumber(), System.currentTimeMillis());
                }
            }
        });

        // The saved text is restored before the watcher below is attached, so the restore is not
        // passed through validation again.
        if (savedInstanceState != null && savedInstanceState.containsKey(INPUT_AMOUNT_KEY)) {
            mOtherAmountEditText.setText(savedInstanceState.getString(INPUT_AMOUNT_KEY));
        }

        mOtherAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String tempStr = editable.toString();
                    if (!TextUtils.isEmpty(tempStr) && tempStr.length() > 0) {
                        // Invalid text is replaced by its corrected form. The setText call
                        // re-enters afterTextChanged, but the corrected string passes
                        // isAmountValid (or is empty), so the replacement happens only once. For
                        // example, "00.5" becomes "0.5".
                        if (!isAmountValid()) {
                            tempStr = getValidAmount(tempStr);
                            mOtherAmountEditText.setText(tempStr);
                            // The cursor is moved to the end because setText would otherwise leave
                            // it at the start.
                            mOtherAmountEditText.setSelection(tempStr.length());
                        }
                    }
                }
            }
        });

        setMinAmount();
    }

    /**
     * Minimums are whole numbers in each country's currency, compared against the double amount in
     * checkAmount and cashOut.
     */
    private void setMinAmount() {
        CountryEnum countryEnum = HitchDriverProfileStorage.getInstance().getCountry();
        switch (countryEnum) {
            case SINGAPORE:
                mMinAmount = 5;
                break;
            case MALAYSIA:
                mMinAmount = 10;
                break;
            case INDONESIA:
                mMinAmount = 50000;
                break;
            case THAILAND:
                mMinAmount = 300;
                break;
        }
    }

    /**
     * Check whether amount input is valid or not.
     *
     * @return true if valid
     */
    private boolean isAmountValid() {
        String tempStr =  mOtherAmountEditText.getText().toString();
        // Because && binds tighter than ||, text is invalid when it is a leading zero followed by
        // a non-dot, or when it starts with a dot: "05" and ".5" fail, while "0" and "0.5" pass.
        if (tempStr.startsWith("0") && tempStr.length() >= 2 && tempStr.charAt(1) != '.' || tempStr.startsWith(".")) {
            return false;
        } else {
            int dotIndex = tempStr.indexOf(".");
            // Valid when there is no dot, or when the dot is the last or second-to-last character,
            // so at most one decimal digit is allowed: "12." and "12.3" pass, "12.34" fails.
            return dotIndex == -1 || dotIndex >= tempStr.length() - 2;
        }
    }

    /**
     * Get valid amount according to the rule.
     *
     * @param tempStr input string
     * @return valid amount string
     */
    private String getValidAmount(String tempStr) {
        // All leading zeros are stripped: "007" becomes "7", and "00" becomes an empty string,
        // which the watcher then leaves alone.
        if (tempStr.startsWith("0") && tempStr.length() >= 2 && tempStr.charAt(1) != '.') {
            tempStr = tempStr.replaceFirst("^0*", "");
        }
        if (tempStr.startsWith(".")) {
            tempStr = "0" + tempStr;
        }
        // Cuts the text off, with no rounding, after one digit past the dot: "12.37" becomes
        // "12.3".
        int dotIndex = tempStr.indexOf(".");
        if (dotIndex != -1 && dotIndex < tempStr.length() - 2) {
            tempStr = tempStr.substring(0, dotIndex + 2);
        }

        return tempStr;
    }

    // Implementation
    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's home-up tap reaches onOptionsItemSelected, which tracks it and hands it on
        // to super.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.hitch_driver_cash_out_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (!TextUtils.isEmpty(mOtherAmountEditText.getText().toString())) {
            outState.putString(INPUT_AMOUNT_KEY, mOtherAmountEditText.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Sends the currency symbol and the amount; the progress dialog stays up until
     * EventListener.cashOut receives a non-null response.
     */
    private void cashOut() {
        if (mCashOutAmount < mMinAmount) {
            Toast.makeText(this, getString(R.string.hitch_driver_cash_out_less_than_min, HitchDriverProfileStorage.getInstance().getTotalEarningCurrencySymbol(), mMinAmount), Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog(getString(R.string.text_process), false);
            GrabHitchAPI.getInstance().cashOut(HitchDriverProfileStorage.getInstance().getTotalEarningCurrencySymbol(), mCashOutAmount);
        }
    }

    /**
     * If neither radio button is checked, mCashOutAmount keeps its earlier value, which is 0.0 on
     * the first tap. Text that does not parse becomes 0.
     */
    private void calculateAmount() {
        if (mAllRadioButton.isChecked()) {
            mCashOutAmount = mTotalEarning;
        } else if (mOtherAmountRadioButton.isChecked()) {
            try {
                mCashOutAmount = Double.parseDouble(mOtherAmountEditText.getText().toString());
            } catch (NumberFormatException e) {
                Logger.debug(TAG, e.getMessage());
                mCashOutAmount = 0;
            }
        }
    }

    private boolean checkAmount() {
        calculateAmount();
        if (mCashOutAmount < mMinAmount) {
            Toast.makeText(this, getString(R.string.hitch_driver_cash_out_less_than_min, HitchDriverProfileStorage.getInstance().getTotalEarningCurrencySymbol(), mMinAmount), Toast.LENGTH_SHORT).show();
        } else if (mCashOutAmount > HitchDriverProfileStorage.getInstance().getTotalEarning()) {
            Toast.makeText(this, getString(R.string.hitch_driver_cash_out_more_than_total), Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }

        return false;
    }

    /**
     * Builds a new result dialog for each response. On success, dismissing it returns RESULT_OK
     * and closes the screen; on failure the user stays on the screen and can try again.
     */
    private void showCashOutResult(final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.progress_dialog);
        View content = getLayoutInflater().inflate(R.layout.hitch_driver_cashout_result, null);
        builder.setView(content);
        builder.setCancelable(true);

        LinearLayout mainLayout = (LinearLayout) content.findViewById(R.id.main_layout);
        if (mCashOutResultDialog != null) {
            mCashOutResultDialog.dismiss();
        }
        mCashOutResultDialog = builder.create();
        mCashOutResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isSuccess) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        mCashOutResultDialog.show();
        // The background alpha of 200 out of 255 lets the screen behind show through.
        mainLayout.getBackground().setAlpha(200);

        ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // The layout is stretched to the display's full size so that a tap anywhere lands on
        // main_layout, which onClick uses to dismiss the dialog.
        layoutParams.width = point.x;
        layoutParams.height = point.y;
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setOnClickListener(this);
        if (isSuccess) {
            ((ImageView) content.findViewById(R.id.image_view)).setImageResource(R.drawable.hitch_cashout_successful_icon);
            ((TextView) content.findViewById(R.id.title_text_view)).setText(getString(R.string.hitch_driver_success_cashout));
            ((TextView) content.findViewById(R.id.message_text_view)).setText(getString(R.string.hitch_driver_success_cashout_hint));
        } else {
            ((ImageView) content.findViewById(R.id.image_view)).setImageResource(R.drawable.hitch_cashout_fail_icon);
            ((TextView) content.findViewById(R.id.title_text_view)).setText(getString(R.string.hitch_driver_cash_out_failed));
            ((TextView) content.findViewById(R.id.message_text_view)).setText(getString(R.string.hitch_driver_cash_out_failed_hint));
        }
    }

    // Override methods

    @Override
    public void onClick(View view) {
        // Handles both the cash-out button and the full-screen layout of the result dialog.
        switch (view.getId()) {
            case R.id.cash_out_button:
                HitchDriverCashOutAnalytics.cashOut();
                AnalyticsManager.getInstance().sendHitchCashOutClick(PassengerStorage.getInstance().getFullPhoneNumber(), System.currentTimeMillis());
                // checkAmount shows a toast and returns false when the amount is below the minimum
                // or above the stored total, so no request is sent.
                if (checkAmount()) {
                    cashOut();
                }
                break;
            case R.id.main_layout:
                if (mCashOutResultDialog != null && mCashOutResultDialog.isShowing()) {
                    mCashOutResultDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set even when nothing was cashed out, so a wallet caller reloads its
        // journal on every back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }


    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_CASHOUT";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Object getEventListener() {
        // The subscriber holds only a weak reference to this activity, so a pending bus event does
        // not keep a finished activity alive.
        return new EventListener(this);
    }

    // Event handler
    private static final class EventListener {
        private final WeakReference<HitchDriverCashOutActivity> mListener;

        public EventListener(HitchDriverCashOutActivity listener) {
            mListener = new WeakReference<>(listener);
        }

        /**
         * Event for cash out.
         *
         * @param hitchCashOutResponse hitchCashOutResponse
         */
        @Subscribe
        public void cashOut(HitchCashOutResponse hitchCashOutResponse) {
            HitchDriverCashOutActivity activity = mListener.get();
            // Events are dropped when the activity has been collected or isSafe reports false.
            if (activity != null && activity.isSafe()) {
                if (hitchCashOutResponse != null) {
                    activity.hideProgressDialog();
                    if (hitchCashOutResponse.isSuccess()) {
                        // BigDecimal rounds the double difference to two places, half up; for
                        // example, 15.200000000000001 becomes 15.2. Writing the result to storage
                        // lets the wallet's onResume show the new total.
                        activity.mTotalEarning = new BigDecimal(HitchDriverProfileStorage.getInstance().getTotalEarning() - activity.mCashOutAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        HitchDriverProfileStorage.getInstance().setTotalEarning(activity.mTotalEarning);
                        activity.mAmountTextView.setText(HitchDriverProfileStorage.getInstance().getTotalEarningCurrencySymbol() + String.format(" %.2f", HitchDriverProfileStorage.getInstance().getTotalEarning()));
                        activity.showCashOutResult(true);
                    } else {
                        // A rejected, banned or kicked driver gets a long toast and no result
                        // dialog. Any other failure, including other authorization errors, shows
                        // the failure dialog.
                        if (hitchCashOutResponse.isAuthorizationError()) {
                            if (hitchCashOutResponse.isRejected()) {
                                Toast.makeText(activity, activity.getString(R.string.hitch_driver_profile_rejected), Toast.LENGTH_LONG).show();
                                return;
                            } else if (hitchCashOutResponse.isBanned()) {
                                Toast.makeText(activity, activity.getString(R.string.hitch_error_driver_banned), Toast.LENGTH_LONG).show();
                                return;
                            } else if (hitchCashOutResponse.isKicked()) {
                                Toast.makeText(activity, activity.getString(R.string.hitch_error_driver_kicked), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        activity.showCashOutResult(false);
                    }
                }
            }
        }
    }
}
