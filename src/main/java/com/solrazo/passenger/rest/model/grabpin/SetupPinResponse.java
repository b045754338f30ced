/*
 * Defines the public pin-status response type and exposes its Gson TypeAdapter for JSON
 * conversion.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SetupPinResponse {
    public abstract String pinStatus();

    public static TypeAdapter<SetupPinResponse> typeAdapter(Gson gson) {
        return new AutoValue_SetupPinResponse.GsonTypeAdapter(gson);
    }
}
