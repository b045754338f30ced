/*
 * Adds to $$AutoValue_HitchCheckDriverResponse a Gson TypeAdapter that writes and reads a
 * HitchCheckDriverResponse as a JSON object with keys showSwitch, isRegistered and auth. The
 * adapter takes its element adapters from the supplied Gson. Its setDefault methods set the values
 * used for keys that are absent or null in the input, and they must be called before read for them
 * to apply.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

abstract class $AutoValue_HitchCheckDriverResponse extends $$AutoValue_HitchCheckDriverResponse {

  /**
   * Passes the values straight to the superclass that stores them.
   */
  $AutoValue_HitchCheckDriverResponse(
      boolean showSwitch,
      boolean isRegistered,
      ArrayList<HitchCheckDriverResponse.Auth> auth) {
    super(
      showSwitch,
      isRegistered,
      auth);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchCheckDriverResponse> {
    private final TypeAdapter<Boolean> showSwitchAdapter;
    private final TypeAdapter<Boolean> isRegisteredAdapter;
    private final TypeAdapter<ArrayList<HitchCheckDriverResponse.Auth>> authAdapter;
    /**
     * Fallbacks used by read: false for both flags and null for auth unless a setter changes them.
     */
    private boolean defaultShowSwitch = false;
    private boolean defaultIsRegistered = false;
    private ArrayList<HitchCheckDriverResponse.Auth> defaultAuth = null;

    public GsonTypeAdapter(Gson gson) {
      this.showSwitchAdapter = gson.getAdapter(Boolean.class);
      this.isRegisteredAdapter = gson.getAdapter(Boolean.class);
      // The anonymous TypeToken subclass keeps the generic element type, so Gson parses auth
      // entries as HitchCheckDriverResponse.Auth rather than as raw objects.
      this.authAdapter = gson.getAdapter(new TypeToken<ArrayList<HitchCheckDriverResponse.Auth>>() {});
    }

    public GsonTypeAdapter setDefaultShowSwitch(boolean defaultShowSwitch) {
      this.defaultShowSwitch = defaultShowSwitch;
      return this;
    }

    public GsonTypeAdapter setDefaultIsRegistered(boolean defaultIsRegistered) {
      this.defaultIsRegistered = defaultIsRegistered;
      return this;
    }

    public GsonTypeAdapter setDefaultAuth(ArrayList<HitchCheckDriverResponse.Auth> defaultAuth) {
      this.defaultAuth = defaultAuth;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HitchCheckDriverResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all three keys in a fixed order on every call.
      jsonWriter.beginObject();
      jsonWriter.name("showSwitch");
      showSwitchAdapter.write(jsonWriter, object.getShowSwitch());
      jsonWriter.name("isRegistered");
      isRegisteredAdapter.write(jsonWriter, object.getIsRegistered());
      jsonWriter.name("auth");
      authAdapter.write(jsonWriter, object.getAuth());
      jsonWriter.endObject();
    }

    @Override
    public HitchCheckDriverResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies the defaults into locals so that a read fills only its own values and leaves the
      // adapter's settings intact for later reads.
      boolean defaultShowSwitch = this.defaultShowSwitch;
      boolean defaultIsRegistered = this.defaultIsRegistered;
      ArrayList<HitchCheckDriverResponse.Auth> defaultAuth = this.defaultAuth;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so {"showSwitch": null} yields the
        // default false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "showSwitch":
            defaultShowSwitch = showSwitchAdapter.read(jsonReader);
            continue;
          case "isRegistered":
            defaultIsRegistered = isRegisteredAdapter.read(jsonReader);
            continue;
          case "auth":
            defaultAuth = authAdapter.read(jsonReader);
            continue;
          // Unknown keys are skipped whole, nested objects included, so extra fields in the input
          // don't break parsing.
          default:
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      return new AutoValue_HitchCheckDriverResponse(
          defaultShowSwitch,
          defaultIsRegistered,
          defaultAuth);
    }
  }

}
