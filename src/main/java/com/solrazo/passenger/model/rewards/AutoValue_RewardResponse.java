/*
 * Converts RewardResponse values to and from JSON objects with Gson, and defines the concrete
 * value class that the reader builds. The nested GsonTypeAdapter takes one delegate adapter per
 * property from a Gson instance when it is constructed. Its write method emits all twenty
 * properties in a fixed order. Its read method walks the object's keys in whatever order they
 * arrive, starts each property from a configurable default, and replaces that default only when a
 * known key carries a non-null value. The setDefault methods change state that every later read
 * through the same adapter instance uses, so they belong before the adapter is put to work.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Final value type whose constructor does nothing but pass its twenty arguments, in parameter
 * order, to the superclass; in this file, only GsonTypeAdapter.read creates instances, and it must
 * keep the argument order in step with this signature.
 */
final class AutoValue_RewardResponse extends $AutoValue_RewardResponse {

  AutoValue_RewardResponse(
      final int id,
      final String startTime,
      final String endTime,
      final boolean favorite,
      final boolean awarded,
      final int pointsValue,
      final RewardType type,
      final String status,
      final int usageBalance,
      final RewardEligibility eligibility,
      final String qrCode,
      final String promoCode,
      final String background,
      final String icon,
      final List<RewardImage> displayedImages,
      final String name,
      final String description,
      final String highlight,
      final RewardTermsAndConditions termsAndConditions,
      final PartnerRewardDetail partnerReward) {
    super(id, startTime, endTime, favorite, awarded, pointsValue, type, status, usageBalance, eligibility, qrCode, promoCode, background, icon, displayedImages, name, description, highlight, termsAndConditions, partnerReward);
  }

  /**
   * The delegate adapters are fixed once the constructor finishes, but the default fields stay
   * mutable, and each change applies to every read made afterwards through this instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RewardResponse> {

    /**
     * The delegates come from the supplied Gson. Any adapter or factory registered there for
     * Integer, String, Boolean, the reward types or the image list therefore decides how each
     * property is actually written and read.
     */
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> startTimeAdapter;
    private final TypeAdapter<String> endTimeAdapter;
    private final TypeAdapter<Boolean> favoriteAdapter;
    private final TypeAdapter<Boolean> awardedAdapter;
    private final TypeAdapter<Integer> pointsValueAdapter;
    private final TypeAdapter<RewardType> typeAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Integer> usageBalanceAdapter;
    private final TypeAdapter<RewardEligibility> eligibilityAdapter;
    private final TypeAdapter<String> qrCodeAdapter;
    private final TypeAdapter<String> promoCodeAdapter;
    private final TypeAdapter<String> backgroundAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<List<RewardImage>> displayedImagesAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> highlightAdapter;
    private final TypeAdapter<RewardTermsAndConditions> termsAndConditionsAdapter;
    private final TypeAdapter<PartnerRewardDetail> partnerRewardAdapter;
    /**
     * These defaults are used for any property that is absent from the JSON or present as null.
     * The primitive ones start at 0 or false and the object ones at null, so without setters a
     * read of {} gives id 0, favorite false and a null name.
     */
    private int defaultId = 0;
    private String defaultStartTime = null;
    private String defaultEndTime = null;
    private boolean defaultFavorite = false;
    private boolean defaultAwarded = false;
    private int defaultPointsValue = 0;
    private RewardType defaultType = null;
    private String defaultStatus = null;
    private int defaultUsageBalance = 0;
    private RewardEligibility defaultEligibility = null;
    private String defaultQrCode = null;
    private String defaultPromoCode = null;
    private String defaultBackground = null;
    private String defaultIcon = null;
    /**
     * One list reference is handed to the constructor for every read that lacks displayedImages,
     * so all those reads receive that same instance.
     */
    private List<RewardImage> defaultDisplayedImages = null;
    private String defaultName = null;
    private String defaultDescription = null;
    private String defaultHighlight = null;
    private RewardTermsAndConditions defaultTermsAndConditions = null;
    private PartnerRewardDetail defaultPartnerReward = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // Each property gets its own adapter field even when types repeat. There are ten String
      // properties, three Integer and two Boolean, plus five of other types, twenty in all.
      this.idAdapter = gson.getAdapter(Integer.class);
      this.startTimeAdapter = gson.getAdapter(String.class);
      this.endTimeAdapter = gson.getAdapter(String.class);
      this.favoriteAdapter = gson.getAdapter(Boolean.class);
      this.awardedAdapter = gson.getAdapter(Boolean.class);
      this.pointsValueAdapter = gson.getAdapter(Integer.class);
      this.typeAdapter = gson.getAdapter(RewardType.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.usageBalanceAdapter = gson.getAdapter(Integer.class);
      this.eligibilityAdapter = gson.getAdapter(RewardEligibility.class);
      this.qrCodeAdapter = gson.getAdapter(String.class);
      this.promoCodeAdapter = gson.getAdapter(String.class);
      this.backgroundAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
      // A class literal cannot express List<RewardImage>, so a parameterized TypeToken asks Gson
      // for an adapter that reads each element as RewardImage. The cast is unchecked, which is why
      // the constructor carries the suppression annotation.
      this.displayedImagesAdapter = (TypeAdapter<List<RewardImage>>) gson.getAdapter(TypeToken.getParameterized(List.class, RewardImage.class));
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.highlightAdapter = gson.getAdapter(String.class);
      this.termsAndConditionsAdapter = gson.getAdapter(RewardTermsAndConditions.class);
      this.partnerRewardAdapter = gson.getAdapter(PartnerRewardDetail.class);
    }

