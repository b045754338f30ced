/*
 * Carries a tier privilege's description and icon URL and turns it into and out of a JSON object
 * through Gson. The constructor hands both strings straight to the superclass, and the nested
 * adapter is the only JSON path. Its write method emits both members by name. Its read method
 * starts from the adapter's defaults, replaces each one that a non-null JSON member supplies, and
 * builds a new instance. Defaults take effect only if they are set through the chained setters
 * before read runs.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TierPrivilege_Privilege extends $AutoValue_TierPrivilege_Privilege {

  AutoValue_TierPrivilege_Privilege(
      final String privilegeDescription,
      final String privilegeIconUrl) {
    super(privilegeDescription, privilegeIconUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TierPrivilege.Privilege> {
    private final TypeAdapter<String> privilegeDescriptionAdapter;
    private final TypeAdapter<String> privilegeIconUrlAdapter;
    /**
     * Both defaults start as null and seed every read, so a member absent from the JSON keeps this
     * value.
     */
    private String defaultPrivilegeDescription = null;
    private String defaultPrivilegeIconUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.privilegeDescriptionAdapter = gson.getAdapter(String.class);
      this.privilegeIconUrlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns the adapter itself so both setters can be chained after construction.
     */
    public GsonTypeAdapter setDefaultPrivilegeDescription(String defaultPrivilegeDescription) {
      this.defaultPrivilegeDescription = defaultPrivilegeDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultPrivilegeIconUrl(String defaultPrivilegeIconUrl) {
      this.defaultPrivilegeIconUrl = defaultPrivilegeIconUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TierPrivilege.Privilege object) throws IOException {
      // A null privilege is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("privilegeDescription");
      privilegeDescriptionAdapter.write(jsonWriter, object.privilegeDescription());
      jsonWriter.name("privilegeIconUrl");
      privilegeIconUrlAdapter.write(jsonWriter, object.privilegeIconUrl());
      jsonWriter.endObject();
    }

    @Override
    public TierPrivilege.Privilege read(JsonReader jsonReader) throws IOException {
      JsonToken _jsonToken = jsonReader.peek();
      if (_jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String privilegeDescription = defaultPrivilegeDescription;
      String privilegeIconUrl = defaultPrivilegeIconUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        _jsonToken = jsonReader.peek();
        // An explicit JSON null is consumed and ignored rather than assigned, so
        // {"privilegeDescription":null} still leaves the default in place.
        if (_jsonToken == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "privilegeDescription": {
            privilegeDescription = privilegeDescriptionAdapter.read(jsonReader);
            break;
          }
          case "privilegeIconUrl": {
            privilegeIconUrl = privilegeIconUrlAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised members are skipped whole, nested objects included, so extra fields in
            // the JSON do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader is left just past this object for whatever the
      // caller reads next.
      jsonReader.endObject();
      return new AutoValue_TierPrivilege_Privilege(privilegeDescription, privilegeIconUrl);
    }
  }
}
