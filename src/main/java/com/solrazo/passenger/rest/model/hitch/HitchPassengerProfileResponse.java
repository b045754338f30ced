/*
 * Holds a passenger's completed ride count and regTime as an immutable AutoValue that inherits
 * from DefaultHitchResponse.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HitchPassengerProfileResponse extends DefaultHitchResponse {

    public abstract int completedRides();

    public abstract long regTime();

    public static Builder builder() {
        return new AutoValue_HitchPassengerProfileResponse.Builder();
    }

    public static TypeAdapter<HitchPassengerProfileResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchPassengerProfileResponse.GsonTypeAdapter(gson);
    }

    public static HitchPassengerProfileResponse nullObject() {
        return HitchPassengerProfileResponse.builder()
                .completedRides(0)
                .regTime(0L)
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder completedRides(int completedRides);

        /**
         * The parameter is named joinTime, but this sets regTime().
         */
        public abstract Builder regTime(long joinTime);

        public abstract HitchPassengerProfileResponse build();
    }
}
