/*
 * Converts SolraZoPOI.MetaData to and from a JSON object with source and api keys, using one
 * String adapter from Gson for each. Write emits both keys in order. Read seeds each field from
 * its default, replaces it from a matching non-null key, skips everything else, and builds an
 * AutoValue_SolraZoPOI_MetaData.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SolraZoPOI_MetaData extends $$AutoValue_SolraZoPOI_MetaData {

  $AutoValue_SolraZoPOI_MetaData(
      String source,
      String api) {
    super(source, api);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SolraZoPOI.MetaData> {
    private final TypeAdapter<String> sourceAdapter;
    private final TypeAdapter<String> apiAdapter;
    /**
     * These are used for keys that are absent or null. Set them before reading, because each read
     * copies them at its start.
     */
    private String defaultSource = null;
    private String defaultApi = null;

    @SuppressWarnings("unused")
    public GsonTypeAdapter(Gson gson) {
      sourceAdapter = gson.getAdapter(String.class);
      apiAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultSource(String defaultSource) {
      this.defaultSource = defaultSource;
      return this;
    }

    public GsonTypeAdapter setDefaultApi(String defaultApi) {
      this.defaultApi = defaultApi;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SolraZoPOI.MetaData object) throws IOException {
      // A null MetaData is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("source");
      sourceAdapter.write(jsonWriter, object.source());
      jsonWriter.name("api");
      apiAdapter.write(jsonWriter, object.api());
      jsonWriter.endObject();
    }

    @Override
    public SolraZoPOI.MetaData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String source = defaultSource;
      String api = defaultApi;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null keeps the default. For example, {"source": null, "api": "v2"} yields
        // source = defaultSource and api "v2".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "source": {
            source = sourceAdapter.read(jsonReader);
            break;
          }
          case "api": {
            api = apiAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped whole.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SolraZoPOI_MetaData(
          source,
          api);
    }
  }
}
