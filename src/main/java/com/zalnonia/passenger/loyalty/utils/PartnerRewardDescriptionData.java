/*
 * Declares a parcelable value type with seven reward description properties, and an abstract
 * builder for setting them. Its implementation lives in this package. Callers obtain a builder
 * through builder(), chain the setters and finish with build().
 */
package com.zalnonia.passenger.loyalty.utils;

import android.os.Parcelable;

import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardTermsAndConditions;
import com.solrazo.passenger.model.rewards.UserRewardUniqueCode;
import com.solrazo.passenger.rest.model.rewards.Reward;

import java.util.List;

public abstract class PartnerRewardDescriptionData implements Parcelable {
    /**
     * Presets codeStepIndex to 0. Because setCodeStepIndex takes an int and cannot receive null,
     * build() on a builder from here never fails for a missing property.
     */
    public static Builder builder() {
        return new $AutoValue_PartnerRewardDescriptionData.Builder()
                .setCodeStepIndex(0);
    }

    public abstract String getHighlight();

    public abstract RewardTermsAndConditions getTermsAndConditions();

    public abstract Reward.Eligibility getEligibility();

    public abstract List<RewardImage> getRewardImageList();

    public abstract String getDescription();

    public abstract int getCodeStepIndex();

    public abstract UserRewardUniqueCode getUniqueCoupanCode();

    public abstract static class Builder {
        public abstract Builder setHighlight(String highlight);

        public abstract Builder setTermsAndConditions(RewardTermsAndConditions rewardTermsAndConditions);

        public abstract Builder setEligibility(Reward.Eligibility eligibilityList);

        public abstract Builder setRewardImageList(List<RewardImage> rewardImageList);

        public abstract Builder setDescription(String description);

        public abstract Builder setCodeStepIndex(int codeStepIndex);

        public abstract Builder setUniqueCoupanCode(UserRewardUniqueCode uniqueCode);

        public abstract PartnerRewardDescriptionData build();
    }
}
