/*
 * Immutable AutoValue Parcelable holding max and min ints, with a Gson adapter supplied through
 * typeAdapter.
 */
package com.solrazo.passenger.rest.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DropOff implements Parcelable {

    public abstract int max();
    public abstract int min();

    /**
     * The Gson adapter builds DropOff instances from JSON.
     */
    public static TypeAdapter<DropOff> typeAdapter(Gson gson) {
        return new $AutoValue_DropOff.GsonTypeAdapter(gson);
    }
}
