/*
 * Holds the launch options for the point-of-interest search screen as an immutable value that
 * AutoValue implements. buildBookingData and buildHitchPlanData fill it through builder(), and
 * createIntent copies each property into an intent extra. AutoValue's build() rejects a builder
 * with any unset property, and both factory methods set all nine.
 */
package com.zalnonia.passenger.richpoi;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RichPoiData {

    public static Builder builder() {
        // Each call returns a new, empty builder, so the builders share no state.
        return new AutoValue_RichPoiData.Builder();
    }

    public abstract String addressType();

    public abstract LatLng referencePoint();

    public abstract int referenceCityId();

    public abstract boolean enableXCountry();

    public abstract boolean showRemoveStopOption();

    public abstract int requestCode();

    public abstract boolean multiDropoffs();

    public abstract boolean fromHitchRoute();

    public abstract boolean fromHitchOnTheGo();

    /**
     * Setters can be called in any order; build() checks that all nine properties were set.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder addressType(String value);

        public abstract Builder referencePoint(LatLng value);

        public abstract Builder referenceCityId(int value);

        public abstract Builder enableXCountry(boolean value);

        public abstract Builder requestCode(int value);

        public abstract Builder showRemoveStopOption(boolean value);

        public abstract Builder multiDropoffs(boolean value);

        public abstract Builder fromHitchRoute(boolean value);

        public abstract Builder fromHitchOnTheGo(boolean value);

        public abstract RichPoiData build();
    }
}
