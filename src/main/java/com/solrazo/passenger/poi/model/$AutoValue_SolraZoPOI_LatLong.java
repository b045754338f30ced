/*
 * Converts SolraZoPOI.LatLong to and from a JSON object with latitude and longitude keys. The
 * coordinates are primitive doubles while the delegates are Double adapters, so write boxes each
 * value and read unboxes what the delegate returns. Read starts both coordinates at their
 * defaults, which are 0.0 unless changed through the setters, and replaces them from matching
 * non-null keys.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SolraZoPOI_LatLong extends $$AutoValue_SolraZoPOI_LatLong {

  $AutoValue_SolraZoPOI_LatLong(
      double latitude,
      double longitude) {
    super(latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SolraZoPOI.LatLong> {
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    /**
     * The defaults are primitives, so a missing coordinate becomes 0.0 rather than null. For
     * example, {"latitude": 12.5} reads as (12.5, 0.0).
     */
    private double defaultLatitude = 0.0;
    private double defaultLongitude = 0.0;

    @SuppressWarnings("unused")
    public GsonTypeAdapter(Gson gson) {
      latitudeAdapter = gson.getAdapter(Double.class);
      longitudeAdapter = gson.getAdapter(Double.class);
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
    public void write(JsonWriter jsonWriter, SolraZoPOI.LatLong object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      // The coordinates are primitives and never null here, so both keys always get a numeric
      // value.
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.endObject();
    }

    @Override
    public SolraZoPOI.LatLong read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double latitude = defaultLatitude;
      double longitude = defaultLongitude;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping explicit nulls here keeps the unboxing below from receiving a null. A key sent
        // as null keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "latitude": {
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
      return new AutoValue_SolraZoPOI_LatLong(
          latitude,
          longitude);
    }
  }
}