    /**
     * Each setter replaces one default and returns this so calls can be chained. For example, new
     * GsonTypeAdapter(gson).setDefaultPointsValue(10) makes a read of {} produce pointsValue 10
     * instead of 0.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(String defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(String defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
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

    public GsonTypeAdapter setDefaultPointsValue(int defaultPointsValue) {
      this.defaultPointsValue = defaultPointsValue;
      return this;
    }

    public GsonTypeAdapter setDefaultType(RewardType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultUsageBalance(int defaultUsageBalance) {
      this.defaultUsageBalance = defaultUsageBalance;
      return this;
    }

    public GsonTypeAdapter setDefaultEligibility(RewardEligibility defaultEligibility) {
      this.defaultEligibility = defaultEligibility;
      return this;
    }

    public GsonTypeAdapter setDefaultQrCode(String defaultQrCode) {
      this.defaultQrCode = defaultQrCode;
      return this;
    }

    public GsonTypeAdapter setDefaultPromoCode(String defaultPromoCode) {
      this.defaultPromoCode = defaultPromoCode;
      return this;
    }

    public GsonTypeAdapter setDefaultBackground(String defaultBackground) {
      this.defaultBackground = defaultBackground;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    /**
     * The adapter keeps the caller's list itself, so changes the caller makes to that list before
     * a read affect what the read passes to the constructor.
     */
    public GsonTypeAdapter setDefaultDisplayedImages(List<RewardImage> defaultDisplayedImages) {
      this.defaultDisplayedImages = defaultDisplayedImages;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultHighlight(String defaultHighlight) {
      this.defaultHighlight = defaultHighlight;
      return this;
    }

    public GsonTypeAdapter setDefaultTermsAndConditions(RewardTermsAndConditions defaultTermsAndConditions) {
      this.defaultTermsAndConditions = defaultTermsAndConditions;
      return this;
    }

    public GsonTypeAdapter setDefaultPartnerReward(PartnerRewardDetail defaultPartnerReward) {
      this.defaultPartnerReward = defaultPartnerReward;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardResponse object) throws IOException {
      // A null response becomes a JSON null rather than an empty object, and read turns that null
      // back into a null response.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every property is written, in this fixed order, including null ones. Whether a null
      // property appears as null or is dropped depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("startTime");
      startTimeAdapter.write(jsonWriter, object.startTime());
      jsonWriter.name("endTime");
      endTimeAdapter.write(jsonWriter, object.endTime());
      jsonWriter.name("favorite");
      favoriteAdapter.write(jsonWriter, object.favorite());
      jsonWriter.name("awarded");
      awardedAdapter.write(jsonWriter, object.awarded());
      jsonWriter.name("pointsValue");
      pointsValueAdapter.write(jsonWriter, object.pointsValue());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("usageBalance");
      usageBalanceAdapter.write(jsonWriter, object.usageBalance());
      jsonWriter.name("eligibility");
      eligibilityAdapter.write(jsonWriter, object.eligibility());
      jsonWriter.name("qrCode");
      qrCodeAdapter.write(jsonWriter, object.qrCode());
      jsonWriter.name("promoCode");
      promoCodeAdapter.write(jsonWriter, object.promoCode());
      jsonWriter.name("background");
      backgroundAdapter.write(jsonWriter, object.background());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("displayedImages");
      // The list delegate writes a JSON array and hands each element to the adapter Gson supplied
      // for RewardImage.
      displayedImagesAdapter.write(jsonWriter, object.displayedImages());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("highlight");
      highlightAdapter.write(jsonWriter, object.highlight());
      jsonWriter.name("termsAndConditions");
      termsAndConditionsAdapter.write(jsonWriter, object.termsAndConditions());
      jsonWriter.name("partnerReward");
      partnerRewardAdapter.write(jsonWriter, object.partnerReward());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RewardResponse read(JsonReader jsonReader) throws IOException {
      // This mirrors write. A JSON null yields a null response, and the token is consumed so the
      // reader stays positioned for whatever follows.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts at the current default, so a key that never appears keeps that default
      // in the result.
      int id = defaultId;
      String startTime = defaultStartTime;
      String endTime = defaultEndTime;
      boolean favorite = defaultFavorite;
      boolean awarded = defaultAwarded;
      int pointsValue = defaultPointsValue;
      RewardType type = defaultType;
      String status = defaultStatus;
      int usageBalance = defaultUsageBalance;
      RewardEligibility eligibility = defaultEligibility;
      String qrCode = defaultQrCode;
      String promoCode = defaultPromoCode;
      String background = defaultBackground;
      String icon = defaultIcon;
      List<RewardImage> displayedImages = defaultDisplayedImages;
      String name = defaultName;
      String description = defaultDescription;
      String highlight = defaultHighlight;
      RewardTermsAndConditions termsAndConditions = defaultTermsAndConditions;
      PartnerRewardDetail partnerReward = defaultPartnerReward;
      // Keys may arrive in any order. If a key repeats, the last non-null occurrence wins because
      // each case simply overwrites the local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving the property at its default. This also
        // keeps the int and boolean locals from receiving a null from the boxed adapters, which
        // would throw when unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Integer result is unboxed into the int local. A value the delegate cannot parse
            // as a number makes it throw, and that exception leaves read rather than falling back
            // to the default.
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "startTime": {
            startTime = startTimeAdapter.read(jsonReader);
            continue;
          }
          case "endTime": {
            endTime = endTimeAdapter.read(jsonReader);
            continue;
          }
          case "favorite": {
            favorite = favoriteAdapter.read(jsonReader);
            continue;
          }
          case "awarded": {
            awarded = awardedAdapter.read(jsonReader);
            continue;
          }
          case "pointsValue": {
            pointsValue = pointsValueAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            continue;
          }
          case "status": {
            status = statusAdapter.read(jsonReader);
            continue;
          }
          case "usageBalance": {
            usageBalance = usageBalanceAdapter.read(jsonReader);
            continue;
          }
          case "eligibility": {
            eligibility = eligibilityAdapter.read(jsonReader);
            continue;
          }
          case "qrCode": {
            qrCode = qrCodeAdapter.read(jsonReader);
            continue;
          }
          case "promoCode": {
            promoCode = promoCodeAdapter.read(jsonReader);
            continue;
          }
          case "background": {
            background = backgroundAdapter.read(jsonReader);
            continue;
          }
          case "icon": {
            icon = iconAdapter.read(jsonReader);
            continue;
          }
          case "displayedImages": {
            // A JSON array is read element by element through the RewardImage adapter. An empty
            // array gives an empty list, not the default.
            displayedImages = displayedImagesAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            continue;
          }
          case "highlight": {
            highlight = highlightAdapter.read(jsonReader);
            continue;
          }
          case "termsAndConditions": {
            termsAndConditions = termsAndConditionsAdapter.read(jsonReader);
            continue;
          }
          case "partnerReward": {
            partnerReward = partnerRewardAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their whole value skipped, including nested objects and arrays, so
          // extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace so the reader is left just after this object, ready
      // for a surrounding array or object to continue.
      jsonReader.endObject();
      // The result combines defaults with the non-null keys that were seen. For example,
      // {"id":7,"name":null,"x":[1]} with no setters gives id 7, a null name and 0 for
      // pointsValue, and the x array is skipped.
      return new AutoValue_RewardResponse(
          id,
          startTime,
          endTime,
          favorite,
          awarded,
          pointsValue,
          type,
          status,
          usageBalance,
          eligibility,
          qrCode,
          promoCode,
          background,
          icon,
          displayedImages,
          name,
          description,
          highlight,
          termsAndConditions,
          partnerReward);
    }

  }

}
