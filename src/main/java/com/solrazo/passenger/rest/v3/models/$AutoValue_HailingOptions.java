/*
 * Reads and writes HailingOptions as JSON with Gson, holding a driver indicator string and a list
 * of pairing modes. write outputs both keys in a fixed order, and read starts from configurable
 * defaults and overwrites them with any non-null values it finds. Unknown keys are skipped. The
 * setDefault methods must be called before read to take effect. They change state shared by every
 * later read that uses the same adapter instance.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_HailingOptions extends $$AutoValue_HailingOptions {

  $AutoValue_HailingOptions(
      String driverIndicator,
      List<String> pairingModes) {
    // Both values are passed straight to the superclass constructor, which holds them.
    super(driverIndicator, pairingModes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HailingOptions> {

    private final TypeAdapter<String> driverIndicatorAdapter;

    private final TypeAdapter<List<String>> pairingModesAdapter;

    /**
     * Starting value for driverIndicator when the JSON omits the key or gives null for it; left
     * unset, it stays null.
     */
    private String defaultDriverIndicator = null;

    private List<String> defaultPairingModes = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // Both delegate adapters are looked up once, in the constructor, and then reused for every
      // read and write.
      this.driverIndicatorAdapter = gson.getAdapter(String.class);
      // A parameterized TypeToken lets Gson pick the adapter for List<String>. A raw List.class
      // would lose the element type.
      this.pairingModesAdapter = gson.getAdapter(
          (TypeToken<List<String>>) TypeToken.getParameterized(List.class, String.class));
    }

    public GsonTypeAdapter setDefaultDriverIndicator(String defaultDriverIndicator) {
      this.defaultDriverIndicator = defaultDriverIndicator;
      return this;
    }

    public GsonTypeAdapter setDefaultPairingModes(List<String> defaultPairingModes) {
      this.defaultPairingModes = defaultPairingModes;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HailingOptions object) throws IOException {
      // A null HailingOptions is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("driverIndicator");
      // A null driverIndicator is passed to the delegate adapter, which decides how a null field
      // is written.
      driverIndicatorAdapter.write(jsonWriter, object.driverIndicator());
      jsonWriter.name("pairingModes");
      pairingModesAdapter.write(jsonWriter, object.pairingModes());
      jsonWriter.endObject();
    }

    @Override
    public HailingOptions read(JsonReader jsonReader) throws IOException {
      // A JSON null reads back as a null HailingOptions, consuming the token so the reader moves
      // past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values start at the defaults, so a key that is absent or null keeps its default. For
      // example, with setDefaultDriverIndicator("x") and input {"pairingModes":["a"]}, the result
      // is ("x", ["a"]).
      String variableDriverIndicator = defaultDriverIndicator;
      List<String> variablePairingModes = defaultPairingModes;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored instead of overriding the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "driverIndicator": {
            variableDriverIndicator = driverIndicatorAdapter.read(jsonReader);
            break;
          }
          case "pairingModes": {
            variablePairingModes = pairingModesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys have their whole value skipped, nested objects included, so the
            // reader stays aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_HailingOptions(
          variableDriverIndicator,
          variablePairingModes);
    }
  }

}
