/*
 * Parcelable value holding only whether payment is cashless, read from JSON through its generated
 * Gson adapter.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Payment implements Parcelable {
    public abstract boolean cashless();

    public static TypeAdapter<Payment> typeAdapter(Gson gson) {
        return new $AutoValue_Payment.GsonTypeAdapter(gson);
    }
}
