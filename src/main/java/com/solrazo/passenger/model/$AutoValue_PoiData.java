/*
 * Converts PoiData, a flat record of fifteen properties, to and from a JSON object with Gson. The
 * constructor only forwards every value to the superclass. GsonTypeAdapter keeps one Gson adapter
 * and one default value per property. write emits every property under a key of the same name in a
 * fixed order. read starts from the defaults, overwrites them with the non-null values found under
 * known keys, and then builds an AutoValue_PoiData. Defaults must be set through the chained
 * setters before read is called to have any effect.
 */
package com.solrazo.passenger.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PoiData extends $$AutoValue_PoiData {

  /**
   * Arguments are forwarded unchanged and in the same order. Most parameters share the String
   * type, so reordering them would silently swap values rather than fail to compile.
   */
  $AutoValue_PoiData(
      String uid,
      String poiServiceUuid,
      String address,
      String city,
      int cityId,
      String cityCode,
      String fullAddress,
      String metaDataSrc,
      String api,
      Double latitude,
      Double longitude,
      int headingResourceId,
      String icon,
      String category,
      String latLngString) {
    super(
        uid,
        poiServiceUuid,
        address,
        city,
        cityId,
        cityCode,
        fullAddress,
        metaDataSrc,
        api,
        latitude,
        longitude,
        headingResourceId,
        icon,
        category,
        latLngString);
  }

  /**
   * One instance can serve many reads because read copies the defaults into locals and never
   * assigns the default fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PoiData> {
    /**
     * Each property has its own adapter field even where the type repeats. All the String ones
     * come from the same gson.getAdapter(String.class) lookup.
     */
    private final TypeAdapter<String> uidAdapter;
    private final TypeAdapter<String> poiServiceUuidAdapter;
    private final TypeAdapter<String> addressAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<Integer> cityIdAdapter;
    private final TypeAdapter<String> cityCodeAdapter;
    private final TypeAdapter<String> fullAddressAdapter;
    private final TypeAdapter<String> metaDataSrcAdapter;
    private final TypeAdapter<String> apiAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<Integer> headingResourceIdAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> latLngStringAdapter;
    /**
     * Fallbacks used by read when a key is missing or its value is JSON null. Reference-typed ones
     * start as null and the two int ones start as 0. An untouched adapter therefore yields 0 for
     * cityId and headingResourceId but null for latitude and longitude.
     */
    private String defaultUid = null;
    private String defaultPoiServiceUuid = null;
    private String defaultAddress = null;
    private String defaultCity = null;
    private int defaultCityId = 0;
    private String defaultCityCode = null;
    private String defaultFullAddress = null;
    private String defaultMetaDataSrc = null;
    private String defaultApi = null;
    private Double defaultLatitude = null;
    private Double defaultLongitude = null;
    private int defaultHeadingResourceId = 0;
    private String defaultIcon = null;
    private String defaultCategory = null;
    private String defaultLatLngString = null;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(String.class);
      this.poiServiceUuidAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      // cityId and headingResourceId are primitive int properties, so they use the boxed Integer
      // adapter. Their values are autoboxed on write and unboxed on read.
      this.cityIdAdapter = gson.getAdapter(Integer.class);
      this.cityCodeAdapter = gson.getAdapter(String.class);
      this.fullAddressAdapter = gson.getAdapter(String.class);
      this.metaDataSrcAdapter = gson.getAdapter(String.class);
      this.apiAdapter = gson.getAdapter(String.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.headingResourceIdAdapter = gson.getAdapter(Integer.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.latLngStringAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter replaces one default and returns this so calls can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultCity(c).setDefaultCityId(1). A setter affects only reads
     * that begin after it is called.
     */
    public GsonTypeAdapter setDefaultUid(String defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultPoiServiceUuid(String defaultPoiServiceUuid) {
      this.defaultPoiServiceUuid = defaultPoiServiceUuid;
      return this;
    }

    public GsonTypeAdapter setDefaultAddress(String defaultAddress) {
      this.defaultAddress = defaultAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(String defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    public GsonTypeAdapter setDefaultCityId(int defaultCityId) {
      this.defaultCityId = defaultCityId;
      return this;
    }

    public GsonTypeAdapter setDefaultCityCode(String defaultCityCode) {
      this.defaultCityCode = defaultCityCode;
      return this;
    }

    public GsonTypeAdapter setDefaultFullAddress(String defaultFullAddress) {
      this.defaultFullAddress = defaultFullAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultMetaDataSrc(String defaultMetaDataSrc) {
      this.defaultMetaDataSrc = defaultMetaDataSrc;
      return this;
    }

    public GsonTypeAdapter setDefaultApi(String defaultApi) {
      this.defaultApi = defaultApi;
      return this;
    }

    public GsonTypeAdapter setDefaultLatitude(Double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(Double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    public GsonTypeAdapter setDefaultHeadingResourceId(int defaultHeadingResourceId) {
      this.defaultHeadingResourceId = defaultHeadingResourceId;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    public GsonTypeAdapter setDefaultLatLngString(String defaultLatLngString) {
      this.defaultLatLngString = defaultLatLngString;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PoiData object) throws IOException {
      // A null PoiData becomes a single JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written even when its value is null. Whether such name and null pairs
      // actually appear in the output depends on the JsonWriter's serializeNulls setting. The
      // order of these calls fixes the key order in the produced JSON.
      jsonWriter.name("uid");
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("poiServiceUuid");
      poiServiceUuidAdapter.write(jsonWriter, object.poiServiceUuid());
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.address());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("cityId");
      // object.cityId() returns an int, which is autoboxed to Integer for the adapter; the same
      // happens for headingResourceId below.
      cityIdAdapter.write(jsonWriter, object.cityId());
      jsonWriter.name("cityCode");
      cityCodeAdapter.write(jsonWriter, object.cityCode());
      jsonWriter.name("fullAddress");
      fullAddressAdapter.write(jsonWriter, object.fullAddress());
      jsonWriter.name("metaDataSrc");
      metaDataSrcAdapter.write(jsonWriter, object.metaDataSrc());
      jsonWriter.name("api");
      apiAdapter.write(jsonWriter, object.api());
      jsonWriter.name("latitude");
      latitudeAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.longitude());
      jsonWriter.name("headingResourceId");
      headingResourceIdAdapter.write(jsonWriter, object.headingResourceId());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.name("latLngString");
      latLngStringAdapter.write(jsonWriter, object.latLngString());
      jsonWriter.endObject();
    }

    @Override
    public PoiData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null, leaving the reader
      // positioned just after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals so reads never change the adapter's own defaults. The
      // locals then accumulate the values read and are passed to the constructor at the end.
      String defaultUid = this.defaultUid;
      String defaultPoiServiceUuid = this.defaultPoiServiceUuid;
      String defaultAddress = this.defaultAddress;
      String defaultCity = this.defaultCity;
      int defaultCityId = this.defaultCityId;
      String defaultCityCode = this.defaultCityCode;
      String defaultFullAddress = this.defaultFullAddress;
      String defaultMetaDataSrc = this.defaultMetaDataSrc;
      String defaultApi = this.defaultApi;
      Double defaultLatitude = this.defaultLatitude;
      Double defaultLongitude = this.defaultLongitude;
      int defaultHeadingResourceId = this.defaultHeadingResourceId;
      String defaultIcon = this.defaultIcon;
      String defaultCategory = this.defaultCategory;
      String defaultLatLngString = this.defaultLatLngString;
      // Keys may arrive in any order. If a key repeats, its later non-null value overwrites the
      // earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so the local keeps its default. With
        // untouched defaults, {"city":null,"cityId":7} gives city null and cityId 7.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid": {
            defaultUid = uidAdapter.read(jsonReader);
            continue;
          }
          case "poiServiceUuid": {
            defaultPoiServiceUuid = poiServiceUuidAdapter.read(jsonReader);
            continue;
          }
          case "address": {
            defaultAddress = addressAdapter.read(jsonReader);
            continue;
          }
          case "city": {
            defaultCity = cityAdapter.read(jsonReader);
            continue;
          }
          case "cityId": {
            // The Integer from the adapter is unboxed into the int local. A null cannot reach this
            // point because null values were skipped above. A value that is not a number makes the
            // Integer adapter throw, which aborts the whole read.
            defaultCityId = cityIdAdapter.read(jsonReader);
            continue;
          }
          case "cityCode": {
            defaultCityCode = cityCodeAdapter.read(jsonReader);
            continue;
          }
          case "fullAddress": {
            defaultFullAddress = fullAddressAdapter.read(jsonReader);
            continue;
          }
          case "metaDataSrc": {
            defaultMetaDataSrc = metaDataSrcAdapter.read(jsonReader);
            continue;
          }
          case "api": {
            defaultApi = apiAdapter.read(jsonReader);
            continue;
          }
          case "latitude": {
            defaultLatitude = latitudeAdapter.read(jsonReader);
            continue;
          }
          case "longitude": {
            defaultLongitude = longitudeAdapter.read(jsonReader);
            continue;
          }
          case "headingResourceId": {
            defaultHeadingResourceId = headingResourceIdAdapter.read(jsonReader);
            continue;
          }
          case "icon": {
            defaultIcon = iconAdapter.read(jsonReader);
            continue;
          }
          case "category": {
            defaultCategory = categoryAdapter.read(jsonReader);
            continue;
          }
          case "latLngString": {
            defaultLatLngString = latLngStringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their whole value skipped, including nested objects or arrays, so
          // extra fields do not break parsing. The loop then moves on to the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject succeeds only after the loop has consumed every entry. Only then is the value
      // built from the accumulated locals, in the constructor's parameter order.
      jsonReader.endObject();
      return new AutoValue_PoiData(
          defaultUid,
          defaultPoiServiceUuid,
          defaultAddress,
          defaultCity,
          defaultCityId,
          defaultCityCode,
          defaultFullAddress,
          defaultMetaDataSrc,
          defaultApi,
          defaultLatitude,
          defaultLongitude,
          defaultHeadingResourceId,
          defaultIcon,
          defaultCategory,
          defaultLatLngString);
    }
  }

}
