/*
 * The Parcelable form of RewardDetailsData. writeToParcel writes a presence marker for rewardId: 1
 * when it is null, or 0 followed by the value. It then writes each flag as 1 or 0. CREATOR reads
 * the same ints in the same order, so the two methods must change together.
 */
package com.zalnonia.passenger.loyalty.details;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RewardDetailsData extends $AutoValue_RewardDetailsData {

    AutoValue_RewardDetailsData(
            Integer rewardId,
            boolean isRideInTransit,
            boolean hideActionButton) {
        super(rewardId, isRideInTransit, hideActionButton);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker lets a null id survive the round trip, since writeInt has no null value.
        if (this.getRewardId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.getRewardId());
        }

        dest.writeInt(this.getRideInTransit() ? 1 : 0);
        dest.writeInt(this.getHideActionButton() ? 1 : 0);
    }

    public static final Parcelable.Creator<AutoValue_RewardDetailsData> CREATOR
            = new Parcelable.Creator<AutoValue_RewardDetailsData>() {
        @Override
        public AutoValue_RewardDetailsData createFromParcel(Parcel in) {
            return new AutoValue_RewardDetailsData(
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 1,
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_RewardDetailsData[] newArray(int size) {
            return new AutoValue_RewardDetailsData[size];
        }
    };
}
