/*
 * Wraps a single HitchBooking in an immutable AutoValue response that inherits from
 * DefaultHitchResponse and is read through its generated Gson adapter.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.model.HitchBooking;

@AutoValue
public abstract class HitchGrabBookingResponse extends DefaultHitchResponse {

    /**
     * Holds 429, the standard HTTP status code for Too Many Requests.
     */
    public static final int HTTP_STATUS_TOO_MANY_REQUESTS = 429;

    public static Builder builder() {
        return new AutoValue_HitchGrabBookingResponse.Builder();
    }

    public abstract HitchBooking booking();

    public static TypeAdapter<HitchGrabBookingResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchGrabBookingResponse.GsonTypeAdapter(gson);
    }

    public static HitchGrabBookingResponse nullObject() {
        return HitchGrabBookingResponse.builder().build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder booking(HitchBooking booking);

        public abstract HitchGrabBookingResponse build();
    }
}
