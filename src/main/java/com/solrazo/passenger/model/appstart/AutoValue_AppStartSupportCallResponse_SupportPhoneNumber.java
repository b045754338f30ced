/*
 * Holds one support phone entry, a display text and a phone number, and maps it to and from a
 * two-name JSON object. The constructor forwards both strings to its superclass. The nested
 * adapter fetches Gson's String adapter for each field once and writes displayText before
 * phoneNumber. When reading, it begins from defaults kept on the adapter instance, which the
 * chained setters must change before read is called.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppStartSupportCallResponse_SupportPhoneNumber extends $AutoValue_AppStartSupportCallResponse_SupportPhoneNumber {

  AutoValue_AppStartSupportCallResponse_SupportPhoneNumber(
    final String displayText,
    final String phoneNumber
  ) {
    super(displayText, phoneNumber);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartSupportCallResponse.SupportPhoneNumber> {
    private final TypeAdapter<String> displayTextAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private String defaultDisplayText = null;
    private String defaultPhoneNumber = null;

    public GsonTypeAdapter(Gson gson) {
      this.displayTextAdapter = gson.getAdapter(String.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so both defaults can be chained right after construction.
     */
    public GsonTypeAdapter setDefaultDisplayText(String displayText) {
      this.defaultDisplayText = displayText;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoneNumber(String phoneNumber) {
      this.defaultPhoneNumber = phoneNumber;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartSupportCallResponse.SupportPhoneNumber object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("displayText");
      displayTextAdapter.write(jsonWriter, object.displayText());
      jsonWriter.name("phoneNumber");
      phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
      jsonWriter.endObject();
    }

    @Override
    public AppStartSupportCallResponse.SupportPhoneNumber read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String displayText = this.defaultDisplayText;
      String phoneNumber = this.defaultPhoneNumber;
      // Name order in the input does not matter: for
      // {"phoneNumber":"123","displayText":null,"x":{}}, phoneNumber becomes "123", the null
      // displayText is consumed and the default is kept, and the object under x is skipped whole.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "displayText": {
            displayText = displayTextAdapter.read(jsonReader);
            break;
          }
          case "phoneNumber": {
            phoneNumber = phoneNumberAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs every name inside to have been consumed, which the loop ensures by
      // reading, nulling or skipping each value.
      jsonReader.endObject();
      return new AutoValue_AppStartSupportCallResponse_SupportPhoneNumber(
        displayText,
        phoneNumber);
    }
  }
}
