/*
 * Declares an immutable ride status value with a builder. A copy with one field changed is made
 * through toBuilder, a setter and build, and typeAdapter exposes the generated Gson adapter for
 * JSON parsing.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Tracker;

import java.util.List;

@AutoValue
public abstract class RideStatusResponse implements Parcelable {
    public abstract RideStatus status();
    public abstract List<Candidate> candidates();
    public abstract Tracker tracker();
    /**
     * Returns a builder prefilled with this value's status, candidates and tracker. Calling build
     * yields a new instance and leaves this one unchanged.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setStatus(RideStatus status);
        public abstract Builder setCandidates(List<Candidate> candidates);
        public abstract Builder setTracker(Tracker tracker);
        public abstract RideStatusResponse build();
    }

    public static TypeAdapter<RideStatusResponse> typeAdapter (Gson gson) {
        return new $AutoValue_RideStatusResponse.GsonTypeAdapter(gson);
    }
}
