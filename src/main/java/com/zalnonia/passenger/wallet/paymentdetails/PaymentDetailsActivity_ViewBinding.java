/*
 * Connects PaymentDetailsActivity's view fields to the views of its layout and clears them later.
 * Each field is looked up by id in a source view with ButterKnife's required lookup, which fails
 * when the id is missing or, for typed fields, belongs to a view of another class. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind nulls every field and may run only once.
 */
package com.zalnonia.passenger.wallet.paymentdetails;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {

    private PaymentDetailsActivity target;

    /**
     * Uses the whole window as the search root, so the views exist only after setContentView.
     */
    public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error raised when a view cannot be found or cast.
        target.mCardImg = Utils.findRequiredViewAsType(source, R.id.my_card_img, "field 'mCardImg'", ImageView.class);
        target.mCardNumberTextView = Utils.findRequiredViewAsType(source, R.id.my_card_num_txt, "field 'mCardNumberTextView'", TextView.class);
        target.mExpiryHeaderTextView = Utils.findRequiredViewAsType(source, R.id.my_card_expiry_header_txt, "field 'mExpiryHeaderTextView'", TextView.class);
        target.mExpiryTextView = Utils.findRequiredViewAsType(source, R.id.my_card_expiry_txt, "field 'mExpiryTextView'", TextView.class);
        target.mAndroidPayDetailsTextView = Utils.findRequiredViewAsType(source, R.id.my_android_pay_details_txt, "field 'mAndroidPayDetailsTextView'", TextView.class);
        target.mPrimaryTag = Utils.findRequiredViewAsType(source, R.id.my_primary_card_txt, "field 'mPrimaryTag'", TextView.class);
        target.mPaymentLogoImage = Utils.findRequiredViewAsType(source, R.id.payment_logo, "field 'mPaymentLogoImage'", ImageView.class);
        // This is the only untyped lookup, because the field is a plain View.
        target.mCardDetailsView = Utils.findRequiredView(source, R.id.my_card_details_view_group, "field 'mCardDetailsView'");
        target.mECashImg = Utils.findRequiredViewAsType(source, R.id.my_ecash_img, "field 'mECashImg'", ImageView.class);
        target.mMobileHeaderTextView = Utils.findRequiredViewAsType(source, R.id.my_mobilenumber_header_txt, "field 'mMobileHeaderTextView'", TextView.class);
        target.mMobileTextView = Utils.findRequiredViewAsType(source, R.id.my_mobile_num_txt, "field 'mMobileTextView'", TextView.class);
        target.mSetPrimaryCardTextView = Utils.findRequiredViewAsType(source, R.id.my_card_primary_card, "field 'mSetPrimaryCardTextView'", TextView.class);
        target.mPrimaryCardSwitch = Utils.findRequiredViewAsType(source, R.id.my_card_primary_card_switch, "field 'mPrimaryCardSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        PaymentDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        target.mCardImg = null;
        target.mCardNumberTextView = null;
        target.mExpiryHeaderTextView = null;
        target.mExpiryTextView = null;
        target.mAndroidPayDetailsTextView = null;
        target.mPrimaryTag = null;
        target.mPaymentLogoImage = null;
        target.mCardDetailsView = null;
        target.mECashImg = null;
        target.mMobileHeaderTextView = null;
        target.mMobileTextView = null;
        target.mSetPrimaryCardTextView = null;
        target.mPrimaryCardSwitch = null;
    }
}
