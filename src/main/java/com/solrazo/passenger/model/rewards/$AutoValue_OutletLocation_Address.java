/*
 * Converts OutletLocation.Address values to and from JSON objects keyed name, combinedAddress and
 * city. The constructor only forwards its three values to the superclass. The nested Gson adapter
 * resolves one delegate adapter per field when it is built and writes the three keys in order. On
 * reading, it starts from per-field defaults, which absent or null keys leave in place, and then
 * builds an AutoValue_OutletLocation_Address.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
// THIS FILE IS AUTO GENERATE. DO NOT MODIFY. TO EXTEND THIS CLASS, SEE OutletLocation.java
// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
abstract class $AutoValue_OutletLocation_Address extends $$AutoValue_OutletLocation_Address {

  $AutoValue_OutletLocation_Address(
      String name,
      String combinedAddress,
      OutletLocation.City city) {
    super(name, combinedAddress, city);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OutletLocation.Address> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> combinedAddressAdapter;
    private final TypeAdapter<OutletLocation.City> cityAdapter;
    /**
     * Read-time fallbacks, null until set through the chained setters; every read made with this
     * adapter instance shares them.
     */
    private String defaultName = null;
    private String defaultCombinedAddress = null;
    private OutletLocation.City defaultCity = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.combinedAddressAdapter = gson.getAdapter(String.class);
      // The city is read and written by whatever adapter Gson supplies for OutletLocation.City, so
      // that adapter decides the nested object's shape.
      this.cityAdapter = gson.getAdapter(OutletLocation.City.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultCombinedAddress(String defaultCombinedAddress) {
      this.defaultCombinedAddress = defaultCombinedAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(OutletLocation.City defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OutletLocation.Address object) throws IOException {
      // A null Address becomes a JSON null literal rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("combinedAddress");
      combinedAddressAdapter.write(jsonWriter, object.combinedAddress());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.endObject();
    }

    @Override
    public OutletLocation.Address read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = this.defaultName;
      String combinedAddress = this.defaultCombinedAddress;
      OutletLocation.City city = this.defaultCity;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are dropped before the switch, so {"name": null} leaves name at defaultName
        // instead of overwriting it with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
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
          // Any other key has its value skipped in full, so the reader stays aligned on the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Locals are still null at this point when neither the JSON nor a default supplied a value.
      return new AutoValue_OutletLocation_Address(
          name,
          combinedAddress,
          city);
    }
  }
}
