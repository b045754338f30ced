/*
 * Shows a list of payment methods for a booking. It either returns the chosen method to the caller
 * or, in debt mode, charges an outstanding payment to the tapped card. onCreate reads the launch
 * extras, builds a PaymentMethodPresenter that fills the list through
 * showPaymentTypeAvailableView, and sets up PaymentMethodAdapter, whose row taps come back through
 * onItemClick. In debt mode each card tap creates a PayFailedPaymentPresenter and shows a
 * PayFailedPaymentWidget overlay; the widget's callbacks drive that presenter, and the presenter's
 * results update the widget. The booking is the shared state: it is saved across recreation, and
 * its payment type id becomes the result when the screen finishes in selection mode.
 */
package com.zalnonia.passenger.grabbiz.paymentMethod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.cashless.CashlessManager;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.decline.PayFailedPaymentPresenter;
import com.zalnonia.passenger.wallet.decline.PayFailedPaymentWidget;
import com.zalnonia.passenger.wallet.decline.ProcessFailedPaymentContract;

import java.util.List;

public class PaymentMethodActivity extends ATrackedActivity implements PaymentMethodAdapter.PaymentItemClickListener,
        PaymentMethodContract.View, PayFailedPaymentWidget.ICallback, ProcessFailedPaymentContract.View
{
    public static final String TAG = PaymentMethodActivity.class.getSimpleName();
    /**
     * Boolean extra key that switches the screen into debt mode; a launch without it reads as
     * false.
     */
    private static final String PAYING_DEBT = "paying_debt";
    private PaymentMethodContract.Presenter mPresenter;
    private PaymentMethodAdapter mAdapter;
    /**
     * Set when the debt overlay is added and cleared when a widget button dismisses it; while it
     * is set, back presses are ignored and later card taps reuse the same overlay.
     */
    private PayFailedPaymentWidget mFailedPaymentWidget;
    /**
     * Presenter for the current debt payment, replaced on each card tap; the old one is
     * unregistered from EventBus first, so only one receives events.
     */
    @Nullable
    private ProcessFailedPaymentContract.Presenter mFailedPaymentPresenter;
    /**
     * Booking being edited; null in debt mode or when the caller passed none, and then the
     * returned payment id is null too.
     */
    private Booking mBooking;
    private TagType mTagType;
    private boolean mIsPayingDebt;

    /**
     * Launches in selection mode: the start data travels under the "data" extra, and the chosen
     * method comes back to the caller's onActivityResult in the "keep_payment" extra.
     */
    public static void startActivityForResult(@NonNull Activity activity, int requestId,
                                              @NonNull PaymentMethodActivityStartData data) {
        Intent intent = new Intent(activity, PaymentMethodActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestId);
    }

    /**
     * Launches in debt mode without expecting a result, which matches finish skipping setResult
     * when paying debt.
     */
    public static void startActivityToPayDebt(Activity activity) {
        Intent intent = new Intent(activity, PaymentMethodActivity.class);
        intent.putExtra(PAYING_DEBT, true);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_method);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.choose_payment_method_page_title));

        Intent intent = getIntent();
        mIsPayingDebt = intent.getBooleanExtra(PAYING_DEBT, false);
        PaymentMethodActivityStartData data = intent.getParcelableExtra("data");
        TaxiType taxiType = null;
        String disabledPaymentId = null;

        // Debt mode ignores any start data: the list is built for a cashless-only taxi with no
        // booking, tag or disabled method.
        if (mIsPayingDebt){
            taxiType = TaxiType.getCashlessOnlyTaxi();
        }
        else if (data != null) {
            // On recreation the saved booking replaces the one from the launch intent, so changes
            // made before the restart, such as a cleared payment id, are kept.
            if (savedInstanceState != null) {
                mBooking = savedInstanceState.getParcelable("booking");
            } else {
                mBooking = data.booking();
            }

            if (mBooking != null) {
                mTagType = mBooking.getTag();
            }

            taxiType = data.taxiType();
            disabledPaymentId = data.disabledPaymentMethodTypeId();

            // If the booking currently uses the method the caller disabled, its payment id is
            // cleared. For example, a booking on "X" with "X" disabled ends with null, so the
            // disabled method is not handed back as the kept choice.
            String selectedPaymentId = mBooking != null ? mBooking.getPaymentTypeId() : null;
            if (selectedPaymentId != null && selectedPaymentId.equals(disabledPaymentId)) {
                mBooking.setPaymentTypeID(null);
            }
        }

        // Built after the booking is adjusted, so the presenter receives the booking with any
        // disabled payment id already cleared.
        mPresenter = new PaymentMethodPresenter(this, ProdGrabWalletAPI.getInstance(),
                CashlessManager.getInstance(), mBooking, taxiType, mTagType, mIsPayingDebt);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The adapter also gets the disabled id so it can grey out the matching card row.
        mAdapter = new PaymentMethodAdapter(this, SDKLocationProvider.getInstance(), disabledPaymentId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("booking", mBooking);
        super.onSaveInstanceState(outState);
    }

    public void showMandiriAvailable(boolean mandiriAvailable) {
        mAdapter.setMandiriAvailable(mandiriAvailable);
    }

    public void showAlipayAvailable(boolean alipayAvailable) {
        mAdapter.setAlipayAvailable(alipayAvailable);
    }

    /**
     * Called by the presenter once payment availability is known. Business cards are shown only
     * when that list is non-empty and the booking has a tag, whose display name becomes the
     * company header. Adding a card is allowed for cashless users or in debt mode. The adapter
     * setters only store values, so the single notifyDataSetChanged at the end redraws the list.
     */
    @Override
    public void showPaymentTypeAvailableView(boolean hasCashAvailable, boolean hasCards, int selectedPosition) {
        if (isSafe() && mPresenter != null && mAdapter != null) {
            List<CreditCard> creditCards = mPresenter.getPersonalCreditCards();
            List<CreditCard> businessCreditCards = mPresenter.getBusinessCreditCards();

            mAdapter.setPersonalCreditCardList(creditCards);

            if (businessCreditCards != null && !businessCreditCards.isEmpty()
                    && mTagType != null) {
                mAdapter.setBusinessCardList(businessCreditCards, mTagType.getDisplayName());
            }

            mAdapter.setHasCardPayment(hasCards);
            mAdapter.setHasCashPayment(hasCashAvailable);
            mAdapter.setIsPayingDebt(mIsPayingDebt);
            mAdapter.setSelectedPosition(selectedPosition);
            mAdapter.setAllowAddCard(CashlessManager.getInstance().isCashless() || mIsPayingDebt);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddCardActivity(List<CreditCard> creditcards) {
        if (isSafe()) {
            // Request code 1 is the one onActivityResult checks to react to a newly added card.
            AddPaymentActivity.startActivityForResult(this, true, true, creditcards, 1);
        }
    }

    @Override
    public void onItemClick(PaymentMethodAdapter.PaymentMethodViewHolder holder, View view) {
        if (!isSafe() || holder == null || view == null || mPresenter == null) {
            return;
        }

        // Rows the adapter marked disabled (greyed out) ignore taps entirely; a row without a card
        // is tracked as "Cash".
        if (holder.mEnabled) {
            if (holder.mCreditCard == null) {
                ChoosePaymentAnalytics.trackPaymentMethodSelected("Cash");
            } else {
                ChoosePaymentAnalytics.trackPaymentMethodSelected(holder.mCreditCard.getType());
            }

            if (mIsPayingDebt) {
                payDebtUsingSelectedCard(holder.mCreditCard);
            } else {
                // Tapping the already selected row does nothing. A different row updates the
                // presenter and the adapter and then finishes, which returns the result. In debt
                // mode the tap starts a payment instead, and the screen stays open.
                int position = holder.getAdapterPosition();
                int selectedPosition = mAdapter.getSelectedPosition();

                if (selectedPosition != position) {
                    mPresenter.selectCard(position);
                    mAdapter.setSelectedPosition(position);
                    mAdapter.notifyDataSetChanged();
                    finish();
                }
            }
        }
    }

    @Override
    public void onFooterViewClick() {
        if (isSafe() && mPresenter != null) {
            ChoosePaymentAnalytics.trackAddPaymentClicked();
            mPresenter.addCard();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFailedPaymentWidget == null) { //disable hardware back button if payment in progress
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The main presenter receives bus events only while the screen is started; the debt
        // presenter has a longer lifetime, ending in onDestroy.
        EventBus.register(mPresenter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unregister(mPresenter);
    }

    @Override
    protected void onDestroy() {
        // The debt presenter stays registered until destroy, so an in-flight payment still completes.
        if (mFailedPaymentPresenter != null) {
            EventBus.unregister(mFailedPaymentPresenter);
            mFailedPaymentPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes availability each time the screen returns to the foreground, for example after
        // coming back from the add-card screen.
        mPresenter.requestUpdate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            GeneralAnalytics.trackBackButton();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used in showAddCardActivity; other request codes are
            // ignored.
            case 1:
                if (resultCode == RESULT_OK) {
                    // Cashless user has successfully added a card
                    mPresenter.recommendCashless();
                }
                break;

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
    public void showPaymentResult(boolean isSuccessful) {
        // Forwarded from the debt presenter; ignored when the overlay has already been dismissed.
        if (mFailedPaymentWidget != null) {
            mFailedPaymentWidget.showResult(isSuccessful);
        }
    }

    private void dismissPayment() {
        finish();
    }

    @Override
    public void startCountDown() {
        if (mFailedPaymentWidget != null) {
            mFailedPaymentWidget.startCountDown();
        }
    }

    @Override
    public void showRetryingPayment(String creditCardInfo, String amount) {
        if (mFailedPaymentWidget != null) {
            mFailedPaymentWidget.showRetrying(creditCardInfo, amount);
        }
    }

    /**
     * Removes the overlay so the user can pick another card. The debt presenter stays registered
     * until the next tap replaces it or the activity is destroyed. Clearing the field re-enables
     * the back button and lets the next tap add a fresh overlay.
     */
    @Override
    public void onClickOtherPayment() {
        if (mFailedPaymentWidget != null) {
            View view = findViewById(android.R.id.content);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;

                viewGroup.removeView(mFailedPaymentWidget);
            }

            mFailedPaymentWidget = null;
        }
    }

    @Override
    public void onClickRetry() {
        if (mFailedPaymentPresenter != null) {
            mFailedPaymentPresenter.startRetryPaymentCountDown();
        }
    }

    /**
     * Choosing cash from the overlay just closes the screen; in debt mode finish sets no result.
     */
    @Override
    public void onClickCash() {
        dismissPayment();
    }

    /**
     * Same removal as onClickOtherPayment: the overlay goes away and the field is cleared, so the
     * back button and card taps work again.
     */
    @Override
    public void onClickCancel() {
        if (mFailedPaymentWidget != null) {
            View view = findViewById(android.R.id.content);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                viewGroup.removeView(mFailedPaymentWidget);
            }

            mFailedPaymentWidget = null;
        }
    }

    /**
     * Fires when the widget's countdown ends; the retry request goes through the debt presenter
     * that payDebtUsingSelectedCard created before starting that countdown.
     */
    @Override
    public void onCountDownFinished() {
        mFailedPaymentPresenter.sendRetryPaymentRequest();
    }

    @Override
    public void onClickDone() {
        if (isSafe()) {
            dismissPayment();
        }
    }

    /**
     * Each call builds a new presenter for the tapped card. The overlay is added only on the first
     * call and reused afterwards. The countdown then starts, and its end triggers
     * onCountDownFinished, which sends the request.
     */
    private void payDebtUsingSelectedCard(CreditCard selectedCreditCard) {
        if (mFailedPaymentPresenter != null) {
            EventBus.unregister(mFailedPaymentPresenter);
        }
        mFailedPaymentPresenter = new PayFailedPaymentPresenter(selectedCreditCard,
                this, ProdGrabWalletAPI.getInstance(), CashlessManager.getInstance());
        EventBus.register(mFailedPaymentPresenter);

        View view = findViewById(android.R.id.content);
        if (view instanceof ViewGroup && mFailedPaymentWidget == null) {
            mFailedPaymentWidget = new PayFailedPaymentWidget(this);
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.addView(mFailedPaymentWidget);
            mFailedPaymentWidget.setCallback(this);
        }
        mFailedPaymentPresenter.startRetryPaymentCountDown();
    }

    private void setResult() {
        Intent intent = new Intent();
        // The kept payment id may be null, for example when no booking was passed or onCreate
        // cleared a disabled method.
        intent.putExtra("keep_payment", mBooking != null ? mBooking.getPaymentTypeId() : null);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void finish() {
        // In selection mode every finish, including the one after a row tap, reports RESULT_OK
        // with the booking's payment id; debt mode sets no result.
        if (!mIsPayingDebt) {
            setResult();
        }
        super.finish();
    }
}
