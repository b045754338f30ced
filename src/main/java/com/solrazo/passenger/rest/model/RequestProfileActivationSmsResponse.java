/*
 * Immutable AutoValue holding a single message string. It is created through builder() or parsed
 * by the Gson TypeAdapter that typeAdapter returns.
 */
package com.solrazo.passenger.rest.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RequestProfileActivationSmsResponse {

    public static TypeAdapter<RequestProfileActivationSmsResponse> typeAdapter(Gson gson) {
        return new AutoValue_RequestProfileActivationSmsResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_RequestProfileActivationSmsResponse.Builder();
    }

    public abstract String message();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setMessage(String message);
        public abstract RequestProfileActivationSmsResponse build();
    }
}
