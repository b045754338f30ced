/*
 * Adds to $$AutoValue_HitchCheckDriverResponse_Auth a Gson TypeAdapter that converts
 * HitchCheckDriverResponse.Auth to and from a JSON object with keys vehicleAuth, licenseAuth,
 * taxiTypeIDS and driver. Element adapters come from the given Gson when the adapter is built.
 * Each of the four setDefault methods supplies the value used for a key that is missing or null in
 * the input. A read copies those defaults into locals, fills them from the object's entries and
 * constructs the result from them.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_HitchCheckDriverResponse_Auth extends $$AutoValue_HitchCheckDriverResponse_Auth {

  /**
   * Forwards to the superclass constructor, which throws NullPointerException for a null in any of
   * the four arguments.
   */
  $AutoValue_HitchCheckDriverResponse_Auth(
      String vehicleAuth,
      String licenseAuth,
      int[] taxiTypeIDS,
      HitchCheckDriverResponse.Driver driver) {
    super(
      vehicleAuth,
      licenseAuth,
      taxiTypeIDS,
      driver);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchCheckDriverResponse.Auth> {
    private final TypeAdapter<String> vehicleAuthAdapter;
    private final TypeAdapter<String> licenseAuthAdapter;
    private final TypeAdapter<int[]> taxiTypeIDSAdapter;
    private final TypeAdapter<HitchCheckDriverResponse.Driver> driverAdapter;
    /**
     * All four defaults start null, so without the setters a response that lacks a key passes null
     * for it to the result's constructor.
     */
    private String defaultVehicleAuth = null;
    private String defaultLicenseAuth = null;
    private int[] defaultTaxiTypeIDS = null;
    private HitchCheckDriverResponse.Driver defaultDriver = null;

    public GsonTypeAdapter(Gson gson) {
      this.vehicleAuthAdapter = gson.getAdapter(String.class);
      this.licenseAuthAdapter = gson.getAdapter(String.class);
      this.taxiTypeIDSAdapter = gson.getAdapter(int[].class);
      // The driver adapter is whatever Gson resolves for HitchCheckDriverResponse.Driver, so
      // nested driver objects parse through that registration.
      this.driverAdapter = gson.getAdapter(HitchCheckDriverResponse.Driver.class);
    }

    public GsonTypeAdapter setDefaultVehicleAuth(String defaultVehicleAuth) {
      this.defaultVehicleAuth = defaultVehicleAuth;
      return this;
    }

    public GsonTypeAdapter setDefaultLicenseAuth(String defaultLicenseAuth) {
      this.defaultLicenseAuth = defaultLicenseAuth;
      return this;
    }

    public GsonTypeAdapter setDefaultTaxiTypeIDS(int[] defaultTaxiTypeIDS) {
      this.defaultTaxiTypeIDS = defaultTaxiTypeIDS;
      return this;
    }

    public GsonTypeAdapter setDefaultDriver(HitchCheckDriverResponse.Driver defaultDriver) {
      this.defaultDriver = defaultDriver;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HitchCheckDriverResponse.Auth object) throws IOException {
      // A null Auth is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("vehicleAuth");
      vehicleAuthAdapter.write(jsonWriter, object.getVehicleAuth());
      jsonWriter.name("licenseAuth");
      licenseAuthAdapter.write(jsonWriter, object.getLicenseAuth());
      jsonWriter.name("taxiTypeIDS");
      taxiTypeIDSAdapter.write(jsonWriter, object.getTaxiTypeIDS());
      jsonWriter.name("driver");
      driverAdapter.write(jsonWriter, object.getDriver());
      jsonWriter.endObject();
    }

    @Override
    public HitchCheckDriverResponse.Auth read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields null without building an Auth.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultVehicleAuth = this.defaultVehicleAuth;
      String defaultLicenseAuth = this.defaultLicenseAuth;
      int[] defaultTaxiTypeIDS = this.defaultTaxiTypeIDS;
      HitchCheckDriverResponse.Driver defaultDriver = this.defaultDriver;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, leaving that field at its default; for
        // example, {"driver": null} keeps defaultDriver.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "vehicleAuth":
            defaultVehicleAuth = vehicleAuthAdapter.read(jsonReader);
            continue;
          case "licenseAuth":
            defaultLicenseAuth = licenseAuthAdapter.read(jsonReader);
            continue;
          case "taxiTypeIDS":
            // The int[] adapter reads a JSON array of numbers, such as [1, 2], into the array.
            defaultTaxiTypeIDS = taxiTypeIDSAdapter.read(jsonReader);
            continue;
          case "driver":
            defaultDriver = driverAdapter.read(jsonReader);
            continue;
          // skipValue discards an unknown key together with its full value, whether nested or not.
          default:
            jsonReader.skipValue();
            continue;
        }
      }
      jsonReader.endObject();
      return new AutoValue_HitchCheckDriverResponse_Auth(
          defaultVehicleAuth,
          defaultLicenseAuth,
          defaultTaxiTypeIDS,
          defaultDriver);
    }
  }

}
