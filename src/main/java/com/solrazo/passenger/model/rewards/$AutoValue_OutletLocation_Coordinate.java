/*
 * Converts OutletLocation.Coordinate values to and from JSON objects holding latitude and
 * longitude as numbers. The nested Gson adapter reads and writes through boxed Double adapters but
 * keeps primitive doubles internally. A missing or null coordinate therefore falls back to a
 * configurable default that starts at 0.0 rather than to null. The constructor only passes the two
 * values to the superclass.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
// THIS FILE IS AUTO GENERATE. DO NOT MODIFY. TO EXTEND THIS CLASS, SEE OutletLocation.java
// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
abstract class $AutoValue_OutletLocation_Coordinate extends $$AutoValue_OutletLocation_Coordinate {

  $AutoValue_OutletLocation_Coordinate(
      double latitude,
      double longitude) {
    super(latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OutletLocation.Coordinate> {
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    /**
     * Primitive defaults: with no setter call, {"latitude": 1.5} reads as latitude 1.5 and
     * longitude 0.0.
     */
    private double defaultLatitude = 0.0;
    private double defaultLongitude = 0.0;

    public GsonTypeAdapter(Gson gson) {
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
    }

    public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OutletLocation.Coordinate object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      // The primitive is boxed to Double automatically for the delegate adapter.
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    public OutletLocation.Coordinate read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double latitude = this.defaultLatitude;
      double longitude = this.defaultLongitude;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Filtering nulls here keeps the doubleValue() calls below from unboxing a null Double.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "latitude": {
            // Unboxes the delegate's result into the primitive local; a repeated key overwrites
            // the earlier value.
            latitude = latitudeAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(jsonReader).doubleValue();
            break;
          }
          default: {
            // Unknown keys, nested values included, are skipped, so only the two coordinates are
            // taken.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built from primitives, so the result always has both coordinates set, with defaults
      // filling in where the JSON gave none.
      return new AutoValue_OutletLocation_Coordinate(
          latitude,
          longitude);
    }
  }
}
