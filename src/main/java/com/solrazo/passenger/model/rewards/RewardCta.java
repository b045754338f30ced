/*
 * Three optional links for a reward's call to action (launch, download and smartlink), kept as
 * strings with a Gson adapter factory; PartnerCta uses this type for its Android entry.
 */
package com.solrazo.passenger.model.rewards;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RewardCta {
    public static TypeAdapter<RewardCta> typeAdapter(Gson gson) {
        return new AutoValue_RewardCta.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String launch();

    @Nullable
    public abstract String download();

    @Nullable
    public abstract String smartlink();
}
