/*
 * Converts TierPrivilege values, a tier string and a list of TierPrivilege.Privilege entries, to
 * and from JSON objects with Gson. How each privilege element is read or written is left to the
 * adapter the Gson instance supplies for that type. Reads start from the adapter's configurable
 * defaults, skip null and unknown keys, and let the last occurrence of a repeated key win.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_TierPrivilege extends $AutoValue_TierPrivilege {

  AutoValue_TierPrivilege(
      final String tier,
      final List<TierPrivilege.Privilege> privilegesEntitled) {
    super(tier, privilegesEntitled);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TierPrivilege> {

    private final TypeAdapter<String> tierAdapter;
    private final TypeAdapter<List<TierPrivilege.Privilege>> privilegesEntitledAdapter;
    private String defaultTier = null;
    private List<TierPrivilege.Privilege> defaultPrivilegesEntitled = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.tierAdapter = gson.getAdapter(String.class);
      // The element type is given through a parameterized TypeToken so each list entry is read as
      // TierPrivilege.Privilege rather than as a generic map; the cast is unchecked.
      this.privilegesEntitledAdapter = (TypeAdapter<List<TierPrivilege.Privilege>>) gson.getAdapter(TypeToken.getParameterized(List.class, TierPrivilege.Privilege.class));
    }

    public GsonTypeAdapter setDefaultTier(String defaultTier) {
      this.defaultTier = defaultTier;
      return this;
    }

    /**
     * The list is kept by reference and passed unchanged to every read whose input lacks
     * privilegesEntitled or has it as null.
     */
    public GsonTypeAdapter setDefaultPrivilegesEntitled(List<TierPrivilege.Privilege> defaultPrivilegesEntitled) {
      this.defaultPrivilegesEntitled = defaultPrivilegesEntitled;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TierPrivilege object) throws IOException {
      // A null TierPrivilege is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("tier");
      tierAdapter.write(jsonWriter, object.tier());
      jsonWriter.name("privilegesEntitled");
      privilegesEntitledAdapter.write(jsonWriter, object.privilegesEntitled());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TierPrivilege read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String tier = defaultTier;
      List<TierPrivilege.Privilege> privilegesEntitled = defaultPrivilegesEntitled;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null tier or list in the JSON leaves the default in place instead of clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "tier": {
            tier = tierAdapter.read(jsonReader);
            break;
          }
          case "privilegesEntitled": {
            privilegesEntitled = privilegesEntitledAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // If neither key appears and no defaults were set, both properties come out null.
      jsonReader.endObject();
      return new AutoValue_TierPrivilege(
          tier,
          privilegesEntitled);
    }

  }

}
