/*
 * Reads and writes the app-start profile JSON object with Gson. The subclass constructor only
 * forwards its three values to its superclass, and the nested adapter does all the conversion.
 * Writing emits the three names in a fixed order and hands each value to a field adapter that Gson
 * resolves once in the constructor. Reading starts each field from a default held on the adapter,
 * overwrites it for each recognised name and builds a new instance at the end. The setDefault
 * methods change state shared by every later read on the same adapter instance, so they only
 * affect reads made after they are called.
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

final class AutoValue_AppStartProfileResponse extends $AutoValue_AppStartProfileResponse {

  AutoValue_AppStartProfileResponse(
      final boolean sendReceiptToConcur,
      final com.solrazo.passenger.model.appstart.AppStartProfileResponse.PIN pin,
      final ArrayList<com.solrazo.passenger.model.appstart.AppStartProfileResponse.UserGroups> userGroups) {
    super(sendReceiptToConcur, pin, userGroups);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartProfileResponse> {
    private final TypeAdapter<Boolean> sendReceiptToConcurAdapter;
    private final TypeAdapter<com.solrazo.passenger.model.appstart.AppStartProfileResponse.PIN> pinAdapter;
    private final TypeAdapter<ArrayList<com.solrazo.passenger.model.appstart.AppStartProfileResponse.UserGroups>> userGroupsAdapter;
    /**
     * Fallbacks for names that are absent or null in the input; they live on the adapter, so one
     * configured instance applies them to every object it reads.
     */
    private boolean defaultSendReceiptToConcur = false;
    private com.solrazo.passenger.model.appstart.AppStartProfileResponse.PIN defaultPin = null;
    private ArrayList<com.solrazo.passenger.model.appstart.AppStartProfileResponse.UserGroups> defaultUserGroups = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.sendReceiptToConcurAdapter = gson.getAdapter(Boolean.class);
      this.pinAdapter = gson.getAdapter(com.solrazo.passenger.model.appstart.AppStartProfileResponse.PIN.class);
      // Erasure drops the list's element type, so a parameterized token is built to get an adapter
      // for ArrayList of UserGroups; getAdapter then yields a wildcard-typed adapter, which is why
      // the cast and the unchecked suppression are needed.
      this.userGroupsAdapter = (TypeAdapter<ArrayList<com.solrazo.passenger.model.appstart.AppStartProfileResponse.UserGroups>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class,
          com.solrazo.passenger.model.appstart.AppStartProfileResponse.UserGroups.class));
    }

    /**
     * Returns this so the setters chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultSendReceiptToConcur(true).setDefaultPin(p).
     */
    public GsonTypeAdapter setDefaultSendReceiptToConcur(boolean sendReceiptToConcur) {
      this.defaultSendReceiptToConcur = sendReceiptToConcur;
      return this;
    }

    public GsonTypeAdapter setDefaultPin(PIN pin) {
      this.defaultPin = pin;
      return this;
    }

    public GsonTypeAdapter setDefaultUserGroups(ArrayList<UserGroups> userGroups) {
      this.defaultUserGroups = userGroups;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppStartProfileResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("sendReceiptToConcur");
      sendReceiptToConcurAdapter.write(jsonWriter, object.sendReceiptToConcur());
      jsonWriter.name("pin");
      // pin and userGroups may be null; they are passed as they are to their delegate adapters,
      // which decide how a null is written.
      pinAdapter.write(jsonWriter, object.pin());
      jsonWriter.name("userGroups");
      userGroupsAdapter.write(jsonWriter, object.userGroups());
      jsonWriter.endObject();
    }

    @Override
    public AppStartProfileResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean sendReceiptToConcur = this.defaultSendReceiptToConcur;
      PIN pin = this.defaultPin;
      ArrayList<UserGroups> userGroups = this.defaultUserGroups;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so {"pin":null} leaves pin at its default rather
        // than forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated name overwrites the earlier value, so the last occurrence wins; an
        // unrecognised name has its whole value, nested objects or arrays included, skipped.
        switch (_name) {
          case "sendReceiptToConcur": {
            sendReceiptToConcur = sendReceiptToConcurAdapter.read(jsonReader);
            break;
          }
          case "pin": {
            pin = pinAdapter.read(jsonReader);
            break;
          }
          case "userGroups": {
            userGroups = userGroupsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AppStartProfileResponse(
          sendReceiptToConcur,
          pin,
          userGroups);
    }
  }
}
