/*
 * Concrete request type plus a Gson TypeAdapter that turns PatchProfileRequest to and from a JSON
 * object keyed "name", "phoneNumber", "email" and "otp". The adapter is built once from a Gson
 * instance and may be given per-field defaults through chained setters. read() then starts each
 * field from its default and overwrites it with any non-null value found in the object. write()
 * emits the four keys in a fixed order.
 */
package com.solrazo.passenger.rest.model.profile;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PatchProfileRequest extends $AutoValue_PatchProfileRequest {

  /**
   * Only passes the values up; all storage and behavior live in the abstract parent.
   */
  AutoValue_PatchProfileRequest(
      String name,
      String phoneNumber,
      String email,
      String otp) {
    super(name, phoneNumber, email, otp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchProfileRequest> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> otpAdapter;
    /**
     * Defaults stay null unless set, and read() uses them for keys that are absent or JSON null;
     * since they are instance state, set them before the adapter is shared.
     */
    private String defaultName = null;
    private String defaultPhoneNumber = null;
    private String defaultEmail = null;
    private String defaultOtp = null;

    /**
     * Each field gets its own String adapter from the given Gson, so any String adapter registered
     * on that Gson is the one used.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.otpAdapter = gson.getAdapter(String.class);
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

    public GsonTypeAdapter setDefaultOtp(String defaultOtp) {
      this.defaultOtp = defaultOtp;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PatchProfileRequest object) throws IOException {
      // A null request becomes JSON null rather than an empty object.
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
      jsonWriter.name("otp");
      otpAdapter.write(jsonWriter, object.otp());
      jsonWriter.endObject();
    }

    @Override
    public PatchProfileRequest read(JsonReader jsonReader) throws IOException {
      // JSON null at the top level yields a null request, and the null token is consumed so the
      // reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String phoneNumber = defaultPhoneNumber;
      String email = defaultEmail;
      String otp = defaultOtp;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving the field at its default; for example
        // {"email":null} with defaultEmail "x" gives email "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "phoneNumber": {
            phoneNumber = phoneNumberAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          case "otp": {
            otp = otpAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the JSON do not fail parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PatchProfileRequest(
          name,
          phoneNumber,
          email,
          otp);
    }
  }

}
