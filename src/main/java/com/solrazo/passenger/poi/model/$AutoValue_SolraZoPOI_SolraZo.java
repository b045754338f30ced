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
     * Reading with no city_id key, or with city_id null, yields cityId 0 unless a default was set.
     */
    private int defaultCityId = 0;

    @SuppressWarnings("unused")
    public GsonTypeAdapter(Gson gson) {
      cityIdAdapter = gson.a(Integer.class);
    }

    public GsonTypeAdapter setDefaultCityId(int defaultCityId) {
      this.defaultCityId = defaultCityId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SolraZoPOI.SolraZo object) throws IOException {
      if (object == null) {
        jsonWriter.f();
        return;
      }
      jsonWriter.d();
      jsonWriter.a("city_id");
      cityIdAdapter.write(jsonWriter, object.cityId());
      jsonWriter.e();
    }

    @Override
    public SolraZoPOI.SolraZo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.f() == JsonToken.NULL) {
        jsonReader.j();
        return null;
      }
      jsonReader.c();
      int cityId = defaultCityId;
      while (jsonReader.e()) {
        String _name = jsonReader.g();
        // A JSON null city_id is skipped here, before the read into an int below.
        if (jsonReader.f() == JsonToken.NULL) {
          jsonReader.j();
          continue;
        }
        switch (_name) {
          case "city_id": {
            cityId = cityIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.n();
          }
        }
      }
      jsonReader.d();
      return new AutoValue_SolraZoPOI_SolraZo(
          cityId);
    }
  }
}
