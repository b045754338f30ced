/*
 * Public abstract pair of long intervals, with a factory for its Gson adapter.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AdvanceMeta {
    public abstract long minInterval();
    public abstract long maxInterval();

    /**
     * Each call builds a fresh adapter whose defaults are zero.
     */
    public static TypeAdapter<AdvanceMeta> typeAdapter(Gson gson) {
        return new AutoValue_AdvanceMeta.GsonTypeAdapter(gson);
    }
}
