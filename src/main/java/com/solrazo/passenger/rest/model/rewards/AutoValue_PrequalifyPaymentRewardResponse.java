/*
 * Holds a response value for a payment-reward prequalify call, plus a Gson type adapter that maps
 * it to and from a flat JSON object with twenty-three keys. The adapter gets one delegate adapter
 * per field from the Gson instance when it is constructed. write then emits every field in a fixed
 * order, and read accepts the keys in any order. Defaults, set through chainable setters before
 * reading, seed each field in read, so a key that is absent or explicitly null keeps its default.
 * The paypromo and eligibility values go through whatever adapters Gson returns for their types.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own; it hands every constructor argument, unchanged and in the same order,
 * to its superclass, and the adapter's read builds its results through this constructor.
 */
final class AutoValue_PrequalifyPaymentRewardResponse extends $AutoValue_PrequalifyPaymentRewardResponse {

  /**
   * The argument order must match the superclass call exactly: there are nine String and six
   * Boolean parameters, so swapping two neighbours of the same type would still compile but mix up
   * fields.
   */
  AutoValue_PrequalifyPaymentRewardResponse(
      int rewardID,
      String name,
      String summary,
      String icon,
      String background,
      String description,
      String promoCode,
      Long startTime,
      Long endTime,
      String type,
      Boolean expired,
      Boolean fullyUsed,
      String qrCode,
      Integer totalQuantity,
      int usageBalance,
      Integer pointsValue,
      Reward.Eligibility eligibility,
      Boolean available,
      Boolean consumed,
      String reason,
      Boolean favorite,
      Boolean redeemed,
      LastBonus paypromo) {
    super(rewardID, name, summary, icon, background, description, promoCode, startTime, endTime,
        type, expired, fullyUsed, qrCode, totalQuantity, usageBalance, pointsValue, eligibility,
        available, consumed, reason, favorite, redeemed, paypromo);
  }

  /**
   * Mutable because of the default setters; the delegate adapters are fixed once the constructor
   * has run, while defaults can change between reads.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PrequalifyPaymentRewardResponse> {
    /**
     * The Integer adapter also serves the primitive rewardID and usageBalance: their values are
     * boxed on write and unboxed on read.
     */
    private final TypeAdapter<Integer> rewardIDAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> summaryAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<String> backgroundAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> promoCodeAdapter;
    private final TypeAdapter<Long> startTimeAdapter;
    private final TypeAdapter<Long> endTimeAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Boolean> expiredAdapter;
    private final TypeAdapter<Boolean> fullyUsedAdapter;
    private final TypeAdapter<String> qrCodeAdapter;
    private final TypeAdapter<Integer> totalQuantityAdapter;
    private final TypeAdapter<Integer> usageBalanceAdapter;
    private final TypeAdapter<Integer> pointsValueAdapter;
    private final TypeAdapter<Reward.Eligibility> eligibilityAdapter;
    private final TypeAdapter<Boolean> availableAdapter;
    private final TypeAdapter<Boolean> consumedAdapter;
    private final TypeAdapter<String> reasonAdapter;
    private final TypeAdapter<Boolean> favoriteAdapter;
    private final TypeAdapter<Boolean> redeemedAdapter;
    private final TypeAdapter<LastBonus> paypromoAdapter;
    /**
     * Used only by read, for keys that are missing or null; the two primitive fields start at 0
     * and every other default starts at null; write never looks at them.
     */
    private int defaultRewardID = 0;
    private String defaultName = null;
    private String defaultSummary = null;
    private String defaultIcon = null;
    private String defaultBackground = null;
    private String defaultDescription = null;
    private String defaultPromoCode = null;
    private Long defaultStartTime = null;
    private Long defaultEndTime = null;
    private String defaultType = null;
    private Boolean defaultExpired = null;
    private Boolean defaultFullyUsed = null;
    private String defaultQrCode = null;
    private Integer defaultTotalQuantity = null;
    private int defaultUsageBalance = 0;
    private Integer defaultPointsValue = null;
    private Reward.Eligibility defaultEligibility = null;
    private Boolean defaultAvailable = null;
    private Boolean defaultConsumed = null;
    private String defaultReason = null;
    private Boolean defaultFavorite = null;
    private Boolean defaultRedeemed = null;
    private LastBonus defaultPaypromo = null;

