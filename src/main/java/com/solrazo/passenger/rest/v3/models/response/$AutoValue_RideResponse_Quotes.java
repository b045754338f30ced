/*
 * Defines an abstract base for RideResponse.Quotes whose constructor forwards six pricing
 * properties to the superclass, plus a Gson TypeAdapter for their JSON form. fixed and discount
 * are primitives while upperBound and lowerBound are boxed Floats, so only the bounds can come out
 * of read as null; the two primitives fall back to false and 0.0f unless other defaults are set.
 * read starts from the adapter's defaults, overwrites them with each non-null JSON value and
 * ignores unknown keys.
 */
package com.solrazo.passenger.rest.v3.models.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.v3.models.Currency;

import java.io.IOException;

abstract class $AutoValue_RideResponse_Quotes extends $$AutoValue_RideResponse_Quotes {

  $AutoValue_RideResponse_Quotes(
      String serviceID,
      Currency currency,
      boolean fixed,
      Float upperBound,
      Float lowerBound,
      float discount) {
    super(serviceID, currency, fixed, upperBound, lowerBound, discount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RideResponse.Quotes> {
    private final TypeAdapter<String> serviceIDAdapter;
    private final TypeAdapter<Currency> currencyAdapter;
    /**
     * Boxed adapters also serve the primitive properties: their values are boxed when written and
     * unboxed when read.
     */
    private final TypeAdapter<Boolean> fixedAdapter;
    private final TypeAdapter<Float> upperBoundAdapter;
    private final TypeAdapter<Float> lowerBoundAdapter;
    private final TypeAdapter<Float> discountAdapter;
    private String defaultServiceID = null;
    private Currency defaultCurrency = null;
    /**
     * These fallbacks start at the Java zero values rather than null, since the matching
     * properties cannot hold null.
     */
    private boolean defaultFixed = false;
    private Float defaultUpperBound = null;
    private Float defaultLowerBound = null;
    private float defaultDiscount = 0.0f;

    public GsonTypeAdapter(Gson gson) {
      this.serviceIDAdapter = gson.getAdapter(String.class);
      this.currencyAdapter = gson.getAdapter(Currency.class);
      this.fixedAdapter = gson.getAdapter(Boolean.class);
      this.upperBoundAdapter = gson.getAdapter(Float.class);
      this.lowerBoundAdapter = gson.getAdapter(Float.class);
      this.discountAdapter = gson.getAdapter(Float.class);
    }

    public GsonTypeAdapter setDefaultServiceID(String defaultValue) {
      defaultServiceID = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(Currency defaultValue) {
      defaultCurrency = defaultValue;
      return this;
    }

    /**
     * Takes a primitive, so a null default can never be set for fixed, nor for discount below.
     */
    public GsonTypeAdapter setDefaultFixed(boolean defaultValue) {
      defaultFixed = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultUpperBound(Float defaultValue) {
      defaultUpperBound = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultLowerBound(Float defaultValue) {
      defaultLowerBound = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultDiscount(float defaultValue) {
      defaultDiscount = defaultValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RideResponse.Quotes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("serviceID");
      serviceIDAdapter.write(jsonWriter, object.serviceID());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("fixed");
      // object.fixed() is boxed to Boolean for the delegate; discount is boxed to Float the same
      // way.
      fixedAdapter.write(jsonWriter, object.fixed());
      jsonWriter.name("upperBound");
      // The bounds are passed as they are, so a null bound reaches its delegate as null.
      upperBoundAdapter.write(jsonWriter, object.upperBound());
      jsonWriter.name("lowerBound");
      lowerBoundAdapter.write(jsonWriter, object.lowerBound());
      jsonWriter.name("discount");
      discountAdapter.write(jsonWriter, object.discount());
      jsonWriter.endObject();
    }

    @Override
    public RideResponse.Quotes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultServiceID = this.defaultServiceID;
      Currency defaultCurrency = this.defaultCurrency;
      // Locals mirror the property types, so assigning the delegates' results to defaultFixed and
      // defaultDiscount unboxes them.
      boolean defaultFixed = this.defaultFixed;
      Float defaultUpperBound = this.defaultUpperBound;
      Float defaultLowerBound = this.defaultLowerBound;
      float defaultDiscount = this.defaultDiscount;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This check runs before the switch, so a null token for fixed or discount is never read
        // and unboxed; {"fixed": null} or {"discount": null} keeps the fallback, false and 0.0f
        // with no defaults set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "serviceID": {
            defaultServiceID = serviceIDAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            defaultCurrency = currencyAdapter.read(jsonReader);
            break;
          }
          case "fixed": {
            defaultFixed = fixedAdapter.read(jsonReader);
            break;
          }
          case "upperBound": {
            defaultUpperBound = upperBoundAdapter.read(jsonReader);
            break;
          }
          case "lowerBound": {
            defaultLowerBound = lowerBoundAdapter.read(jsonReader);
            break;
          }
          case "discount": {
            // A JSON number such as 0.15 is read through the Float adapter and stored as the float
            // 0.15f.
            defaultDiscount = discountAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The six arguments must stay in constructor order; upperBound and lowerBound are both
      // Float, so swapping them would still compile and invert the range.
      return new AutoValue_RideResponse_Quotes(defaultServiceID, defaultCurrency, defaultFixed, defaultUpperBound, defaultLowerBound, defaultDiscount);
    }
  }
}
