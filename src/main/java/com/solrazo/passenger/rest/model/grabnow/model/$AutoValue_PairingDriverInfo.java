/*
 * Adds a Gson TypeAdapter that writes a PairingDriverInfo as a JSON object with driver and vehicle
 * keys and reads it back into an AutoValue_PairingDriverInfo. The adapter delegates each value to
 * the Driver and Vehicle adapters fetched from Gson when it is built, and can be given defaults
 * that fill in missing keys.
 */
package com.solrazo.passenger.rest.model.grabnow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Vehicle;

import java.io.IOException;

abstract class $AutoValue_PairingDriverInfo
  extends $$AutoValue_PairingDriverInfo
{
  $AutoValue_PairingDriverInfo(Driver driver, Vehicle vehicle)
  {
    super(driver, vehicle);
  }
  
  public static final class GsonTypeAdapter
    extends TypeAdapter<PairingDriverInfo>
  {
    private final TypeAdapter<Driver> driverAdapter;
    /**
     * Defaults are mutable adapter state; set them before read is called, since each read starts
     * from their current values.
     */
    private Driver defaultDriver = null;
    private Vehicle defaultVehicle = null;
    private final TypeAdapter<Vehicle> vehicleAdapter;
    
    public GsonTypeAdapter(Gson gson)
    {
      this.driverAdapter = gson.getAdapter(Driver.class);
      this.vehicleAdapter = gson.getAdapter(Vehicle.class);
    }
    
    public GsonTypeAdapter setDefaultDriver(Driver defaultDriver)
    {
      this.defaultDriver = defaultDriver;
      return this;
    }
    
    public GsonTypeAdapter setDefaultVehicle(Vehicle defaultVehicle)
    {
      this.defaultVehicle = defaultVehicle;
      return this;
    }
    
    public void write(JsonWriter jsonWriter, PairingDriverInfo object)
      throws IOException
    {
      // A null object is written as JSON null, which read turns back into null.
      if (object == null)
      {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("driver");
      this.driverAdapter.write(jsonWriter, object.driver());
      jsonWriter.name("vehicle");
      this.vehicleAdapter.write(jsonWriter, object.vehicle());
      jsonWriter.endObject();
    }
    
    public PairingDriverInfo read(JsonReader jsonReader)
      throws IOException
    {
      if (jsonReader.peek() == JsonToken.NULL)
      {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that are absent or explicitly null keep these defaults; if a key is missing and no
      // default was set, the constructor throws NullPointerException.
      Driver driver = this.defaultDriver;
      Vehicle vehicle = this.defaultVehicle;
      while (jsonReader.hasNext())
      {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          switch (name)
          {
          case "driver": 
            driver = this.driverAdapter.read(jsonReader);
            break;
          case "vehicle": 
            vehicle = this.vehicleAdapter.read(jsonReader);
            break;
          default: 
            // Unknown keys are skipped so extra fields in the JSON do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PairingDriverInfo(driver, vehicle);
    }
  }
}
