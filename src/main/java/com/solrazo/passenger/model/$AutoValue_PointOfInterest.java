/*
 * Converts PointOfInterest, a pair of a PoiData and a PointOfInterest.State, to and from JSON with
 * Gson, and forwards both values to the superclass constructor. GsonTypeAdapter delegates each
 * member to the adapter Gson resolves for its type. The nested PoiData is therefore encoded by
 * whatever adapter the Gson instance uses for PoiData. read falls back to settable defaults for
 * keys that are missing or hold JSON null.
 */
package com.solrazo.passenger.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PointOfInterest extends $$AutoValue_PointOfInterest {

  $AutoValue_PointOfInterest(
      PoiData poiData,
      PointOfInterest.State state) {
    super(poiData, state);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PointOfInterest> {
    private final TypeAdapter<PoiData> poiDataAdapter;
    private final TypeAdapter<PointOfInterest.State> stateAdapter;
    private PoiData defaultPoiData = null;
    private PointOfInterest.State defaultState = null;

    public GsonTypeAdapter(Gson gson) {
      // Lookups happen once, at construction, so the Gson instance must already be able to produce
      // adapters for PoiData and State at this point.
      this.poiDataAdapter = gson.getAdapter(PoiData.class);
      this.stateAdapter = gson.getAdapter(PointOfInterest.State.class);
    }

    public GsonTypeAdapter setDefaultPoiData(PoiData defaultPoiData) {
      this.defaultPoiData = defaultPoiData;
      return this;
    }

    public GsonTypeAdapter setDefaultState(PointOfInterest.State defaultState) {
      this.defaultState = defaultState;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PointOfInterest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("poiData");
      poiDataAdapter.write(jsonWriter, object.poiData());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.state());
      jsonWriter.endObject();
    }

    @Override
    public PointOfInterest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so an object holding only a "state" key yields the default
      // poiData. That default is null unless setDefaultPoiData was called.
      PoiData defaultPoiData = this.defaultPoiData;
      PointOfInterest.State defaultState = this.defaultState;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "poiData": {
            defaultPoiData = poiDataAdapter.read(jsonReader);
            // break leaves only the switch; the while loop goes on to the next key.
            break;
          }
          case "state": {
            defaultState = stateAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Built from the last non-null value read for each key, or from its default when the key
      // never carried one.
      return new AutoValue_PointOfInterest(
          defaultPoiData,
          defaultState);
    }
  }

}
