/*
 * Immutable value read from the JSON keys steps and code_display_index: an ordered list of step
 * strings and an int index. typeAdapter connects it to a Gson instance.
 */
package com.solrazo.passenger.model.rewards;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Steps {
    @AutoValue.CopyAnnotations
    @SerializedName("steps")
    public abstract List<String> steps();

    @AutoValue.CopyAnnotations
    @SerializedName("code_display_index")
    public abstract int codeDisplayIndex();

    public static TypeAdapter<Steps> typeAdapter(Gson gson) {
        return new AutoValue_Steps.GsonTypeAdapter(gson);
    }

}
