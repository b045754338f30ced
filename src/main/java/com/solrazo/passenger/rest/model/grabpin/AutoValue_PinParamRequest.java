/*
 * Supplies the concrete pin request type and a Gson TypeAdapter mapping it to and from a JSON
 * object with a single "pin" member. Writing emits {"pin": ...}, or a bare JSON null for a null
 * value; reading mirrors that, returning null for a JSON null.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PinParamRequest extends $AutoValue_PinParamRequest {

  AutoValue_PinParamRequest(
      String pin) {
    super(pin);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<PinParamRequest> {
    private final TypeAdapter<String> pinAdapter;

    private String defaultPin = null;

    public GsonTypeAdapter(Gson gson) {
      this.pinAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns the adapter itself so a default can be set in the same expression as construction.
     */
    public GsonTypeAdapter setDefaultPin(String object) {
      this.defaultPin = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PinParamRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pin");
      pinAdapter.write(jsonWriter, object.pin());
      jsonWriter.endObject();
    }

    @Override
    public PinParamRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the default; with input {"pin":"1","pin":"2"} the loop overwrites in turn and
      // the value ends as "2".
      String pin = defaultPin;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "pin": {
            pin = pinAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped whole, including nested objects or arrays.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PinParamRequest(pin);
    }
  }
}
