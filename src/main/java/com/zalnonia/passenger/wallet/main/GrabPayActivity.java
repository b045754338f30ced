/*
 * Shows the user's stored payment methods in a RecyclerView and hands every user action to an
 * injected presenter, which calls back through the IView methods here to fill the list, show or
 * hide the add buttons, and show progress or toasts. onCreate finds the views and builds the
 * adapter before injection, then handles an incoming deep link once. onNewIntent handles any later
 * deep links. The presenter listens on the EventBus only between onStart and onStop, and onResume
 * refreshes it and rewires the remember-payment switch. Card, details, credits and add screens
 * open for a result under the request codes declared at the top.
 */
package com.zalnonia.passenger.wallet.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.grabpay.GrabPayModule;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;
import com.zalnonia.passenger.wallet.credits.main.CreditActivity;
import com.zalnonia.passenger.wallet.mandiri.AddMandiriActivity;
import com.zalnonia.passenger.wallet.paymentdetails.PaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The wallet: the user's payment methods grouped by user group (personal first), the credits row
 * and the add-payment row. A card opens its details (primary, delete); with nothing stored it
 * offers the methods that can be added. It is also where the Alipay app returns after signing
 * (exampleapp://alipay with the signing result as query parameters).
 */
public class GrabPayActivity extends ATrackedActivity implements GrabPayContract.IView,
        GrabPayRecyclerAdapter.PaymentItemClickListener, View.OnClickListener {

    /**
     * Distinct request codes, one for each screen this activity launches for a result.
     */
    private static final int REQUEST_CODE_ADD_PAYMENT = 1;
    private static final int REQUEST_CODE_ADD_CARD = 2;
    private static final int REQUEST_CODE_PAYMENT_DETAILS = 3;
    private static final int REQUEST_CODE_CREDITS = 4;
    private static final int REQUEST_CODE_ADD_MANDIRI = 5;

    /**
     * Set by GrabPayActivity_MembersInjector during the inject call in onCreate, so this field and
     * cashlessManager are null before that call.
     */
    @Inject
    GrabPayContract.IPresenter presenter;
    @Inject
    CashlessManager cashlessManager;

    private GrabPayRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private View emptyView;
    private View addCardButton;
    private View addECashButton;
    private View addAlipayButton;
    private CompoundButton rememberPaymentView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GrabPayActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GrabPayActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_pay);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.grab_pay));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity twice, as it also implements
        // PaymentItemClickListener. It starts with an empty card list so it can render before the
        // presenter delivers data.
        adapter = new GrabPayRecyclerAdapter(this, this);
        adapter.setCards(new ArrayList<CreditCard>());
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.grab_pay_empty_view);
        addCardButton = findViewById(R.id.grab_pay_add_card);
        addECashButton = findViewById(R.id.grab_pay_add_ecash);
        addAlipayButton = findViewById(R.id.grab_pay_add_alipay);
        // All three add buttons share onClick, which dispatches on the view id.
        addCardButton.setOnClickListener(this);
        addECashButton.setOnClickListener(this);
        addAlipayButton.setOnClickListener(this);
        rememberPaymentView = (CompoundButton) findViewById(R.id.grab_pay_remember_payment);

        // Injection must come before handleAlipayReturn below, because that method calls
        // presenter.
        PassengerApplication.from(this).getComponent()
                .createGrabPayComponent(new GrabPayModule(this, this))
                .inject(this);

        // A recreated screen (turned, restored) has handled its intent already.
        if (savedInstanceState == null) {
            handleAlipayReturn(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        handleAlipayReturn(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Mandiri balance and Alipay answers reach the presenter over the bus while visible.
        EventBus.register(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return from an add, details or credits screen shows the wallet as it is now.
        presenter.refresh();
        // The listener is detached before updateRememberState may call setRememberPaymentChecked,
        // so restoring the stored state never triggers clearRememberedPayment. Only a later user
        // change reaches the new listener.
        rememberPaymentView.setOnCheckedChangeListener(null);
        rememberPaymentView.setVisibility(presenter.isRememberPaymentMethod() ? View.VISIBLE : View.GONE);
        presenter.updateRememberState();
        rememberPaymentView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box does nothing here; only unchecking clears the remembered
                // payment.
                if (!isChecked) {
                    cashlessManager.clearRememberedPayment();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // Unregistering here keeps each EventBus.register from onStart paired with exactly one
        // unregister per start/stop cycle.
        EventBus.unregister(presenter);
        super.onStop();
    }

    /**
     * The Alipay app comes back with the signing result as query parameters named as the wallet
     * expects them (is_success, sign, agreement_no...); null for any other intent.
     */
    static BindAlipayPayload alipayReturn(Intent intent) {
        // Accepts only a URI whose host equals alipay in any letter case and that is hierarchical.
        // An opaque URI such as mailto:x has no host and fails the host test first.
        // getQueryParameterNames would throw UnsupportedOperationException for an opaque URI.
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !"alipay".equalsIgnoreCase(data.getHost()) || data.isOpaque()) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Each parameter name becomes one string property, and getQueryParameter gives the first
        // value for a repeated name. Example: ?is_success=T&sign=abc&sign=def yields
        // {"is_success":"T","sign":"abc"}.
        for (String name : data.getQueryParameterNames()) {
            json.addProperty(name, data.getQueryParameter(name));
        }
        // Routing through a JsonObject lets Gson map the string parameters onto the fields of
        // BindAlipayPayload.
        return GsonUtils.getPlainGson().fromJson(json, BindAlipayPayload.class);
    }

    private void handleAlipayReturn(Intent intent) {
        BindAlipayPayload payload = alipayReturn(intent);
        if (payload != null) {
            // Progress is shown before the bind request. showAlipayBindError hides it again.
            setProgressVisible(true);
            presenter.bindAlipay(payload);
        }
    }

    @Override
    public void onClick(View v) {
        // When isSafe() is false the click is dropped without any feedback.
        if (!isSafe()) {
            return;
        }
        // The card path goes through the presenter, which answers with showCreditCards. The e-cash
        // path opens its screen directly.
        switch (v.getId()) {
            case R.id.grab_pay_add_card:
                presenter.showCreditCards();
                break;
            case R.id.grab_pay_add_ecash:
                AddMandiriActivity.startForResult(this, REQUEST_CODE_ADD_MANDIRI);
                break;
            case R.id.grab_pay_add_alipay:
                presenter.requestAlipayBinding();
                break;
        }
    }

    @Override
    public void onAddPaymentClick() {
        presenter.openAddPayment();
    }

    @Override
    public void onCardClick(CreditCard card, View outgoingReturnTransform) {
        // A null card is ignored. outgoingReturnTransform is not used.
        if (card != null && isSafe()) {
            PaymentDetailsActivity.start(this, REQUEST_CODE_PAYMENT_DETAILS, card);
        }
    }

    @Override
    public void onClickCredits() {
        if (isSafe()) {
            CreditActivity.startCreditsForResult(this, REQUEST_CODE_CREDITS);
        }
    }

    @Override
    public void showCreditCards(List<CreditCard> creditCards) {
        if (isSafe()) {
            AddCardActivity.start(this, REQUEST_CODE_ADD_CARD, creditCards, false);
        }
    }

    @Override
    public void openAddPayment(List<CreditCard> creditCards) {
        if (isSafe()) {
            // The availability flags are read from cashlessManager when the screen opens; the card
            // list is the one the presenter passed in.
            AddPaymentActivity.startForResult(this, cashlessManager.isCreditAvailable(),
                    cashlessManager.isAndroidPayAvailable(), creditCards, REQUEST_CODE_ADD_PAYMENT, false);
        }
    }

    @Override
    public void setECashEnabled(boolean isEnabled) {
        addECashButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAlipayEnabled(boolean isEnabled) {
        addAlipayButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRememberPaymentChecked(boolean isChecked) {
        rememberPaymentView.setChecked(isChecked);
    }

    @Override
    public void setCreditOptionEnabled(boolean isEnabled) {
        adapter.setCreditsEnabled(isEnabled);
    }

    @Override
    public void openAlipayApp(String uri) {
        if (isSafe()) {
            // Progress is hidden before the URI goes to whichever app handles ACTION_VIEW.
            // startActivity throws ActivityNotFoundException if no app handles it.
            setProgressVisible(false);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
    }

    @Override
    public void showRewardsInfo(PrequalifyPaymentRewardResponse rewardsInfo) {
        adapter.setRewardResponse(rewardsInfo);
    }

    @Override
    public void setEmptyState(boolean showEmptyLayout) {
        emptyView.setVisibility(showEmptyLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAddCardVisible(boolean promptExist) {
        addCardButton.setVisibility(promptExist ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddPaymentOptions(boolean isCreditAvailable) {
        // Groups and cards are emptied so no stored method is listed, and credits visibility
        // follows isCreditAvailable.
        adapter.setGroups(new ArrayList<GrabPayRecyclerAdapter.Group>());
        adapter.setCards(new ArrayList<CreditCard>());
        adapter.setCreditsEnabled(isCreditAvailable);
    }

    @Override
    public void resetViews() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The cards come grouped by user group in ascending order; each group gets a header (its tag's
     * name, the personal one for group 0) when there is more than one group.
     */
    @Override
    public void showCreditCardsAndTags(List<CreditCard> creditCards, List<TagType> tags) {
        // A header starts at each index whose user group id differs from the previous card's id,
        // and it stores that index as its position. Each group must therefore be contiguous in the
        // list. Example: ids 0,0,5,5,7 give headers at 0 (personal), 2 and 4.
        List<GrabPayRecyclerAdapter.Group> groups = new ArrayList<>();
        int lastGroupId = -1;
        for (int i = 0; i < creditCards.size(); i++) {
            int groupId = creditCards.get(i).getUserGroupId();
            // The i == 0 test makes the first card always open a group, even if its id equals the
            // -1 seed.
            if (i == 0 || groupId != lastGroupId) {
                groups.add(new GrabPayRecyclerAdapter.Group(i, groupTitle(groupId, tags)));
            }
            lastGroupId = groupId;
        }
        // With one group or none, no headers are set and the list shows without sections.
        adapter.setGroups(groups.size() > 1 ? groups : new ArrayList<GrabPayRecyclerAdapter.Group>());
        adapter.setCards(creditCards);
        // The currency is read from cashlessManager again on every update.
        adapter.setCurrency(cashlessManager.getCurrentCurrency());
        adapter.notifyDataSetChanged();
    }

    private String groupTitle(int groupId, List<TagType> tags) {
        // Group 0 is personal. A non-zero id that matches no tag, or a null tag list, falls back
        // to the business title.
        if (groupId == 0) {
            return getString(R.string.grab_pay_personal);
        }
        if (tags != null) {
            for (TagType tag : tags) {
                if (tag.getId() == groupId) {
                    return tag.getDisplayName();
                }
            }
        }
        return getString(R.string.grab_pay_business);
    }

    @Override
    public void notifyCardChanged(int index) {
        // index is ignored and the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPaymentMethods(List<String> paymentMethods) {
        // Types are added one at a time. Nothing here removes types added by an earlier call.
        for (String type : paymentMethods) {
            adapter.addSupportedType(type);
        }
    }

    @Override
    public void showAlipayUnavailable() {
        setProgressVisible(false);
        Toast.makeText(this, R.string.alipay_unavailable_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlipayRequestError() {
        setProgressVisible(false);
        Toast.makeText(this, R.string.connection_busy, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAlipayBound() {
        Toast.makeText(this, R.string.alipay_added, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlipayBindError() {
        setProgressVisible(false);
        Toast.makeText(this, R.string.alipay_add_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows or hides the blocking progress while the wallet loads.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        // Any open dialog is hidden first, and a new one is shown only for true. When isSafe() is
        // false the call does nothing, not even the hide.
        if (isSafe()) {
            hideProgressDialog();
            if (visible) {
                showProgressDialog(getString(R.string.processing), false);
            }
        }
    }

    @Override
    public String getAnalyticsStateName() {
        return "GRABPAY";
    }
}
