/*
 * Concrete RewardListing plus a Gson TypeAdapter that converts it to and from JSON. write emits
 * every property under its accessor name. read starts each property at a default held by the
 * adapter, overwrites it from matching keys, and ignores unknown keys and explicit nulls. It then
 * builds the value through the null-checking superclass constructor. The default setters change
 * state shared by every later read on the same adapter instance, so call them before parsing.
 */
package com.solrazo.passenger.model.rewards.v3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.model.rewards.RewardType;

import java.io.IOException;

final class AutoValue_RewardListing extends $AutoValue_RewardListing {

  /**
   * Passes everything straight to the superclass constructor, which performs the null checks.
   */
  AutoValue_RewardListing(
      int id,
      String name,
      long startTime,
      long endTime,
      String status,
      RewardType type,
      int pointsValue,
      String icon,
      boolean favorite,
      boolean awarded,
      int purchaseBalance) {
    super(id, name, startTime, endTime, status, type, pointsValue, icon, favorite, awarded,
        purchaseBalance);
  }

  /**
   * Each property gets its own adapter from the supplied Gson, so any adapters registered there,
   * for RewardType in particular, decide how each value is read and written.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RewardListing> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Long> startTimeAdapter;
    private final TypeAdapter<Long> endTimeAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<RewardType> typeAdapter;
    private final TypeAdapter<Integer> pointsValueAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<Boolean> favoriteAdapter;
    private final TypeAdapter<Boolean> awardedAdapter;
    private final TypeAdapter<Integer> purchaseBalanceAdapter;

    /**
     * Fallback values that read uses when a key is missing or null. Because the defaults for name,
     * status and type start as null, a payload missing any of them fails at construction.
     */
    private int defaultId = 0;
    private String defaultName = null;
    private long defaultStartTime = 0L;
    private long defaultEndTime = 0L;
    private String defaultStatus = null;
    private RewardType defaultType = null;
    private int defaultPointsValue = 0;
    private String defaultIcon = null;
    private boolean defaultFavorite = false;
    private boolean defaultAwarded = false;
    private int defaultPurchaseBalance = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.startTimeAdapter = gson.getAdapter(Long.class);
      this.endTimeAdapter = gson.getAdapter(Long.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(RewardType.class);
      this.pointsValueAdapter = gson.getAdapter(Integer.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.favoriteAdapter = gson.getAdapter(Boolean.class);
      this.awardedAdapter = gson.getAdapter(Boolean.class);
      this.purchaseBalanceAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns this so that calls can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultStatus(...).setDefaultType(...), before the adapter is used
     * to read.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(long defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(long defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultType(RewardType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultPointsValue(int defaultPointsValue) {
      this.defaultPointsValue = defaultPointsValue;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultFavorite(boolean defaultFavorite) {
      this.defaultFavorite = defaultFavorite;
      return this;
    }

    public GsonTypeAdapter setDefaultAwarded(boolean defaultAwarded) {
      this.defaultAwarded = defaultAwarded;
      return this;
    }

    public GsonTypeAdapter setDefaultPurchaseBalance(int defaultPurchaseBalance) {
      this.defaultPurchaseBalance = defaultPurchaseBalance;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardListing object) throws IOException {
      // A null listing is written as a JSON null rather than an empty object, which matches read
      // returning null for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order using the same names that read switches on, so output
      // read back through this adapter gives an equal RewardListing.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Primitive values are boxed to Integer, Long or Boolean so they can pass through the typed
      // adapters.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("startTime");
      startTimeAdapter.write(jsonWriter, object.startTime());
      jsonWriter.name("endTime");
      endTimeAdapter.write(jsonWriter, object.endTime());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("pointsValue");
      pointsValueAdapter.write(jsonWriter, object.pointsValue());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("favorite");
      favoriteAdapter.write(jsonWriter, object.favorite());
      jsonWriter.name("awarded");
      awardedAdapter.write(jsonWriter, object.awarded());
      jsonWriter.name("purchaseBalance");
      purchaseBalanceAdapter.write(jsonWriter, object.purchaseBalance());
      jsonWriter.endObject();
    }

    @Override
    public RewardListing read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null listing, and consuming the token keeps the reader
      // correctly positioned for whatever follows.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so a key that never appears keeps its default. For
      // example, for an object holding only id 7, name, status and type, pointsValue ends at
      // defaultPointsValue (0 unless changed) and favorite ends at false.
      int id = defaultId;
      String name = defaultName;
      long startTime = defaultStartTime;
      long endTime = defaultEndTime;
      String status = defaultStatus;
      RewardType type = defaultType;
      int pointsValue = defaultPointsValue;
      String icon = defaultIcon;
      boolean favorite = defaultFavorite;
      boolean awarded = defaultAwarded;
      int purchaseBalance = defaultPurchaseBalance;
      
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, which leaves the default in place. This also
        // means the typed reads below never see a null token before their results are unboxed into
        // primitives.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":  {
            // If a key repeats, each case simply overwrites the value, so the last occurrence
            // wins.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name":  {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "startTime":  {
            startTime = startTimeAdapter.read(jsonReader);
            break;
          }
          case "endTime":  {
            endTime = endTimeAdapter.read(jsonReader);
            break;
          }
          case "status":  {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "type":  {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "pointsValue":  {
            pointsValue = pointsValueAdapter.read(jsonReader);
            break;
          }
          case "icon":  {
            icon = iconAdapter.read(jsonReader);
            break;
          }
          case "favorite":  {
            favorite = favoriteAdapter.read(jsonReader);
            break;
          }
          case "awarded":  {
            awarded = awardedAdapter.read(jsonReader);
            break;
          }
          case "purchaseBalance":  {
            purchaseBalance = purchaseBalanceAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // in the payload do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Construction runs the superclass null checks, so a payload that leaves name, status or
      // type null throws a NullPointerException here, after the JSON object has been fully
      // consumed.
      return new AutoValue_RewardListing(
          id,
          name,
          startTime,
          endTime,
          status,
          type,
          pointsValue,
          icon,
          favorite,
          awarded,
          purchaseBalance);
    }
  }
}
