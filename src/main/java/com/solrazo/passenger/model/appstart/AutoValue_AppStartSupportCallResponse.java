/*
 * Carries the support-call section of the app-start data, a flag URL string and a list of support
 * phone numbers, and converts it to and from JSON through the nested Gson adapter. The subclass
 * constructor only forwards both values to its superclass. Writing emits flagUrl and then
 * supportPhoneNumbers. Reading starts from defaults kept on the adapter, replaces them for the two
 * recognised names and skips everything else before building the instance.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_AppStartSupportCallResponse extends $AutoValue_AppStartSupportCallResponse {

  AutoValue_AppStartSupportCallResponse(
      final String flagUrl,
      final ArrayList<com.solrazo.passenger.model.appstart.AppStartSupportCallResponse.SupportPhoneNumber>supportPhoneNumbers) {
    super(flagUrl, supportPhoneNumbers);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartSupportCallResponse> {
    private final TypeAdapter<String> flagUrlAdapter;
    private final TypeAdapter<ArrayList<com.solrazo.passenger.model.appstart.AppStartSupportCallResponse.SupportPhoneNumber>> supportPhoneNumbersAdapter;
    /**
     * Fallbacks for absent or null names; when supportPhoneNumbers is missing, this same default
     * list reference is passed to the constructor on each such read.
     */
    private String defaultFlagUrl = null;
    private ArrayList<com.solrazo.passenger.model.appstart.AppStartSupportCallResponse.SupportPhoneNumber> defaultSupportPhoneNumbers = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.flagUrlAdapter = gson.getAdapter(String.class);
      // The parameterized token keeps the SupportPhoneNumber element type that erasure would drop,
      // so elements are read with Gson's adapter for that type; the cast from the wildcard adapter
      // is why the unchecked warning is suppressed.
      this.supportPhoneNumbersAdapter = (TypeAdapter<ArrayList<com.solrazo.passenger.model.appstart.AppStartSupportCallResponse.SupportPhoneNumber>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class,
          com.solrazo.passenger.model.appstart.AppStartSupportCallResponse.SupportPhoneNumber.class));
    }

    public GsonTypeAdapter setDefaultFlagUrl(String flagUrl) {
      this.defaultFlagUrl = flagUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultSupportPhoneNumbers(ArrayList<SupportPhoneNumber> supportPhoneNumbers) {
      this.defaultSupportPhoneNumbers = supportPhoneNumbers;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartSupportCallResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("flagUrl");
      // The name is written first in every case; a null flagUrl or list goes to the delegate
      // adapter, which decides how the null is written.
      flagUrlAdapter.write(jsonWriter, object.flagUrl());
      jsonWriter.name("supportPhoneNumbers");
      supportPhoneNumbersAdapter.write(jsonWriter, object.supportPhoneNumbers());
      jsonWriter.endObject();
    }

    @Override
    public AppStartSupportCallResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String flagUrl = this.defaultFlagUrl;
      ArrayList<SupportPhoneNumber> supportPhoneNumbers = this.defaultSupportPhoneNumbers;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored, so {"flagUrl":null} leaves flagUrl at its default
        // rather than forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated name keeps its last value, and unknown names are skipped whole so the reader
        // stays positioned at the next name.
        switch (_name) {
          case "flagUrl": {
            flagUrl = flagUrlAdapter.read(jsonReader);
            break;
          }
          case "supportPhoneNumbers": {
            supportPhoneNumbers = supportPhoneNumbersAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AppStartSupportCallResponse(
          flagUrl,
          supportPhoneNumbers);
    }
  }
}
