/*
 * Converts a nearby-drivers result between JSON and a value object holding service IDs, a driver
 * list and an ETA. GsonTypeAdapter fetches two list adapters and an ETA adapter from Gson when
 * constructed. Write emits three keys in fixed order, and read fills each field from its key,
 * starting from per-adapter defaults that the setters can change. A default stays when its key is
 * missing or null.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;

import java.io.IOException;
import java.util.List;

final class AutoValue_Nearby extends $AutoValue_Nearby {

  AutoValue_Nearby(
      final List<Integer> serviceIds,
      final List<NearbyTaxiDriver> drivers,
      final Eta eta) {
    super(serviceIds, drivers, eta);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Nearby> {
    private final TypeAdapter<List<Integer>> serviceIdsAdapter;
    private final TypeAdapter<List<NearbyTaxiDriver>> driversAdapter;
    /**
     * Declared with Nearby.Eta but filled from Eta.class; the assignment compiles only because
     * both name the same type, so the ETA is delegated to whatever adapter Gson holds for it.
     */
    private final TypeAdapter<Nearby.Eta> etaAdapter;
    private List<Integer> defaultServiceIds = null;
    private List<NearbyTaxiDriver> defaultDrivers = null;
    private Eta defaultEta = null;

    public GsonTypeAdapter(Gson gson) {
      // Parameterized tokens preserve the Integer and NearbyTaxiDriver element types; the casts
      // are unchecked.
      this.serviceIdsAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
      this.driversAdapter = (TypeAdapter<List<NearbyTaxiDriver>>) gson.getAdapter(TypeToken.getParameterized(List.class, NearbyTaxiDriver.class));
      this.etaAdapter = gson.getAdapter(Eta.class);
    }

    public GsonTypeAdapter setDefaultServiceIds(List<Integer> defaultServiceIds) {
      this.defaultServiceIds = defaultServiceIds;
      return this;
    }

    public GsonTypeAdapter setDefaultDrivers(List<NearbyTaxiDriver> defaultDrivers) {
      this.defaultDrivers = defaultDrivers;
      return this;
    }

    public GsonTypeAdapter setDefaultEta(Eta defaultEta) {
      this.defaultEta = defaultEta;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Nearby object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is "serviceIDs" with a capitalised suffix, unlike the accessor; read matches this
      // exact spelling.
      jsonWriter.name("serviceIDs");
      serviceIdsAdapter.write(jsonWriter, object.serviceIds());
      jsonWriter.name("drivers");
      driversAdapter.write(jsonWriter, object.drivers());
      jsonWriter.name("eta");
      etaAdapter.write(jsonWriter, object.eta());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Nearby read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With no defaults set, {"drivers":[],"eta":null} reads as null serviceIds, an empty driver
      // list and a null eta.
      List<Integer> serviceIds = this.defaultServiceIds;
      List<NearbyTaxiDriver> drivers = this.defaultDrivers;
      Eta eta = this.defaultEta;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so it cannot replace a non-null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "serviceIDs": {
            serviceIds = serviceIdsAdapter.read(jsonReader);
            break;
          }
          case "drivers": {
            drivers = driversAdapter.read(jsonReader);
            break;
          }
          case "eta": {
            eta = etaAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Nearby(serviceIds, drivers, eta);
    }
  }
}
