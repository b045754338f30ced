/*
 * Reward verification result read from JSON. It exposes validity, a localized message, an invalid
 * reason, and the estimated fare before and after the reward. It implements IReward and answers
 * name, promoCode and isPromo from its own fields. The fields have no setters and no constructor,
 * so they are filled reflectively, as Gson does.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.model.rewards.RewardType;

public class VerifyRewardResponse implements IReward {

    private int rewardID;
    private RewardType type;
    private String name;
    private String promoCode;
    private boolean valid;
    private String localizedMessage;
    private InvalidTypeAndReason invalidTypeAndReason;
    private EstimatedFare originalFare;
    private EstimatedFare updatedFare;

    public int getRewardID() {
        return rewardID;
    }

    public boolean isValid() {
        return valid;
    }

    public EstimatedFare getOriginalFare() {
        return originalFare;
    }

    public EstimatedFare getUpdatedFare() {
        return updatedFare;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String promoCode() {
        return promoCode;
    }

    @Override
    public boolean isPromo() {
        // Exactly two reward types count as promotions. Because both checks use ==, a null type
        // yields false.
        return type == RewardType.PROMO || type == RewardType.HITCH_PROMO;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public InvalidTypeAndReason getInvalidTypeAndReason() {
        return invalidTypeAndReason;
    }

    /**
     * Fare estimate range whose boxed bounds may each be null independently.
     */
    public static class EstimatedFare {
        Float fareLowerBound;
        Float fareUpperBound;

        public Float getFareLowerBound() {
            return fareLowerBound;
        }

        public Float getFareUpperBound() {
            return fareUpperBound;
        }
    }

}
