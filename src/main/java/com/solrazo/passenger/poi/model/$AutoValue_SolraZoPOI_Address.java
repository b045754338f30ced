/*
 * Converts SolraZoPOI.Address to and from a JSON object whose keys name, combined_address and
 * combined_city map to the camelCase accessors. The nested GsonTypeAdapter gets a String adapter
 * for each field from Gson and writes all three keys in order. On read it fills each field from
 * its key, or from a default set beforehand through the chained setters, and then constructs an
 * AutoValue_SolraZoPOI_Address.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SolraZoPOI_Address extends $$AutoValue_SolraZoPOI_Address {

  $AutoValue_SolraZoPOI_Address(
      String name,
      String combinedAddress,
      String combinedCity) {
    super(name, combinedAddress, combinedCity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SolraZoPOI.Address> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> combinedAddressAdapter;
    private final TypeAdapter<String> combinedCityAdapter;
    /**
     * These are the fallbacks for absent or null keys. They stay null unless a setter is called
     * before reading.
     */
    private String defaultName = null;
    private String defaultCombinedAddress = null;
    private String defaultCombinedCity = null;

    @SuppressWarnings("unused")
    public GsonTypeAdapter(Gson gson) {
      nameAdapter = gson.getAdapter(String.class);
      combinedAddressAdapter = gson.getAdapter(String.class);
      combinedCityAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultCombinedAddress(String defaultCombinedAddress) {
      this.defaultCombinedAddress = defaultCombinedAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultCombinedCity(String defaultCombinedCity) {
      this.defaultCombinedCity = defaultCombinedCity;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SolraZoPOI.Address object) throws IOException {
      // A null address is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("combined_address");
      combinedAddressAdapter.write(jsonWriter, object.combinedAddress());
      jsonWriter.name("combined_city");
      combinedCityAdapter.write(jsonWriter, object.combinedCity());
      jsonWriter.endObject();
    }

    @Override
    public SolraZoPOI.Address read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String combinedAddress = defaultCombinedAddress;
      String combinedCity = defaultCombinedCity;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the field at its default. For example, {"name": null,
        // "combined_city": "Lyon"} gives name = defaultName and combinedCity "Lyon".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "combined_address": {
            combinedAddress = combinedAddressAdapter.read(jsonReader);
            break;
          }
          case "combined_city": {
            combinedCity = combinedCityAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the three are skipped together with their full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The Address is constructed only after endObject, so a malformed or truncated object throws
      // before any Address is returned.
      return new AutoValue_SolraZoPOI_Address(
          name,
          combinedAddress,
          combinedCity);
    }
  }
}
