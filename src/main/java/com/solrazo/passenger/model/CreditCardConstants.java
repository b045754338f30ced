/*
 * Gathers payment constants: add-card results, integer result codes, card brand names, channel
 * codes for many payment methods, currency codes, localized currency labels and store link
 * prefixes. Three source-retained @StringDef annotations, CardType, AddCardResult and PaymentType,
 * let lint limit annotated String values to the constants they list. They have no effect at run
 * time. Channel codes are plain strings compared whole, and many differ only in a trailing number.
 */
package com.solrazo.passenger.model;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Credit card constant
 */
public class CreditCardConstants {
    /**
     * The two values allowed by AddCardResult.
     */
    public static final String BOUND = "already_bound";
    public static final String UNREGISTER = "not_registered";

    //results
    public static final int SUCCESS = 1;
    /**
     * Integer results with no IntDef, so nothing checks which ints are passed where these are
     * expected.
     */
    public static final int FAILURE = 3;

    /**
     * Ends with "id=", so a package name is appended; the app-scheme form and the web form below
     * serve the same target.
     */
    public static final String GOOGLE_PLAY_APP_URL = "market://details?id=";
    public static final String GOOGLE_PLAY_WEB_URL = "http://play.google.com/store/apps/details?id=";

    // Payment type
    public static final String DEFAULT = "default";
    /**
     * Capitalised unlike the lower-case brand names, and equals is case-sensitive, so stored
     * values must match exactly.
     */
    public static final String OTHERS = "Others";
    public static final String VISA = "visa";
    public static final String MASTERCARD = "mastercard";
    public static final String AMEX = "amex";
    /**
     * Contains a space, so it cannot be used as an identifier-like key without encoding.
     */
    public static final String DINERS = "diners club";
    public static final String DISCOVER = "discover";
    public static final String JCB = "jcb";
    public static final String ADYEN = "adyen";
    public static final String STRIPE = "stripe";

    //Doku Payment
    public static final String ALFAMART = "doku_alfamart_8";
    /**
     * Shares its prefix with ALFAMART and differs only in the trailing number, so the whole string
     * is needed to tell them apart.
     */
    public static final String LAWSON = "doku_alfamart_16";
    public static final String DAN_DAN = "doku_alfamart_15";

    /**
     * Upper case and outside CardType, so lint does not accept it where a CardType is required.
     */
    public static final String CHINA_UNION_PAY = "CUP";

    /**
     * Public, so the class can be instantiated even though it holds only constants.
     */
    public CreditCardConstants() {
    }

