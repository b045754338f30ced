/*
 * Maps a payment method's type string to a drawable resource id, with one mapping for small icons
 * and one for larger card thumbnails. Both methods compare case-insensitively against fixed labels
 * and fall back to the generic white credit card icon for unknown types.
 */
package com.zalnonia.passenger.wallet;

import com.zalnonia.passenger.R;

public class CardImgResUtils {

    /**
     * Example: "VISA" matches "visa" and gives ic_payment_visa_24dp, while "maestro" matches
     * nothing and keeps the default assigned first. The two credit labels share one 48dp image.
     */
    public static int getCardIconRes(String cardType) {
        int cardIconRes = R.drawable.ic_credit_card_white_24dp;
        // Because equalsIgnoreCase is called on the literal, a null cardType fails every match and
        // returns the default instead of throwing.
        if ("visa".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_payment_visa_24dp;
        } else if ("mastercard".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_payment_mastercard_24dp;
        } else if ("jcb".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_payment_jcb_24dp;
        } else if ("diners club".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_card_diners_24dp;
        } else if ("amex".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_card_amex_24dp;
        } else if ("discover".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_card_discover_24dp;
        } else if ("eCash".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_cash_24dp;
        } else if ("Alipay".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_alipay;
        } else if ("Android Pay".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_android_pay;
        } else if ("Credits".equalsIgnoreCase(cardType) || "GrabPay Credits".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.grabpay_credit_48dp;
        } else if ("CUP".equalsIgnoreCase(cardType)) {
            cardIconRes = R.drawable.ic_payment_cup_24dp;
        }
        return cardIconRes;
    }

    /**
     * Covers fewer types than getCardIconRes: the two credit labels and one mobile payment label
     * fall to the default here. jcb, diners club, amex and discover reuse their 24dp icons instead
     * of a cc_l_ thumbnail.
     */
    public static int getCardThumbnailRes(String cardType) {
        if ("visa".equalsIgnoreCase(cardType)) {
            return R.drawable.cc_l_visa;
        } else if ("mastercard".equalsIgnoreCase(cardType)) {
            return R.drawable.cc_l_mastercard;
        } else if ("CUP".equalsIgnoreCase(cardType)) {
            return R.drawable.cc_l_unionpay;
        } else if ("jcb".equalsIgnoreCase(cardType)) {
            return R.drawable.ic_payment_jcb_24dp;
        } else if ("diners club".equalsIgnoreCase(cardType)) {
            return R.drawable.ic_card_diners_24dp;
        } else if ("amex".equalsIgnoreCase(cardType)) {
            return R.drawable.ic_card_amex_24dp;
        } else if ("discover".equalsIgnoreCase(cardType)) {
            return R.drawable.ic_card_discover_24dp;
        } else if ("eCash".equalsIgnoreCase(cardType)) {
            return R.drawable.cc_l_cash;
        } else if ("Alipay".equalsIgnoreCase(cardType)) {
            return R.drawable.cc_l_alipay;
        } else {
            return R.drawable.ic_credit_card_white_24dp;
        }
    }

}
