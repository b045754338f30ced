/*
 * Reads and writes TransferCreditsPairInfo as JSON under the keys name, phoneNumber and email,
 * while the constructor simply passes the three strings up to the null-checking base class. The
 * adapter writes all three keys in order. When reading, it starts from per-adapter default values
 * that the fluent setters change. Defaults must be set before read is called, and they stay in
 * effect for every later read on that adapter instance.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TransferCreditsPairInfo extends $$AutoValue_TransferCreditsPairInfo {
  $AutoValue_TransferCreditsPairInfo(
      String name,
      String phoneNumber,
      String email) {
    super(name, phoneNumber, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TransferCreditsPairInfo> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> emailAdapter;
    /**
     * Fallback values used when a key is absent or holds JSON null.
     */
    private String defaultName = null;
    private String defaultPhoneNumber = null;
    private String defaultEmail = null;

    /**
     * One String adapter is looked up per property from the supplied Gson instance.
     */
    public GsonTypeAdapter(Gson gson) {
      nameAdapter = gson.getAdapter(String.class);
      phoneNumberAdapter = gson.getAdapter(String.class);
      emailAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoneNumber(String defaultPhoneNumber) {
      this.defaultPhoneNumber = defaultPhoneNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TransferCreditsPairInfo object) throws IOException {
      // A null object is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("phoneNumber");
      phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    public TransferCreditsPairInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object reads as a null result.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String phoneNumber = defaultPhoneNumber;
      String email = defaultEmail;
      while (jsonReader.hasNext()) {
        String jsonKeyName = jsonReader.nextName();
        peek = jsonReader.peek();
        // A null value under any key is consumed and skipped, leaving the current value, usually
        // the default, in place.
        if (peek == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins. Unrecognized
        // keys are skipped, so extra fields are tolerated.
        switch (jsonKeyName) {
          case "name":
            name = nameAdapter.read(jsonReader);
            break;
          case "phoneNumber":
            phoneNumber = phoneNumberAdapter.read(jsonReader);
            break;
          case "email":
            email = emailAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // A property whose key was absent or null and that has no default set is handed to the
      // constructor as null.
      return new AutoValue_TransferCreditsPairInfo (
          name,
          phoneNumber,
          email);
    }
  }

}
