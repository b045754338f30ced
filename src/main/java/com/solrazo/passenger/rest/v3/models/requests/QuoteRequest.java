/*
 * Declares a quote request made of service Integers, an Advanced value and an itinerary of places,
 * built through its chained Builder and converted to JSON by
 * AutoValue_QuoteRequest.GsonTypeAdapter under the keys "services", "advance" and "itinerary".
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Place;

import java.util.List;

public abstract class QuoteRequest {

  /**
   * Services here are Integers, unlike RideRequest, whose services are Service objects.
   */
  public abstract List<Integer> services();
  public abstract Advanced advance();
  public abstract List<Place> itinerary();

  public static TypeAdapter<QuoteRequest> typeAdapter(Gson gson) {
    return new AutoValue_QuoteRequest.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_QuoteRequest.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setServices(List<Integer> services);
    public abstract Builder setAdvance(Advanced advance);
    public abstract Builder setItinerary(List<Place> itinerary);
    public abstract QuoteRequest build();
  }

}
