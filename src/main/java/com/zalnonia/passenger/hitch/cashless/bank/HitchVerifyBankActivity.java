/*
 * Shows the bank details chosen on the previous screen and, on confirm, passes them with the taxi
 * type id and bank id to presenter.verifyBankCard. The presenter reports the outcome through the
 * View callbacks. Failures appear as toasts and leave the screen open. Success sets RESULT_OK and
 * finishes, which makes HitchBindBankCardActivity close as well. The bank id and taxi type id are
 * kept only in fields, while the account, number and name are kept in the text views, and both are
 * carried across recreation through the saved state.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.hitch.HitchVerifyBankModule;
import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutActivity;

public class HitchVerifyBankActivity extends ATrackedActivity implements HitchVerifyBankContact.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.hitch_bank_name)
    TextView mBankNameTextView;
    @BindView(R.id.hitch_bank_account)
    TextView mBankAccountTextView;
    @BindView(R.id.hitch_bank_holder)
    TextView mBankNumberTextView;

    private String taxiTypeId;
    private String bankId;

    @Inject
    HitchVerifyBankContact.Presenter presenter;

    /**
     * The request code is always 1; the binding screen reacts only to the result code, so this
     * value is not checked there.
     */
    public static void start(Activity activity, String taxiTypeId, String bankId, String bankAccount, String bankNumber, String bankName) {
        Intent starter = new Intent(activity, HitchVerifyBankActivity.class);
        starter.putExtra("taxi_type_id", taxiTypeId);
        starter.putExtra("bank_id", bankId);
        starter.putExtra("bank_account", bankAccount);
        starter.putExtra("bank_number", bankNumber);
        starter.putExtra("bank_name", bankName);
        activity.startActivityForResult(starter, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_verify_bank);
        setupToolbar();
        PassengerApplication.from(this).getComponent()
                .createHitchVerifyBankComponent(new HitchVerifyBankModule(this, this))
                .inject(this);
        setupToolbar();
        // restore from the saved state, or else read the launching intent
        if (savedInstanceState != null) {
            // Each containsKey check leaves a field null, or a view with its layout text, when the
            // key is absent. bank_id and taxi_type_id are always saved, even as null, and
            // getString with a default turns a saved null into "".
            if (savedInstanceState.containsKey("bank_id")) {
                bankId = savedInstanceState.getString("bank_id", "");
            }
            if (savedInstanceState.containsKey("taxi_type_id")) {
                taxiTypeId = savedInstanceState.getString("taxi_type_id", "");
            }
            if (savedInstanceState.containsKey("bank_name")) {
                mBankNameTextView.setText(savedInstanceState.getString("bank_name", ""));
            }
            if (savedInstanceState.containsKey("bank_account")) {
                mBankAccountTextView.setText(savedInstanceState.getString("bank_account", ""));
            }
            if (savedInstanceState.containsKey("bank_number")) {
                mBankNumberTextView.setText(savedInstanceState.getString("bank_number", ""));
            }
        } else {
            // Extras that are missing give null: the fields stay null, and setText(null) shows an
            // empty view.
            bankId = getIntent().getStringExtra("bank_id");
            taxiTypeId = getIntent().getStringExtra("taxi_type_id");
            mBankNameTextView.setText(getIntent().getStringExtra("bank_name"));
            mBankAccountTextView.setText(getIntent().getStringExtra("bank_account"));
            mBankNumberTextView.setText(getIntent().getStringExtra("bank_number"));
        }
    }

    @Override
    public void showVerifyProgress() {
        showProgressDialog(getString(R.string.waiting), false);
    }

    @Override
    public String getBankName() {
        return mBankNameTextView.getText().toString();
    }


    @Override
    public void showVerifyFailedError() {
        Toast.makeText(this, getString(R.string.pop_hitch_driver_bank_verify_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showBankNotFound() {
        Toast.makeText(this, getString(R.string.alert_hitch_bank_not_found), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAccountError() {
        Toast.makeText(this, getString(R.string.alert_hitch_bank_account_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, R.string.hitch_toast_something_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRejectedError() {
        Toast.makeText(this, R.string.unverified_driver, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showBannedError() {
        Toast.makeText(this, R.string.hitch_driver_banned, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showKickedError() {
        Toast.makeText(this, R.string.hitch_driver_kicked, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUserInfoError() {
        Toast.makeText(this, R.string.hitch_toast_something_wrong, Toast.LENGTH_LONG).show();
    }

    /**
     * Re-declared as public so the base dialog method also satisfies the View contract.
     */
    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void onBankVerified(HitchDriverProfileStorage.HitchDriverAuthState bankAuthState) {
        Toast.makeText(this, R.string.str_hitch_bank_submit_success, Toast.LENGTH_LONG).show();
        // Cash-out opens only when the returned state is NORMAL. Any other state just closes with
        // success.
        if (HitchDriverProfileStorage.HitchDriverAuthState.NORMAL == bankAuthState) {
            HitchDriverCashOutActivity.start(this);
        }
        // setResult must come before finish, or the caller would not receive RESULT_OK and would
        // stay open.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void closeScreen() {
        finish();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.str_hitch_confirm));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The ids are written unconditionally, while the texts are written only when non-empty, so
        // an empty text restores as the layout default.
        outState.putString("bank_id", bankId);
        outState.putString("taxi_type_id", taxiTypeId);
        if (!StringUtils.isEmpty(mBankNameTextView.getText().toString()))
            outState.putString("bank_name", mBankNameTextView.getText().toString());
        if (!StringUtils.isEmpty(mBankAccountTextView.getText().toString()))
            outState.putString("bank_account", mBankAccountTextView.getText().toString());
        if (!StringUtils.isEmpty(mBankNumberTextView.getText().toString()))
            outState.putString("bank_number", mBankNumberTextView.getText().toString());
        super.onSaveInstanceState(outState);
    }


    @OnClick
    void onClickConfirm() {
        // The account and number come from the text views, not from the intent, so values restored
        // from the saved state are the ones sent.
        if (isSafe())
            presenter.verifyBankCard(taxiTypeId, bankId,
                    mBankAccountTextView.getText().toString(), mBankNumberTextView.getText().toString());
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }
}
