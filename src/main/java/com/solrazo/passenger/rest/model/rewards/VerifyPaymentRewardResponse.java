/*
 * Immutable value type for the result of verifying a payment reward, with code generated by
 * AutoValue. Gson reads and writes it through the generated type adapter that typeAdapter returns,
 * and code builds instances through the generated Builder. The nested InvalidReason holds the
 * failure reasons, whether the failure can be corrected, and its own bonus amount. It is reached
 * through invalidTypeAndReason.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class VerifyPaymentRewardResponse {
    /**
     * Gson cannot instantiate this abstract class by itself, so JSON must be mapped through the
     * generated adapter returned here.
     */
    public static TypeAdapter<VerifyPaymentRewardResponse> typeAdapter(Gson gson) {
        return new AutoValue_VerifyPaymentRewardResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // This uses the $-prefixed generated class, which is the intermediate class AutoValue
        // emits when an extension such as the Gson adapter also generates a subclass.
        return new $AutoValue_VerifyPaymentRewardResponse.Builder();
    }

    @AutoValue
    public static abstract class InvalidReason {
        public static TypeAdapter<InvalidReason> typeAdapter(Gson gson) {
            return new AutoValue_VerifyPaymentRewardResponse_InvalidReason.GsonTypeAdapter(gson);
        }

        public abstract List<String> reasons();

        public abstract boolean correctable();

        public abstract float bonusAmount();
    }

    public abstract int rewardID();

    public abstract String name();

    public abstract String type();

    public abstract boolean valid();

    public abstract String promoCode();

    public abstract float bonusAmount();

    public abstract String localizedMessage();

    public abstract InvalidReason invalidTypeAndReason();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setRewardID(int rewardID);

        public abstract Builder setName(String name);

        public abstract Builder setType(String type);

        public abstract Builder setValid(boolean valid);

        public abstract Builder setPromoCode(String promoCode);

        public abstract Builder setBonusAmount(float bonusAmount);

        public abstract Builder setLocalizedMessage(String localizedMessage);

        public abstract Builder setInvalidTypeAndReason(InvalidReason invalidTypeAndReason);

        public abstract VerifyPaymentRewardResponse build();
    }
}
