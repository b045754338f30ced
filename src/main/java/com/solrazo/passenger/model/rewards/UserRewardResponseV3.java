/*
 * Immutable record of one reward held by a user: its id, the reward it refers to, a status,
 * redeemed and expiry times kept as raw strings, a unique code, a use balance and redemption
 * steps. UserRewardUniqueCode and Steps each expose their own Gson typeAdapter for the nested
 * values.
 */
package com.solrazo.passenger.model.rewards;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserRewardResponseV3 {

    @AutoValue.CopyAnnotations
    @SerializedName("id")
    public abstract int id();

    @AutoValue.CopyAnnotations
    @SerializedName("reward")
    public abstract RewardResponse reward();

    @AutoValue.CopyAnnotations
    @SerializedName("status")
    public abstract String status();

    @AutoValue.CopyAnnotations
    @SerializedName("redeemed_time")
    public abstract String redeemedTime();

    @AutoValue.CopyAnnotations
    @SerializedName("expire_time")
    public abstract String expireTime();

    /**
     * The JSON key is plural, unique_codes, yet it maps to a single UserRewardUniqueCode object
     * rather than a list.
     */
    @AutoValue.CopyAnnotations
    @SerializedName("unique_codes")
    public abstract UserRewardUniqueCode uniqueCode();

    @AutoValue.CopyAnnotations
    @SerializedName("use_balance")
    public abstract int useBalance();

    @AutoValue.CopyAnnotations
    @SerializedName("steps")
    public abstract Steps steps();

    public static TypeAdapter<UserRewardResponseV3> typeAdapter(Gson gson) {
        return new AutoValue_UserRewardResponseV3.GsonTypeAdapter(gson);
    }
}
