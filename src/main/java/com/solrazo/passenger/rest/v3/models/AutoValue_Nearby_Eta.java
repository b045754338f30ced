/*
 * Converts an ETA triple of max, min and quality integers between a JSON object and a value
 * object. The nested GsonTypeAdapter writes the three keys under the accessor names and reads them
 * back in any order. Each field starts from an int default of 0 unless a setter changes it, and a
 * null or unknown key leaves values untouched or is skipped.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Nearby_Eta extends $AutoValue_Nearby_Eta {

  AutoValue_Nearby_Eta(
      final int max,
      final int min,
      final int quality) {
    super(max, min, quality);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Nearby.Eta> {
    private final TypeAdapter<Integer> maxAdapter;
    private final TypeAdapter<Integer> minAdapter;
    private final TypeAdapter<Integer> qualityAdapter;
    /**
     * Int defaults, so a missing or null key yields 0 rather than null unless a setter is called
     * first.
     */
    private int defaultMax = 0;
    private int defaultMin = 0;
    private int defaultQuality = 0;

    public GsonTypeAdapter(Gson gson) {
      // All three fields use Gson's Integer adapter; read unboxes its result into int locals.
      this.maxAdapter = gson.getAdapter(Integer.class);
      this.minAdapter = gson.getAdapter(Integer.class);
      this.qualityAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultMax(int defaultMax) {
      this.defaultMax = defaultMax;
      return this;
    }

    public GsonTypeAdapter setDefaultMin(int defaultMin) {
      this.defaultMin = defaultMin;
      return this;
    }

    public GsonTypeAdapter setDefaultQuality(int defaultQuality) {
      this.defaultQuality = defaultQuality;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Nearby.Eta object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("max");
      maxAdapter.write(jsonWriter, object.max());
      jsonWriter.name("min");
      minAdapter.write(jsonWriter, object.min());
      jsonWriter.name("quality");
      qualityAdapter.write(jsonWriter, object.quality());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Nearby.Eta read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults. With none set, {"min":3,"quality":null,"extra":1} reads as
      // max 0 (absent), min 3 and quality 0 (null skipped), and "extra" is discarded.
      int max = this.defaultMax;
      int min = this.defaultMin;
      int quality = this.defaultQuality;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping null keeps the default and avoids unboxing a null Integer.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "max": {
            max = maxAdapter.read(jsonReader);
            break;
          }
          case "min": {
            min = minAdapter.read(jsonReader);
            break;
          }
          case "quality": {
            quality = qualityAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Nearby_Eta(max, min, quality);
    }
  }
}
