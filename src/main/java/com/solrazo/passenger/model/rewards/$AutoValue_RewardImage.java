/*
 * Passes an image's url, owner type, full image and caption up to the parent constructor, and
 * supplies a Gson TypeAdapter for four string keys. Writing emits all four keys in fixed order.
 * Reading starts each field from a default set through chained setters, replaces it only with
 * non-null JSON values, and builds AutoValue_RewardImage from the result.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_RewardImage extends $$AutoValue_RewardImage {

  $AutoValue_RewardImage(
      String url,
      String ownerType,
      String fullImage,
      String caption) {
    super(url, ownerType, fullImage, caption);
  }

  /**
   * All four field adapters are String adapters taken from the Gson instance once, in the
   * constructor.
   */
  static public final class GsonTypeAdapter extends TypeAdapter<RewardImage> {
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> ownerTypeAdapter;
    private final TypeAdapter<String> fullImageAdapter;
    private final TypeAdapter<String> captionAdapter;
    /**
     * Every default is null until its setter is called, so a missing key yields null unless a
     * default was configured beforehand.
     */
    private String defaultUrl = null;
    private String defaultOwnerType = null;
    private String defaultFullImage = null;
    private String defaultCaption = null;

    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
      this.ownerTypeAdapter = gson.getAdapter(String.class);
      this.fullImageAdapter = gson.getAdapter(String.class);
      this.captionAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultOwnerType(String defaultOwnerType) {
      this.defaultOwnerType = defaultOwnerType;
      return this;
    }

    public GsonTypeAdapter setDefaultFullImage(String defaultFullImage) {
      this.defaultFullImage = defaultFullImage;
      return this;
    }

    public GsonTypeAdapter setDefaultCaption(String defaultCaption) {
      this.defaultCaption = defaultCaption;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardImage object) throws IOException {
      // A null RewardImage is written as JSON null, and no keys are written.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys go out as url, ownerType, fullImage, caption, and a null field value is still passed
      // to its adapter.
      jsonWriter.beginObject();
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("ownerType");
      ownerTypeAdapter.write(jsonWriter, object.ownerType());
      jsonWriter.name("fullImage");
      fullImageAdapter.write(jsonWriter, object.fullImage());
      jsonWriter.name("caption");
      captionAdapter.write(jsonWriter, object.caption());
      jsonWriter.endObject();
    }

    @Override
    public RewardImage read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be is consumed and returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default and changes only when its key appears with a non-null
      // value.
      String url = defaultUrl;
      String ownerType = defaultOwnerType;
      String fullImage = defaultFullImage;
      String caption = defaultCaption;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null leaves the default in place. With defaultCaption "none",
        // {"caption":null} reads caption "none".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and are case-sensitive. If a key repeats, the last non-null
        // value wins.
        switch (_name) {
          case "url": {
            url = urlAdapter.read(jsonReader);
            break;
          }
          case "ownerType": {
            ownerType = ownerTypeAdapter.read(jsonReader);
            break;
          }
          case "fullImage": {
            fullImage = fullImageAdapter.read(jsonReader);
            break;
          }
          case "caption": {
            caption = captionAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its value, so extra fields in the JSON do not
          // cause errors.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The object must be closed before building, and any field that was neither present nor
      // given a default is passed on as null.
      return new AutoValue_RewardImage(url, ownerType, fullImage, caption);
    }
  }

}