    /**
     * Each delegate is whatever the given Gson resolves for the field's type at this moment, so
     * any custom adapter for String, Long, LastBonus and the like must already be registered on
     * that Gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.rewardIDAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.summaryAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
      this.backgroundAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.promoCodeAdapter = gson.getAdapter(String.class);
      this.startTimeAdapter = gson.getAdapter(Long.class);
      this.endTimeAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.expiredAdapter = gson.getAdapter(Boolean.class);
      this.fullyUsedAdapter = gson.getAdapter(Boolean.class);
      this.qrCodeAdapter = gson.getAdapter(String.class);
      this.totalQuantityAdapter = gson.getAdapter(Integer.class);
      this.usageBalanceAdapter = gson.getAdapter(Integer.class);
      this.pointsValueAdapter = gson.getAdapter(Integer.class);
      this.eligibilityAdapter = gson.getAdapter(Reward.Eligibility.class);
      this.availableAdapter = gson.getAdapter(Boolean.class);
      this.consumedAdapter = gson.getAdapter(Boolean.class);
      this.reasonAdapter = gson.getAdapter(String.class);
      this.favoriteAdapter = gson.getAdapter(Boolean.class);
      this.redeemedAdapter = gson.getAdapter(Boolean.class);
      this.paypromoAdapter = gson.getAdapter(LastBonus.class);
    }

    /**
     * Every setter returns this so calls chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultRewardID(-1).setDefaultName("unknown"); a default affects
     * only reads made after it is set.
     */
    public GsonTypeAdapter setDefaultRewardID(int defaultRewardID) {
      this.defaultRewardID = defaultRewardID;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultSummary(String defaultSummary) {
      this.defaultSummary = defaultSummary;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground(String defaultBackground) {
      this.defaultBackground = defaultBackground;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultPromoCode(String defaultPromoCode) {
      this.defaultPromoCode = defaultPromoCode;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(Long defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(Long defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultExpired(Boolean defaultExpired) {
      this.defaultExpired = defaultExpired;
      return this;
    }

    public GsonTypeAdapter setDefaultFullyUsed(Boolean defaultFullyUsed) {
      this.defaultFullyUsed = defaultFullyUsed;
      return this;
    }

    public GsonTypeAdapter setDefaultQrCode(String defaultQrCode) {
      this.defaultQrCode = defaultQrCode;
      return this;
    }

    public GsonTypeAdapter setDefaultTotalQuantity(Integer defaultTotalQuantity) {
      this.defaultTotalQuantity = defaultTotalQuantity;
      return this;
    }

    /**
     * Takes a primitive int because usageBalance can never be null in the result; a JSON null for
     * it is skipped in read and leaves this value.
     */
    public GsonTypeAdapter setDefaultUsageBalance(int defaultUsageBalance) {
      this.defaultUsageBalance = defaultUsageBalance;
      return this;
    }

    public GsonTypeAdapter setDefaultPointsValue(Integer defaultPointsValue) {
      this.defaultPointsValue = defaultPointsValue;
      return this;
    }

    public GsonTypeAdapter setDefaultEligibility(Reward.Eligibility defaultEligibility) {
      this.defaultEligibility = defaultEligibility;
      return this;
    }

    public GsonTypeAdapter setDefaultAvailable(Boolean defaultAvailable) {
      this.defaultAvailable = defaultAvailable;
      return this;
    }

    public GsonTypeAdapter setDefaultConsumed(Boolean defaultConsumed) {
      this.defaultConsumed = defaultConsumed;
      return this;
    }

    public GsonTypeAdapter setDefaultReason(String defaultReason) {
      this.defaultReason = defaultReason;
      return this;
    }

    public GsonTypeAdapter setDefaultFavorite(Boolean defaultFavorite) {
      this.defaultFavorite = defaultFavorite;
      return this;
    }

    public GsonTypeAdapter setDefaultRedeemed(Boolean defaultRedeemed) {
      this.defaultRedeemed = defaultRedeemed;
      return this;
    }

    public GsonTypeAdapter setDefaultPaypromo(LastBonus defaultPaypromo) {
      this.defaultPaypromo = defaultPaypromo;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PrequalifyPaymentRewardResponse object)
        throws IOException {
      // A null response becomes JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order under the same names read accepts, so the output
      // reads back into the same values. The exception is a null field: read turns it into that
      // field's default, which can differ from null once a default is set.
      jsonWriter.beginObject();
      jsonWriter.name("rewardID");
      // rewardID() returns an int, which is boxed here for the Integer adapter.
      rewardIDAdapter.write(jsonWriter, object.rewardID());
      jsonWriter.name("name");
      // A null String is handed to the delegate as is; whether the key then appears with a JSON
      // null depends on the writer's null-serialization setting.
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("summary");
      summaryAdapter.write(jsonWriter, object.summary());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("background");
      backgroundAdapter.write(jsonWriter, object.background());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("promoCode");
      promoCodeAdapter.write(jsonWriter, object.promoCode());
      jsonWriter.name("startTime");
      startTimeAdapter.write(jsonWriter, object.startTime());
      jsonWriter.name("endTime");
      endTimeAdapter.write(jsonWriter, object.endTime());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("expired");
      expiredAdapter.write(jsonWriter, object.expired());
      jsonWriter.name("fullyUsed");
      fullyUsedAdapter.write(jsonWriter, object.fullyUsed());
      jsonWriter.name("qrCode");
      qrCodeAdapter.write(jsonWriter, object.qrCode());
      jsonWriter.name("totalQuantity");
      totalQuantityAdapter.write(jsonWriter, object.totalQuantity());
      jsonWriter.name("usageBalance");
      usageBalanceAdapter.write(jsonWriter, object.usageBalance());
      jsonWriter.name("pointsValue");
      pointsValueAdapter.write(jsonWriter, object.pointsValue());
      jsonWriter.name("eligibility");
      eligibilityAdapter.write(jsonWriter, object.eligibility());
      jsonWriter.name("available");
      availableAdapter.write(jsonWriter, object.available());
      jsonWriter.name("consumed");
      consumedAdapter.write(jsonWriter, object.consumed());
      jsonWriter.name("reason");
      reasonAdapter.write(jsonWriter, object.reason());
      jsonWriter.name("favorite");
      favoriteAdapter.write(jsonWriter, object.favorite());
      jsonWriter.name("redeemed");
      redeemedAdapter.write(jsonWriter, object.redeemed());
      jsonWriter.name("paypromo");
      // Delegates the nested object whole; a null paypromo is written as JSON null by that
      // adapter.
      paypromoAdapter.write(jsonWriter, object.paypromo());
      jsonWriter.endObject();
    }

    @Override
    public PrequalifyPaymentRewardResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response; any other token must open an object or
      // beginObject throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the current defaults and each recognized key overwrites its own, so a
      // missing key keeps the default and, with duplicate keys, the last one wins.
      int rewardID = defaultRewardID;
      String name = defaultName;
      String summary = defaultSummary;
      String icon = defaultIcon;
      String background = defaultBackground;
      String description = defaultDescription;
      String promoCode = defaultPromoCode;
      Long startTime = defaultStartTime;
      Long endTime = defaultEndTime;
      String type = defaultType;
      Boolean expired = defaultExpired;
      Boolean fullyUsed = defaultFullyUsed;
      String qrCode = defaultQrCode;
      Integer totalQuantity = defaultTotalQuantity;
      int usageBalance = defaultUsageBalance;
      Integer pointsValue = defaultPointsValue;
      Reward.Eligibility eligibility = defaultEligibility;
      Boolean available = defaultAvailable;
      Boolean consumed = defaultConsumed;
      String reason = defaultReason;
      Boolean favorite = defaultFavorite;
      Boolean redeemed = defaultRedeemed;
      LastBonus paypromo = defaultPaypromo;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit JSON nulls are consumed before the switch. This keeps the default, e.g.
        // {"name":null} with defaultName "x" yields "x", and keeps a null from being unboxed into
        // rewardID or usageBalance.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rewardID": {
            // A non-numeric value makes the Integer adapter throw; a number is unboxed into the
            // int local.
            rewardID = rewardIDAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "summary": {
            summary = summaryAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            icon = iconAdapter.read(jsonReader);
            break;
          }
          case "background": {
            background = backgroundAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "promoCode": {
            promoCode = promoCodeAdapter.read(jsonReader);
            break;
          }
          case "startTime": {
            startTime = startTimeAdapter.read(jsonReader);
            break;
          }
          case "endTime": {
            endTime = endTimeAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "expired": {
            expired = expiredAdapter.read(jsonReader);
            break;
          }
          case "fullyUsed": {
            fullyUsed = fullyUsedAdapter.read(jsonReader);
            break;
          }
          case "qrCode": {
            qrCode = qrCodeAdapter.read(jsonReader);
            break;
          }
          case "totalQuantity": {
            totalQuantity = totalQuantityAdapter.read(jsonReader);
            break;
          }
          case "usageBalance": {
            // Unboxed into an int like rewardID; the null check above is what makes this safe from
            // a null result.
            usageBalance = usageBalanceAdapter.read(jsonReader);
            break;
          }
          case "pointsValue": {
            pointsValue = pointsValueAdapter.read(jsonReader);
            break;
          }
          case "eligibility": {
            eligibility = eligibilityAdapter.read(jsonReader);
            break;
          }
          case "available": {
            available = availableAdapter.read(jsonReader);
            break;
          }
          case "consumed": {
            consumed = consumedAdapter.read(jsonReader);
            break;
          }
          case "reason": {
            reason = reasonAdapter.read(jsonReader);
            break;
          }
          case "favorite": {
            favorite = favoriteAdapter.read(jsonReader);
            break;
          }
          case "redeemed": {
            redeemed = redeemedAdapter.read(jsonReader);
            break;
          }
          case "paypromo": {
            paypromo = paypromoAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with any nested object or array they hold, so extra
          // fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Must match the beginObject above; the loop has consumed every name and value, so the
      // reader sits at the closing brace.
      jsonReader.endObject();
      // The arguments follow the constructor's parameter order; any checks on them happen in the
      // superclass constructor.
      return new AutoValue_PrequalifyPaymentRewardResponse(rewardID, name, summary, icon, background, description, promoCode, startTime, endTime, type, expired, fullyUsed, qrCode, totalQuantity, usageBalance, pointsValue, eligibility, available, consumed, reason, favorite, redeemed, paypromo);
    }
  }

}
