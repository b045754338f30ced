/*
 * Lets the user pick a payment source for topping up credits and returns that choice to the caller
 * as the activity result. start packs the top-up methods (wrapped with Parceler), a flag saying
 * whether saved cards are listed, and the preselected id into the intent, and onCreate unpacks
 * them into a TopUpPaymentAdapter. A tap in the adapter calls onPaymentSelected, which logs
 * analytics and finishes, and the overridden finish puts the adapter's selected id into the
 * result.
 */
package com.zalnonia.passenger.wallet.credits.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.android.gms.R;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.ChooseTopUpMethodAnalytics;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.credit.TopUpMethod;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.wallet.CashlessManager;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Provides view for users to select a payment method to topup credits.
 */
public class ChooseTopUpMethodActivity extends ATrackedActivity implements TopUpPaymentAdapter.Callback {

    public static final String EXTRA_SELECTED           = "EXTRA_SELECTED";
    public static final String EXTRA_SHOW_EXISTING_PAYMENT  = "EXTRA_SHOW_EXISTING_PAYMENT";
    public static final String EXTRA_TOP_UP_METHODS     = "EXTRA_TOP_UP_METHODS";

    private TopUpPaymentAdapter paymentAdapter;

    /**
     * Launches for a result; the caller receives EXTRA_SELECTED under requestCode when a selection
     * exists at finish.
     */
    public static void start(ATrackedActivity activity, List<TopUpMethod> topUpMethods,
                             boolean showExisting, String selectedPayment, int requestCode) {
        Intent starter = new Intent(activity, ChooseTopUpMethodActivity.class);
        starter.putExtra(EXTRA_SHOW_EXISTING_PAYMENT, showExisting);
        starter.putExtra(EXTRA_TOP_UP_METHODS, Parcels.wrap(topUpMethods));
        starter.putExtra(EXTRA_SELECTED, selectedPayment);

        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_top_up_method);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        paymentAdapter = new TopUpPaymentAdapter();
        paymentAdapter.setCallback(this);
        recyclerView.setAdapter(paymentAdapter);

        // Saved cards are listed only when the caller asks for them; otherwise the adapter holds
        // only top-up methods and shows no section headers.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_EXISTING_PAYMENT, false)) {
            CashlessManager cashMgr = CashlessManager.getInstance();
            // Only group 0 of getCardsByGroup() is used, and if it is null no cards are added.
            if (cashMgr.getCardsByGroup().get(0) != null) {
                List<CreditCard> cards = cashMgr.getCardsByGroup()
                        .get(0);
                List<CreditCard> filteredCards = new ArrayList<>();
                for (CreditCard card : cards) {
                    // Cards whose type matches either literal, ignoring case, are skipped, so
                    // those entries never appear as top-up sources.
                    if ("Credits".equalsIgnoreCase(card.getType())
                            || "Android Pay".equalsIgnoreCase(card.getType())) {
                        continue;
                    }
                    filteredCards.add(card);
                }

                paymentAdapter.setCreditCards(filteredCards);
            }
        }

        Parcelable parcelable = getIntent().getParcelableExtra(EXTRA_TOP_UP_METHODS);
        List<TopUpMethod> topUpMethods = Parcels.unwrap(parcelable);
        paymentAdapter.setTopUpMethods(topUpMethods);
        // This must run after both lists are set, because the adapter turns the id into a position
        // across cards first and then methods; against empty lists it would find nothing.
        paymentAdapter.selectPaymentId(getIntent().getStringExtra(EXTRA_SELECTED));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar Up tap is only tracked here; the superclass still handles the
            // navigation.
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Every call to finish returns the current selection, so a preselected id is also returned
        // when the screen closes without a tap; with no selection no result is set, which leaves
        // the default cancelled result.
        String selectedId = paymentAdapter.getSelectedPaymentId();
        if (!TextUtils.isEmpty(selectedId)) {
            intent.putExtra(EXTRA_SELECTED, selectedId);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "TOP_UP_CREDITS_SELECT_PAYMENT_METHOD";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onPaymentSelected(boolean isExistingCard) {
        // The adapter updates its selected position before calling back, so the id logged here is
        // the one just tapped.
        ChooseTopUpMethodAnalytics.selectTopUpMethod(
                paymentAdapter.getSelectedPaymentId(), isExistingCard);

        finish();
    }
}
