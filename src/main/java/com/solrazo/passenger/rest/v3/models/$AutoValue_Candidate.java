package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Candidate extends $$AutoValue_Candidate {

  $AutoValue_Candidate(
      final String alias,
      final boolean isBidding) {
    super(alias, isBidding);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<com.solrazo.passenger.rest.v3.models.Candidate> {

    private final TypeAdapter<String> aliasAdapter;
    private final TypeAdapter<Boolean> isBiddingAdapter;
    private String defaultAlias = null;
    /**
     * This is a primitive default, so a missing or null "isBidding" reads as false unless
     * setDefaultIsBidding changed it.
     */
    private boolean defaultIsBidding = false;

    public GsonTypeAdapter(Gson gson) {
      this.aliasAdapter = gson.getAdapter(String.class);
      this.isBiddingAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultAlias(String defaultAlias) {
      this.defaultAlias = defaultAlias;
      return this;
    }

    public GsonTypeAdapter setDefaultIsBidding(boolean defaultIsBidding) {
      this.defaultIsBidding = defaultIsBidding;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, com.solrazo.passenger.rest.v3.models.Candidate object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("alias");
      aliasAdapter.write(jsonWriter, object.alias());
      jsonWriter.name("isBidding");
      // The primitive is boxed to Boolean for the adapter, so true or false is always written,
      // never null.
      isBiddingAdapter.write(jsonWriter, object.isBidding());
      jsonWriter.endObject();
    }

    @Override
    public com.solrazo.passenger.rest.v3.models.Candidate read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For {"isBidding": true, "rank": 3} the alias keeps its default, isBidding becomes true,
      // and "rank" is skipped.
      String alias = this.defaultAlias;
      boolean isBidding = this.defaultIsBidding;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and ignored, so the field keeps whatever value it already
        // has instead of being set to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "alias": {
            alias = aliasAdapter.read(jsonReader);
            break;
          }
          case "isBidding": {
            // The Boolean from the adapter is unboxed into the primitive local.
            isBidding = isBiddingAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys have their whole value skipped, including nested arrays or objects.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Candidate(
          alias,
          isBidding);
    }
  }
}
