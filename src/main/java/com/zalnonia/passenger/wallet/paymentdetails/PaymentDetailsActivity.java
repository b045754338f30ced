/*
 * Shows one saved payment method and lets the user delete it, make it primary or refresh its
 * Android Pay card. The card arrives as the "card" intent extra set by start. It is read again on
 * each resume and handed to the presenter, which calls back into the show methods here to fill the
 * views. The presenter's delete and update handlers are event-bus subscribers, so it is registered
 * only between onStart and onStop. The Android Pay refresh runs as two activity results: request
 * code 1 yields a transaction id that is forwarded with code 2, whose result supplies the card
 * number and type.
 */
package com.zalnonia.passenger.wallet.paymentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.R;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.MaskedWallet;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.PaymentDetailAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.wallet.CardImgResUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository;

public class PaymentDetailsActivity extends ATrackedActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        CardDetailsContract.IView {

    public static final String TAG = PaymentDetailsActivity.class.getSimpleName();

    /**
     * Each field is filled by PaymentDetailsActivity_ViewBinding from its id and set back to null
     * on unbind, so each id must exist in the bound layout.
     */
    @BindView(R.id.my_card_img)
    ImageView mCardImg;
    @BindView(R.id.my_card_num_txt)
    TextView mCardNumberTextView;
    @BindView(R.id.my_card_expiry_header_txt)
    TextView mExpiryHeaderTextView;
    @BindView(R.id.my_card_expiry_txt)
    TextView mExpiryTextView;
    @BindView(R.id.my_android_pay_details_txt)
    TextView mAndroidPayDetailsTextView;
    @BindView(R.id.my_primary_card_txt)
    TextView mPrimaryTag;
    @BindView(R.id.payment_logo)
    ImageView mPaymentLogoImage;
    @BindView(R.id.my_card_details_view_group)
    View mCardDetailsView;
    @BindView(R.id.my_ecash_img)
    ImageView mECashImg;
    @BindView(R.id.my_mobilenumber_header_txt)
    TextView mMobileHeaderTextView;
    @BindView(R.id.my_mobile_num_txt)
    TextView mMobileTextView;
    @BindView(R.id.my_card_primary_card)
    TextView mSetPrimaryCardTextView;
    @BindView(R.id.my_card_primary_card_switch)
    SwitchCompat mPrimaryCardSwitch;

    /**
     * Created in onCreate; every user action, and the event-bus registration, goes through it.
     */
    private CardDetailsContract.IPresenter presenter;

