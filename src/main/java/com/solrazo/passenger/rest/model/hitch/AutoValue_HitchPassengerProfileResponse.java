/*
 * Converts a passenger profile made of two numbers, an int ride count and a long registration
 * time, between JSON and an immutable object. The nested Gson adapter boxes each primitive for its
 * Integer or Long delegate on write and unboxes the delegate's result on read. Fallbacks cover
 * keys that are missing or null, which keeps the primitives from ever receiving a null.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HitchPassengerProfileResponse extends $AutoValue_HitchPassengerProfileResponse {

  AutoValue_HitchPassengerProfileResponse(
      final int completedRides,
      final long regTime) {
    super(completedRides, regTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchPassengerProfileResponse> {
    private final TypeAdapter<Integer> completedRidesAdapter;
    private final TypeAdapter<Long> regTimeAdapter;
    /**
     * Both fallbacks start at zero, so a response without these keys reads as 0 rides and regTime
     * 0.
     */
    private int defaultCompletedRides = 0;
    private long defaultRegTime = 0L;

    public GsonTypeAdapter(final Gson gson) {
      this.completedRidesAdapter = gson.getAdapter(Integer.class);
      // A separate Long adapter is needed because regTime is a long and can exceed the int range.
      this.regTimeAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultCompletedRides(final int defaultCompletedRides) {
      this.defaultCompletedRides = defaultCompletedRides;
      return this;
    }

    public GsonTypeAdapter setDefaultRegTime(final long defaultRegTime) {
      this.defaultRegTime = defaultRegTime;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchPassengerProfileResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("completedRides");
      // The primitive values are autoboxed to Integer and Long before they reach the delegates.
      this.completedRidesAdapter.write(jsonWriter, object.completedRides());
      jsonWriter.name("regTime");
      this.regTimeAdapter.write(jsonWriter, object.regTime());
      jsonWriter.endObject();
    }

    @Override
    public HitchPassengerProfileResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int completedRides = this.defaultCompletedRides;
      long regTime = this.defaultRegTime;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Without this skip, a null value would reach intValue or longValue and throw. Skipping it
        // keeps the fallback instead.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "completedRides": {
            // Example: "completedRides":12 unboxes to 12. A value the Integer adapter cannot parse
            // makes the whole read fail.
            completedRides = this.completedRidesAdapter.read(jsonReader).intValue();
            break;
          }
          case "regTime": {
            // Example: "regTime":1500 reads through the Long delegate and unboxes to 1500L.
            regTime = this.regTimeAdapter.read(jsonReader).longValue();
            break;
          }
          default: {
            // Extra keys are skipped so the profile still reads when the payload carries more
            // fields.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HitchPassengerProfileResponse(completedRides, regTime);
    }
  }
}
