/*
 * Supplies the concrete email request type plus a Gson TypeAdapter that writes it as a JSON object
 * with one "email" member and reads such objects back. Reading starts from a configurable default
 * email, overwrites it with the last non-null "email" member, skips every other member, and then
 * calls the checking constructor.
 */
package com.solrazo.passenger.rest.model.grabpin;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmailParamRequest extends $AutoValue_EmailParamRequest {

  AutoValue_EmailParamRequest(
      String email) {
    super(email);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<EmailParamRequest> {
    private final TypeAdapter<String> emailAdapter;

    /**
     * Used when the JSON lacks an email; left null, a missing email makes read end in the
     * constructor's NullPointerException.
     */
    private String defaultEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.emailAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultEmail(String object) {
      this.defaultEmail = object;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EmailParamRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    public EmailParamRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String email = defaultEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any member is consumed and ignored, so {"email": null} keeps the default
        // rather than setting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
      return new AutoValue_EmailParamRequest(email);
    }
  }
}
