/*
 * Collects the driver's bank choice, account and number, then passes them to the verification
 * screen. onCreate injects the presenter, hands any saved values to presenter.restoreState and
 * then calls loadInitialData, which calls back into showBankInfo to fill the spinner and the
 * fields. On submit the presenter reads the entries back through getBankCode, getBankAccount and
 * getBankNumber and calls navigateToVerify, which opens HitchVerifyBankActivity for a result. An
 * OK result from that screen closes this one too.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.hitch.HitchBindBankCardModule;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchBankUtils;
import com.zalnonia.passenger.utils.UIUtils;

public class HitchBindBankCardActivity extends ATrackedActivity implements HitchBindBankCardContact.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.hitch_bank_name)
    Spinner mBankNameSpinner;
    @BindView(R.id.hitch_bank_account_et)
    EditText mBankAccountEditText;
    @BindView(R.id.hitch_bank_number_et)
    EditText mBankNumberEditText;
    @BindView(R.id.mask)
    TextView mMaskTextView;
    @BindView(R.id.hitch_bank_account_textinput_layout)
    TextInputLayout mBankAccountInputLayout;
    @BindView(R.id.hitch_bank_number_textinput_layout)
    TextInputLayout mBankNumberInputLayout;
    @BindView(R.id.submit)
    Button mSubmitButton;

    @Inject
    HitchBindBankCardContact.Presenter presenter;

    /**
     * Parallel arrays for the profile's country, filled by showBankInfo: the spinner shows
     * bankNames, and the entry at the same index of bankCodes is the id that is saved and
     * submitted.
     */
    private String[] bankNames;
    private String[] bankCodes;
    /**
     * When true, the toolbar and the submit button use the edit titles instead of the bind ones.
     */
    private boolean isFromEdit;

    /**
     * Starts this screen for a result with the caller's request code; isFromEdit travels as the
     * "is_from_edit" extra, which onCreate reads with a default of false.
     */
    public static void start(Activity activity, int requestCode, boolean isFromEdit) {
        Intent starter = new Intent(activity, HitchBindBankCardActivity.class);
        starter.putExtra("is_from_edit", isFromEdit);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_bind_bank);
        PassengerApplication.from(this)
                .getComponent()
                .createHitchBindBankCardComponent(new HitchBindBankCardModule(this, this))
                .inject(this);
        // Must be read before setupToolbar, which picks the title from it.
        isFromEdit = getIntent().getBooleanExtra("is_from_edit", false);
        setupToolbar();
        // restoreState has to run before loadInitialData so that restored entries take priority
        // over the stored profile values. A key that was never saved comes back as an empty
        // string, which the presenter treats as absent and replaces with the profile value.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState.getString("bank_id", ""),
                    savedInstanceState.getString("bank_account", ""),
                    savedInstanceState.getString("bank_number", ""));
        }
        presenter.loadInitialData();
    }

    @Override
    public void showBankInfo(CountryEnum country, String bankId, String bankAccount, String bankNumber, final HitchDriverProfileStorage.HitchDriverAuthState authState) {
        // The filters are installed before the account text is set further down, so that text also
        // passes through them: AllCaps turns "ab12" into "AB12", and UIUtils.ExcludeDashFilter is
        // applied after it.
        mBankAccountEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new UIUtils.ExcludeDashFilter()});
        // Must run before the adapter is built and before the selection lookup, since both read
        // the arrays it fills.
        loadBankLists(country);
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_hitch_bank_spinner, bankNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // setDropDownHorizontalOffset and setDropDownWidth on Spinner exist only from API 16, so
        // older devices keep the default dropdown geometry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBankNameSpinner.setDropDownHorizontalOffset(0);
            mBankNameSpinner.setDropDownWidth(getResources().getDisplayMetrics().widthPixels - UIUtils.dpToPx(40, getResources().getDisplayMetrics()));
        }
        mBankNameSpinner.setAdapter(adapter);
        if (StringUtils.isEmpty(bankId)) {
            mBankNameSpinner.setSelection(0);
        } else {
            // The index comes from bankCodes but is clamped to the range of bankNames, so the
            // spinner never gets an out-of-range position. For example, with 5 names, an id at
            // index 6 selects position 4, and an id that is not found (negative result) selects
            // position 0.
            int bankIdPosition = HitchArrayUtils.indexOf(bankId, bankCodes);
            int length = bankNames.length;
            if (bankIdPosition < 0) {
                bankIdPosition = 0;
            } else if (bankIdPosition > length - 1) {
                bankIdPosition = length - 1;
            }
            mBankNameSpinner.setSelection(bankIdPosition);
        }
        if (!StringUtils.isEmpty(bankAccount))
            mBankAccountEditText.setText(bankAccount);
        if (!StringUtils.isEmpty(bankNumber))
            mBankNumberEditText.setText(bankNumber);
        // The mask with the verification text is shown only while the bank auth state is PENDING;
        // every other state hides it.
        if (authState == HitchDriverProfileStorage.HitchDriverAuthState.PENDING) {
            mMaskTextView.setVisibility(View.VISIBLE);
            mMaskTextView.setText(getString(R.string.str_hitch_bank_verification_mask));
        } else {
            mMaskTextView.setVisibility(View.GONE);
        }
        // Drawable alpha runs from 0 to 255, so 180 leaves the mask background about 70% opaque.
        mMaskTextView.getBackground().setAlpha(180);
        if (isFromEdit) {
            mSubmitButton.setText(R.string.str_hitch_bank_edit_button_title);
        }
    }

    private void loadBankLists(CountryEnum country) {
        bankNames = HitchBankUtils.getBankNames(this, country);
        bankCodes = HitchBankUtils.getBankIds(this, country);
    }

    public String getSelectedBankName() {
        return mBankNameSpinner.getSelectedItem().toString();
    }

    @Override
    public String getBankCode() {
        // The position is used directly as an index, so it must not be -1 (no selection).
        // onClickSubmit checks this before the presenter can reach this method.
        return bankCodes[mBankNameSpinner.getSelectedItemPosition()];
    }


    @Override
    public String getBankAccount() {
        return mBankAccountEditText.getText().toString();
    }

    @Override
    public String getBankNumber() {
        return mBankNumberEditText.getText().toString();
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.str_hitch_bank_invalid_info, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void navigateToVerify(String taxiTypeId, String bankId, String bankAccount, String bankNumber) {
        // The bank name is read from the spinner here, because the presenter passes on only the
        // code, account and number.
        HitchVerifyBankActivity.start(this, taxiTypeId, bankId, bankAccount, bankNumber, getSelectedBankName());
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (isFromEdit) {
                actionBar.setTitle(getString(R.string.str_hitch_bank_edit_title));
            } else {
                actionBar.setTitle(getString(R.string.str_hitch_driver_banking_button_title));
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // AdapterView reports -1 when nothing is selected, and that case must be skipped before
        // indexing bankCodes. Empty texts are not saved, so on restore they fall back to the
        // profile values.
        if (mBankNameSpinner.getSelectedItemPosition() >= 0)
            outState.putString("bank_id", bankCodes[mBankNameSpinner.getSelectedItemPosition()]);
        if (!StringUtils.isEmpty(mBankAccountEditText.getText().toString()))
            outState.putString("bank_account", mBankAccountEditText.getText().toString());
        if (!StringUtils.isEmpty(mBankNumberEditText.getText().toString()))
            outState.putString("bank_number", mBankNumberEditText.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.submit)
    void onClickSubmit() {
        // Nothing is submitted unless isSafe() returns true and a bank is selected.
        if (isSafe() && mBankNameSpinner.getSelectedItemPosition() >= 0) {
            presenter.submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. HitchVerifyBankActivity sets RESULT_OK only after a
        // successful verification, so this screen closes only in that case.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }


    @Override
    protected void onStart() {
        // The start and stop analytics events bracket the period during which this screen is
        // visible.
        AnalyticsManager.getInstance().hitchBankingScreenStarted();
        super.onStart();
    }

    @Override
    protected void onStop() {
        AnalyticsManager.getInstance().hitchBankingScreenStopped();
        super.onStop();
    }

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
}
