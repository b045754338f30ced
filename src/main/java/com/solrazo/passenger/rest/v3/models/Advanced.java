/*
 * Abstract Parcelable value type holding a single pickup time, with static factories for instances
 * and for a Gson adapter.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

public abstract class Advanced implements Parcelable {

    public abstract Date pickupTime();

    public static Advanced create(Date pickupTime) {
        return new AutoValue_Advanced(pickupTime);
    }

    public static TypeAdapter<Advanced> typeAdapter(Gson gson) {
        // Each call builds a new adapter tied to the given Gson instance.
        return new $AutoValue_Advanced.GsonTypeAdapter(gson);
    }
}
