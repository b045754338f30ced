/*
 * Defines the public pin validation request, created through builder(); unlike the other request
 * types it offers no Gson TypeAdapter.
 */
package com.solrazo.passenger.rest.model.grabpin;

public abstract class ValidatePinRequest {
    public abstract String pin();

    public abstract static class Builder {
        public abstract Builder setPin(String pin);
        public abstract ValidatePinRequest build();
    }

    public static Builder builder() {
        return new AutoValue_ValidatePinRequest.Builder();
    }
}
