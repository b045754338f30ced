/*
 * Parcelable value read from JSON through its generated Gson adapter. points is package-private,
 * so only code in this package can read it.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * V3 serializable object representing user reward data.
 */
@AutoValue
public abstract class Reward implements Parcelable {
    public abstract String name();

    abstract int points();

    public static TypeAdapter<Reward> typeAdapter(Gson gson) {
        return new $AutoValue_Reward.GsonTypeAdapter(gson);
    }
}
