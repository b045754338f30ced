/*
 * Converts Driver to and from a JSON object with four string fields (name, imageURL, phoneNumber,
 * countryCode) and a float "rating". The constructor forwards all five values to the superclass
 * constructor. GsonTypeAdapter gets a String adapter for each string field and a Float adapter for
 * rating from the Gson instance when it is built. write emits every key in a fixed order. read
 * accepts the keys in any order, starts each field at a default stored on the adapter, and
 * overwrites it only when the key appears with a non-null value. Defaults changed through the
 * setters apply to every later read on the same adapter.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Driver extends $$AutoValue_Driver {

  $AutoValue_Driver(
      final String name,
      final String imageURL,
      final String phoneNumber,
      final float rating,
      final String countryCode) {
    super(name, imageURL, phoneNumber, rating, countryCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<com.solrazo.passenger.rest.v3.models.Driver> {

    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> imageURLAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<Float> ratingAdapter;
    private final TypeAdapter<String> countryCodeAdapter;
    private String defaultName = null;
    private String defaultImageURL = null;
    private String defaultPhoneNumber = null;
    /**
     * rating is a primitive, so its fallback is 0.0f instead of null. The string fallbacks are
     * null.
     */
    private float defaultRating = 0.0f;
    private String defaultCountryCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.imageURLAdapter = gson.getAdapter(String.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      // rating goes through the Float adapter and is boxed on write and unboxed on read.
      this.ratingAdapter = gson.getAdapter(Float.class);
      this.countryCodeAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultImageURL(String defaultImageURL) {
      this.defaultImageURL = defaultImageURL;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoneNumber(String defaultPhoneNumber) {
      this.defaultPhoneNumber = defaultPhoneNumber;
      return this;
    }

    /**
     * Like the other setters, this returns the adapter so several defaults can be configured in
     * one chain.
     */
    public GsonTypeAdapter setDefaultRating(float defaultRating) {
      this.defaultRating = defaultRating;
      return this;
    }

    public GsonTypeAdapter setDefaultCountryCode(String defaultCountryCode) {
      this.defaultCountryCode = defaultCountryCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, com.solrazo.passenger.rest.v3.models.Driver object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Key order here is name, imageURL, phoneNumber, rating, countryCode. How a null string is
      // emitted is left to the String adapter and the writer's settings.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("imageURL");
      imageURLAdapter.write(jsonWriter, object.imageURL());
      jsonWriter.name("phoneNumber");
      phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
      jsonWriter.name("rating");
      // The float is boxed to Float, so rating always has a value when written.
      ratingAdapter.write(jsonWriter, object.rating());
      jsonWriter.name("countryCode");
      countryCodeAdapter.write(jsonWriter, object.countryCode());
      jsonWriter.endObject();
    }

    @Override
    public com.solrazo.passenger.rest.v3.models.Driver read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be is consumed and returns a null Driver.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Worked case: {"rating": 4.5, "phoneNumber": null, "name": "A", "vehicle": {}} gives name
      // "A", imageURL and countryCode from their defaults, phoneNumber from its default because
      // the null is skipped, and rating 4.5f. The nested "vehicle" object is skipped whole.
      String name = this.defaultName;
      String imageURL = this.defaultImageURL;
      String phoneNumber = this.defaultPhoneNumber;
      float rating = this.defaultRating;
      String countryCode = this.defaultCountryCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are filtered before the switch, so no adapter ever sees a JSON null. This also
        // keeps the Float result below from being unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value replaces the earlier one. Matching is exact and
        // case-sensitive, so "Name" would fall to the default branch.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "imageURL": {
            imageURL = imageURLAdapter.read(jsonReader);
            break;
          }
          case "phoneNumber": {
            phoneNumber = phoneNumberAdapter.read(jsonReader);
            break;
          }
          case "rating": {
            rating = ratingAdapter.read(jsonReader);
            break;
          }
          case "countryCode": {
            countryCode = countryCodeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Values are passed in the constructor's parameter order, which matches the order the locals
      // are declared in.
      return new AutoValue_Driver(
          name,
          imageURL,
          phoneNumber,
          rating,
          countryCode);
    }
  }
}
