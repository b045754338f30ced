/*
 * Converts estimated fare responses to and from JSON with Gson. The outer class only passes its
 * thirteen values up to the parent constructor, and the nested adapter does the JSON work. The
 * adapter fetches one delegate adapter per field when it is built and keeps a default for each
 * field that can be changed. read starts each field at its default and overwrites it only for keys
 * that are present with a non-null value. write emits all thirteen keys in a fixed order, and read
 * accepts them in any order and skips unknown keys.
 */
package com.solrazo.passenger.rest.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EstimatedFareResponse extends $AutoValue_EstimatedFareResponse {
  /**
   * Package-private, so instances come from the adapter's read or from other code in this package;
   * the arguments pass through unchanged in the parent's parameter order.
   */
  AutoValue_EstimatedFareResponse(
      final Float lowerBound, 
      final Float upperBound, 
      final String currencySymbol, 
      final String currencyCode, 
      final boolean fixedFare, 
      final boolean showSurgeNotice, 
      final FareSurgeType fareNoticeType, 
      final double surgeFactor, 
      final double surcharges, 
      final String signature, 
      final double additionalBookingFee, 
      final long expiryTime, 
      final GrabShareComparator compareTo) {
    super(lowerBound, upperBound, currencySymbol, currencyCode, fixedFare, showSurgeNotice, fareNoticeType, surgeFactor, surcharges, signature, additionalBookingFee, expiryTime, compareTo);
  }

/**
 * Its only mutable state is the defaults, so one instance can read and write many objects, and
 * changing a default affects every later read.
 */
public static final class GsonTypeAdapter extends TypeAdapter<EstimatedFareResponse> {

    /**
     * One delegate per field, resolved once from the Gson passed to the constructor rather than on
     * every read or write.
     */
    private final TypeAdapter<Float> lowerBoundAdapter;
    private final TypeAdapter<Float> upperBoundAdapter;
    private final TypeAdapter<String> currencySymbolAdapter;
    private final TypeAdapter<String> currencyCodeAdapter;
    private final TypeAdapter<Boolean> fixedFareAdapter;
    private final TypeAdapter<Boolean> showSurgeNoticeAdapter;
    private final TypeAdapter<FareSurgeType> fareNoticeTypeAdapter;
    private final TypeAdapter<Double> surgeFactorAdapter;
    private final TypeAdapter<Double> surchargesAdapter;
    private final TypeAdapter<String> signatureAdapter;
    private final TypeAdapter<Double> additionalBookingFeeAdapter;
    private final TypeAdapter<Long> expiryTimeAdapter;
    private final TypeAdapter<GrabShareComparator> compareToAdapter;
    /**
     * Defaults used when a key is missing or its value is JSON null; reference fields start at
     * null and primitive fields at false or zero.
     */
    private Float defaultLowerBound = null;
    private Float defaultUpperBound = null;
    private String defaultCurrencySymbol = null;
    private String defaultCurrencyCode = null;
    private boolean defaultFixedFare = false;
    private boolean defaultShowSurgeNotice = false;
    private FareSurgeType defaultFareNoticeType = null;
    private double defaultSurgeFactor = 0.0d;
    private double defaultSurcharges = 0.0d;
    private String defaultSignature = null;
    private double defaultAdditionalBookingFee = 0.0d;
    private long defaultExpiryTime = 0L;
    private GrabShareComparator defaultCompareTo = null;

    /**
     * Because every delegate is looked up here, any adapter that the Gson instance has registered
     * for one of these field types is the one used.
     */
    public GsonTypeAdapter(Gson gson) {
      this.lowerBoundAdapter = gson.getAdapter(Float.class);
      this.upperBoundAdapter = gson.getAdapter(Float.class);
      this.currencySymbolAdapter = gson.getAdapter(String.class);
      this.currencyCodeAdapter = gson.getAdapter(String.class);
      this.fixedFareAdapter = gson.getAdapter(Boolean.class);
      this.showSurgeNoticeAdapter = gson.getAdapter(Boolean.class);
      this.fareNoticeTypeAdapter = gson.getAdapter(FareSurgeType.class);
      this.surgeFactorAdapter = gson.getAdapter(Double.class);
      this.surchargesAdapter = gson.getAdapter(Double.class);
      this.signatureAdapter = gson.getAdapter(String.class);
      this.additionalBookingFeeAdapter = gson.getAdapter(Double.class);
      this.expiryTimeAdapter = gson.getAdapter(Long.class);
      this.compareToAdapter = gson.getAdapter(GrabShareComparator.class);
    }

    /**
     * Each setter returns this so defaults can be chained after construction, for example new
     * GsonTypeAdapter(gson).setDefaultFixedFare(true).setDefaultSurgeFactor(1.0).
     */
    public GsonTypeAdapter setDefaultLowerBound(Float defaultLowerBound) {
      this.defaultLowerBound = defaultLowerBound;
      return this;
    }

    public GsonTypeAdapter setDefaultUpperBound(Float defaultUpperBound) {
      this.defaultUpperBound = defaultUpperBound;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrencySymbol(String defaultCurrencySymbol) {
      this.defaultCurrencySymbol = defaultCurrencySymbol;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrencyCode(String defaultCurrencyCode) {
      this.defaultCurrencyCode = defaultCurrencyCode;
      return this;
    }

    public GsonTypeAdapter setDefaultFixedFare(boolean defaultFixedFare) {
      this.defaultFixedFare = defaultFixedFare;
      return this;
    }

    public GsonTypeAdapter setDefaultShowSurgeNotice(boolean defaultShowSurgeNotice) {
      this.defaultShowSurgeNotice = defaultShowSurgeNotice;
      return this;
    }

    public GsonTypeAdapter setDefaultFareNoticeType(FareSurgeType defaultFareNoticeType) {
      this.defaultFareNoticeType = defaultFareNoticeType;
      return this;
    }

    public GsonTypeAdapter setDefaultSurgeFactor(double defaultSurgeFactor) {
      this.defaultSurgeFactor = defaultSurgeFactor;
      return this;
    }

    public GsonTypeAdapter setDefaultSurcharges(double defaultSurcharges) {
      this.defaultSurcharges = defaultSurcharges;
      return this;
    }

    public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
      this.defaultSignature = defaultSignature;
      return this;
    }

    public GsonTypeAdapter setDefaultAdditionalBookingFee(double defaultAdditionalBookingFee) {
      this.defaultAdditionalBookingFee = defaultAdditionalBookingFee;
      return this;
    }

    public GsonTypeAdapter setDefaultExpiryTime(long defaultExpiryTime) {
      this.defaultExpiryTime = defaultExpiryTime;
      return this;
    }

    public GsonTypeAdapter setDefaultCompareTo(GrabShareComparator defaultCompareTo) {
      this.defaultCompareTo = defaultCompareTo;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EstimatedFareResponse object) throws IOException {
      // A null response becomes a JSON null rather than an empty object, which matches the null
      // check at the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in declaration order; the boolean, double and long values are boxed
      // before they are handed to their delegates.
      jsonWriter.beginObject();
      jsonWriter.name("lowerBound");
      lowerBoundAdapter.write(jsonWriter, object.lowerBound());
      jsonWriter.name("upperBound");
      upperBoundAdapter.write(jsonWriter, object.upperBound());
      jsonWriter.name("currencySymbol");
      currencySymbolAdapter.write(jsonWriter, object.currencySymbol());
      jsonWriter.name("currencyCode");
      currencyCodeAdapter.write(jsonWriter, object.currencyCode());
      jsonWriter.name("fixedFare");
      fixedFareAdapter.write(jsonWriter, object.fixedFare());
      jsonWriter.name("showSurgeNotice");
      showSurgeNoticeAdapter.write(jsonWriter, object.showSurgeNotice());
      jsonWriter.name("fareNoticeType");
      fareNoticeTypeAdapter.write(jsonWriter, object.fareNoticeType());
      jsonWriter.name("surgeFactor");
      surgeFactorAdapter.write(jsonWriter, object.surgeFactor());
      jsonWriter.name("surcharges");
      surchargesAdapter.write(jsonWriter, object.surcharges());
      jsonWriter.name("signature");
      signatureAdapter.write(jsonWriter, object.signature());
      jsonWriter.name("additionalBookingFee");
      additionalBookingFeeAdapter.write(jsonWriter, object.additionalBookingFee());
      // The expiry time goes out under the key estimatedTime, not expiryTime, and read looks for
      // the same key, so a round trip keeps the value.
      jsonWriter.name("estimatedTime");
      expiryTimeAdapter.write(jsonWriter, object.expiryTime());
      jsonWriter.name("compareTo");
      compareToAdapter.write(jsonWriter, object.compareTo());
      jsonWriter.endObject();
    }

    @Override
    public EstimatedFareResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null response; nextNull consumes the
      // token so the enclosing reader can move on.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals are seeded from the defaults at the start of each call, so a default set after
      // construction still applies to the next read.
      Float localLowerBound = this.defaultLowerBound;
      Float localUpperBound = this.defaultUpperBound;
      String localCurrencySymbol = this.defaultCurrencySymbol;
      String localCurrencyCode = this.defaultCurrencyCode;
      boolean localFixedFare = this.defaultFixedFare;
      boolean localShowSurgeNotice = this.defaultShowSurgeNotice;
      FareSurgeType localFareNoticeType = this.defaultFareNoticeType;
      double localSurgeFactor = this.defaultSurgeFactor;
      double localSurcharges = this.defaultSurcharges;
      String localSignature = this.defaultSignature;
      double localAdditionalBookingFee = this.defaultAdditionalBookingFee;
      long localExpiryTime = this.defaultExpiryTime;
      GrabShareComparator localCompareTo = this.defaultCompareTo;
      // Duplicate keys are accepted, and the last value for a key wins because each case simply
      // overwrites its local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, keeping the default; this also stops the unboxing
        // assignments below from receiving null for the primitive fields.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "lowerBound": {
            localLowerBound = lowerBoundAdapter.read(jsonReader);
            break;
          }
          case "upperBound": {
            localUpperBound = upperBoundAdapter.read(jsonReader);
            break;
          }
          case "currencySymbol": {
            localCurrencySymbol = currencySymbolAdapter.read(jsonReader);
            break;
          }
          case "currencyCode": {
            localCurrencyCode = currencyCodeAdapter.read(jsonReader);
            break;
          }
          case "fixedFare": {
            // The delegate returns a Boolean that is unboxed into the primitive local; the check
            // above keeps null from reaching this line.
            localFixedFare = fixedFareAdapter.read(jsonReader);
            break;
          }
          case "showSurgeNotice": {
            localShowSurgeNotice = showSurgeNoticeAdapter.read(jsonReader);
            break;
          }
          case "fareNoticeType": {
            localFareNoticeType = fareNoticeTypeAdapter.read(jsonReader);
            break;
          }
          case "surgeFactor": {
            // Unboxed the same way. For example, {"surgeFactor": 1.5} leaves 1.5 here, while a
            // missing or null surgeFactor leaves defaultSurgeFactor, which is 0.0 unless it was
            // set.
            localSurgeFactor = surgeFactorAdapter.read(jsonReader);
            break;
          }
          case "surcharges": {
            localSurcharges = surchargesAdapter.read(jsonReader);
            break;
          }
          case "signature": {
            localSignature = signatureAdapter.read(jsonReader);
            break;
          }
          case "additionalBookingFee": {
            localAdditionalBookingFee = additionalBookingFeeAdapter.read(jsonReader);
            break;
          }
          case "estimatedTime": {
            localExpiryTime = expiryTimeAdapter.read(jsonReader);
            break;
          }
          case "compareTo": {
            localCompareTo = compareToAdapter.read(jsonReader);
            break;
          }
          // Skips the whole value of any unknown key, nested objects and arrays included, so extra
          // fields from the server do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject has to follow the loop so the reader sits after this object for whatever the
      // caller reads next.
      jsonReader.endObject();
      // The arguments must follow the constructor order exactly. Several neighbours share a type,
      // such as the two Float bounds or the double fields, so a swap here would still compile and
      // would mix the values.
      return new AutoValue_EstimatedFareResponse(localLowerBound, localUpperBound, localCurrencySymbol, localCurrencyCode, localFixedFare, localShowSurgeNotice, localFareNoticeType, localSurgeFactor, localSurcharges, localSignature, localAdditionalBookingFee, localExpiryTime, localCompareTo);
    }
  }

}
