/*
 * Concrete LoginV3Response together with a Gson TypeAdapter for it. The adapter writes the token
 * as a single-field JSON object and reads it back. Reading starts from an optional default token,
 * ignores unknown names and null values, and builds the result through the null-checking
 * constructor.
 */
package com.solrazo.passenger.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginV3Response extends $AutoValue_LoginV3Response {

  AutoValue_LoginV3Response(
      String authenticationToken) {
    super(authenticationToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginV3Response> {
    private final TypeAdapter<String> authenticationTokenAdapter;
    /**
     * Null unless setDefaultAuthenticationToken is called. The setter returns this so calls can be
     * chained.
     */
    private String defaultAuthenticationToken = null;

    public GsonTypeAdapter(Gson gson) {
      this.authenticationTokenAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultAuthenticationToken(String defaultAuthenticationToken) {
      this.defaultAuthenticationToken = defaultAuthenticationToken;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LoginV3Response object) throws IOException {
      // A null response is written as JSON null; read maps JSON null back to a null response.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("authenticationToken");
      authenticationTokenAdapter.write(jsonWriter, object.authenticationToken());
      jsonWriter.endObject();
    }

    @Override
    public LoginV3Response read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String authenticationToken = this.defaultAuthenticationToken;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so an explicit null keeps the default instead of
        // overwriting it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "authenticationToken": {
            authenticationToken = authenticationTokenAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If no non-null authenticationToken was read and no default was set, the token is still
      // null here and the constructor throws NullPointerException.
      return new AutoValue_LoginV3Response(
          authenticationToken);
    }
  }
}
