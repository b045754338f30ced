/*
 * Abstract value type for one reward in a listing: its id, name, start and end times as longs,
 * status, type, points value, icon, favorite and awarded flags, and a purchase balance.
 * typeAdapter hands Gson the adapter in AutoValue_RewardListing, which reads and writes these same
 * key names.
 */
package com.solrazo.passenger.model.rewards.v3;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.rewards.RewardType;

@AutoValue
public abstract class RewardListing {
    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("startTime")
    public abstract long startTime();

    @SerializedName("endTime")
    public abstract long endTime();

    @SerializedName("status")
    public abstract String status();

    @SerializedName("type")
    public abstract RewardType type();

    @SerializedName("pointsValue")
    public abstract int pointsValue();

    /**
     * Among the reference properties, icon is the only one whose null the constructor accepts.
     * name, status and type must be present.
     */
    @SerializedName("icon")
    public abstract String icon();

    @SerializedName("favorite")
    public abstract boolean favorite();

    @SerializedName("awarded")
    public abstract boolean awarded();

    @SerializedName("purchaseBalance")
    public abstract int purchaseBalance();

    public static TypeAdapter<RewardListing> typeAdapter(Gson gson) {
        return new AutoValue_RewardListing.GsonTypeAdapter(gson);
    }
}
