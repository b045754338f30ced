/*
 * Screen listing the payment methods a passenger can still add. onCreate reads the already-added
 * cards and a debt flag from the intent, sets up the list and its AddPaymentAdapter, then injects
 * the presenter. Each onResume asks the presenter for options, and the answers come back through
 * the set*Visible methods, which add or remove adapter rows. A tapped row reaches a Callback
 * method here, which opens a sub-screen for a result. An OK result from any sub-screen finishes
 * this screen and passes RESULT_OK on when a caller is waiting. The presenter is on the EventBus
 * only between onStart and onStop.
 */
package com.zalnonia.passenger.wallet.add;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.AddPaymentMethodAnalytics;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.grabpay.AddPaymentModule;
import com.zalnonia.passenger.wallet.alipay.AlipayNotFoundFragment;
import com.zalnonia.passenger.wallet.androidpay.add.AddAndroidPayActivity;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;
import com.zalnonia.passenger.wallet.credits.main.CreditActivity;
import com.zalnonia.passenger.wallet.mandiri.AddMandiriActivity;
import com.zalnonia.passenger.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddPaymentActivity extends ATrackedActivity implements AddPaymentAdapter.Callback, AddPaymentContract.IView {

    /**
     * Request codes tell onActivityResult which sub-screen returned. The requestCode a caller
     * passes to startForResult is the caller's own and is separate from these.
     */
    public static final int REQUEST_CODE_ADD_CARD = 1;
    public static final int REQUEST_CODE_ADD_MANDIRI = 2;
    public static final int REQUEST_CODE_ADD_ANDROID_PAY = 3;
    public static final int REQUEST_CODE_ADD_CREDIT = 4;
    private static final String EXTRA_CARDS = "added_cards";
    private static final String EXTRA_SHOW_CREDIT = "show_credit";
    private static final String EXTRA_SHOW_ANDROID_PAY = "show_android_pay";
    private static final String EXTRA_IS_PAYING_DEBT = "is_paying_debt";


    private AddPaymentAdapter adapter;

    @Inject
    AddPaymentContract.IPresenter presenter;

    private List<CreditCard> addedCards;

    private boolean payingDebt;

    /**
     * The parameters are reordered for createIntent: showCredit and showAndroidPay come first here
     * but after addedCards there.
     */
    public static void startForResult(Activity context, boolean showCredit, boolean showAndroidPay, List<CreditCard> addedCards, int requestCode, boolean isPayingDebt) {
        context.startActivityForResult(createIntent(context, addedCards, showCredit, showAndroidPay, isPayingDebt), requestCode);
    }

    /**
     * Shows both the credit row and the Android Pay row, with no debt payment. Because this is not
     * started for a result, getCallingActivity is null and onActivityResult sets no result.
     */
    public static void start(Activity context, List<CreditCard> addedCards) {
        context.startActivity(createIntent(context, addedCards, true, true, false));
    }

    private static Intent createIntent(Activity activity, List<CreditCard> addedCards,
                                       boolean showCredit, boolean showAndroidPay, boolean isPayingDebt) {
        Intent intent = new Intent(activity, AddPaymentActivity.class);
        // addedCards must be null or an ArrayList of Parcelable cards; any other List type fails
        // this cast.
        intent.putParcelableArrayListExtra(EXTRA_CARDS, (ArrayList<? extends Parcelable>) addedCards);
        intent.putExtra(EXTRA_SHOW_CREDIT, showCredit);
        intent.putExtra(EXTRA_SHOW_ANDROID_PAY, showAndroidPay);
        intent.putExtra(EXTRA_IS_PAYING_DEBT, isPayingDebt);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);

        // A missing extra becomes an empty list, so the presenter's isPaymentTypeAdded can always
        // iterate it.
        addedCards = getIntent().getParcelableArrayListExtra(EXTRA_CARDS);
        payingDebt = getIntent().getBooleanExtra(EXTRA_IS_PAYING_DEBT, false);
        if (addedCards == null) {
            addedCards = new ArrayList<>();
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);
        setTitle(getString(R.string.add_payment_choose_payment_types));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, null, true, true));
        adapter = new AddPaymentAdapter(this);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);

        // Runs last in onCreate, after the adapter exists. onStart and onResume dereference
        // presenter, so it must be assigned before they run.
        injectDependencies();
    }

    private void injectDependencies() {
        PassengerApplication.from(this)
                .getComponent()
                .createAddPaymentComponent(new AddPaymentModule(this, this, addedCards))
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Options are reloaded on every resume, so the rows reflect current availability after a
        // sub-screen returns.
        presenter.loadPaymentOptions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The onStart and onStop calls pair up, so the presenter receives bus events such as the
        // Alipay response only while this screen is started.
        EventBus.register(presenter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(presenter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Only the toolbar's home button is tracked; super still handles every item.
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed sub-screens are ignored, and the user stays on this list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_CARD:
                    // getCallingActivity is null when the screen was opened with start(), so no
                    // result is set, but the screen still finishes.
                    if (getCallingActivity() != null) {
                        // When the card screen reports is_paying_debt_success, its whole data
                        // intent is forwarded, so the caller sees the same extras.
                        if (data != null && data.getBooleanExtra("is_paying_debt_success", false)) {
                            setResult(RESULT_OK, data);
                        } else {
                            setResult(RESULT_OK);
                        }
                    }
                    finish();
                    break;
                case REQUEST_CODE_ADD_MANDIRI:
                    if (getCallingActivity() != null) {
                        setResult(RESULT_OK);
                    }
                    finish();
                    break;
                case REQUEST_CODE_ADD_ANDROID_PAY:
                    if (getCallingActivity() != null) {
                        setResult(RESULT_OK);
                    }
                    finish();
                    break;
                case REQUEST_CODE_ADD_CREDIT:
                    if (getCallingActivity() != null) {
                        setResult(RESULT_OK);
                    }
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onAddCardClicked() {
        // Each click handler acts only while isSafe() holds; otherwise the tap is ignored.
        if (isSafe()) {
            AddPaymentMethodAnalytics.selectCreditDebitCard();
            AddCardActivity.start(this, REQUEST_CODE_ADD_CARD, addedCards, payingDebt);
        }
    }

    @Override
    public void onMandiriClicked() {
        if (isSafe()) {
            AddPaymentMethodAnalytics.selectMandiri();
            AddMandiriActivity.startForResult(this, REQUEST_CODE_ADD_MANDIRI);
        }
    }

    @Override
    public void onAlipayClicked() {
        if (isSafe()) {
            AddPaymentMethodAnalytics.selectAlipay();
            // Asks the package manager whether any activity handles this alipays URI. If none
            // does, the not-found dialog is shown instead of requesting authorisation.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000067&url="));
            List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);

            if (resolveInfo.size() > 0) {
                // The dialog stays up until the presenter answers through showAlipayError,
                // showAlipayNoPayload or openAlipayUrl, each of which hides it.
                setProgressVisible(true);
                presenter.requestAlipayAuth();
            } else {
                AlipayNotFoundFragment.show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onAndroidPayClicked() {
        // Unlike the other handlers, this one has no isSafe check.
        AddPaymentMethodAnalytics.selectAndroidPay();
        AddAndroidPayActivity.start(this, REQUEST_CODE_ADD_ANDROID_PAY);
    }

    @Override
    public void onCreditClicked() {
        // The dialog is hidden in openCreditPage, which the presenter calls after the rewards
        // check succeeds or fails.
        setProgressVisible(true);
        presenter.checkCreditRewards();
    }

    @Override
    public void openCreditPage() {
        setProgressVisible(false);
        CreditActivity.startCreditsForResult(this, REQUEST_CODE_ADD_CREDIT);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "ADD_PAYMENT";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void setMandiriVisible(boolean visible) {
        if (isSafe()) {
            adapter.setMandiriEnabled(visible);
        }
    }

    @Override
    public void setAlipayVisible(boolean visible) {
        if (isSafe()) {
            adapter.setAlipayEnabled(visible);
        }
    }

    @Override
    public void setAndroidPayVisible(boolean visible) {
        // The presenter's answer is combined with the intent flag, which defaults to true. For
        // example, if the presenter says true but the caller passed showAndroidPay false, the row
        // is removed.
        adapter.setAndroidPayEnabled(visible && getIntent().getBooleanExtra(EXTRA_SHOW_ANDROID_PAY, true));
    }

    @Override
    public void setCreditVisible(boolean visible) {
        adapter.setCreditEnabled(visible && getIntent().getBooleanExtra(EXTRA_SHOW_CREDIT, true));
    }

    @Override
    public void showAlipayError() {
        if (isSafe()) {
            setProgressVisible(false);
            Toast.makeText(this, R.string.connection_busy, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAlipayNoPayload() {
        if (isSafe()) {
            setProgressVisible(false);
            Toast.makeText(this, R.string.alipay_unavailable_message, Toast.LENGTH_SHORT).show();
            // The Alipay row is also removed, so it can't be tapped again on this visit.
            setAlipayVisible(false);
        }

    }

    @Override
    public void openAlipayUrl(String url) {
        if (isSafe()) {
            setProgressVisible(false);
            Uri uri = Uri.parse(url);
            // The analytics state is switched before control leaves for the external Alipay
            // handler.
            GeneralAnalytics.setState("ADD_ALIPAY");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The dialog is hidden first on every call, so false only hides it and true shows it again
        // with the processing text.
        if (isSafe()) {
            hideProgressDialog();
            if (visible) {
                showProgressDialog(getString(R.string.processing), false);
            }
        }
    }
}