    /**
     * Starts this screen for a result with requestCode; the card travels under the "card" extra,
     * which onResume reads back, so the two keys must match.
     */
    public static void start(Activity callingActivity, int requestCode, CreditCard creditCard) {
        Intent intent = new Intent(callingActivity, PaymentDetailsActivity.class);
        intent.putExtra("card", creditCard);
        callingActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.payment_details_activity_action_bar_title));

        // The activity is passed both as the view and as the IRxBinder given to RxPresenter, which
        // the presenter's Rx calls use through asyncCallWithinLifecycle.
        presenter = new PaymentDetailsPresenter(
                this,
                this,
                ProdGrabWalletAPI.getInstance(),
                new AndroidPayRepository(this),
                SDKLocationProvider.getInstance(),
                CashlessManager.getInstance());


        // Only the delete button is wired here; the Android Pay button gets its listener in
        // showAndroidPayDetails.
        findViewById(R.id.btn_delete_card).setOnClickListener(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "PAYMENT_DETAIL_PAGE";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when isSafe() is false or the view is null, and an id other than the
        // two wired buttons throws.
        if (isSafe() && v != null) {
            switch (v.getId()) {
                case R.id.btn_delete_card:
                    PaymentDetailAnalytics.deletePaymentMethod();
                    presenter.deleteCard();
                    break;

                case R.id.btn_set_alipay:
                    // Request code 1 begins the Android Pay flow; onActivityResult case 1 handles
                    // that same code.
                    presenter.loadGatewayProvider(1);
                    break;

                default:
                    throw new IllegalArgumentException("Wrong view id " + v.getId());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 returns the masked wallet, which is forwarded with request code 2
        switch (requestCode) {

            // On success, the masked wallet's transaction id becomes the token for the second
            // step; on cancel or failure, the progress dialog is hidden and the generic error
            // toast is shown.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    MaskedWallet maskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                    presenter.forwardAndroidPayResult(2, maskedWallet.getGoogleTransactionId());
                } else {
                    hideProgressDialog();
                    Toast.makeText(this, getString(R.string.promo_dialog_presenter_impl_s), Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    MaskedWallet maskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                    // Only the first instrument of the masked wallet is used; its details and type
                    // are sent as the new Android Pay card number and type.
                    InstrumentInfo instrumentInfo = maskedWallet.getInstrumentInfos()[0];
                    String fullCardNumber = instrumentInfo.getInstrumentDetails();
                    String type = instrumentInfo.getInstrumentType();

                    presenter.updateAndroidPay(fullCardNumber, type);

                } else {
                    hideProgressDialog();
                    Toast.makeText(this, getString(R.string.promo_dialog_presenter_impl_s), Toast.LENGTH_SHORT).show();
                }
                break;
            // Other request codes are ignored.
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Tracks the toolbar home arrow as a back action; the item is still passed to the
            // superclass either way.
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Analytics fire on every change, including switching off; only a change to checked asks
        // the presenter to make the card primary.
        PaymentDetailAnalytics.setAsPrimary();
        if (isSafe() && isChecked) {
            presenter.setPrimaryCard();
        }
    }

    @Override
    public void showPrimaryCard(CreditCard creditCard) {
        if (isSafe()) {
            // The switch stays checked but becomes INVISIBLE, still taking its layout space, so it
            // cannot be toggled; the label changes text and the primary tag is shown.
            mPrimaryCardSwitch.setChecked(true);
            mPrimaryCardSwitch.setVisibility(View.INVISIBLE);
            mSetPrimaryCardTextView.setText(R.string.payment_details_activity_set_primary_card_text_view_text_2);
            mPrimaryTag.setVisibility(View.VISIBLE);
            bindCardDetails(creditCard);
        }
    }

    @Override
    public void showNonPrimaryCard(CreditCard creditCard) {
        if (isSafe()) {
            // Mirrors showPrimaryCard: the switch is unchecked and visible so the user can turn it
            // on, and the primary tag is hidden but keeps its space.
            mPrimaryCardSwitch.setChecked(false);
            mPrimaryCardSwitch.setVisibility(View.VISIBLE);
            mSetPrimaryCardTextView.setText(R.string.payment_details_activity_set_primary_card_text_view_text);
            mPrimaryTag.setVisibility(View.INVISIBLE);
            bindCardDetails(creditCard);
        }
    }

    @Override
    public void showAndroidPayDetails(String details) {

        // Reveals the Android Pay button and wires it to onClick, where it starts
        // loadGatewayProvider(1); details is the reference number passed by bindCard.
        View button = findViewById(R.id.btn_set_alipay);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(this);

        mAndroidPayDetailsTextView.setVisibility(View.VISIBLE);
        mAndroidPayDetailsTextView.setText(details);
    }

    @Override
    public void showError() {
        // Used for every presenter failure, with the same message as a cancelled Android Pay
        // result.
        Toast.makeText(this, getString(R.string.promo_dialog_presenter_impl_s), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setAndroidPayText(String text) {
        // Changes only the text; the row was made visible earlier by showAndroidPayDetails.
        mAndroidPayDetailsTextView.setText(text);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Any current dialog is hidden first, so false just hides it and true replaces it with a
        // fresh one.
        if (isSafe()) {
            hideProgressDialog();
            if (visible) {
                showProgressDialog(getString(R.string.chat_activity_text), false);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's @Subscribe handlers get delete and Android Pay update responses only
        // while the activity is started.
        EventBus.register(presenter);
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, mirroring the registration after super.onStart.
        EventBus.unregister(presenter);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // start must have supplied the card; it is read on every resume and given the stored phone
        // number with a leading plus, e.g. "6512345678" becomes "+6512345678".
        final CreditCard creditCard = getIntent().getParcelableExtra("card");
        creditCard.setPhoneNumber("+" + PassengerStorage.getInstance().getFullPhoneNumber());

        presenter.bindCard(creditCard);
        // The listener is attached after bindCard, so the switch changes made while binding on the
        // first resume do not reach onCheckedChanged.
        mPrimaryCardSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Chooses the layout by type, compared ignoring case; a null or unknown type falls through to
     * the plain card layout.
     */
    private void bindCardDetails(CreditCard creditCard) {
        if (isSafe()) {
            String cardType = creditCard.getType();

            if ("eCash".equalsIgnoreCase(cardType)) {
                showECash(creditCard);
            } else if ("Alipay".equalsIgnoreCase(cardType)) {
                showAlipay();
            } else if ("Android Pay".equalsIgnoreCase(cardType)) {
                showAndroidPay();
            } else {
                showCreditCard(creditCard);
            }
        }
    }

    /**
     * eCash has no card number: the card image is hidden, the eCash image is shown, and the mobile
     * row shows the phone number set in onResume. The expiry row is reused for the balance label
     * and value.
     */
    private void showECash(CreditCard creditCard) {
        if (isSafe()) {
            mCardImg.setVisibility(View.INVISIBLE);
            mCardNumberTextView.setVisibility(View.GONE);
            mECashImg.setVisibility(View.VISIBLE);
            mECashImg.setImageResource(CardImgResUtils.getCardThumbnailRes(creditCard.getType()));

            mMobileHeaderTextView.setVisibility(View.VISIBLE);
            mMobileHeaderTextView.setText(R.string.payment_details_activity_mobile_header_text_view_text);

            mMobileTextView.setVisibility(View.VISIBLE);
            mMobileTextView.setText(creditCard.getPhoneNumber());
            mExpiryHeaderTextView.setText(R.string.payment_details_activity_expiry_header_text_view_text);
            mExpiryTextView.setText(creditCard.getBalance());
        }
    }

    private void showAlipay() {
        // Alipay and Android Pay hide the whole details group and show only a logo; the caller has
        // already checked isSafe().
        mCardDetailsView.setVisibility(View.GONE);
        mPaymentLogoImage.setVisibility(View.VISIBLE);
        mPaymentLogoImage.setImageResource(R.drawable.payment_details_activity_payment_logo_image);
    }

    private void showAndroidPay() {
        mCardDetailsView.setVisibility(View.GONE);
        mPaymentLogoImage.setVisibility(View.VISIBLE);
        mPaymentLogoImage.setImageResource(R.drawable.payment_details_activity_payment_logo_image_2);
    }

    private void showCreditCard(CreditCard creditCard) {
        if (isSafe()) {
            // The mobile row is made INVISIBLE rather than GONE, so it keeps its space while the
            // card image, expiry label and number are shown instead.
            mECashImg.setVisibility(View.GONE);
            mMobileHeaderTextView.setVisibility(View.INVISIBLE);
            mMobileTextView.setVisibility(View.INVISIBLE);

            mCardImg.setVisibility(View.VISIBLE);
            mCardImg.setImageResource(CardImgResUtils.getCardThumbnailRes(creditCard.getType()));

            mExpiryHeaderTextView.setText(R.string.payment_details_activity_expiry_header_text_view_text_2);
            mExpiryTextView.setText(creditCard.getExpiryDate());

            mCardNumberTextView.setVisibility(View.VISIBLE);
            // Passes the mask "**** **** **** " as the prefix for the card's reference number.
            mCardNumberTextView.setText(creditCard.getRefNumberWithPrefix("**** **** **** "));
        }
    }
}
