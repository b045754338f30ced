/*
 * Supplies the concrete pin-and-email request type and a Gson TypeAdapter for the JSON object form
 * {"pin": ..., "email": ...}. Writing emits pin then email; reading accepts the members in any
 * order, starting each from its own configurable default and overwriting it when the member
 * appears with a non-null value. Members with other names are skipped.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SetupPinRequest extends $AutoValue_SetupPinRequest {

  AutoValue_SetupPinRequest(
      String pin,
      String email) {
    super(pin, email);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<SetupPinRequest> {
    private final TypeAdapter<String> pinAdapter;
    private final TypeAdapter<String> emailAdapter;

    /**
     * Both defaults start null, so without the setters each member must be present in the JSON.
     */
    private String defaultPin = null;
    private String defaultEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.pinAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPin(String object) {
      this.defaultPin = object;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String object) {
      this.defaultEmail = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SetupPinRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pin");
      pinAdapter.write(jsonWriter, object.pin());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    public SetupPinRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String pin = defaultPin;
      String email = defaultEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null for either member is discarded before the switch, so the earlier value or default
        // stays in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "pin": {
            pin = pinAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If either value is still null here, for example {"pin":"1234"} with no default email, the
      // constructor throws NullPointerException naming that field, pin checked first.
      return new AutoValue_SetupPinRequest(pin, email);
    }
  }
}
