/*
 * Abstract parcelable value pairing a journey state with coordinates, with a static factory that
 * builds its Gson adapter from a given Gson instance.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AnnotatedPlace implements Parcelable {

    public abstract JourneyState state();

    public abstract Coordinates coordinates();

    public static TypeAdapter<AnnotatedPlace> typeAdapter(Gson gson) {
        return new $AutoValue_AnnotatedPlace.GsonTypeAdapter(gson);
    }

}
