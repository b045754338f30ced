/*
 * Converts a hitch user-info value to and from a JSON object with Gson. The concrete class only
 * forwards its twenty-one fields to its parent. The nested adapter fetches one delegate adapter
 * per field from the Gson instance when it is built. write emits every field under a fixed key.
 * read starts each field at its configured default, overwrites it for each recognized key, and
 * passes the result to the constructor. The setDefault methods change only what later reads use
 * for absent or null keys, so they must be called before reading to take effect.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The type read instantiates; it holds no state of its own beyond what the parent receives.
 */
final class AutoValue_HitchUserInfo extends $AutoValue_HitchUserInfo {

  /**
   * Arguments are positional and must match both the parent's constructor and the call at the end
   * of read; neighbours often share a type (five Strings in a row), so swapping two would compile
   * and silently mix the values.
   */
  AutoValue_HitchUserInfo(
      final String avatar,
      final String vehicleAuthState,
      final String licenseAuthState,
      final String bankAuthState,
      final String termsState,
      final double driverRating,
      final double totalEarning,
      final String totalEarningCurrencySymbol,
      final int totalRides,
      final String vehiclePlateNumber,
      final String vehicleAvatar,
      final String vehicleMake,
      final String vehicleRealModel,
      final boolean isDriver,
      final String countryCode,
      final String cityCode,
      final String upgradePage,
      final long joinTime,
      final String cityName,
      final boolean isPassenger,
      final boolean driverDashboardPopUp) {
    super(avatar, vehicleAuthState, licenseAuthState, bankAuthState, termsState, driverRating, totalEarning,
        totalEarningCurrencySymbol, totalRides, vehiclePlateNumber, vehicleAvatar, vehicleMake,
        vehicleRealModel, isDriver, countryCode, cityCode, upgradePage, joinTime, cityName, isPassenger,
        driverDashboardPopUp);
  }

  /**
   * One instance carries its defaults into every read it performs, so calling a setter on a shared
   * adapter changes results for every caller of that instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<HitchUserInfo> {

    /**
     * One delegate per field even where several share String.class; Gson hands back adapters for
     * the boxed types, so primitive values are boxed on write and unboxed on read.
     */
    private final TypeAdapter<String> avatarAdapter;
    private final TypeAdapter<String> vehicleAuthStateAdapter;
    private final TypeAdapter<String> licenseAuthStateAdapter;
    private final TypeAdapter<String> bankAuthStateAdapter;
    private final TypeAdapter<String> termsStateAdapter;
    private final TypeAdapter<Double> driverRatingAdapter;
    private final TypeAdapter<Double> totalEarningAdapter;
    private final TypeAdapter<String> totalEarningCurrencySymbolAdapter;
    private final TypeAdapter<Integer> totalRidesAdapter;
    private final TypeAdapter<String> vehiclePlateNumberAdapter;
    private final TypeAdapter<String> vehicleAvatarAdapter;
    private final TypeAdapter<String> vehicleMakeAdapter;
    private final TypeAdapter<String> vehicleRealModelAdapter;
    private final TypeAdapter<Boolean> isDriverAdapter;
    private final TypeAdapter<String> countryCodeAdapter;
    private final TypeAdapter<String> cityCodeAdapter;
    private final TypeAdapter<String> upgradePageAdapter;
    private final TypeAdapter<Long> joinTimeAdapter;
    private final TypeAdapter<String> cityNameAdapter;
    private final TypeAdapter<Boolean> isPassengerAdapter;
    private final TypeAdapter<Boolean> driverDashboardPopUpAdapter;
    /**
     * Fallbacks that read keeps for a field whose key is absent or explicitly null; they start at
     * Java's own defaults (null, 0, false), so a missing number reads as 0 and a missing flag as
     * false, never as null.
     */
    private String defaultAvatar = null;
    private String defaultVehicleAuthState = null;
    private String defaultLicenseAuthState = null;
    private String defaultBankAuthState = null;
    private String defaultTermsState = null;
    private double defaultDriverRating = 0.0;
    private double defaultTotalEarning = 0.0;
    private String defaultTotalEarningCurrencySymbol = null;
    private int defaultTotalRides = 0;
    private String defaultVehiclePlateNumber = null;
    private String defaultVehicleAvatar = null;
    private String defaultVehicleMake = null;
    private String defaultVehicleRealModel = null;
    private boolean defaultIsDriver = false;
    private String defaultCountryCode = null;
    private String defaultCityCode = null;
    private String defaultUpgradePage = null;
    private long defaultJoinTime = 0;
    private String defaultCityName = null;
    private boolean defaultIsPassenger = false;
    private boolean defaultDriverDashboardPopUp = false;

