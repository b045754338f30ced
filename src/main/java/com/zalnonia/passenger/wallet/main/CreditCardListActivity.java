/*
 * The activity owns the views and a CreditCardListPresenter built in onCreate. The presenter
 * decides what to show and calls back through the IView methods, while the activity only toggles
 * views, fills the adapter and starts other screens. The presenter is on the event bus only
 * between onStart and onStop, and it reloads the list on every onResume, so the list reflects
 * whatever the add, details and credits screens changed while they were open.
 */
package com.zalnonia.passenger.wallet.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.model.TagType;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.BindAlipayPayload;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabbiz.PreferenceGrabworkRepository;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.add.AddPaymentActivity;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository;
import com.zalnonia.passenger.wallet.androidpay.add.AddAndroidPayActivity;
import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;
import com.zalnonia.passenger.wallet.credits.main.CreditActivity;
import com.zalnonia.passenger.wallet.credits.topup.CreditRepository;
import com.zalnonia.passenger.wallet.mandiri.AddMandiriActivity;
import com.zalnonia.passenger.wallet.paymentdetails.PaymentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The card list the partner service intro sends a passenger without a payment method to: the
 * stored methods grouped by user group, the top-up credits row and the add-payment row, or, with
 * nothing stored, the methods that can be added. It is also where the Alipay app returns after
 * signing (zalnonia://alipay, the return link its presenter asks for).
 */
public class CreditCardListActivity extends ATrackedActivity implements CreditCardListContract.IView,
        CreditCardRecyclerAdapter.CardRecyclerItemClickListener, View.OnClickListener {

    /**
     * Each screen started from here gets its own code, so results can be told apart.
     */
    private static final int REQUEST_CODE_ADD_PAYMENT = 1;
    private static final int REQUEST_CODE_ADD_CARD = 2;
    private static final int REQUEST_CODE_PAYMENT_DETAILS = 3;
    private static final int REQUEST_CODE_CREDITS = 4;
    private static final int REQUEST_CODE_ADD_MANDIRI = 5;
    private static final int REQUEST_CODE_ADD_ANDROID_PAY = 6;

    /**
     * Created in onCreate, before onStart and onResume, so the bus registration and the reload can
     * rely on it being set.
     */
    private CreditCardListPresenter presenter;
    private CreditCardRecyclerAdapter adapter;
    private View emptyView;
    private View addCardButton;
    private View addAndroidPayButton;
    private View addMandiriButton;
    private View addAlipayButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreditCardListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_list);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.grab_pay));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreditCardRecyclerAdapter(this, this);
        // The list starts empty until the presenter's first load in onResume fills it.
        adapter.setCreditCardList(new ArrayList<CreditCard>());
        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.credit_card_list_empty_view);
        addCardButton = findViewById(R.id.credit_card_list_add_card);
        addAndroidPayButton = findViewById(R.id.credit_card_list_add_android_pay);
        addMandiriButton = findViewById(R.id.credit_card_list_add_mandiri);
        addAlipayButton = findViewById(R.id.credit_card_list_add_alipay);
        addCardButton.setOnClickListener(this);
        addAndroidPayButton.setOnClickListener(this);
        addMandiriButton.setOnClickListener(this);
        addAlipayButton.setOnClickListener(this);

        // Each repository gets this activity or the application as its Context; the wallet API and
        // CashlessManager come from their shared instances.
        presenter = new CreditCardListPresenter(this, ProdGrabWalletAPI.getInstance(),
                CashlessManager.getInstance(), new PreferenceGrabworkRepository(getApplication()),
                new AndroidPayRepository(this), new CreditRepository(this));

        // A recreated screen (turned, restored) has handled its intent already.
        if (savedInstanceState == null) {
            handleAlipayReturn(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current, so later reads see the return link that brought the
        // screen back rather than the first launch intent.
        setIntent(intent);
        // Unlike onCreate, every new intent is handled, so a screen that is already open still
        // binds when the Alipay app returns to it.
        handleAlipayReturn(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The wallet, Mandiri balance and Alipay answers reach the presenter over the bus.
        EventBus.register(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return from an add, details or credits screen shows the list as it is now.
        presenter.loadAllCards();
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, pairing with the registration in onStart so the
        // presenter is never left on the bus after the screen stops.
        EventBus.unregister(presenter);
        super.onStop();
    }

    /** The Alipay app's return link, read as the wallet hub reads it. */
    private void handleAlipayReturn(Intent intent) {
        // A null payload means there is nothing to bind, and the screen loads normally.
        BindAlipayPayload payload = GrabPayActivity.alipayReturn(intent);
        if (payload != null) {
            // Progress shows before binding starts; the fail, already-added and request-error
            // callbacks hide it, while the success callback only shows a toast.
            setProgressVisible(true);
            presenter.bindAlipay(payload);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive while isSafe() is false are dropped, so no presenter call or screen
        // start happens then.
        if (!isSafe()) {
            return;
        }
        switch (v.getId()) {
            case R.id.credit_card_list_add_card:
                presenter.addNewCard();
                break;
            case R.id.credit_card_list_add_android_pay:
                // The Android Pay and bank buttons open their screens directly, while the card and
                // Alipay buttons go through the presenter first.
                AddAndroidPayActivity.start(this, REQUEST_CODE_ADD_ANDROID_PAY);
                break;
            case R.id.credit_card_list_add_mandiri:
                AddMandiriActivity.startForResult(this, REQUEST_CODE_ADD_MANDIRI);
                break;
            case R.id.credit_card_list_add_alipay:
                presenter.getAlipayReq();
                break;
        }
    }

    @Override
    public void onClickPayment(CreditCard card, View im) {
        // A null card is ignored, as is a click that comes while isSafe() is false.
        if (card != null && isSafe()) {
            PaymentDetailsActivity.start(this, REQUEST_CODE_PAYMENT_DETAILS, card);
        }
    }

    @Override
    public void onClickAddPayment() {
        presenter.addNewPayment();
    }

    @Override
    public void onClickCredit() {
        if (isSafe()) {
            CreditActivity.startCreditsForResult(this, REQUEST_CODE_CREDITS);
        }
    }

    @Override
    public void showAddAndroidPay(boolean isAddNewOptionAvailable) {
        // Each show* flag maps straight to VISIBLE or GONE, so the presenter sets every button's
        // visibility on each load.
        addAndroidPayButton.setVisibility(isAddNewOptionAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddMandiri(boolean isAddNewOptionAvailable) {
        addMandiriButton.setVisibility(isAddNewOptionAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddAlipay(boolean isAddNewOptionAvailable) {
        addAlipayButton.setVisibility(isAddNewOptionAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddCard(boolean isAddNewOptionAvailable) {
        addCardButton.setVisibility(isAddNewOptionAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTopUpCredit(boolean isAddNewOptionAvailable) {
        // Top-up is a row inside the list rather than a button, so its visibility goes through the
        // adapter.
        adapter.showTopUpOption(isAddNewOptionAvailable);
    }

    /**
     * Nothing stored: the list keeps only the add-payment row, under the top-up credits row where
     * credits can be had; the methods that can be added are offered by the presenter.
     */
    @Override
    public void showNoCreditCardUI(boolean isAddNewOptionAvailable) {
        emptyView.setVisibility(View.VISIBLE);
        // Both the groups and the cards are reset, so headers from an earlier non-empty load do
        // not remain.
        adapter.setGroups(new ArrayList<CreditCardRecyclerAdapter.Group>());
        adapter.setCreditCardList(new ArrayList<CreditCard>());
        adapter.showTopUpOption(isAddNewOptionAvailable);
    }

    @Override
    public void addNewCard(List<CreditCard> listOfCreditCards) {
        if (isSafe()) {
            AddCardActivity.start(this, REQUEST_CODE_ADD_CARD, listOfCreditCards, false);
        }
    }

    @Override
    public void addNewPayment(List<CreditCard> listOfPaymentCards) {
        if (isSafe()) {
            CashlessManager cashlessManager = CashlessManager.getInstance();
            AddPaymentActivity.startForResult(this, cashlessManager.isCreditAvailable(),
                    cashlessManager.isAndroidPayAvailable(), listOfPaymentCards, REQUEST_CODE_ADD_PAYMENT, false);
        }
    }

    /**
     * The cards come grouped by user group in ascending order; each group gets a header (its tag's
     * name, the personal one for group 0) when there is more than one group.
     */
    @Override
    public void showCreditCardUI(List<CreditCard> listOfCreditCards, List<TagType> tagTypes) {
        List<CreditCardRecyclerAdapter.Group> groups = new ArrayList<>();
        // A group starts wherever a card's id differs from the previous card's, so equal ids must
        // be adjacent; ids 0, 0, 5 give groups starting at indices 0 and 2.
        for (int i = 0; i < listOfCreditCards.size(); i++) {
            int groupId = listOfCreditCards.get(i).getUserGroupId();
            if (i == 0 || groupId != listOfCreditCards.get(i - 1).getUserGroupId()) {
                groups.add(new CreditCardRecyclerAdapter.Group(i, groupTitle(groupId, tagTypes)));
            }
        }
        // A single group gets no headers; the 0, 0, 5 case gives two groups, so both headers are
        // kept.
        adapter.setGroups(groups.size() > 1 ? groups : new ArrayList<CreditCardRecyclerAdapter.Group>());
        adapter.setCreditCardList(listOfCreditCards);
        // The country code is read from the location singleton on every load.
        adapter.setCountryCode(SDKLocationProvider.getInstance().getCountryCode());
        // One full refresh after all the adapter setters have run.
        adapter.notifyDataSetChanged();
    }

    private String groupTitle(int groupId, List<TagType> tags) {
        if (groupId == 0) {
            return getString(R.string.grab_pay_personal);
        }
        // A non-zero id takes its tag's display name, or the business title when tags are null or
        // no tag matches; id 5 with no tag 5 gives the business string.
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
    public void invalidateCardView(int index) {
        // The index is not used; the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAlipayAddedSuccess() {
        Toast.makeText(this, R.string.alipay_added, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlipayAddedFail() {
        setProgressVisible(false);
        Toast.makeText(this, R.string.alipay_add_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlipayAlreadyAdded() {
        setProgressVisible(false);
        Toast.makeText(this, R.string.alipay_already_added, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlipayReqError() {
        setProgressVisible(false);
        Toast.makeText(this, R.string.connection_busy, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void redirectToAlipay(String redirectUrl) {
        if (isSafe()) {
            setProgressVisible(false);
            // The presenter's URL is opened with ACTION_VIEW, so the system picks the app that
            // handles it; if none can, startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
        }
    }

    @Override
    public void showSupportedPaymentTypes(List<String> supportedPaymentTypes) {
        for (String type : supportedPaymentTypes) {
            // The adapter is called once for every entry, duplicates included.
            adapter.addSupportedPaymentType(type);
        }
    }

    @Override
    public void hideAllViews() {
        // Hides the empty view and all four add buttons; the list rows are left as they are.
        emptyView.setVisibility(View.GONE);
        addCardButton.setVisibility(View.GONE);
        addAndroidPayButton.setVisibility(View.GONE);
        addMandiriButton.setVisibility(View.GONE);
        addAlipayButton.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the blocking progress while the list loads.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (isSafe()) {
            // The dialog is always hidden first and then shown again only for true, so false
            // simply hides it.
            hideProgressDialog();
            if (visible) {
                showProgressDialog(getString(R.string.processing), false);
            }
        }
    }

    @Override
    public String getAnalyticsStateName() {
        return "CREDIT_CARD_LIST";
    }
}
