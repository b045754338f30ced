/*
 * Describes point-earning rates as an abstract value: a currency exchange rate held as a string, a
 * point-to-point rate held as a double, and a list of earning entries. Each entry names a
 * multiplier and holds multiplier details, each pairing a numeric value with a taxi type ID. Each
 * of the three types exposes a static typeAdapter factory returning a Gson adapter for its
 * concrete subclass, so the whole nested structure can be read from JSON.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class EarnPointRateResponse {

    public static TypeAdapter<EarnPointRateResponse> typeAdapter(Gson gson) {
        return new AutoValue_EarnPointRateResponse.GsonTypeAdapter(gson);
    }

    public abstract String pointToCurrencyExchangeRate();
    public abstract List<EarnPointInfo> pointEarnInfo();
    public abstract double pointToPointExchangeRate();

    public static abstract class EarnPointInfo {

        public static TypeAdapter<EarnPointInfo> typeAdapter(Gson gson) {
            return new AutoValue_EarnPointRateResponse_EarnPointInfo.GsonTypeAdapter(gson);
        }

        public abstract List<MultiplierDetail> multiplierDetails();
        public abstract String multiplierName();
    }

    public static abstract class MultiplierDetail {

        public static TypeAdapter<MultiplierDetail> typeAdapter(Gson gson) {
            return new AutoValue_EarnPointRateResponse_MultiplierDetail.GsonTypeAdapter(gson);
        }

        public abstract double value();
        public abstract String taxiTypeID();

    }
}
