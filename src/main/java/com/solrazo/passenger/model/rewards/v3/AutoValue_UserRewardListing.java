/*
 * Concrete UserRewardListing with a Gson TypeAdapter for its five properties. write emits id,
 * status, expireTime, useBalance and purchasedValue under those names. read seeds each property
 * from an adapter default, replaces it from matching non-null keys, skips everything else and
 * constructs the value through the superclass, which rejects a null status. The defaults are
 * instance state, so they apply to every later read on that adapter.
 */
package com.solrazo.passenger.model.rewards.v3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserRewardListing extends $AutoValue_UserRewardListing {

  AutoValue_UserRewardListing(
      int id,
      String status,
      long expireTime,
      int useBalance,
      int purchasedValue) {
    super(id, status, expireTime, useBalance, purchasedValue);
  }

  /**
   * The adapters come from the given Gson at construction, and expireTime uses the Long adapter so
   * that values beyond the int range survive.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserRewardListing> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Long> expireTimeAdapter;
    private final TypeAdapter<Integer> useBalanceAdapter;
    private final TypeAdapter<Integer> purchasedValueAdapter;

    /**
     * defaultStatus starts as null, so without setDefaultStatus a payload that is missing status
     * or holds null for it fails when the result is built.
     */
    private int defaultId = 0;
    private String defaultStatus = null;
    private long defaultExpireTime = 0L;
    private int defaultUseBalance = 0;
    private int defaultPurchasedValue = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.expireTimeAdapter = gson.getAdapter(Long.class);
      this.useBalanceAdapter = gson.getAdapter(Integer.class);
      this.purchasedValueAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * These setters chain. Change them before reading, since each read copies the current
     * defaults.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultExpireTime(long defaultExpireTime) {
      this.defaultExpireTime = defaultExpireTime;
      return this;
    }

    public GsonTypeAdapter setDefaultUseBalance(int defaultUseBalance) {
      this.defaultUseBalance = defaultUseBalance;
      return this;
    }

    public GsonTypeAdapter setDefaultPurchasedValue(int defaultPurchasedValue) {
      this.defaultPurchasedValue = defaultPurchasedValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRewardListing object) throws IOException {
      // A null object becomes a JSON null, which is the form read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("expireTime");
      expireTimeAdapter.write(jsonWriter, object.expireTime());
      jsonWriter.name("useBalance");
      useBalanceAdapter.write(jsonWriter, object.useBalance());
      jsonWriter.name("purchasedValue");
      purchasedValueAdapter.write(jsonWriter, object.purchasedValue());
      jsonWriter.endObject();
    }

    @Override
    public UserRewardListing read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = defaultId;
      String status = defaultStatus;
      long expireTime = defaultExpireTime;
      int useBalance = defaultUseBalance;
      int purchasedValue = defaultPurchasedValue;
      
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored rather than stored, so the field keeps its default.
        // For example, {"id":3,"useBalance":null,"status":"ACTIVE"} yields useBalance 0 when the
        // initial default is in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":  {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "status":  {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "expireTime":  {
            expireTime = expireTimeAdapter.read(jsonReader);
            break;
          }
          case "useBalance":  {
            useBalance = useBalanceAdapter.read(jsonReader);
            break;
          }
          case "purchasedValue":  {
            purchasedValue = purchasedValueAdapter.read(jsonReader);
            break;
          }
          // Any other key, including one spelled differently from these five, is skipped together
          // with its value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The null check on status runs here. The other fields are primitives and cannot fail at
      // this point.
      return new AutoValue_UserRewardListing(
          id,
          status,
          expireTime,
          useBalance,
          purchasedValue);
    }
  }
}
