/*
 * Converts a response holding a single message string to and from JSON with Gson. A nested adapter
 * writes the message key and reads it back, falling back to a default that can be set.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RequestProfileActivationSmsResponse extends $AutoValue_RequestProfileActivationSmsResponse {
  AutoValue_RequestProfileActivationSmsResponse(
      final String message) {
    super(message);
  }

public static final class GsonTypeAdapter extends TypeAdapter<RequestProfileActivationSmsResponse> {

    private final TypeAdapter<String> messageAdapter;
    /**
     * Returned as the message when the key is missing or its value is JSON null; it stays null
     * unless setDefaultMessage is called first.
     */
    private String defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RequestProfileActivationSmsResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }

    @Override
    public RequestProfileActivationSmsResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null response once the token has been consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reset from the default on every read, so both {} and {"message": null} give
      // defaultMessage.
      String localMessage = this.defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "message": {
            localMessage = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            // The value of any other key is skipped whole; for example,
            // {"message":"ok","extra":[1,2]} reads as message "ok".
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RequestProfileActivationSmsResponse(localMessage);
    }
  }

}
