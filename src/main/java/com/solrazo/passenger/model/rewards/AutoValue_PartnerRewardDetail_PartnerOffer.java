/*
 * Translates a partner offer between JSON and an object made of one type string plus four numeric
 * amounts: voucherValue, discountPercentage, dealListPrice and dealOriginalPrice. The
 * GsonTypeAdapter obtains boxed Double and Integer adapters from Gson. During read it unboxes
 * their results into primitive locals, and write boxes the values again before handing them to
 * those adapters. Every numeric field therefore ends up with a value: any amount absent from the
 * JSON or given as null falls back to its default, which is 0.0 or 0 until a setter changes it.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartnerRewardDetail_PartnerOffer extends $AutoValue_PartnerRewardDetail_PartnerOffer {

  AutoValue_PartnerRewardDetail_PartnerOffer(String type, double voucherValue, int discountPercentage, double dealListPrice, double dealOriginalPrice) {
    super(type, voucherValue, discountPercentage, dealListPrice, dealOriginalPrice);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartnerRewardDetail.PartnerOffer> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Double> voucherValueAdapter;
    private final TypeAdapter<Integer> discountPercentageAdapter;
    private final TypeAdapter<Double> dealListPriceAdapter;
    private final TypeAdapter<Double> dealOriginalPriceAdapter;
    private String defaultType = null;
    /**
     * Because the defaults are primitives, a missing amount can't be told apart from a real zero
     * after reading; {"type":"x"} produces voucherValue 0.0, discountPercentage 0 and both deal
     * prices 0.0.
     */
    private double defaultVoucherValue = 0.0;
    private int defaultDiscountPercentage = 0;
    private double defaultDealListPrice = 0.0;
    private double defaultDealOriginalPrice = 0.0;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.voucherValueAdapter = gson.getAdapter(Double.class);
      this.discountPercentageAdapter = gson.getAdapter(Integer.class);
      this.dealListPriceAdapter = gson.getAdapter(Double.class);
      this.dealOriginalPriceAdapter = gson.getAdapter(Double.class);
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultVoucherValue(double defaultVoucherValue) {
      this.defaultVoucherValue = defaultVoucherValue;
      return this;
    }

    public GsonTypeAdapter setDefaultDiscountPercentage(int defaultDiscountPercentage) {
      this.defaultDiscountPercentage = defaultDiscountPercentage;
      return this;
    }

    public GsonTypeAdapter setDefaultDealListPrice(double defaultDealListPrice) {
      this.defaultDealListPrice = defaultDealListPrice;
      return this;
    }

    public GsonTypeAdapter setDefaultDealOriginalPrice(double defaultDealOriginalPrice) {
      this.defaultDealOriginalPrice = defaultDealOriginalPrice;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PartnerRewardDetail.PartnerOffer object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("voucherValue");
      // The double is boxed to Double for the adapter, so the output carries a numeric value for
      // this key, never null.
      voucherValueAdapter.write(jsonWriter, object.voucherValue());
      jsonWriter.name("discountPercentage");
      discountPercentageAdapter.write(jsonWriter, object.discountPercentage());
      jsonWriter.name("dealListPrice");
      dealListPriceAdapter.write(jsonWriter, object.dealListPrice());
      jsonWriter.name("dealOriginalPrice");
      dealOriginalPriceAdapter.write(jsonWriter, object.dealOriginalPrice());
      jsonWriter.endObject();
    }

    @Override
    public PartnerRewardDetail.PartnerOffer read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      double voucherValue = defaultVoucherValue;
      int discountPercentage = defaultDiscountPercentage;
      double dealListPrice = defaultDealListPrice;
      double dealOriginalPrice = defaultDealOriginalPrice;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here is what keeps the unboxing assignments below from failing: without
        // it, {"voucherValue": null} would hand a null Double to a primitive double.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "voucherValue": {
            voucherValue = voucherValueAdapter.read(jsonReader);
            break;
          }
          case "discountPercentage": {
            // Gson's Integer adapter reads an int, so a fractional value such as 12.5 makes this
            // read throw rather than round, while a whole number like 15 is stored as 15.
            discountPercentage = discountPercentageAdapter.read(jsonReader);
            break;
          }
          case "dealListPrice": {
            dealListPrice = dealListPriceAdapter.read(jsonReader);
            break;
          }
          case "dealOriginalPrice": {
            dealOriginalPrice = dealOriginalPriceAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader sits just past this object. Duplicated
      // keys have already been resolved by then, with the last occurrence winning: two
      // dealListPrice entries of 10 and 8 give 8.
      jsonReader.endObject();
      return new AutoValue_PartnerRewardDetail_PartnerOffer(type, voucherValue, discountPercentage, dealListPrice, dealOriginalPrice);
    }
  }
}
