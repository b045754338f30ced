/*
 * Converts SolraZoPOI.SolraZo, which holds a single int city id, to and from a JSON object keyed
 * city_id. Read starts from defaultCityId, which is 0 until setDefaultCityId changes it, and
 * replaces it from a non-null city_id value.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SolraZoPOI_SolraZo extends $$AutoValue_SolraZoPOI_SolraZo {

  $AutoValue_SolraZoPOI_SolraZo(
      int cityId) {
    super(cityId);
  }

  /**
   * Maps SolraZo to {"city_id": ...}. cityId is an int, so it is boxed to Integer on write and
   * unboxed on read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SolraZoPOI.SolraZo> {
    private final TypeAdapter<Integer> cityIdAdapter;
    /**
     * The default is a primitive, so a missing or null city_id reads as 0 rather than failing.
     */
    private int defaultCityId = 0;

    @SuppressWarnings("unused")
    public GsonTypeAdapter(Gson gson) {
      cityIdAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultCityId(int defaultCityId) {
      this.defaultCityId = defaultCityId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SolraZoPOI.SolraZo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("city_id");
      cityIdAdapter.write(jsonWriter, object.cityId());
      jsonWriter.endObject();
    }

    @Override
    public SolraZoPOI.SolraZo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int cityId = defaultCityId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Filtering nulls before the switch keeps the unboxing of the Integer read below from ever
        // seeing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "city_id": {
            cityId = cityIdAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are skipped whole, so {"city_id": 7, "name": "x"} reads as cityId 7.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SolraZoPOI_SolraZo(
          cityId);
    }
  }
}