    /**
     * Card type
     */
    @StringDef({DEFAULT, OTHERS, STRIPE, VISA, MASTERCARD, AMEX, DINERS, DISCOVER, JCB, ADYEN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardType {
    }

    /**
     * Add card result
     */
    @StringDef({BOUND, UNREGISTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddCardResult {
    }

    //Online backing component
    public static final String ONLINE_BANKING = "OnlineB";
    /**
     * Category labels; note MANDIRI holds "eCash", not its own name.
     */
    public static final String CREDIT = "Credits";
    public static final String ATM = "ATM";
    public static final String BANK = "Banks";
    public static final String STORE = "Stores";
    public static final String ONLINE = "Online";
    public static final String MANDIRI = "eCash";

    /**
     * A result word listed in PaymentType alongside the channel codes.
     */
    public static final String MANDIRI_SUCCESS = "success";//success
    public static final String MANDIRI_CLICKPAY = "doku_mandiri_clickpay_5";
    /**
     * Top-up codes, separate from the plain brand names VISA and MASTERCARD.
     */
    public static final String VISA_TOP_UP = "visa_1";
    public static final String MASTERCARD_TOP_UP = "mc_2";
    public static final String BRI_E_PAY = "doku_briepay_6";
    public static final String BNI_DEBIT_ONLINE = "doku_bni_7";
    public static final String DOKU_WALLET = "doku_wallet_3";
    public static final String ATM_PERMATA = "doku_permata_lite_atm_4";
    /**
     * Same prefix as ATM_PERMATA, differing only in the suffix.
     */
    public static final String BCA = "doku_permata_lite_atm_11";
    public static final String BRI = "doku_permata_lite_atm_12";
    public static final String CIMB_NIAGA = "doku_permata_lite_atm_13";


    //ATM
    public static final String BANK_PERMATA = "doku_permata_lite_atm_14";
    /**
     * Also the ATM_PERMATA prefix, with suffixes 14 and 17 to 24.
     */
    public static final String ATM_BERSAMA = "doku_permata_lite_atm_17";
    public static final String ATM_PRIMA = "doku_permata_lite_atm_18";
    public static final String ATM_ALTO = "doku_permata_lite_atm_19";
    public static final String ATM_BCA = "doku_permata_lite_atm_20";
    public static final String ATM_BNI = "doku_permata_lite_atm_21";
    public static final String ATM_BRI = "doku_permata_lite_atm_22";
    public static final String ATM_CIMB_NIAGA = "doku_permata_lite_atm_23";
    public static final String ATM_PERMATA_BANK = "doku_permata_lite_atm_24";

    //Top up
    public static final String CHINA_UNION_PAY_TOP_UP = "cup_9";
    /**
     * Also top-up codes, distinct from AMEX and CHINA_UNION_PAY.
     */
    public static final String AMEX_TOP_UP = "amex_10";

    // MolPay payment
    public static final String MOLPAY_MAYBANK2U = "molpay_maybank2u_6";
    /**
     * Suffixes repeat across constants in this group (MOLPAY_CIMB and MOLPAY_SIAM both end in 4),
     * so the suffix alone is not a key.
     */
    public static final String MOLPAY_HONG_LEONG = "molpay_hlb_5";
    public static final String MOLPAY_PUBLIC = "molpay_publicbank_7";
    public static final String MOLPAY_RHB = "molpay_rhb_8";
    public static final String MOLPAY_CIMB = "molpay_cimb_4";
    public static final String MOLPAY_AM = "molpay_amb_2";
    public static final String MOLPAY_FPX = "molpay_fpx_14";
    /**
     * The only MOLPAY_* value without a numeric suffix.
     */
    public static final String MOLPAY_PAYSBUY = "molpay_paysbuy";
    public static final String MOLPAY_EPAY = "molpay_epay_13";
    public static final String MOLPAY_AFFIN = "molpay_affin_epg_1";
    public static final String MOLPAY_ISLAM = "molpay_bankislam_3";
    public static final String MOLPAY_SIAM = "molpay_siamcommercialbank_4";
    public static final String MOLPAY_KRUNG_THAI = "molpay_krungthaibank_3";
    public static final String MOLPAY_BANGKOK = "molpay_bangkokbank_1";
    public static final String MOLPAY_KRUNGSRI = "molpay_krungsribank_2";
    public static final String MOLPAY_7ELEVEN = "molpay_cash_15";

    // Dragonpay payment
    public static final String DRAGONPAY_BANK = "dragonpay_otc_banking_2";
    /**
     * Three DRAGONPAY_* channel codes, all listed in PaymentType.
     */
    public static final String DRAGONPAY_OTC = "dragonpay_otc_philippines_3";
    public static final String DRAGONPAY_EBANKING = "dragonpay_ebanking_1";

    /**
     * Payment type
     */
    @StringDef({
            // A constant referenced before its declaration, such as ANDROID_PAY, is legal here
            // because annotation values are compile-time constants.
            MANDIRI_SUCCESS, MANDIRI_CLICKPAY, VISA_TOP_UP, MASTERCARD_TOP_UP, DOKU_WALLET, BNI_DEBIT_ONLINE, BRI_E_PAY
            , ALFAMART, AMEX, CIMB_NIAGA, ATM_PERMATA, BRI, BCA, MASTERCARD, VISA, CREDIT
            , ANDROID_PAY, ATM_PERMATA, ATM_BERSAMA, ATM_PRIMA, ATM_ALTO, ATM_BCA, ATM_BNI, ATM_BRI
            , ATM_CIMB_NIAGA, ATM_PERMATA_BANK, CHINA_UNION_PAY_TOP_UP, AMEX_TOP_UP
            , MOLPAY_7ELEVEN, MOLPAY_SIAM, MOLPAY_ISLAM, MOLPAY_KRUNG_THAI, MOLPAY_BANGKOK
            , MOLPAY_MAYBANK2U, MOLPAY_CIMB, MOLPAY_PUBLIC, MOLPAY_RHB
            , MOLPAY_KRUNGSRI, MOLPAY_AFFIN, MOLPAY_AM, MOLPAY_HONG_LEONG, MOLPAY_FPX, MOLPAY_PAYSBUY,
            MOLPAY_EPAY, MOLPAY_AFFIN, DRAGONPAY_BANK, DRAGONPAY_OTC, DRAGONPAY_EBANKING, LAWSON, DAN_DAN
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentType {
    }

    //Payment type
    public static final String ALIPAY = "Alipay";
    /**
     * Contains a space and is listed in PaymentType, unlike ALIPAY.
     */
    public static final String ANDROID_PAY = "Android Pay";

    //currency code
    public static final String CURRENCY_MYR = "MYR";
    /**
     * Three-letter ISO 4217 currency codes.
     */
    public static final String CURRENCY_SGD = "SGD";
    public static final String CURRENCY_PHP = "PHP";
    public static final String CURRENCY_IDR = "IDR";
    public static final String CURRENCY_THB = "THB";
    public static final String CURRENCY_VND = "VND";

    //Payment package
    public static final String ANDROID_PAY_PACKAGE_ID = "com.google.android.apps.walletnfcrel";

    // Localize currency
    public static final String LOCALIZED_CURRENCY_SGD        = "SGD";
    /**
     * Display labels; SGD, THB and VND equal their codes, while P, RP and RM differ from PHP, IDR
     * and MYR.
     */
    public static final String LOCALIZED_CURRENCY_PH       = "P";
    public static final String LOCALIZED_CURRENCY_RP       = "RP";
    public static final String LOCALIZED_CURRENCY_TH        = "THB";
    public static final String LOCALIZED_CURRENCY_RM       = "RM";
    public static final String LOCALIZED_CURRENCY_VND       = "VND";


}
