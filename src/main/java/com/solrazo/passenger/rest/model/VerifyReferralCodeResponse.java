package com.solrazo.passenger.rest.model;

/**
 * Outcome of checking a referral code. The code that was checked is attached by PassengerAPI so a
 * subscriber knows which code the answer is for.
 */
public class VerifyReferralCodeResponse extends DefaultResponse {

    private String referralCode;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
