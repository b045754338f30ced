/*
 * Immutable value that pairs a service name with its list of multipliers, read from the JSON keys
 * service_name and multipliers. Instances come from the nested builder, and build fails if either
 * property was never set.
 */
package com.solrazo.passenger.model.rewards;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ServicePointEarnRate {

    @AutoValue.CopyAnnotations
    @SerializedName("service_name")
    public abstract String serviceName();

    @AutoValue.CopyAnnotations
    @SerializedName("multipliers")
    public abstract List<Double> multipliers();

    public static Builder builder() {
        return new AutoValue_ServicePointEarnRate.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setServiceName(String value);

        public abstract Builder setMultipliers(List<Double> value);

        public abstract ServicePointEarnRate build();
    }
}
