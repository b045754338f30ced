/*
 * Shows one saved payment method passed in the launching intent and lets the user delete it, make
 * it primary or, for Android Pay, choose a new instrument. onResume reads the card, sets the
 * stored phone number on it and hands it to the presenter, which calls back into the show methods
 * to lay out the screen. An Android Pay update takes two activity results: code 1 returns a masked
 * wallet whose transaction id starts a change request under code 2, and that second result's first
 * instrument goes to the presenter. The presenter is registered on the event bus only between
 * onStart and onStop.
 */
package com.zalnonia.passenger.wallet.carddetails;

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

import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.MaskedWallet;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.grabpay.PaymentDetailAnalytics;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.wallet.CardImgResUtils;
import com.zalnonia.passenger.wallet.androidpay.AndroidPayRepository;

public class CardDetailsActivity extends ATrackedActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        CardDetailsContract.IView {
    public static final String TAG = CardDetailsActivity.class.getSimpleName();
    private CardDetailsContract.IPresenter mPresenter;
    private TextView mSetPrimaryCardTextView;
    private ImageView mECashImg;
    private ImageView mCardImg;
    private TextView mExpiryTextView;
    private TextView mExpiryHeaderTextView;
    private TextView mMobileTextView;
    private TextView mMobileHeaderTextView;
    private TextView mCardNumberTextView;
    private SwitchCompat mPrimaryCardSwitch;
    private TextView mPrimaryTag;
    private TextView mAndroidPayDetailsTextView;
    private View mCardDetailsView;
    private ImageView mPaymentLogoImage;

    /**
     * The card travels under the "card" extra, which onResume reads back, so both sides must use
     * that key; requestCode comes back in the caller's onActivityResult.
     */
    public static void startForResult(Activity activity, int requestCode, CreditCard card) {
        final Intent intent = new Intent(activity, CardDetailsActivity.class);
        intent.putExtra("card", card);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(2131099810));

        // The presenter receives this activity as its view before the views below are looked up;
        // it only calls back into the view once setCard runs in onResume, by which time the
        // lookups are done.
        mPresenter = new CardDetailsPresenter(this, ProdGrabWalletAPI.getInstance(), new AndroidPayRepository(this));
        mCardImg = (ImageView) findViewById(R.id.iv_img_card);
        mCardNumberTextView = (TextView) findViewById(R.id.tv_card_number);
        mExpiryHeaderTextView = (TextView) findViewById(R.id.tv_exp_header);
        mExpiryTextView = (TextView) findViewById(R.id.tv_exp_date);
        mPrimaryTag = (TextView) findViewById(R.id.img_primary_flag);

