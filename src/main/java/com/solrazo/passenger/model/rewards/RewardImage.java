/*
 * Image attached to a reward, brand or outlet: caption, url and fullImage are not @Nullable and so
 * must be present, while ownerType is optional and restricted by lint to the OwnerTypeConstants
 * values.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RewardImage implements Parcelable {
    public static TypeAdapter<RewardImage> typeAdapter(Gson gson) {
        return new $AutoValue_RewardImage.GsonTypeAdapter(gson);
    }

    public abstract String caption();

    public abstract String url();

    public abstract String fullImage();

    @Nullable
    @OwnerTypeConstants.OWNER_TYPE
    public abstract String ownerType();
}
