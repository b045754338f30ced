package com.zalnonia.passenger.referral;

import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Pairs the referral screen's view and presenter. Presenter actions take no arguments; the
 * presenter supplies the message, the link prefix and the code to the matching view method. The
 * view appends the code to the prefix to form the shared link, and in PRFActivity it also puts the
 * message in front, except in copyLink, which leaves the message out.
 */
public interface PrfContract {
    interface IView {
        void setReferralCode(String referralCode);

        void setDescription(String description);

        /**
         * The link argument is a prefix; implementations join the referral code directly onto it.
         */
        void shareViaIntent(String message, String link, String referralCode);

        void shareToFacebook(String message, String link, String referralCode);

        void copyLink(String message, String link, String referralCode);

        void shareToWhatsapp(String message, String link, String referralCode);

        void shareToSms(String message, String link, String referralCode);

        void close();
    }

    /**
     * Besides the actions below, the presenter inherits the IRxBinder contract.
     */
    interface IPresenter extends IRxBinder {

        void start();

        void copyReferralCode();

        void shareToSms();

        void shareToFacebook();

        void shareToWhatsapp();

        void shareMore();
    }
}
