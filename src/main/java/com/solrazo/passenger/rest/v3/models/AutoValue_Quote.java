/*
 * Converts a Quote value to and from a JSON object with Gson, and supplies the concrete immutable
 * class that the reader builds. GsonTypeAdapter takes one delegate adapter per field from the Gson
 * instance when it is constructed. write emits the nine fields under fixed key names, and read
 * walks the object's keys, filling locals that start at the adapter's per-field defaults. Those
 * defaults are mutable state on the adapter, changed through the chained setters, and they apply
 * to every read made after the change.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.FareSurgeType;

import java.io.IOException;

final class AutoValue_Quote extends $AutoValue_Quote {

  /**
   * Arguments pass straight to the parent in the same order, so this parameter list must match the
   * parent constructor position by position; several neighbours share a type and would not fail to
   * compile if swapped.
   */
  AutoValue_Quote(
      double additionalBookingFee,
      float lowerBound,
      int serviceID,
      float advanceBookingFee,
      float upperBound,
      boolean fixed,
      String signature,
      FareSurgeType noticeType,
      Currency currency) {
    super(additionalBookingFee, lowerBound, serviceID, advanceBookingFee, upperBound, fixed, signature, noticeType, currency);
  }

  /**
   * One instance can serve many reads and writes; the only state that changes after construction
   * is the default fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Quote> {
    /**
     * The three float fields get separate references even though each comes from
     * getAdapter(Float.class); Gson resolves each from the same Gson instance.
     */
    private final TypeAdapter<Double> additionalBookingFeeAdapter;
    private final TypeAdapter<Float> lowerBoundAdapter;
    private final TypeAdapter<Integer> serviceIDAdapter;
    private final TypeAdapter<Float> advanceBookingFeeAdapter;
    private final TypeAdapter<Float> upperBoundAdapter;
    private final TypeAdapter<Boolean> fixedAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<FareSurgeType> noticeTypeAdapter;
    private final TypeAdapter<Currency> currencyAdapter;
    /**
     * Values that read uses when a key is absent or its value is JSON null; with nothing set, a
     * quote with no keys reads as zero amounts, false and null references.
     */
    private double defaultAdditionalBookingFee = 0.0;
    private float defaultLowerBound = 0.0f;
    private int defaultServiceID = 0;
    private float defaultAdvanceBookingFee = 0.0f;
    private float defaultUpperBound = 0.0f;
    private boolean defaultFixed = false;
    private String defaultSignature = null;
    private FareSurgeType defaultNoticeType = null;
    private Currency defaultCurrency = null;

    public GsonTypeAdapter(Gson gson) {
      this.additionalBookingFeeAdapter = gson.getAdapter(Double.class);
      this.lowerBoundAdapter = gson.getAdapter(Float.class);
      this.serviceIDAdapter = gson.getAdapter(Integer.class);
      this.advanceBookingFeeAdapter = gson.getAdapter(Float.class);
      this.upperBoundAdapter = gson.getAdapter(Float.class);
      this.fixedAdapter = gson.getAdapter(Boolean.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      this.noticeTypeAdapter = gson.getAdapter(FareSurgeType.class);
      this.currencyAdapter = gson.getAdapter(Currency.class);
    }

    /**
     * Each setter returns this, so defaults can be chained onto the constructor call before the
     * adapter is registered.
     */
    public GsonTypeAdapter setDefaultAdditionalBookingFee(double defaultAdditionalBookingFee) {
      this.defaultAdditionalBookingFee = defaultAdditionalBookingFee;
      return this;
    }

    public GsonTypeAdapter setDefaultLowerBound(float defaultLowerBound) {
      this.defaultLowerBound = defaultLowerBound;
      return this;
    }

    public GsonTypeAdapter setDefaultServiceID(int defaultServiceID) {
      this.defaultServiceID = defaultServiceID;
      return this;
    }

    public GsonTypeAdapter setDefaultAdvanceBookingFee(float defaultAdvanceBookingFee) {
      this.defaultAdvanceBookingFee = defaultAdvanceBookingFee;
      return this;
    }

    public GsonTypeAdapter setDefaultUpperBound(float defaultUpperBound) {
      this.defaultUpperBound = defaultUpperBound;
      return this;
    }

    public GsonTypeAdapter setDefaultFixed(boolean defaultFixed) {
      this.defaultFixed = defaultFixed;
      return this;
    }

    public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
      this.defaultSignature = defaultSignature;
      return this;
    }

    public GsonTypeAdapter setDefaultNoticeType(FareSurgeType defaultNoticeType) {
      this.defaultNoticeType = defaultNoticeType;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(Currency defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Quote object) throws IOException {
      // A null Quote becomes a JSON null rather than an empty object, matching the null check at
      // the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every field is written, including null references, which are handed to their adapters as
      // null.
      jsonWriter.beginObject();
      jsonWriter.name("additionalBookingFee");
      additionalBookingFeeAdapter.write(jsonWriter, object.additionalBookingFee());
      jsonWriter.name("lowerBound");
      lowerBoundAdapter.write(jsonWriter, object.lowerBound());
      jsonWriter.name("serviceID");
      serviceIDAdapter.write(jsonWriter, object.serviceID());
      jsonWriter.name("advanceBookingFee");
      advanceBookingFeeAdapter.write(jsonWriter, object.advanceBookingFee());
      jsonWriter.name("upperBound");
      upperBoundAdapter.write(jsonWriter, object.upperBound());
      jsonWriter.name("fixed");
      fixedAdapter.write(jsonWriter, object.fixed());
      jsonWriter.name("signature");
      signatureAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("noticeType");
      noticeTypeAdapter.write(jsonWriter, object.noticeType());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.endObject();
    }

    @Override
    public Quote read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value returns null and consumes the token, so the caller's
      // reader stays positioned correctly.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from the current default, so any key missing from the input keeps that
      // default.
      double additionalBookingFee = defaultAdditionalBookingFee;
      float lowerBound = defaultLowerBound;
      int serviceID = defaultServiceID;
      float advanceBookingFee = defaultAdvanceBookingFee;
      float upperBound = defaultUpperBound;
      boolean fixed = defaultFixed;
      String signature = defaultSignature;
      FareSurgeType noticeType = defaultNoticeType;
      Currency currency = defaultCurrency;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null field value is consumed and skipped, leaving the default in place; for example
        // {"serviceID":null} leaves serviceID at defaultServiceID, 0 unless set. This also keeps a
        // null from reaching the unboxing assignments below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive; if a key repeats, the later value overwrites
        // the earlier one.
        switch (_name) {
          case "additionalBookingFee": {
            additionalBookingFee = additionalBookingFeeAdapter.read(jsonReader);
            break;
          }
          case "lowerBound": {
            lowerBound = lowerBoundAdapter.read(jsonReader);
            break;
          }
          case "serviceID": {
            serviceID = serviceIDAdapter.read(jsonReader);
            break;
          }
          case "advanceBookingFee": {
            advanceBookingFee = advanceBookingFeeAdapter.read(jsonReader);
            break;
          }
          case "upperBound": {
            upperBound = upperBoundAdapter.read(jsonReader);
            break;
          }
          case "fixed": {
            fixed = fixedAdapter.read(jsonReader);
            break;
          }
          case "signature": {
            signature = signatureAdapter.read(jsonReader);
            break;
          }
          case "noticeType": {
            noticeType = noticeTypeAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            currency = currencyAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so newer server
          // fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The result is built from whatever the locals hold after the loop, so an empty object {}
      // yields a quote made only of defaults.
      return new AutoValue_Quote(
          additionalBookingFee,
          lowerBound,
          serviceID,
          advanceBookingFee,
          upperBound,
          fixed,
          signature,
          noticeType,
          currency);
    }
  }
}
