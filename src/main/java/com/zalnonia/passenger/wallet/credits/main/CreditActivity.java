/*
 * Shows the user's wallet credits: balance or an empty state, expiry, primary-payment status with
 * a switch, an all-currencies link, transfer actions and a list of top-up categories. The activity
 * is the passive view of CreditContract; it builds a CreditPresenter in onCreate, asks it to
 * reload credits and top-up options on every onResume, registers it on the event bus only between
 * onStart and onStop, and renders whatever the presenter pushes back through the IView methods.
 * Categories picked in the list open TopUpActivity, started for a result when this screen itself
 * was started for one, so a successful top-up can close it.
 */
package com.zalnonia.passenger.wallet.credits.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.CreditAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.rest.model.credit.TopUpCategory;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.ViewUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.credits.topup.CreditsUtils;
import com.zalnonia.passenger.wallet.credits.topup.TopUpActivity;
import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsActivity;
import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsActivity;

import java.util.Calendar;
import java.util.List;

public class CreditActivity extends ATrackedActivity implements CompoundButton.OnCheckedChangeListener,
        CreditContract.IView, CreditCurrenciesDialogFragment.Callback,
        TopUpCategoryAdapter.Callback {

    @BindView (R.id.currency)
    TextView mCurrencyTextView;
    @BindView (R.id.balance)
    TextView mBalanceTextView;
    @BindView (R.id.status)
    TextView mPrimaryStatusTextView;
    @BindView (R.id.expiry)
    TextView mExpiryTextView;
    @BindView (R.id.btn_switch)
    SwitchCompat mPrimarySwitch;
    @BindView (R.id.layout_primary)
    View mPrimaryLayout;
    @BindView (R.id.voucher_container)
    View mVoucherOptionView;
    @BindView (R.id.no_credits)
    View mEmptyCreditsView;
    @BindView (R.id.credits_balance)
    View mCreditsBalanceView;
    @BindView (R.id.currenciesTextView)
    View mAllCurrencyTextView;
    @BindView (R.id.promo)
    View mPromoView;
    @BindView (R.id.layout_transfer_credits)
    View mTransferCreditsContainerView;
    @BindDimen(R.dimen.credit_padding_header_switched_to_gpc)
    int mSwitchedToGpcMargin;

    private TopUpCategoryAdapter topUpAdapter;
    private CreditContract.IPresenter presenter;
    /**
     * Held in a field so the delayed runnable in showVoucherPopup can reach the popup created
     * before it runs.
     */
    private PopupWindow popupWindow;

    public static void startCredits(Activity activity) {
        activity.startActivity(new Intent(activity, CreditActivity.class));
    }

    /**
     * The extra "redeemedBulkUpload" carries the message; its presence makes onCreate show the
     * tooltip and the redeemed dialog.
     */
    public static void startCreditsWithRedeemed(Activity activity, String bulkUploadRedeemedMsg) {
        Intent intent = new Intent(activity, CreditActivity.class);
        intent.putExtra("redeemedBulkUpload", bulkUploadRedeemedMsg);
        activity.startActivity(intent);
    }

    /**
     * Started this way, getCallingActivity is non-null, which switches onCategoryClick to
     * launching TopUpActivity for a result and lets onActivityResult finish this screen after a
     * successful top-up.
     */
    public static void startCreditsForResult (ATrackedActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CreditActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credits);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);

        topUpAdapter = new TopUpCategoryAdapter();
        topUpAdapter.setCallback(this);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_tab);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(topUpAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The presenter receives this activity twice plus the wallet manager, wallet API, location
        // provider and a repository, and calls back into this activity through the IView methods.
        presenter = new CreditPresenter(this, this,
                        CashlessManager.getInstance(), ProdGrabWalletAPI.getInstance(),
                        SDKLocationProvider.getInstance(), new CreditRepository(this));

        // Checks that the key is present, not its value, so a null message still shows both the
        // tooltip and the dialog.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("redeemedBulkUpload")) {
            showVoucherPopup();
            showRedeemedBulkUploadDialog();
        }

    }

    private void showRedeemedBulkUploadDialog () {
        BulkUploadRedeemedDialogFragment.showNotification(this, getIntent().getStringExtra("redeemedBulkUpload"));
    }

    private void showVoucherPopup () {
        // Inflated with a null parent, so layout params on the tooltip's root are not applied; the
        // popup sizes itself with WRAP_CONTENT instead.
        View popupView = getLayoutInflater().inflate(R.layout.tooltip_credits_away_from_gcp, null);
        popupWindow =
                new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final Runnable showPopupRunnable = new Runnable() {
            public void run() {
                // Giving the popup a background drawable, here fully transparent, together with
                // outside-touchable lets a touch outside the tooltip dismiss it.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.showAsDropDown(mPrimaryStatusTextView);
            }
        };
        // showAsDropDown needs the anchor attached to a window, which is not yet the case during
        // onCreate; posting on the anchor with the platform's medium animation duration defers the
        // show until the activity window is up.
        mPrimaryStatusTextView.postDelayed(showPopupRunnable, getResources().getInteger(android.R.integer.config_mediumAnimTime));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both loads repeat on every resume, so the balance and options refresh after returning
        // from top-up, transfer or the browser.
        presenter.loadCredits();
        presenter.loadTopUpOptions();
    }

    @Override
    public void bindSwitchListener() {
        // The listener is attached only when the presenter asks; before that, changing the switch,
        // even from code, never reaches enablePrimary.
        mPrimarySwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPrimaryLayoutVisible(boolean visible) {
        mPrimaryLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyCredits() {
        // The empty view and the balance view are kept mutually exclusive here and in showBalance.
        mEmptyCreditsView.setVisibility(View.VISIBLE);
        mCreditsBalanceView.setVisibility(View.GONE);
    }

    @Override
    public void showBalance(String symbol, String balance) {
        mEmptyCreditsView.setVisibility(View.GONE);
        mCreditsBalanceView.setVisibility(View.VISIBLE);
        // The symbol is formatted into a resource string, and that formatted string, not the bare
        // symbol, is what is displayed and tracked.
        String currency = getString(R.string.credits_currency, symbol);
        mCurrencyTextView.setText(currency);
        mBalanceTextView.setText(balance);
        CreditAnalytics.trackBalanceCurrency(currency);
        CreditAnalytics.trackCreditBalance(balance);
    }

    @Override
    public void showExpiry(long expiresAt) {
        // expiresAt is epoch milliseconds, read into a Calendar in the device's default time zone
        // before formatting.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(expiresAt);

        String expiryDate = getString(R.string.credits_credits_expiry_date, DateTimeUtils.formatShortDate(cal));
        mExpiryTextView.setText(expiryDate);

        CreditAnalytics.trackExpiryDate(expiryDate);
    }

    @Override
    public void showTopUpCategories(List<String> paymentOptions) {
        topUpAdapter.setCategories(paymentOptions);
    }

    @Override
    public void setPrimaryState(boolean isPrimary) {
        // The switch is shown only while credits are not primary, matching onCheckedChanged, which
        // acts only on switching on.
        mPrimarySwitch.setVisibility(isPrimary ? View.GONE : View.VISIBLE);

        String statusText = getString(isPrimary ? R.string.credits_primary : R.string.credits_not_primary);
        mPrimaryStatusTextView.setText(statusText);
    }

    @Override
    public void showAllCurrencies(final Credit credit) {
        mAllCurrencyTextView.setVisibility(View.VISIBLE);
        // Each call replaces the click listener, so the dialog always opens with the Credit from
        // the latest call.
        mAllCurrencyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditCurrenciesDialogFragment.show20(getSupportFragmentManager(), credit);
                CreditAnalytics.viewAllCurrencies();
                // Analytics state is set to the dialog's state here and restored in
                // onCurrenciesDismissed.
                GeneralAnalytics.setState("CREDITS_CURRENCIES");
            }
        });
    }

    @Override
    public void showError() {
        Toast.makeText(this, getString(R.string.credits_topup_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTransferVisible(boolean visible) {
        mTransferCreditsContainerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only turning the switch on acts; unchecking sends nothing to the presenter.
        if (isChecked) {
            presenter.enablePrimary();
            CreditAnalytics.setAsPrimary();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1 is the request code onCategoryClick passes to TopUpActivity.startForResult.
            case 1:
                // Finishing only when this activity was itself started for a result returns
                // control to that caller after a successful top-up; otherwise the user stays on
                // the credits screen.
                if (resultCode ==  RESULT_OK && getCallingActivity() != null) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgressDialog(getString(R.string.credit_rate_our_app), false);
        } else {
            hideProgressDialog();
        }
    }

    @OnClick(R.id.send_credits)
    public void onClickSendCredits() {
        SendCreditsActivity.start(this);
    }

    @OnClick(R.id.receive_credits)
    public void onClickReceiveCredits() {
        ReceiveCreditsActivity.start(this);
    }

    @OnClick(R.id.ivClose)
    public void onClickClosePromo() {
        ViewUtils.collapseViewAnimated(mPromoView, 250);
    }

    @OnClick(R.id.learn_more)
    public void onClickLearnMore() {
        // ActivityNotFoundException is thrown when no installed app can view the URL; it is logged
        // rather than crashing, and the analytics event below is sent either way.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.credits_drawee_url)));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
        }
        CreditAnalytics.learnMore();
    }

    @OnClick(R.id.voucher_container)
    public void onClickVoucher() {
    }

    @Override
    public void onCategoryClick(int position) {
        // A null category only skips the analytics event; TopUpActivity is still started.
        TopUpCategory category = presenter.getTopUpCategory(position);
        if (category != null) {
            // The tracked label is the string resource whose id CreditsUtils returns for the
            // category.
            CreditAnalytics.topUp(getString(CreditsUtils.getPaymentMethodIcon(category.getCategory())));
        }

        // Currency, amount range, steps and provider info all come from the presenter; the
        // for-result branch uses request code 1 so onActivityResult can close this screen.
        if (getCallingActivity() != null) {
            TopUpActivity.startForResult(this, category, presenter.getCurrency(), presenter.getMinAmount(), presenter.getMaxAmount(), presenter.getAmountSteps(), presenter.getProviderInfo(), 1);
        } else {
            TopUpActivity.start(this, category, presenter.getCurrency(), presenter.getMinAmount(), presenter.getMaxAmount(), presenter.getAmountSteps(), presenter.getProviderInfo());
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName () {
        return "CREDITS_DETAIL";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the presenter receives bus events only while the
        // activity is started.
        EventBus.register(presenter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(presenter);
    }

    @Override
    public void onCurrenciesDismissed() {
        // Restores CREDITS_DETAIL as the analytics state after the currencies dialog set its own.
        GeneralAnalytics.setState(getAnalyticsStateName());
    }
}