    /**
     * All delegates are resolved once here rather than per call, so any custom String, Double,
     * Integer, Boolean or Long adapters must already be registered on the Gson passed in.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.avatarAdapter = gson.getAdapter(String.class);
      this.vehicleAuthStateAdapter = gson.getAdapter(String.class);
      this.licenseAuthStateAdapter = gson.getAdapter(String.class);
      this.bankAuthStateAdapter = gson.getAdapter(String.class);
      this.termsStateAdapter = gson.getAdapter(String.class);
      this.driverRatingAdapter = gson.getAdapter(Double.class);
      this.totalEarningAdapter = gson.getAdapter(Double.class);
      this.totalEarningCurrencySymbolAdapter = gson.getAdapter(String.class);
      this.totalRidesAdapter = gson.getAdapter(Integer.class);
      this.vehiclePlateNumberAdapter = gson.getAdapter(String.class);
      this.vehicleAvatarAdapter = gson.getAdapter(String.class);
      this.vehicleMakeAdapter = gson.getAdapter(String.class);
      this.vehicleRealModelAdapter = gson.getAdapter(String.class);
      this.isDriverAdapter = gson.getAdapter(Boolean.class);
      this.countryCodeAdapter = gson.getAdapter(String.class);
      this.cityCodeAdapter = gson.getAdapter(String.class);
      this.upgradePageAdapter = gson.getAdapter(String.class);
      this.joinTimeAdapter = gson.getAdapter(Long.class);
      this.cityNameAdapter = gson.getAdapter(String.class);
      this.isPassengerAdapter = gson.getAdapter(Boolean.class);
      this.driverDashboardPopUpAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Each setter replaces one fallback and returns this for chaining, e.g. new
     * GsonTypeAdapter(gson).setDefaultAvatar(a).setDefaultTotalRides(1); only reads that start
     * after the call see the change.
     */
    public GsonTypeAdapter setDefaultAvatar(final String defaultAvatar) {
      this.defaultAvatar = defaultAvatar;
      return this;
    }

    public GsonTypeAdapter setDefaultVehicleAuthState(final String defaultVehicleAuthState) {
      this.defaultVehicleAuthState = defaultVehicleAuthState;
      return this;
    }

    public GsonTypeAdapter setDefaultLicenseAuthState(final String defaultLicenseAuthState) {
      this.defaultLicenseAuthState = defaultLicenseAuthState;
      return this;
    }

    public GsonTypeAdapter setDefaultBankAuthState(final String defaultBankAuthState) {
      this.defaultBankAuthState = defaultBankAuthState;
      return this;
    }

    public GsonTypeAdapter setDefaultTermsState(final String defaultTermsState) {
      this.defaultTermsState = defaultTermsState;
      return this;
    }

    /**
     * Primitive-typed setters cannot take null, so numeric and boolean fields always have a
     * concrete fallback.
     */
    public GsonTypeAdapter setDefaultDriverRating(final double defaultDriverRating) {
      this.defaultDriverRating = defaultDriverRating;
      return this;
    }

    public GsonTypeAdapter setDefaultTotalEarning(final double defaultTotalEarning) {
      this.defaultTotalEarning = defaultTotalEarning;
      return this;
    }

    public GsonTypeAdapter setDefaultTotalEarningCurrencySymbol(
        final String defaultTotalEarningCurrencySymbol) {
      this.defaultTotalEarningCurrencySymbol = defaultTotalEarningCurrencySymbol;
      return this;
    }

    public GsonTypeAdapter setDefaultTotalRides(final int defaultTotalRides) {
      this.defaultTotalRides = defaultTotalRides;
      return this;
    }

