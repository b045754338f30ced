/*
 * Converts a record of four strings (id, name, account, number) between JSON and an immutable
 * response object. A nested Gson adapter pairs each field with a String delegate taken from the
 * supplied Gson and with a fallback value. Serialization writes all four keys in a fixed order.
 * Deserialization builds a fresh instance from whatever keys are present, and any field not
 * supplied keeps its fallback. The fallbacks are adapter state shared by every later read.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_HitchGetBankInfoResponse extends $AutoValue_HitchGetBankInfoResponse {

  AutoValue_HitchGetBankInfoResponse(
      final String id,
      final String name,
      final String account,
      final String number) {
    super(id, name, account, number);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchGetBankInfoResponse> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> accountAdapter;
    private final TypeAdapter<String> numberAdapter;
    /**
     * The fallbacks start as null, so a key that is missing or null leaves that field null unless
     * a setter has replaced it.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultAccount = null;
    private String defaultNumber = null;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.accountAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns the adapter so calls can be chained, as in new
     * GsonTypeAdapter(gson).setDefaultName("").setDefaultNumber("").
     */
    public GsonTypeAdapter setDefaultId(final String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultAccount(final String defaultAccount) {
      this.defaultAccount = defaultAccount;
      return this;
    }

    public GsonTypeAdapter setDefaultNumber(final String defaultNumber) {
      this.defaultNumber = defaultNumber;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HitchGetBankInfoResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("account");
      this.accountAdapter.write(jsonWriter, object.account());
      jsonWriter.name("number");
      this.numberAdapter.write(jsonWriter, object.number());
      jsonWriter.endObject();
    }

    @Override
    public HitchGetBankInfoResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Anything other than an object at this point, such as an array, makes beginObject throw and
      // fails the read.
      jsonReader.beginObject();
      String id = this.defaultId;
      String name = this.defaultName;
      String account = this.defaultAccount;
      String number = this.defaultNumber;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Null values are consumed without being assigned, so they never overwrite a fallback.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "account": {
            account = this.accountAdapter.read(jsonReader);
            break;
          }
          case "number": {
            number = this.numberAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their full value, so the response can carry fields
            // this object does not model.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Trace: {"number":"12","id":"7","bank":"x"} yields id "7", name and account at their
      // fallbacks, and number "12". The key "bank" is skipped.
      return new AutoValue_HitchGetBankInfoResponse(id, name, account, number);
    }
  }
}
