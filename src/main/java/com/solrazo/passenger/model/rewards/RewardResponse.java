/*
 * The reward itself as read through Gson: identity, type, status, artwork, eligibility, codes,
 * validity window, point and usage counts, terms, images and partner details. Most fields are
 * nullable objects or strings. The fields id, pointsValue, usageBalance, awarded and favorite are
 * primitives and can never be null.
 */
package com.solrazo.passenger.model.rewards;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class RewardResponse {
    public static TypeAdapter<RewardResponse> typeAdapter(Gson gson) {
        return new AutoValue_RewardResponse.GsonTypeAdapter(gson);
    }

    public abstract int id();

    /**
     * Typed as the RewardType enum rather than a string, so callers compare constants instead of
     * raw values.
     */
    @Nullable
    public abstract RewardType type();

    @Nullable
    public abstract String status();

    @Nullable
    public abstract String icon();

    @Nullable
    public abstract String background();

    @Nullable
    public abstract RewardEligibility eligibility();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String promoCode();

    @Nullable
    public abstract String qrCode();

    @Nullable
    public abstract String startTime();

    @Nullable
    public abstract String endTime();

    public abstract int pointsValue();

    public abstract int usageBalance();

    public abstract boolean awarded();

    @Nullable
    public abstract RewardTermsAndConditions termsAndConditions();

    @Nullable
    public abstract List<RewardImage> displayedImages();

    @Nullable
    public abstract PartnerRewardDetail partnerReward();

    @Nullable
    public abstract String highlight();

    public abstract boolean favorite();
}
