/*
 * Value type for a promotion read through Gson: a primitive int id, with icon, background, name,
 * type, status, description, start time and end time as nullable strings. Type and status are
 * plain strings without the PromotionConstants annotations, so any value is accepted.
 */
package com.solrazo.passenger.model.rewards;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PromotionResponse {
    public static TypeAdapter<PromotionResponse> typeAdapter(Gson gson) {
        return new AutoValue_PromotionResponse.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String icon();

    @Nullable
    public abstract String background();

    public abstract int id();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String status();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String startTime();

    @Nullable
    public abstract String endTime();
}
