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

  /**
   * Maps Address to a JSON object with the keys name, combined_address and combined_city. The
   * camelCase fields use snake_case keys.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SolraZoPOI.Address> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> combinedAddressAdapter;
    private final TypeAdapter<String> combinedCityAdapter;
    /**
     * All defaults start null, so reading {} yields an Address with three null values.
     */
    private String defaultName = null;
    private String defaultCombinedAddress = null;
    private String defaultCombinedCity = null;

    @SuppressWarnings("unused")
    public GsonTypeAdapter(Gson gson) {
      nameAdapter = gson.a(String.class);
      combinedAddressAdapter = gson.a(String.class);
      combinedCityAdapter = gson.a(String.class);
    }

    /**
     * Returns this for chaining. The new default affects only reads made after the call.
     */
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
      // A null Address gets only the f() call and no object.
      if (object == null) {
        jsonWriter.f();
        return;
      }
      jsonWriter.d();
      jsonWriter.a("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.a("combined_address");
      combinedAddressAdapter.write(jsonWriter, object.combinedAddress());
      jsonWriter.a("combined_city");
      combinedCityAdapter.write(jsonWriter, object.combinedCity());
      jsonWriter.e();
    }

    @Override
    public SolraZoPOI.Address read(JsonReader jsonReader) throws IOException {
      if (jsonReader.f() == JsonToken.NULL) {
        jsonReader.j();
        return null;
      }
      jsonReader.c();
      String name = defaultName;
      String combinedAddress = defaultCombinedAddress;
      String combinedCity = defaultCombinedCity;
      while (jsonReader.e()) {
        String _name = jsonReader.g();
        // A JSON null leaves the current value, so {"name": null} keeps defaultName rather than
        // becoming null.
        if (jsonReader.f() == JsonToken.NULL) {
          jsonReader.j();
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
          // Keys other than the three listed change nothing.
          default: {
            jsonReader.n();
          }
        }
      }
      jsonReader.d();
      return new AutoValue_SolraZoPOI_Address(
          name,
          combinedAddress,
          combinedCity);
    }
  }
}
