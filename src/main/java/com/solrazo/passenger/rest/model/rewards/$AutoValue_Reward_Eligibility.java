/*
 * Converts reward eligibility values, a POI identifier string plus a list of POI objects, to and
 * from JSON with Gson. The outer class only passes both values up to its parent constructor, and
 * the nested adapter does the conversion. The adapter looks up a String adapter and a List adapter
 * once from the Gson instance it is built with, then reuses them on every write and read. Its
 * optional defaults fill any field that the incoming JSON leaves out or sets to null.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.poi.model.SolraZoPOI;

import java.io.IOException;
import java.util.List;

 abstract class $AutoValue_Reward_Eligibility extends $$AutoValue_Reward_Eligibility {
  $AutoValue_Reward_Eligibility(final String poiUuid, final List<SolraZoPOI> poi) {
    super(poiUuid, poi);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Reward.Eligibility> {
    private final TypeAdapter<String> poiUuidAdapter;
    private final TypeAdapter<List<SolraZoPOI>> poiAdapter;
    private String defaultPoiUuid = null;
    private List<SolraZoPOI> defaultPoi = null;
    public GsonTypeAdapter(Gson gson) {
      this.poiUuidAdapter = gson.getAdapter(String.class);
      // The parameterized token gives Gson the element type, so each list entry is decoded as a
      // SolraZoPOI rather than as a generic map; the cast to the typed adapter is unchecked.
      this.poiAdapter = (TypeAdapter<List<SolraZoPOI>>) gson.getAdapter(TypeToken.getParameterized(List.class, SolraZoPOI.class));
    }
    public GsonTypeAdapter setDefaultPoiUuid(String defaultPoiUuid) {
      this.defaultPoiUuid = defaultPoiUuid;
      return this;
    }
    public GsonTypeAdapter setDefaultPoi(List<SolraZoPOI> defaultPoi) {
      this.defaultPoi = defaultPoi;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, Reward.Eligibility object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("poiUuid");
      poiUuidAdapter.write(jsonWriter, object.poiUuid());
      jsonWriter.name("poi");
      poiAdapter.write(jsonWriter, object.poi());
      jsonWriter.endObject();
    }
    @Override
    public Reward.Eligibility read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are read at each call, so a setter affects only the reads that follow it; with no
      // setter called, absent fields stay null.
      String poiUuid = defaultPoiUuid;
      List<SolraZoPOI> poi = defaultPoi;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so for {"poi":null} the field keeps its default
        // instead of being assigned by the delegate adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "poiUuid": {
            poiUuid = poiUuidAdapter.read(jsonReader);
            break;
          }
          case "poi": {
            poi = poiAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested objects included, so extra
          // fields do not stop the parse.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Reward_Eligibility(poiUuid, poi);
    }
  }
}
