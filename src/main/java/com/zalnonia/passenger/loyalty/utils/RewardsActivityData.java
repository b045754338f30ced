/*
 * Declares an immutable, parcelable set of nine values and its builder, using the AutoValue
 * annotations. The reference point and business are optional. The other seven properties must be
 * set before build(). The builder also offers requestCode, analyticsEvent and selectedTab, which
 * forward to the matching setters.
 */
package com.zalnonia.passenger.loyalty.utils;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.rest.v3.models.Business;

@AutoValue
public abstract class RewardsActivityData implements Parcelable {
    /**
     * Unlike PartnerRewardDescriptionData.builder(), this builder starts empty. Every required
     * property must be set explicitly, or build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new $AutoValue_RewardsActivityData.Builder();
    }

    public abstract int getRequestCode();

    @Nullable
    public abstract LatLng getReferencePoint();

    public abstract int getSelectedTab();

    public abstract boolean isOutedOut();

    public abstract String getUsingRewardId();

    public abstract String getUsingUserRewardId();

    public abstract boolean isInTransit();

    public abstract boolean isFromPromoField();

    @Nullable
    public abstract Business getBusiness();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setRequestCode(int requestCode);

        public abstract Builder setReferencePoint(LatLng referencePoint);

        public abstract Builder setBusiness(Business business);

        public abstract Builder setUsingRewardId(String usingRewardId);

        public abstract Builder setOutedOut(boolean isOutedOut);

        public abstract Builder setSelectedTab(int selectedTab);

        public abstract Builder setUsingUserRewardId(String usingUserRewardId);

        public abstract Builder setInTransit(boolean isInTransit);

        public abstract Builder setFromPromoField(boolean isFromPromoField);

        public abstract RewardsActivityData build();

        /**
         * Forwards to setRequestCode, as analyticsEvent does, so whichever of the two is called
         * last sets the request code.
         */
        public Builder requestCode(int requestCode) {
            return setRequestCode(requestCode);
        }

        /**
         * The splash screen passes its request code under this name.
         */
        public Builder analyticsEvent(int requestCode) {
            return setRequestCode(requestCode);
        }

        /**
         * Forwards to setSelectedTab and returns the same builder for chaining.
         */
        public Builder selectedTab(int selectedTab) {
            return setSelectedTab(selectedTab);
        }
    }
}
