/*
 * Defines the public request carrying both a pin and an email; builder() returns a builder whose
 * build fails unless both setters were called with non-null values, and typeAdapter gives its Gson
 * JSON mapping.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SetupPinRequest {
    public abstract String pin();
    public abstract String email();

    public static TypeAdapter<SetupPinRequest> typeAdapter(Gson gson) {
        return new AutoValue_SetupPinRequest.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_SetupPinRequest.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setPin(String pin);
        public abstract Builder setEmail(String email);
        public abstract SetupPinRequest build();
    }
}
