/*
 * Passes an address's name, combined address and city up to the parent constructor, and supplies a
 * Gson TypeAdapter that turns an Address into a JSON object and back. Reading starts every field
 * from a configurable default and overwrites it only with non-null JSON values, then builds
 * AutoValue_RewardEligibility_Address from the result.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RewardEligibility_Address extends $$AutoValue_RewardEligibility_Address {

  $AutoValue_RewardEligibility_Address(
      String name,
      String combinedAddress,
      RewardEligibility.City city) {
    super(name, combinedAddress, city);
  }

  /**
   * Reads and writes the keys "name", "combinedAddress" and "city". The field adapters are taken
   * from the Gson instance once, when the adapter is built.
   */
  static public final class GsonTypeAdapter extends TypeAdapter<RewardEligibility.Address> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> combinedAddressAdapter;
    private final TypeAdapter<RewardEligibility.City> cityAdapter;
    /**
     * Defaults stay null unless a setter is called. Each setter returns this so calls can be
     * chained, and it affects only reads that start after it.
     */
    private String defaultName = null;
    private String defaultCombinedAddress = null;
    private RewardEligibility.City defaultCity = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.combinedAddressAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(RewardEligibility.City.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultCombinedAddress(String defaultCombinedAddress) {
      this.defaultCombinedAddress = defaultCombinedAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(RewardEligibility.City defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardEligibility.Address object) throws IOException {
      // A null Address is written as a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // All three keys are written every time, in fixed order, and each value goes to its field's
      // adapter even when it is null.
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("combinedAddress");
      combinedAddressAdapter.write(jsonWriter, object.combinedAddress());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.endObject();
    }

    @Override
    public RewardEligibility.Address read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null instead of an Address.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys missing from the JSON leave these locals at their defaults.
      String name = defaultName;
      String combinedAddress = defaultCombinedAddress;
      RewardEligibility.City city = defaultCity;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so the field keeps its default. With
        // defaultName "X", the input {"name":null} gives name "X", not null.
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
          case "combinedAddress": {
            combinedAddress = combinedAddressAdapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, even a nested object or array.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RewardEligibility_Address(name, combinedAddress, city);
    }
  }

}
