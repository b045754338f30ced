package com.solrazo.passenger.rest.model.rewards;

/**
 * JSON body naming the reward to redeem, buy or mark as favourite. A null promo code is left out.
 */
public class SaveRewardBody {

    private int rewardID;
    private String promoCode;

    public SaveRewardBody(int rewardID, String promoCode) {
        this.rewardID = rewardID;
        this.promoCode = promoCode;
    }

    public int getRewardID() {
        return rewardID;
    }

    public String getPromoCode() {
        return promoCode;
    }
}
