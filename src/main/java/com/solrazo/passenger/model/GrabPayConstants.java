/*
 * Holds payment constants: add-card result codes, card brand strings, payment category names,
 * processor token states and currency codes with their local display symbols. The nested
 * annotations carry SOURCE retention, so they only let lint check that an int or String argument
 * is one of the listed constants. They have no runtime effect.
 */
package com.solrazo.passenger.model;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GrabPayConstants {

    /**
     * The codes are 1 and 3, with no 2; only these two are accepted where AddCardResult is
     * declared.
     */
    public static final int SUCCESS = 1;
    public static final int FAILURE = 3;

    public static final String ATM = "ATM";
    public static final String CASH = "CASH";

    /**
     * Brand strings are lowercase except the last one, so code comparing against these must match
     * that exact case.
     */
    public static final String VISA = "visa";
    public static final String MASTERCARD = "mastercard";
    public static final String AMEX = "amex";
    public static final String JCB = "jcb";
    public static final String DINERS = "diners club";
    public static final String DISCOVER = "discover";
    public static final String CHINA_UNION_PAY = "CUP";

    //Adyen
    public static final String ADYEN = "adyen";
    /**
     * Values describing the state of a saved card token.
     */
    public static final String TOKEN = "token";
    public static final String DEFAULT = "default";
    public static final String BOUND = "already_bound";
    public static final String UNREGISTER = "not_registered";

    public static final String BANK = "Banks";
    public static final String CREDIT = "Credits";
    public static final String ONLINE = "Online";
    public static final String OTHERS = "Others";
    public static final String STORE = "Stores";
    public static final String ALIPAY = "Alipay";
    public static final String ONLINE_BANKING = "OnlineB";
    public static final String ANDROID_PAY = "Android Pay";

    //Mandiri Card Scheme Response
    public static final String MANDIRI = "eCash";
    public static final String MANDIRI_SUCCESS = "success";

    //Stripe
    public static final String STRIPE = "stripe";
    public static final String STRIPE_3DS_STATE_REQUIRED = "required";
    public static final String STRIPE_3DS_STATE_OPTIONAL = "optional";
    public static final String STRIPE_3DS_STATE_NOT_SUPPORTED = "not_supported";

    /**
     * ISO currency codes, kept apart from the display symbols below.
     */
    public static final String CURRENCY_THB = "THB";
    public static final String CURRENCY_MYR = "MYR";
    public static final String CURRENCY_SGD = "SGD";
    public static final String CURRENCY_VND = "VND";
    public static final String CURRENCY_PHP = "PHP";
    public static final String CURRENCY_IDR = "IDR";

    /**
     * Display symbols are not always the ISO code: Malaysia shows "RM" and the Philippines "P",
     * while the Thai symbol equals its code "THB".
     */
    public static final String LOCALIZED_CURRENCY_RM = "RM";
    public static final String LOCALIZED_CURRENCY_TH = "THB";
    public static final String LOCALIZED_CURRENCY_SGD = "SGD";
    public static final String LOCALIZED_CURRENCY_VND = "VND";
    public static final String LOCALIZED_CURRENCY_PH = "P";
    public static final String LOCALIZED_CURRENCY_RP = "RP";




    @IntDef({SUCCESS, FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddCardResult {
    }

    @StringDef({VISA, MASTERCARD, AMEX, JCB, DINERS, DISCOVER, CHINA_UNION_PAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardType {
    }

    /**
     * Mixes capitalised category names with one lowercase gateway string. ONLINE_BANKING and the
     * eCash constant are not listed, so lint flags them where PaymentType is expected.
     */
    @StringDef({BANK, CREDIT, ONLINE, OTHERS, STORE, ALIPAY, ADYEN, ANDROID_PAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentType {
    }
}
