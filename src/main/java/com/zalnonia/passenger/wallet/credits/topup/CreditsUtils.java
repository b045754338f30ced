/*
 * Maps a payment-method group name to a string resource id, not a drawable. Six known names each
 * get their own resource, and any other name gets a default.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import com.zalnonia.passenger.R;

public class CreditsUtils {

    public static int getPaymentMethodIcon(String name) {

        // A switch on a String throws NullPointerException when the name is null. Matching is
        // case-sensitive, so "online" gets the default.
        switch (name) {
            case "Online":
                return R.string.credits_utils_text_5;
            case "OnlineB":
                return R.string.credits_utils_text;
            case "Banks":
                return R.string.credits_utils_text_3;
            case "ATM":
                return R.string.credits_utils_text_2;
            case "Stores":
                return R.string.credits_utils_text_4;
            case "Others":
                return R.string.credits_utils_text_6;
            default:
                return R.string.top_up_payment_adapter_text;
        }
    }
}
