package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of checking a Hitch driver referral code. The code checked is attached by the client;
 * msg is the server's text about it.
 */
public class HitchCheckReferralCodeResponse extends DefaultHitchResponse {

    private String referralCode;
    private String msg;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getMsg() {
        return msg;
    }
}
