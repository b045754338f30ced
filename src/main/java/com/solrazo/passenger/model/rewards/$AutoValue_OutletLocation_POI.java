/*
 * Converts point-of-interest values to and from a JSON object with the keys id, uuid and address,
 * plus coordinate. The nested Gson TypeAdapter uses a String adapter for the two identifiers. It
 * hands address and coordinate to whatever adapters the Gson instance supplies for those types, so
 * their JSON shape is decided there. Defaults set through the chained setters seed every read. A
 * missing or JSON-null key leaves the default in place, and unknown keys are skipped.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_OutletLocation_POI extends $$AutoValue_OutletLocation_POI {
  $AutoValue_OutletLocation_POI(
      String id,
      String uuid,
      OutletLocation.Address address,
      OutletLocation.Coordinate coordinate) {
    super(id, uuid, address, coordinate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OutletLocation.POI> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> uuidAdapter;
    private final TypeAdapter<OutletLocation.Address> addressAdapter;
    private final TypeAdapter<OutletLocation.Coordinate> coordinateAdapter;
    /**
     * All defaults start as null. An object read without a key, or with that key set to null,
     * therefore carries null for it unless a setter was called first.
     */
    private String defaultId = null;
    private String defaultUuid = null;
    private OutletLocation.Address defaultAddress = null;
    private OutletLocation.Coordinate defaultCoordinate = null;

    /**
     * Looks up the four delegate adapters once, and each read and write reuses them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.uuidAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(OutletLocation.Address.class);
      this.coordinateAdapter = gson.getAdapter(OutletLocation.Coordinate.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUuid(String defaultUuid) {
      this.defaultUuid = defaultUuid;
      return this;
    }

    public GsonTypeAdapter setDefaultAddress(OutletLocation.Address defaultAddress) {
      this.defaultAddress = defaultAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultCoordinate(OutletLocation.Coordinate defaultCoordinate) {
      this.defaultCoordinate = defaultCoordinate;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OutletLocation.POI object) throws IOException {
      // A null POI becomes JSON null. A non-null POI always gets all four names, in the order id,
      // uuid, address, coordinate.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("uuid");
      uuidAdapter.write(jsonWriter, object.uuid());
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.address());
      jsonWriter.name("coordinate");
      coordinateAdapter.write(jsonWriter, object.coordinate());
      jsonWriter.endObject();
    }

    @Override
    public OutletLocation.POI read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      String uuid = defaultUuid;
      OutletLocation.Address address = defaultAddress;
      OutletLocation.Coordinate coordinate = defaultCoordinate;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so it cannot overwrite a default set through a
        // setter. Example: {"id":"7","address":null} after setDefaultAddress(a) gives id "7" and
        // address a, with uuid and coordinate taken from their defaults.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            uuid = uuidAdapter.read(jsonReader);
            break;
          }
          case "address": {
            address = addressAdapter.read(jsonReader);
            break;
          }
          case "coordinate": {
            coordinate = coordinateAdapter.read(jsonReader);
            break;
          }
          default: {
            // Consumes the whole value of an unknown key, including any nested object or array,
            // before the loop asks for the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_OutletLocation_POI(id, uuid, address, coordinate);
    }
  }
}
