/*
 * Converts API error entities, a status number plus property, message, developer message and code
 * strings, to and from JSON with Gson. The nested adapter resolves a delegate per field once and
 * keeps a default per field that can be set. read starts from those defaults and replaces each one
 * only when its key appears with a non-null value. write and read use the same five keys, and read
 * skips any others.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ResponseErrorEntity extends $AutoValue_ResponseErrorEntity {
  AutoValue_ResponseErrorEntity(
      final int httpStatus, 
      final String property, 
      final String message, 
      final String developerMessage, 
      final String code) {
    super(httpStatus, property, message, developerMessage, code);
  }

/**
 * Its only mutable state is the defaults, so one instance can be shared; setting a default changes
 * the outcome of every later read.
 */
public static final class GsonTypeAdapter extends TypeAdapter<ResponseErrorEntity> {

    private final TypeAdapter<Integer> httpStatusAdapter;
    private final TypeAdapter<String> propertyAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> developerMessageAdapter;
    private final TypeAdapter<String> codeAdapter;
    /**
     * Zero rather than null because httpStatus is a primitive int, so a body without httpStatus
     * reads as status 0.
     */
    private int defaultHttpStatus = 0;
    private String defaultProperty = null;
    private String defaultMessage = null;
    private String defaultDeveloperMessage = null;
    private String defaultCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.httpStatusAdapter = gson.getAdapter(Integer.class);
      this.propertyAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.developerMessageAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(String.class);
    }

    /**
     * The setters return this for chaining, for example new
     * GsonTypeAdapter(gson).setDefaultHttpStatus(500).
     */
    public GsonTypeAdapter setDefaultHttpStatus(int defaultHttpStatus) {
      this.defaultHttpStatus = defaultHttpStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultProperty(String defaultProperty) {
      this.defaultProperty = defaultProperty;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultDeveloperMessage(String defaultDeveloperMessage) {
      this.defaultDeveloperMessage = defaultDeveloperMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ResponseErrorEntity object) throws IOException {
      // Writes a JSON null for a null entity so that read turns it back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("httpStatus");
      httpStatusAdapter.write(jsonWriter, object.httpStatus());
      jsonWriter.name("property");
      propertyAdapter.write(jsonWriter, object.property());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("developerMessage");
      developerMessageAdapter.write(jsonWriter, object.developerMessage());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.endObject();
    }

    @Override
    public ResponseErrorEntity read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Seeded from the defaults on each call. For {"code":"E1"} the result has status 0 and a
      // null property, message and developer message, besides code "E1".
      int localHttpStatus = this.defaultHttpStatus;
      String localProperty = this.defaultProperty;
      String localMessage = this.defaultMessage;
      String localDeveloperMessage = this.defaultDeveloperMessage;
      String localCode = this.defaultCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values here keeps {"httpStatus": null} from unboxing null into the int
        // below; the default status is kept instead.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "httpStatus": {
            // The Integer from the delegate is unboxed into the int local, and a repeated key
            // overwrites the earlier value.
            localHttpStatus = httpStatusAdapter.read(jsonReader);
            break;
          }
          case "property": {
            localProperty = propertyAdapter.read(jsonReader);
            break;
          }
          case "message": {
            localMessage = messageAdapter.read(jsonReader);
            break;
          }
          case "developerMessage": {
            localDeveloperMessage = developerMessageAdapter.read(jsonReader);
            break;
          }
          case "code": {
            localCode = codeAdapter.read(jsonReader);
            break;
          }
          // Skips the full value of any other key, however deeply it is nested.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The argument order must match the constructor; the four strings share a type, so a swap
      // would still compile.
      return new AutoValue_ResponseErrorEntity(localHttpStatus, localProperty, localMessage, localDeveloperMessage, localCode);
    }
  }

}
