/*
 * Supplies the concrete token response type and a Gson TypeAdapter that maps it to and from a JSON
 * object with one "mfaPinToken" member. The read loop takes member names one at a time, discards
 * null values, keeps the last "mfaPinToken" string, and skips all other members before closing the
 * object.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ValidatePinResponse extends $AutoValue_ValidatePinResponse {

  AutoValue_ValidatePinResponse(
      String mfaPinToken) {
    super(mfaPinToken);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<ValidatePinResponse> {
    private final TypeAdapter<String> mfaPinTokenAdapter;

    /**
     * With no default set, a response lacking mfaPinToken fails in the constructor with
     * NullPointerException instead of producing a value.
     */
    private String defaultMfaPinToken = null;

    public GsonTypeAdapter(Gson gson) {
      this.mfaPinTokenAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultMfaPinToken(String object) {
      this.defaultMfaPinToken = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ValidatePinResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("mfaPinToken");
      // Writes the token through the String adapter obtained from the Gson instance passed at
      // construction.
      mfaPinTokenAdapter.write(jsonWriter, object.mfaPinToken());
      jsonWriter.endObject();
    }

    @Override
    public ValidatePinResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String mfaPinToken = defaultMfaPinToken;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "mfaPinToken": {
            mfaPinToken = mfaPinTokenAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject must follow the loop to consume the closing brace before the value is built.
      jsonReader.endObject();
      return new AutoValue_ValidatePinResponse(mfaPinToken);
    }
  }
}
