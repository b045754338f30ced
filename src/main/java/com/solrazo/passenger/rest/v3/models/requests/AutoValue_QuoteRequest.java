/*
 * Gson adapter for QuoteRequest that writes services, advance and itinerary as a JSON object,
 * delegating each value to an adapter fetched once from the Gson instance in the constructor.
 * Reading starts every field from its configurable default, overwrites a field only with a
 * non-null value found under its key, skips unknown keys and builds the QuoteRequest at the end.
 * The setters return the adapter, so defaults can be chained before use.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Place;

import java.io.IOException;
import java.util.List;

final class AutoValue_QuoteRequest extends $AutoValue_QuoteRequest {
  AutoValue_QuoteRequest(final List<Integer> services, final Advanced advance, final List<Place> itinerary) {
    super(services, advance, itinerary);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<QuoteRequest> {
    private final TypeAdapter<List<Integer>> servicesAdapter;
    private final TypeAdapter<Advanced> advanceAdapter;
    private final TypeAdapter<List<Place>> itineraryAdapter;
    /**
     * Values used when a key is absent from the JSON or holds null; all three start null.
     */
    private List<Integer> defaultServices = null;
    private Advanced defaultAdvance = null;
    private List<Place> defaultItinerary = null;
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // TypeToken.getParameterized keeps the element type, so list items are parsed as Integer;
      // the cast from the wildcard adapter is unchecked, hence the suppression.
      this.servicesAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
      this.advanceAdapter = gson.getAdapter(Advanced.class);
      this.itineraryAdapter = (TypeAdapter<List<Place>>) gson.getAdapter(TypeToken.getParameterized(List.class, Place.class));
    }
    public GsonTypeAdapter setDefaultServices(List<Integer> defaultServices) {
      this.defaultServices = defaultServices;
      return this;
    }
    public GsonTypeAdapter setDefaultAdvance(Advanced defaultAdvance) {
      this.defaultAdvance = defaultAdvance;
      return this;
    }
    public GsonTypeAdapter setDefaultItinerary(List<Place> defaultItinerary) {
      this.defaultItinerary = defaultItinerary;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, QuoteRequest object) throws IOException {
      // A null request is written as JSON null, while fields of a non-null request are handed to
      // their adapters as they are, null included.
      if(object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("services");
      servicesAdapter.write(jsonWriter, object.services());
      jsonWriter.name("advance");
      advanceAdapter.write(jsonWriter, object.advance());
      jsonWriter.name("itinerary");
      itineraryAdapter.write(jsonWriter, object.itinerary());
      jsonWriter.endObject();
    }
    @Override
    public QuoteRequest read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null QuoteRequest, not an object filled with defaults.
      if(jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Integer> services = defaultServices;
      Advanced advance = defaultAdvance;
      List<Place> itinerary = defaultItinerary;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls keep the default value
        if(jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, so "Advance" would be skipped; if a key
        // repeats, its last value wins.
        switch (_name) {
          case "services": {
            services = servicesAdapter.read(jsonReader);
            continue;
          }
          case "advance": {
            advance = advanceAdapter.read(jsonReader);
            continue;
          }
          case "itinerary": {
            itinerary = itineraryAdapter.read(jsonReader);
            continue;
          }
          // skipValue consumes the whole unknown value, nested objects and arrays included, so the
          // next nextName lands on a key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_QuoteRequest(services, advance, itinerary);
    }
  }
}
