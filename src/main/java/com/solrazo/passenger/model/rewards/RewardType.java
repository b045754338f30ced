/*
 * Maps each reward type to the string used on the wire, which toString returns in place of the
 * constant name; for example, RIDE_REWARD prints as RIDE.
 */
package com.solrazo.passenger.model.rewards;

public enum RewardType {
    PROMO("PROMO"),
    HITCH_PROMO("HITCHPROMO"),
    RIDE_REWARD("RIDE"),
    PARTNER_REWARD("PARTNER"),
    PARTNER_REWARD_V2("PARTNERV2"),
    PRF("PRF"),
    PAYMENT_REWARD_PROMO("PAYPROMO"),
    BULK_UPLOAD_REWARD("WALLET"),
    UNKNOWN("UNKNOWN");

    private String rewardType;

    RewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * Scans every constant, ignoring case, and falls back to UNKNOWN: "hitchpromo" gives
     * HITCH_PROMO, while "HITCH_PROMO" or null gives UNKNOWN.
     */
    public static RewardType getByString(String rewardTypeStr) {
        for (RewardType rewardType : RewardType.values()) {
            if (rewardType.rewardType.equalsIgnoreCase(rewardTypeStr)) {
                return rewardType;
            }
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        return rewardType;
    }
}
