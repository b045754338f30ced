package com.zalnonia.passenger.wallet;

import android.content.Context;

import com.zalnonia.passenger.R;

import java.util.UUID;

public class PaymentsUtils {

    private final CashlessManager cashlessManager;

    public PaymentsUtils(CashlessManager cashlessManager) {
        this.cashlessManager = cashlessManager;
    }

    /**
     * A random UUID without hyphens, so 32 hex characters.
     */
    public static String generateRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Icon resource for the payment method
     *
     * @param useCard       whether a card payment is used
     * @param paymentTypeId id of the card payment
     */
    public int getCardIconResId(boolean useCard, String paymentTypeId) {
        // When useCard is false, paymentTypeId is ignored and the cash icon is returned.
        return useCard ?    // carded payment
                CardImgResUtils.getCardIconRes(cashlessManager.getCardType(paymentTypeId)) :
                R.drawable.ic_cash_pin_icon;
    }

    /**
     * Build a user-friendly display name from potentially complex payment data
     *
     * @param context application context, usually from an activity
     * @param useCard         paymentType method
     * @param paymentTypeId local value to grab intended payment option
     * @return friendly output
     */
    public CharSequence getPaymentLabel(final Context context, boolean useCard, String paymentTypeId) {
        // An unknown paymentTypeId gives null, from getPaymentDisplayValue.
        return useCard ?    // card is used
                cashlessManager.getPaymentDisplayValue(paymentTypeId) :
                context.getString(R.string.booking_cash);
    }



}
