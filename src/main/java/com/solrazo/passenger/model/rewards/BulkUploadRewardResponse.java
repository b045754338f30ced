/*
 * Value type for a bulk upload reward result: a float bonus amount, a float account balance, an
 * optional currency, and a factory for its Gson adapter.
 */
package com.solrazo.passenger.model.rewards;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class BulkUploadRewardResponse {
    public static TypeAdapter<BulkUploadRewardResponse> typeAdapter(Gson gson) {
        return new AutoValue_BulkUploadRewardResponse.GsonTypeAdapter(gson);
    }

    public abstract float bonusAmount();

    @Nullable
    public abstract String currency();

    public abstract float accountBalance();
}
