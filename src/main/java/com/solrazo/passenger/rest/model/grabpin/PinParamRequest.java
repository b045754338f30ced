/*
 * Defines the public pin request type, handing out a builder for creating values and a Gson
 * TypeAdapter for JSON, each backed by the concrete classes in this package.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PinParamRequest {
    public abstract String pin();

    public static TypeAdapter<PinParamRequest> typeAdapter(Gson gson) {
        return new AutoValue_PinParamRequest.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder setPin(String pin);

        public abstract PinParamRequest build();
    }

    public static Builder builder() {
        return new $AutoValue_PinParamRequest.Builder();
    }
}
