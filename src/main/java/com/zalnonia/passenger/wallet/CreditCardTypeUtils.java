package com.zalnonia.passenger.wallet;

import android.util.SparseArray;

import com.zalnonia.passenger.R;

import java.util.regex.Pattern;

/**
 * Various methods to determine images, types, etc. about some credit cards a user can pay for
 */
public class CreditCardTypeUtils {

    /**
     * Keyed by drawable id, so iteration follows the ascending resource id order, not the order
     * below. The patterns share no leading digits, so the order does not change the result.
     */
    private SparseArray<Pattern> patternsByImageId;

    public CreditCardTypeUtils() {
        initPatterns();
    }

    private void initPatterns() {
        if (patternsByImageId == null) {
            patternsByImageId = new SparseArray<>();

            // The ^ and $ anchors make find() match the whole input. Visa allows 3 to 16 digits,
            // Mastercard 3 to 16, and Amex 3 to 15, so partial numbers match. Diners needs exactly
            // 14 digits, Discover 16, and JCB 15 or 16, for example "2131" plus 11 digits.
            patternsByImageId.put(R.drawable.visa, Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$"));
            patternsByImageId.put(R.drawable.mastercard, Pattern.compile("^5[1-5][0-9]{1,14}$"));
            patternsByImageId.put(R.drawable.amex, Pattern.compile("^3[47][0-9]{1,13}$"));
            patternsByImageId.put(R.drawable.card_diners, Pattern.compile("^3(?:0[0-5]|[68][0-9])[0-9]{11}$"));
            patternsByImageId.put(R.drawable.card_discover, Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$"));
            patternsByImageId.put(R.drawable.card_jcb, Pattern.compile("^(?:2131|1800|35\\d{3})\\d{11}$"));
        }
    }

    /**
     * Identify a card image based on its number or prefix
     *
     * @param cardNumberPrefix card number or its prefix
     */
    public int getCardImageResId(String cardNumberPrefix) {
        // Spaces or other non-digits match nothing and give the unknown-card image.
        for (int i = 0; i < patternsByImageId.size(); i++) {
            int key = patternsByImageId.keyAt(i);
            if (patternsByImageId.get(key).matcher(cardNumberPrefix).find()) {
                return key;
            }
        }

        return R.drawable.payment_card_unknown;
    }

    /**
     * Identify a card type name based on its number or prefix
     *
     * @param cardNumberPrefix card number or its prefix
     */
    public String getCardTypeName(String cardNumberPrefix) {
        // Checks in a fixed order and returns "default" when nothing matches.
        if (patternsByImageId.get(R.drawable.visa).matcher(cardNumberPrefix).find()) {
            return "visa";
        } else if (patternsByImageId.get(R.drawable.mastercard).matcher(cardNumberPrefix).find()) {
            return "mastercard";
        } else if (patternsByImageId.get(R.drawable.amex).matcher(cardNumberPrefix).find()) {
            return "amex";
        } else if (patternsByImageId.get(R.drawable.card_diners).matcher(cardNumberPrefix).find()) {
            return "diners club";
        } else if (patternsByImageId.get(R.drawable.card_jcb).matcher(cardNumberPrefix).find()) {
            return "jcb";
        } else if (patternsByImageId.get(R.drawable.card_discover).matcher(cardNumberPrefix).find()) {
            return "discover";
        }

        return "default";
    }

}
