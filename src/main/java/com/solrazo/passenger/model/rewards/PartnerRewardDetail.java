/*
 * Describes a partner reward: the offer, the partner brand, a list of promotions and the call to
 * action, each optional. The nested types form the tree read from JSON. A brand holds its outlet
 * locations, thumbnails and contact, and each location reuses RewardEligibility.EligiblePoi. The
 * call to action points to a RewardCta for Android.
 */
package com.solrazo.passenger.model.rewards;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class PartnerRewardDetail {
    public static TypeAdapter<PartnerRewardDetail> typeAdapter(Gson gson) {
        return new AutoValue_PartnerRewardDetail.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract PartnerOffer offer();

    @Nullable
    public abstract PartnerBrand brand();

    @Nullable
    public abstract List<PartnerPromotion> promotions();

    @Nullable
    public abstract PartnerCta cta();

    @AutoValue
    public abstract static class PartnerOffer {
        public static TypeAdapter<PartnerOffer> typeAdapter(Gson gson) {
            return new AutoValue_PartnerRewardDetail_PartnerOffer.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract String type();

        /**
         * The prices and voucher value are doubles and the discount is an int; as primitives, none
         * of them can be null.
         */
        public abstract double voucherValue();

        public abstract double dealListPrice();

        public abstract int discountPercentage();

        public abstract double dealOriginalPrice();
    }

    @AutoValue
    public abstract static class PartnerBrand {
        public static TypeAdapter<PartnerBrand> typeAdapter(Gson gson) {
            return new AutoValue_PartnerRewardDetail_PartnerBrand.GsonTypeAdapter(gson);
        }

        public abstract int id();

        @Nullable
        public abstract String name();

        @Nullable
        public abstract List<PartnerOutletLocation> locations();

        @Nullable
        public abstract String logo();

        @Nullable
        public abstract String background();

        @Nullable
        public abstract String icon();

        /**
         * Unlike the other accessors, this one has no public modifier, so only code in this
         * package can read the description.
         */
        @Nullable
        abstract String description();

        @Nullable
        public abstract List<RewardImage> thumbnails();

        @Nullable
        public abstract PartnerContact contact();
    }

    @AutoValue
    public abstract static class PartnerPromotion {
        public static TypeAdapter<PartnerPromotion> typeAdapter(Gson gson) {
            return new AutoValue_PartnerRewardDetail_PartnerPromotion.GsonTypeAdapter(gson);
        }

        public abstract String title();

        public abstract String url();
    }

    @AutoValue
    public abstract static class PartnerCta {
        public static TypeAdapter<PartnerCta> typeAdapter(Gson gson) {
            return new AutoValue_PartnerRewardDetail_PartnerCta.GsonTypeAdapter(gson);
        }

        /**
         * Keeps the web link as a plain string alongside the Android-specific RewardCta.
         */
        @Nullable
        public abstract String webURL();

        @Nullable
        public abstract RewardCta android();
    }

    @AutoValue
    public abstract static class PartnerContact {
        public static TypeAdapter<PartnerContact> typeAdapter(Gson gson) {
            return new AutoValue_PartnerRewardDetail_PartnerContact.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract String phone();

        @Nullable
        public abstract String email();
    }

    @AutoValue
    public abstract static class PartnerOutletLocation {
        public static TypeAdapter<PartnerOutletLocation> typeAdapter(Gson gson) {
            return new AutoValue_PartnerRewardDetail_PartnerOutletLocation.GsonTypeAdapter(gson);
        }

        /**
         * Uses the same POI type as reward eligibility, so id, address, coordinate and distance
         * arrive in the same shape.
         */
        @Nullable
        public abstract RewardEligibility.EligiblePoi poi();
    }
}
