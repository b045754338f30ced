/*
 * Supplies the concrete pin-status response type and a Gson TypeAdapter that reads and writes it
 * as a JSON object with one "pinStatus" member. The adapter holds a mutable default status; read
 * seeds its local value from that default, replaces it with each non-null "pinStatus" member it
 * meets, skips anything else, and builds the value through the null-checking constructor.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SetupPinResponse extends $AutoValue_SetupPinResponse {

  AutoValue_SetupPinResponse(
      String pinStatus) {
    super(pinStatus);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<SetupPinResponse> {
    private final TypeAdapter<String> pinStatusAdapter;

    /**
     * Shared across every read made with this adapter instance, so setting it changes later reads
     * too.
     */
    private String defaultPinStatus = null;

    public GsonTypeAdapter(Gson gson) {
      this.pinStatusAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPinStatus(String object) {
      this.defaultPinStatus = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SetupPinResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pinStatus");
      pinStatusAdapter.write(jsonWriter, object.pinStatus());
      jsonWriter.endObject();
    }

    @Override
    public SetupPinResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to a null result rather than an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String pinStatus = defaultPinStatus;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "pinStatus": {
            pinStatus = pinStatusAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SetupPinResponse(pinStatus);
    }
  }
}
