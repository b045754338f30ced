/*
 * Parcelable terms for a reward: a url and a list of detail lines, neither @Nullable, so
 * AutoValue's constructor rejects null for either.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class RewardTermsAndConditions implements Parcelable {
    public static TypeAdapter<RewardTermsAndConditions> typeAdapter(Gson gson) {
        return new $AutoValue_RewardTermsAndConditions.GsonTypeAdapter(gson);
    }

    public abstract String url();

    public abstract List<String> details();
}