        mECashImg = (ImageView) findViewById(R.id.iv_img_ecash);
        mMobileHeaderTextView = (TextView) findViewById(R.id.tv_phone_header);
        mMobileTextView = (TextView) findViewById(R.id.tv_mobile);
        mSetPrimaryCardTextView = (TextView) findViewById(R.id.tv_set_primary);
        mAndroidPayDetailsTextView = (TextView) findViewById(R.id.tv_android_pay_details);
        mPrimaryCardSwitch = (SwitchCompat) findViewById(R.id.set_default_card_switch);
        mCardDetailsView = findViewById(R.id.layout_payment_detail);
        mPaymentLogoImage = (ImageView) findViewById(R.id.iv_payment_logo);
        // Only delete is wired here; the update button is wired in showAndroidPayLayout and the
        // primary switch in onResume.
        View deleteTextView = findViewById(R.id.tv_delete);
        deleteTextView.setOnClickListener(this);

    }

    @Override protected String getAnalyticsScreenName() {
        return null;
    }

    @Override public String getAnalyticsStateName() {
        return "PAYMENT_DETAIL_PAGE";
    }

    @Override protected Object getEventListener() {
        return null;
    }

    @Override public void onClick(View v) {
        // Clicks are ignored when isSafe() returns false or the view is null; any id other than
        // the two wired buttons throws.
        if (isSafe() && v != null) {
            switch (v.getId()) {
                case R.id.tv_update_payment:
                    // Request code 1 matches case 1 in onActivityResult, the first Android Pay
                    // step.
                    mPresenter.getAndroidPayMaskedWallet(1);
                    break;
                case R.id.tv_delete:
                    PaymentDetailAnalytics.deletePaymentMethod();
                    mPresenter.deleteCard();
                    break;
                default:
                    throw new IllegalArgumentException("Wrong view id " + v.getId());
            }
        }

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 are the two Android Pay steps; any other code is left to the superclass
        // call above.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The first step passes the masked wallet's transaction id on, tagged with
                    // code 2 so its result lands in the next case.
                    MaskedWallet maskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                    mPresenter.changeAndroidPayMaskedWallet(2, maskedWallet.getGoogleTransactionId());
                } else {
                    // A cancelled or failed step hides the loader shown when the request began and
                    // shows the same message that showError uses.
                    hideProgressDialog();
                    Toast.makeText(this, getString(2131099881), Toast.LENGTH_SHORT)
                         .show();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    MaskedWallet maskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                    // Only the first instrument of the returned wallet is used; its type and
                    // details become the new payment type and reference sent on.
                    InstrumentInfo instrumentInfo = maskedWallet.getInstrumentInfos()[0];
                    String paymentType = instrumentInfo.getInstrumentType();
                    String paymentRefInfo = instrumentInfo.getInstrumentDetails();
                    mPresenter.updateAndroidPayPayment(paymentType, paymentRefInfo);
                } else {
                    hideProgressDialog();
                    Toast.makeText(this, getString(2131099881), Toast.LENGTH_SHORT)
                         .show();
                }
                break;
            default:
                break;

        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is only tracked here; navigation itself is left to the superclass.
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tap is tracked on every change, unchecking included, but only a check asks the
        // presenter to make the card primary.
        PaymentDetailAnalytics.setAsPrimary();
        if (isSafe() && isChecked) {
            mPresenter.setPrimary();
        }
    }

    @Override public void showPrimaryCardView(CreditCard card) {
        if (isSafe()) {
            // In the primary layout the switch is checked and hidden, so it cannot be tapped, and
            // the primary tag is shown.
            mPrimaryCardSwitch.setChecked(true);
            mPrimaryCardSwitch.setVisibility(View.INVISIBLE);
            mSetPrimaryCardTextView.setText(2131100672);
            mPrimaryTag.setVisibility(View.VISIBLE);
            setView(card);
        }
    }

    @Override public void showNonPrimaryCardView(CreditCard card) {
        if (isSafe()) {
            // The non-primary layout shows an unchecked switch; checking it reaches
            // onCheckedChanged and the set-primary request.
            mPrimaryCardSwitch.setChecked(false);
            mPrimaryCardSwitch.setVisibility(View.VISIBLE);
            mSetPrimaryCardTextView.setText(2131100564);
            mPrimaryTag.setVisibility(View.INVISIBLE);
            setView(card);
        }

    }

    @Override public void showAndroidPayLayout(String refNumber) {
        // The update button is looked up and wired only here, so it works only for cards the
        // presenter treats as Android Pay; refNumber fills the details line.
        View updateTextView = findViewById(R.id.tv_update_payment);
        updateTextView.setVisibility(View.VISIBLE);
        updateTextView.setOnClickListener(this);
        mAndroidPayDetailsTextView.setVisibility(View.VISIBLE);
        mAndroidPayDetailsTextView.setText(refNumber);
    }

    @Override public void showError() {
        Toast.makeText(this, getString(2131099881), Toast.LENGTH_SHORT)
             .show();
    }

    @Override public void showDeletePaymentSuccess() {
        // A successful delete closes the screen; no result is set here.
        finish();
    }

    @Override public void showUpdateAndroidPaySuccess(String updatedRefInfo) {
        // Only the details text is replaced; the rest of the layout stays as drawn.
        mAndroidPayDetailsTextView.setText(updatedRefInfo);
    }

    private void setView(CreditCard card) {
        if (isSafe()) {
            // Type matching ignores case, and any type string other than eCash, Alipay or Android
            // Pay is drawn by setCreditCardView.
            final String paymentType = card.getType();
            if ("eCash".equalsIgnoreCase(paymentType)) {
                setMandiriView(card);
            } else if ("Alipay".equalsIgnoreCase(paymentType)) {
                setPaymentLogoView();
            } else if ("Android Pay".equalsIgnoreCase(paymentType)) {
                setAndroidPayView();
            } else {
                setCreditCardView(card);
            }
        }
    }

    /**
     * eCash layout: the card image and number are hidden, the large eCash image and the phone row
     * are shown, and the expiry row is reused to show the balance.
     */
    private void setMandiriView(CreditCard card) {
        if (isSafe()) {
            mCardImg.setVisibility(View.INVISIBLE);
            mCardNumberTextView.setVisibility(View.GONE);
            mECashImg.setVisibility(View.VISIBLE);
            mECashImg.setImageResource(CardImgResUtils.getLargeCardImgRes(card.getType()));
            mMobileHeaderTextView.setVisibility(View.VISIBLE);
            mMobileHeaderTextView.setText(2131100361);
            mMobileTextView.setVisibility(View.VISIBLE);
            mMobileTextView.setText(card.getPhoneNumber());
            mExpiryHeaderTextView.setText(2131099874);
            mExpiryTextView.setText(card.getBalance());
        }
    }

    /**
     * The Alipay and Android Pay layouts hide the whole detail block and show only a logo, so the
     * card, expiry and mobile rows are left unfilled.
     */
    private void setPaymentLogoView() {
         mCardDetailsView.setVisibility(View.GONE);
         mPaymentLogoImage.setVisibility(View.VISIBLE);
         mPaymentLogoImage.setImageResource(R.drawable.card_details_activity_payment_logo_image);
    }

    private void setAndroidPayView() {
        mCardDetailsView.setVisibility(View.GONE);
        mPaymentLogoImage.setVisibility(View.VISIBLE);
        mPaymentLogoImage.setImageResource(R.drawable.card_details_activity_payment_logo_image_2);
    }

    /**
     * Credit card layout: hides the eCash image and mobile rows, then shows the card image, the
     * expiry date and the reference number after the masked prefix passed below.
     */
    private void setCreditCardView(CreditCard card) {
        if (isSafe()) {
            mECashImg.setVisibility(View.GONE);
            mMobileHeaderTextView.setVisibility(View.INVISIBLE);
            mMobileTextView.setVisibility(View.INVISIBLE);
            mCardImg.setVisibility(View.VISIBLE);
            mCardImg.setImageResource(CardImgResUtils.getLargeCardImgRes(card.getType()));
            mExpiryHeaderTextView.setText(2131099885);
            mExpiryTextView.setText(card.getExpiryDate());
            mCardNumberTextView.setVisibility(View.VISIBLE);
            mCardNumberTextView.setText(card.getRefNumberWithPrefix("**** **** **** "));
        }
    }

    /**
     * Hiding first means a visible loader is replaced rather than stacked; passing false only
     * hides it.
     */
    @Override public void setProgressLoader(boolean isLoaderVisible) {
        if (isSafe()) {
            hideProgressDialog();
            if (isLoaderVisible) {
                showProgressDialog(getString(2131099850), false);
            }
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Because the presenter is unregistered in onStop, replies that arrive while the activity
        // is stopped are not delivered to it.
        EventBus.register(mPresenter);
    }

    @Override protected void onStop() {
        EventBus.unregister(mPresenter);
        super.onStop();
    }

    @Override protected void onResume() {
        super.onResume();
        // The card is re-read on each resume, so the presenter redraws from the intent's card; the
        // phone number is taken fresh from storage with a "+" added, so a stored 6591234567
        // becomes +6591234567.
        CreditCard card = getIntent().getParcelableExtra("card");
        card.setPhoneNumber("+" + PassengerStorage.getInstance().getFullPhoneNumber());
        mPresenter.setCard(card);
        // The listener is attached after setCard, so the setChecked call in the first layout pass
        // does not reach onCheckedChanged.
        mPrimaryCardSwitch.setOnCheckedChangeListener(this);
    }
}
