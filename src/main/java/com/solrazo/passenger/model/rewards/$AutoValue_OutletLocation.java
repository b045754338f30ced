/*
 * Converts OutletLocation values to and from JSON objects with five keys: features,
 * recommendation, thumbnails, openingHours and poi. The constructor forwards all five values to
 * its superclass. The nested Gson adapter fetches one delegate adapter per field from the Gson
 * instance when it is built and writes each field through its delegate. On reading, it fills each
 * field from its key, or else from a per-field default, before building an
 * AutoValue_OutletLocation. The defaults are mutable adapter state that every later read starts
 * from.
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

// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
// THIS FILE IS AUTO GENERATE. DO NOT MODIFY. TO EXTEND THIS CLASS, SEE OutletLocation.java
// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
abstract class $AutoValue_OutletLocation extends $$AutoValue_OutletLocation {

  $AutoValue_OutletLocation(
      String features,
      String recommendation,
      List<RewardImage> thumbnails,
      OutletLocation.OpeningHours openingHours,
      OutletLocation.POI poi) {
    super(features, recommendation, thumbnails, openingHours, poi);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OutletLocation> {
    private final TypeAdapter<String> featuresAdapter;
    private final TypeAdapter<String> recommendationAdapter;
    private final TypeAdapter<List<RewardImage>> thumbnailsAdapter;
    private final TypeAdapter<OutletLocation.OpeningHours> openingHoursAdapter;
    private final TypeAdapter<OutletLocation.POI> poiAdapter;
    /**
     * Fallback values a read uses for any key that is absent or explicitly null; all start as null
     * and change only through the chained setters below.
     */
    private String defaultFeatures = null;
    private String defaultRecommendation = null;
    private List<RewardImage> defaultThumbnails = null;
    private OutletLocation.OpeningHours defaultOpeningHours = null;
    private OutletLocation.POI defaultPoi = null;

    public GsonTypeAdapter(Gson gson) {
      this.featuresAdapter = gson.getAdapter(String.class);
      this.recommendationAdapter = gson.getAdapter(String.class);
      // A plain List.class lookup would lose the element type; the parameterized token makes Gson
      // read and write each element as a RewardImage.
      this.thumbnailsAdapter
          = gson.getAdapter((TypeToken<List<RewardImage>>) TypeToken.getParameterized(List.class, RewardImage.class));
      this.openingHoursAdapter = gson.getAdapter(OutletLocation.OpeningHours.class);
      this.poiAdapter = gson.getAdapter(OutletLocation.POI.class);
    }

    /**
     * Each setter returns this so calls can be chained, and a value set here applies to every
     * later read on this adapter instance.
     */
    public GsonTypeAdapter setDefaultFeatures(String defaultFeatures) {
      this.defaultFeatures = defaultFeatures;
      return this;
    }

    public GsonTypeAdapter setDefaultRecommendation(String defaultRecommendation) {
      this.defaultRecommendation = defaultRecommendation;
      return this;
    }

    public GsonTypeAdapter setDefaultThumbnails(List<RewardImage> defaultThumbnails) {
      this.defaultThumbnails = defaultThumbnails;
      return this;
    }

    public GsonTypeAdapter setDefaultOpeningHours(OutletLocation.OpeningHours defaultOpeningHours) {
      this.defaultOpeningHours = defaultOpeningHours;
      return this;
    }

    public GsonTypeAdapter setDefaultPoi(OutletLocation.POI defaultPoi) {
      this.defaultPoi = defaultPoi;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OutletLocation object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All five keys are emitted in fixed order even when a value is null; whether a null value
      // actually appears in the output is left to the JsonWriter's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("features");
      featuresAdapter.write(jsonWriter, object.features());
      jsonWriter.name("recommendation");
      recommendationAdapter.write(jsonWriter, object.recommendation());
      jsonWriter.name("thumbnails");
      thumbnailsAdapter.write(jsonWriter, object.thumbnails());
      jsonWriter.name("openingHours");
      openingHoursAdapter.write(jsonWriter, object.openingHours());
      jsonWriter.name("poi");
      poiAdapter.write(jsonWriter, object.poi());
      jsonWriter.endObject();
    }

    @Override
    public OutletLocation read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields null rather than an OutletLocation built
      // from defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String features = this.defaultFeatures;
      String recommendation = this.defaultRecommendation;
      List<RewardImage> thumbnails = this.defaultThumbnails;
      OutletLocation.OpeningHours openingHours = this.defaultOpeningHours;
      OutletLocation.POI poi = this.defaultPoi;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null for a key is consumed and ignored, so the field keeps its default or
        // any earlier value instead of being cleared.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "features": {
            features = featuresAdapter.read(jsonReader);
            break;
          }
          case "recommendation": {
            recommendation = recommendationAdapter.read(jsonReader);
            break;
          }
          case "thumbnails": {
            thumbnails = thumbnailsAdapter.read(jsonReader);
            break;
          }
          case "openingHours": {
            openingHours = openingHoursAdapter.read(jsonReader);
            break;
          }
          case "poi": {
            poi = poiAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields do
          // not break parsing; a repeated known key overwrites the earlier value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before constructing, leaving the reader positioned after this
      // object for the caller.
      jsonReader.endObject();
      return new AutoValue_OutletLocation(
          features,
          recommendation,
          thumbnails,
          openingHours,
          poi);
    }
  }
}
