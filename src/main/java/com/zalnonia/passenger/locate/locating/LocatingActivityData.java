/*
 * Abstract value type for the locating screen's data, with package-private getters and a Builder
 * implemented by AutoValue_LocatingActivityData. Unlike ChangePaymentMethodData, it is not
 * Parcelable.
 */
package com.zalnonia.passenger.locate.locating;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;

import java.util.List;
import java.util.Map;

public abstract class LocatingActivityData {

    abstract Booking getBooking();

    abstract List<TaxiType> getAvailableTaxiTypes();

    abstract boolean isSupplyPooling();

    abstract SupplyPoolingResponse getSupplyPoolingResponse();

    abstract FareSurgeType getFareNoticeType();

    abstract String getFareCurrencySymbol();

    abstract double getAdditionalFare();

    abstract Map<String, List<NearbyTaxiDriver>> getNearByDriversMap();

    abstract boolean hasFixedFare();

    public static Builder builder() {
        // Presets hasFixedFare to false, so callers may skip it. Booking, the pooling flag, fare
        // notice type and additional fare must still be set, or build() throws
        // IllegalStateException.
        return new AutoValue_LocatingActivityData.Builder()
                .setHasFixedFare(false);
    }

    public abstract static class Builder {
        public abstract Builder setBooking(Booking booking);

        public abstract Builder setAvailableTaxiTypes(List<TaxiType> taxiTypes);

        public abstract Builder setSupplyPooling(boolean isSupplyPooling);

        public abstract Builder setSupplyPoolingResponse(SupplyPoolingResponse supplyPoolingResponse);

        public abstract Builder setFareNoticeType(FareSurgeType fareType);

        public abstract Builder setFareCurrencySymbol(String currencySymbol);

        public abstract Builder setAdditionalFare(double additionalFare);

        /**
         * Takes a map from String keys to driver lists despite the parameter name; the value is
         * stored and returned as nearByDriversMap.
         */
        public abstract Builder setNearByDriversMap(Map<String, List<NearbyTaxiDriver>> nearByDriversList);

        public abstract Builder setHasFixedFare(boolean hasFixedFare);

        /**
         * Throws IllegalStateException naming every required property that is still unset.
         */
        public abstract LocatingActivityData build();
    }
}
