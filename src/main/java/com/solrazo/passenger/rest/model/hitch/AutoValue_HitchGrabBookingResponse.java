/*
 * Wraps a single booking object for JSON exchange. A nested Gson adapter writes it under the key
 * "booking" and reads it back into a new immutable response. The booking's own conversion is
 * delegated to whatever adapter the supplied Gson resolves for that type. A missing or null key
 * falls back to a configurable default.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.model.HitchBooking;

import java.io.IOException;

final class AutoValue_HitchGrabBookingResponse extends $AutoValue_HitchGrabBookingResponse {

  AutoValue_HitchGrabBookingResponse(
      final HitchBooking booking) {
    super(booking);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchGrabBookingResponse> {
    private final TypeAdapter<HitchBooking> bookingAdapter;
    private HitchBooking defaultBooking = null;

    public GsonTypeAdapter(final Gson gson) {
      // The delegate is looked up once here, so any adapter registered on this Gson for the
      // booking type controls its format.
      this.bookingAdapter = gson.getAdapter(HitchBooking.class);
    }

    public GsonTypeAdapter setDefaultBooking(final HitchBooking defaultBooking) {
      this.defaultBooking = defaultBooking;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchGrabBookingResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("booking");
      // A null booking is still passed to the delegate together with its key.
      this.bookingAdapter.write(jsonWriter, object.booking());
      jsonWriter.endObject();
    }

    @Override
    public HitchGrabBookingResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      HitchBooking booking = this.defaultBooking;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping nulls here means an explicit null keeps defaultBooking instead of clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "booking": {
            booking = this.bookingAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped so that extra fields do not break the read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When the object has no "booking" key, the result holds defaultBooking, which is null
      // unless a setter changed it.
      return new AutoValue_HitchGrabBookingResponse(booking);
    }
  }
}
