/*
 * Immutable pair of a code and its type, read from the JSON keys code and type. It is also
 * Parcelable, so the same value can travel in an Android Bundle or Intent as well as be parsed
 * through the Gson adapter that typeAdapter returns.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserRewardUniqueCode implements Parcelable {

    @AutoValue.CopyAnnotations
    @SerializedName("code")
    public abstract String code();

    @AutoValue.CopyAnnotations
    @SerializedName("type")
    public abstract String type();

    public static TypeAdapter<UserRewardUniqueCode> typeAdapter(Gson gson) {
        return new $AutoValue_UserRewardUniqueCode.GsonTypeAdapter(gson);
    }
}
