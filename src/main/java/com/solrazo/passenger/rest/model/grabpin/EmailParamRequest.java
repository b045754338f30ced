/*
 * Defines the public email request type: callers create values through builder() and convert them
 * with Gson via the adapter from typeAdapter, both backed by the concrete classes in this package.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmailParamRequest {
    public abstract String email();

    public static TypeAdapter<EmailParamRequest> typeAdapter(Gson gson) {
        return new AutoValue_EmailParamRequest.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_EmailParamRequest.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setEmail(String email);
        public abstract EmailParamRequest build();
    }
}
