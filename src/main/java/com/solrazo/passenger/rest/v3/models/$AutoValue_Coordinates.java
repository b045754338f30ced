/*
 * Converts Coordinates to and from a JSON object with numeric "latitude" and "longitude" keys. It
 * uses the Double adapter from the Gson instance for both. write always emits both numbers. read
 * begins with the adapter-level defaults, 0.0 unless a setter changed them, and replaces them only
 * with keys that are present and not null.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Coordinates extends $$AutoValue_Coordinates {

  $AutoValue_Coordinates(
      final double latitude,
      final double longitude) {
    super(latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<com.solrazo.passenger.rest.v3.models.Coordinates> {

    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    /**
     * These are primitive defaults, so an absent coordinate reads as 0.0 rather than null.
     */
    private double defaultLatitude = 0.0;
    private double defaultLongitude = 0.0;

    public GsonTypeAdapter(Gson gson) {
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    /**
     * Returns this so both defaults can be set in one chained expression.
     */
    public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, com.solrazo.passenger.rest.v3.models.Coordinates object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      // Each double is boxed to Double before it is handed to the adapter.
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    public com.solrazo.passenger.rest.v3.models.Coordinates read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Worked case: {"longitude": 2.5, "latitude": null, "alt": 10} gives latitude 0.0 (the null
      // is skipped), longitude 2.5, and "alt" is skipped.
      double latitude = this.defaultLatitude;
      double longitude = this.defaultLongitude;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key order does not matter, and when a key is repeated the last value read wins.
        switch (_name) {
          case "latitude": {
            // The Double from the adapter is unboxed into the primitive local.
            latitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Coordinates(
          latitude,
          longitude);
    }
  }
}
