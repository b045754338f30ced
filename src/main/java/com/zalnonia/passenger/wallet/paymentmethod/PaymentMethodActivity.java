/*
 * Screen that lists the user's payment methods for a booking, or, when opened to pay a debt, lets
 * the user pick a card to settle a failed payment. onCreate reads the start data or the debt flag
 * from the Intent and builds a PaymentMethodPresenter and a PaymentMethodAdapter. The presenter
 * then drives the list through View callbacks such as updatePaymentMethods. A row click either
 * reports the chosen method to the presenter and closes the screen, or, in debt mode, opens a
 * PayFailedPaymentWidget over the content, backed by a PayFailedPaymentPresenter registered on the
 * EventBus. Outside debt mode, finishing returns the booking's payment type id as the activity
 * result.
 */
package com.zalnonia.passenger.wallet.paymentmethod;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.R;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.payment.ChoosePaymentAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.decline.PayFailedPaymentPresenter;
import com.zalnonia.passenger.wallet.decline.PayFailedPaymentWidget;
import com.zalnonia.passenger.wallet.decline.ProcessFailedPaymentContract;

import java.util.List;

public class PaymentMethodActivity extends ATrackedActivity
    implements PayFailedPaymentWidget.ICallback,
        ProcessFailedPaymentContract.View,
        PaymentMethodAdapter.PaymentItemClickListener,
        PaymentMethodContract.View {

    public static final String TAG = PaymentMethodActivity.class.getSimpleName();

    /**
     * Bundle key under which the booking, possibly with its payment type cleared, survives
     * recreation.
     */
    private static final String STATE_BOOKING = "booking";
    private static final String EXTRA_IS_PAYING_DEBT = "paying_debt";
    private static final String EXTRA_START_DATA = "data";
    private static final int REQUEST_ADD_PAYMENT = 1;

    /**
     * Selection mode: when this screen finishes, the caller receives RESULT_OK with the chosen
     * payment type id in the keep_payment extra.
     */
    public static void start(Activity activity, int requestCode, PaymentMethodActivityStartData data) {
        Intent intent = new Intent(activity, PaymentMethodActivity.class);
        intent.putExtra(EXTRA_START_DATA, data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Debt mode starts without a result request and without start data, so no booking is loaded
     * and the presenter gets the cashless-only taxi type.
     */
    public static void startForPayingDebt(Activity activity) {
        Intent intent = new Intent(activity, PaymentMethodActivity.class);
        intent.putExtra(EXTRA_IS_PAYING_DEBT, true);
        activity.startActivity(intent);
    }

    private PaymentMethodContract.Presenter presenter;

    private PaymentMethodAdapter adapter;
    private ProcessFailedPaymentContract.Presenter failedPaymentPresenter;
    private PayFailedPaymentWidget payFailedWidget;

    /**
     * Booking being edited; null in debt mode or when no start data was passed. finish returns its
     * payment type id.
     */
    private Booking booking;
    /**
     * Taken from the booking. It goes to the presenter and also gates whether company cards are
     * shown under the tag's display name.
     */
    private TagType tagType;
    private boolean payingDebt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setting view
        setContentView(R.layout.activity_payment_method);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.payment_method_activity_action_bar_title));

        // extract values from intent
        Intent i = getIntent();
        payingDebt = i.getBooleanExtra(EXTRA_IS_PAYING_DEBT, false);
        PaymentMethodActivityStartData startData = (PaymentMethodActivityStartData) i.getParcelableExtra(EXTRA_START_DATA);

        TaxiType taxiType = null;
        String disabledPaymentTypeId = null;

        // getting data needed for presenter
        if (payingDebt) {
            taxiType = TaxiType.getCashlessOnlyTaxi();
        } else if (startData != null) {
            // After recreation the saved booking is used instead of the Intent's copy, so a
            // payment type cleared below stays cleared.
            if (savedInstanceState != null) {
                booking = savedInstanceState.getParcelable(STATE_BOOKING);
            } else {
                booking = startData.getBooking();
            }
            taxiType = startData.getTaxiType();
            disabledPaymentTypeId = startData.getDisabledPaymentMethodTypeId();
            if (booking != null) {
                tagType = booking.getTag();

                // reset payment method if it is disabled
                String paymentTypeId = booking.getPaymentTypeId();
                // If the booking currently uses the disabled method, its payment type is cleared.
                // For example, a payment id X with disabled id X leaves null, so finish would
                // report null for keep_payment.
                if (paymentTypeId != null && paymentTypeId.equals(disabledPaymentTypeId)) {
                    booking.setPaymentTypeID(null);
                }
            }
        }

        // initiate presenter
        presenter = new PaymentMethodPresenter(this, ProdGrabWalletAPI.getInstance(), CashlessManager.getInstance(), booking, taxiType, tagType, this, this, SDKLocationProvider.getInstance(), payingDebt);

        RecyclerView listView = (RecyclerView) findViewById(R.id.paymentListView);

        // The adapter receives the disabled id directly so it can grey out the matching card row.
        // It shows no rows until updatePaymentMethods sets its flags.
        adapter = new PaymentMethodAdapter(this, SDKLocationProvider.getInstance(), disabledPaymentTypeId);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the booking is saved; the debt flag and start data come back from the Intent on
        // recreation.
        outState.putParcelable(STATE_BOOKING, booking);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setECashEnabled(boolean enabled) {
        adapter.setECashEnabled(enabled);
    }

    @Override
    public void setAlipayEnabled(boolean enabled) {
        adapter.setAlipayEnabled(enabled);
    }

    @Override
    public void updatePaymentMethods(boolean cardsVisible, boolean creditCardsEnabled, int selectedIndex) {
        // Cards are set before the flags, and the flags before the index, because setSelectedIndex
        // depends on the current flags and row binding reads the card lists.
        if (presenter != null && adapter != null) {
            List<CreditCard> cards = presenter.getCreditCards();
            List<CreditCard> companyCards = presenter.getCompanyCreditCards();

            adapter.setCards(cards);
            // Company cards are pushed only when a tag is known, because the header shows the
            // tag's display name; otherwise the adapter keeps whatever it held before.
            if (companyCards != null && !companyCards.isEmpty() && tagType != null) {
                adapter.setCompanyCards(companyCards, tagType.getDisplayName());
            }

            adapter.setCreditCardsEnabled(creditCardsEnabled);
            adapter.setCardsVisible(cardsVisible);
            adapter.setPayingDebt(payingDebt);
            adapter.setSelectedIndex(selectedIndex);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openAddPayment(List<CreditCard> cards) {
        if (!isSafe()) {
            return;
        }
        // The result comes back to onActivityResult under REQUEST_ADD_PAYMENT, where a paid-debt
        // flag closes this screen.
        AddPaymentActivity.startForResult(this, true, true, cards, REQUEST_ADD_PAYMENT, payingDebt);
    }

    @Override
    public void showToast(String message) {
        toast(message, 0);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Always hides first, so false only hides and true replaces any dialog already showing.
        hideProgressDialog();
        if (visible) {
            showProgressDialog(getString(R.string.chat_activity_text), false);
        }
    }

    @Override
    public void onPaymentItemClick(PaymentMethodAdapter.PaymentMethodViewHolder holder, View itemView) {
        // Clicks are ignored when the screen cannot act safely, when an argument is missing, or
        // when the row was last bound as disabled.
        if (!isSafe() || holder == null || itemView == null || presenter == null) {
            return;
        }

        //if the item is disabled, don't let user do anything
        if (!holder.enabled) {
            return;
        }

        String announcementSuffix = getString(R.string.payment_method_activity_announcement_suffix);

        if (holder.card == null) {
            // announceForAccessibility exists from API 16 onward, hence the version check. The
            // cash row has no card, so it is announced with the checked-view string.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                itemView.announceForAccessibility(String.format("%s %s", getString(R.string.payment_method_activity_checked_view_text), announcementSuffix));
            }
            ChoosePaymentAnalytics.trackPaymentMethodSelected("Cash"); //cash doesn't have card
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                itemView.announceForAccessibility(String.format("%s %s", holder.card.getType(), announcementSuffix));
            }
            ChoosePaymentAnalytics.trackPaymentMethodSelected(holder.card.getType());
        }

        // In debt mode the chosen card goes to the failed-payment flow instead of becoming the
        // selection.
        if (payingDebt) {
            startPayFailedPayment(holder.card);
        } else {
            int index = holder.getAdapterPosition();

            // Picking the row that is already selected does nothing and leaves the screen open. A
            // new row is reported to the presenter, and the screen closes, returning the booking's
            // payment type id through finish.
            if (adapter.getSelectedIndex() != index) {
                presenter.selectPaymentMethod(index);
                adapter.setSelectedIndex(index);
                adapter.notifyDataSetChanged();
                finish();
            }
        }
    }

    @Override
    public void onAddPaymentClicked() {
        if (!isSafe() || presenter == null) {
            return;
        }
        // The tap is tracked in both analytics channels before the presenter handles it.
        ChoosePaymentAnalytics.trackAddPaymentClicked();
        AnalyticsManager.getInstance().trackAddPaymentMethod();
        presenter.onAddPaymentClicked();
    }

    @Override
    public void onBackPressed() {
        if (payFailedWidget != null) {
            // don't handle back press if the fail to pay widget is being displayed
            // user needs to click on CANCEL or PRIMARY button to dismiss this
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in startPayFailedPayment; kept until destroy, so a payment
        // in flight or a running countdown still completes.
        if (failedPaymentPresenter != null) {
            EventBus.unregister(failedPaymentPresenter);
            failedPaymentPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, after onCreate has built the presenter.
        presenter.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only tracks the toolbar home tap; the superclass handles the navigation itself.
            GeneralAnalytics.trackBackButton();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADD_PAYMENT: {
                if (resultCode == RESULT_OK) {
                    // A successful add carrying the paid-debt flag closes this screen, and any
                    // other OK result reloads the list. Results that are not OK are ignored.
                    if (data != null && data.getBooleanExtra("is_paying_debt_success", false)) {
                        // this means that debt is being paid successfully, so close this activity
                        finish();
                    } else {
                        presenter.refreshPaymentMethods();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "CHOOSE_A_PAYMENT";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void showResult(boolean result) {
        // Calls from the failed-payment presenter are dropped once the widget has been removed.
        if (payFailedWidget != null) {
            payFailedWidget.showResult(result);
        }
    }

    private void closeActivity() {
        finish();
    }


    @Override
    public void showOptions() {
        if (payFailedWidget != null) {
            payFailedWidget.startCountDown();
        }
    }

    @Override
    public void showRetrying(String taxiCode, String status) {
        if (payFailedWidget != null) {
            payFailedWidget.showRetrying(taxiCode, status);
        }
    }

    @Override
    public void onPrimaryOption() {
        // Removing the widget and clearing the field makes back presses work again.
        if (payFailedWidget != null) {
            View rootView = findViewById(android.R.id.content);

            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).removeView(payFailedWidget);
            }
            payFailedWidget = null;
        }
    }

    @Override
    public void onSecondaryOption() {
        // Reloads the existing presenter rather than creating a new one, so the card picked
        // earlier is used again.
        if (failedPaymentPresenter != null) {
            failedPaymentPresenter.load();
        }
    }

    @Override
    public void onTertiaryOption() {
        // Closes through finish, which sets no result in debt mode.
        closeActivity();
    }


    @Override
    public void onCancel() {

        // Same teardown as the primary option: the widget leaves the content root and back presses
        // work again.
        if (payFailedWidget != null) {
            View rootView = findViewById(android.R.id.content);

            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).removeView(payFailedWidget);
            }
            payFailedWidget = null;
        }
    }

    @Override
    public void onCountDownFinished() {
        // Relies on startPayFailedPayment having created the presenter before the widget's
        // countdown can finish.
        failedPaymentPresenter.retry();
    }

    @Override
    public void onDoneClicked() {
        if (!isSafe()) {
            return;
        }
        closeActivity();
    }

    private void startPayFailedPayment(CreditCard card) {
        // The previous presenter is unregistered before it is replaced, so only the newest one
        // receives bus events.
        if (failedPaymentPresenter != null) {
            EventBus.unregister(failedPaymentPresenter);
        }

        failedPaymentPresenter = new PayFailedPaymentPresenter(
                card,
                this,
                ProdGrabWalletAPI.getInstance(),
                CashlessManager.getInstance());

        EventBus.register(failedPaymentPresenter);

        View rootView = findViewById(android.R.id.content);

        // The widget is added to the content root only once; a later card pick reuses the widget
        // already shown and only swaps the presenter.
        if (rootView instanceof ViewGroup && payFailedWidget == null) {
            payFailedWidget = new PayFailedPaymentWidget(this);
            ((ViewGroup) rootView).addView(payFailedWidget);
            payFailedWidget.setCallback(this);
        }

        failedPaymentPresenter.load();
    }

    private void returnPaymentResult() {
        Intent paymentResult = new Intent();
        // Null when there is no booking or its payment type was cleared.
        paymentResult.putExtra("keep_payment", booking != null ? booking.getPaymentTypeId() : null);
        setResult(Activity.RESULT_OK, paymentResult);
    }

    @Override
    public void finish() {
        // Every exit outside debt mode, including item selection and a back press that closes the
        // screen, passes through here and sets RESULT_OK, even when nothing changed.
        if (!payingDebt) {
            returnPaymentResult();
        }
        super.finish();
    }
}
