/*
 * Defines the public response carrying an mfaPinToken string and exposes the Gson TypeAdapter that
 * converts it to and from JSON.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ValidatePinResponse {
    public abstract String mfaPinToken();

    public static TypeAdapter<ValidatePinResponse> typeAdapter(Gson gson) {
        return new AutoValue_ValidatePinResponse.GsonTypeAdapter(gson);
    }
}
