/*
 * Immutable reward listing read from JSON through the Gson adapter returned by typeAdapter; reward
 * is a plain mutable field outside the abstract properties that AutoValue handles.
 */
package com.solrazo.passenger.model.rewards.v3;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserRewardListing {
    public abstract int id();

    public abstract String status();

    public abstract long expireTime();

    public abstract int useBalance();

    public abstract int purchasedValue();

    public RewardListing reward;

    public static TypeAdapter<UserRewardListing> typeAdapter(Gson gson) {
        return new AutoValue_UserRewardListing.GsonTypeAdapter(gson);
    }
}