    public GsonTypeAdapter setDefaultVehiclePlateNumber(final String defaultVehiclePlateNumber) {
      this.defaultVehiclePlateNumber = defaultVehiclePlateNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultVehicleAvatar(final String defaultVehicleAvatar) {
      this.defaultVehicleAvatar = defaultVehicleAvatar;
      return this;
    }

    public GsonTypeAdapter setDefaultVehicleMake(final String defaultVehicleMake) {
      this.defaultVehicleMake = defaultVehicleMake;
      return this;
    }

    public GsonTypeAdapter setDefaultVehicleRealModel(final String defaultVehicleRealModel) {
      this.defaultVehicleRealModel = defaultVehicleRealModel;
      return this;
    }

    public GsonTypeAdapter setDefaultIsDriver(final boolean defaultIsDriver) {
      this.defaultIsDriver = defaultIsDriver;
      return this;
    }

    public GsonTypeAdapter setDefaultCountryCode(final String defaultCountryCode) {
      this.defaultCountryCode = defaultCountryCode;
      return this;
    }

    public GsonTypeAdapter setDefaultCityCode(final String defaultCityCode) {
      this.defaultCityCode = defaultCityCode;
      return this;
    }

    public GsonTypeAdapter setDefaultUpgradePage(final String defaultUpgradePage) {
      this.defaultUpgradePage = defaultUpgradePage;
      return this;
    }

    public GsonTypeAdapter setDefaultJoinTime(final long defaultJoinTime) {
      this.defaultJoinTime = defaultJoinTime;
      return this;
    }

    public GsonTypeAdapter setDefaultCityName(final String defaultCityName) {
      this.defaultCityName = defaultCityName;
      return this;
    }

    public GsonTypeAdapter setDefaultIsPassenger(final boolean defaultIsPassenger) {
      this.defaultIsPassenger = defaultIsPassenger;
      return this;
    }

    public GsonTypeAdapter setDefaultDriverDashboardPopUp(final boolean defaultDriverDashboardPopUp) {
      this.defaultDriverDashboardPopUp = defaultDriverDashboardPopUp;
      return this;
    }

    /**
     * A null object becomes a JSON null rather than an empty object; otherwise all twenty-one
     * names are written, and for a null String value whether the name survives depends on the
     * writer's serializeNulls setting.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final HitchUserInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Key names written here must match the case labels in read exactly, or that field is lost
      // on a round trip.
      jsonWriter.name("avatar");
      this.avatarAdapter.write(jsonWriter, object.avatar());
      jsonWriter.name("vehicleAuthState");
      this.vehicleAuthStateAdapter.write(jsonWriter, object.vehicleAuthState());
      jsonWriter.name("licenseAuthState");
      this.licenseAuthStateAdapter.write(jsonWriter, object.licenseAuthState());
      jsonWriter.name("bankAuthState");
      this.bankAuthStateAdapter.write(jsonWriter, object.bankAuthState());
      jsonWriter.name("termsState");
      this.termsStateAdapter.write(jsonWriter, object.termsState());
      jsonWriter.name("driverRating");
      // Primitive accessors such as driverRating() are boxed to Double before reaching the
      // delegate.
      this.driverRatingAdapter.write(jsonWriter, object.driverRating());
      jsonWriter.name("totalEarning");
      this.totalEarningAdapter.write(jsonWriter, object.totalEarning());
      jsonWriter.name("totalEarningCurrencySymbol");
      this.totalEarningCurrencySymbolAdapter.write(jsonWriter,
          object.totalEarningCurrencySymbol());
      jsonWriter.name("totalRides");
      this.totalRidesAdapter.write(jsonWriter, object.totalRides());
      jsonWriter.name("vehiclePlateNumber");
      this.vehiclePlateNumberAdapter.write(jsonWriter, object.vehiclePlateNumber());
      jsonWriter.name("vehicleAvatar");
      this.vehicleAvatarAdapter.write(jsonWriter, object.vehicleAvatar());
      jsonWriter.name("vehicleMake");
      this.vehicleMakeAdapter.write(jsonWriter, object.vehicleMake());
      jsonWriter.name("vehicleRealModel");
      this.vehicleRealModelAdapter.write(jsonWriter, object.vehicleRealModel());
      jsonWriter.name("isDriver");
      this.isDriverAdapter.write(jsonWriter, object.isDriver());
      jsonWriter.name("countryCode");
      this.countryCodeAdapter.write(jsonWriter, object.countryCode());
      jsonWriter.name("cityCode");
      this.cityCodeAdapter.write(jsonWriter, object.cityCode());
      jsonWriter.name("upgradePage");
      this.upgradePageAdapter.write(jsonWriter, object.upgradePage());
      jsonWriter.name("joinTime");
      this.joinTimeAdapter.write(jsonWriter, object.joinTime());
      jsonWriter.name("cityName");
      this.cityNameAdapter.write(jsonWriter, object.cityName());
      jsonWriter.name("isPassenger");
      this.isPassengerAdapter.write(jsonWriter, object.isPassenger());
      jsonWriter.name("driverDashboardPopUp");
      this.driverDashboardPopUpAdapter.write(jsonWriter, object.driverDashboardPopUp());
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null; for anything else beginObject throws unless the next token
     * opens an object, so an array or bare string fails here.
     */
    @Override
    public HitchUserInfo read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the adapter's current defaults; with no setters called, {"totalRides":3}
      // yields totalRides 3, every String null, both doubles 0.0 and every flag false.
      String avatar = this.defaultAvatar;
      String vehicleAuthState = this.defaultVehicleAuthState;
      String licenseAuthState = this.defaultLicenseAuthState;
      String bankAuthState = this.defaultBankAuthState;
      String termsState = this.defaultTermsState;
      double driverRating = this.defaultDriverRating;
      double totalEarning = this.defaultTotalEarning;
      String totalEarningCurrencySymbol = this.defaultTotalEarningCurrencySymbol;
      int totalRides = this.defaultTotalRides;
      String vehiclePlateNumber = this.defaultVehiclePlateNumber;
      String vehicleAvatar = this.defaultVehicleAvatar;
      String vehicleMake = this.defaultVehicleMake;
      String vehicleRealModel = this.defaultVehicleRealModel;
      boolean isDriver = this.defaultIsDriver;
      String countryCode = this.defaultCountryCode;
      String cityCode = this.defaultCityCode;
      String upgradePage = this.defaultUpgradePage;
      long joinTime = this.defaultJoinTime;
      String cityName = this.defaultCityName;
      boolean isPassenger = this.defaultIsPassenger;
      boolean driverDashboardPopUp = this.defaultDriverDashboardPopUp;
      // Each pass consumes exactly one name and its value, which keeps hasNext and the final
      // endObject in step.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so "avatar":null leaves the default in place,
        // and primitive fields never unbox a null from their delegate; after reading, null and
        // absence look the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key is simply read again and the last value wins, e.g. "totalRides" given as
        // 2 then 5 yields 5.
        switch (_name) {
          case  "avatar": {
            avatar = this.avatarAdapter.read(jsonReader);
            continue;
          }
          case  "vehicleAuthState": {
            vehicleAuthState = this.vehicleAuthStateAdapter.read(jsonReader);
            continue;
          }
          case  "licenseAuthState": {
            licenseAuthState = this.licenseAuthStateAdapter.read(jsonReader);
            continue;
          }
          case  "bankAuthState": {
            bankAuthState = this.bankAuthStateAdapter.read(jsonReader);
            continue;
          }
          case  "termsState": {
            termsState = this.termsStateAdapter.read(jsonReader);
            continue;
          }
          case  "driverRating": {
            // The delegate's Double is unboxed into the primitive; a value it cannot parse as a
            // number makes it throw and aborts the whole read.
            driverRating = this.driverRatingAdapter.read(jsonReader);
            continue;
          }
          case  "totalEarning": {
            totalEarning = this.totalEarningAdapter.read(jsonReader);
            continue;
          }
          case  "totalEarningCurrencySymbol": {
            totalEarningCurrencySymbol = this.totalEarningCurrencySymbolAdapter.read(jsonReader);
            continue;
          }
          case  "totalRides": {
            // Gson's Integer delegate rejects a fractional value such as 2.5 instead of truncating
            // it.
            totalRides = this.totalRidesAdapter.read(jsonReader);
            continue;
          }
          case  "vehiclePlateNumber": {
            vehiclePlateNumber = this.vehiclePlateNumberAdapter.read(jsonReader);
            continue;
          }
          case  "vehicleAvatar": {
            vehicleAvatar = this.vehicleAvatarAdapter.read(jsonReader);
            continue;
          }
          case  "vehicleMake": {
            vehicleMake = this.vehicleMakeAdapter.read(jsonReader);
            continue;
          }
          case  "vehicleRealModel": {
            vehicleRealModel = this.vehicleRealModelAdapter.read(jsonReader);
            continue;
          }
          case  "isDriver": {
            isDriver = this.isDriverAdapter.read(jsonReader);
            continue;
          }
          case  "countryCode": {
            countryCode = this.countryCodeAdapter.read(jsonReader);
            continue;
          }
          case  "cityCode": {
            cityCode = this.cityCodeAdapter.read(jsonReader);
            continue;
          }
          case  "upgradePage": {
            upgradePage = this.upgradePageAdapter.read(jsonReader);
            continue;
          }
          case  "joinTime": {
            // Kept as a long, so values beyond the int range are read without overflow.
            joinTime = this.joinTimeAdapter.read(jsonReader);
            continue;
          }
          case  "cityName": {
            cityName = this.cityNameAdapter.read(jsonReader);
            continue;
          }
          case  "isPassenger": {
            isPassenger = this.isPassengerAdapter.read(jsonReader);
            continue;
          }
          case  "driverDashboardPopUp": {
            driverDashboardPopUp = this.driverDashboardPopUpAdapter.read(jsonReader);
            continue;
          }
          // Unmatched keys are skipped whole, nested objects and arrays included, so extra keys do
          // not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Locals are passed in the exact constructor order.
      jsonReader.endObject();
      return new AutoValue_HitchUserInfo(avatar,vehicleAuthState,licenseAuthState,bankAuthState,
          termsState, driverRating, totalEarning, totalEarningCurrencySymbol, totalRides,
          vehiclePlateNumber, vehicleAvatar, vehicleMake, vehicleRealModel, isDriver, countryCode,
          cityCode, upgradePage, joinTime, cityName, isPassenger, driverDashboardPopUp);
    }

  }

}
