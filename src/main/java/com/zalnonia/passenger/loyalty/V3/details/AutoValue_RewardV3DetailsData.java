/*
 * Makes RewardV3DetailsData parcelable by writing its fields as a fixed sequence of ints and
 * reading them back in the same order. The nullable reward id is written as a flag followed by the
 * value only when present, so the number of ints varies.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RewardV3DetailsData extends $AutoValue_RewardV3DetailsData {

    public static final Parcelable.Creator<AutoValue_RewardV3DetailsData> CREATOR
            = new Parcelable.Creator<AutoValue_RewardV3DetailsData>() {

        @Override
        public AutoValue_RewardV3DetailsData createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps the reads in
            // writeToParcel's order. A leading 0 means a reward id follows; for example id 42, in
            // transit, not hidden, type 3 is read from 0, 42, 1, 0, 3.
            return new AutoValue_RewardV3DetailsData(
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt());
        }

        @Override
        public AutoValue_RewardV3DetailsData[] newArray(int size) {
            return new AutoValue_RewardV3DetailsData[size];
        }

    };

    AutoValue_RewardV3DetailsData(Integer rewardId, boolean isRideInTransit, boolean hideActionButton, int type) {
        super(rewardId, isRideInTransit, hideActionButton, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is 1 for a null id and 0 for a present one, matching the check in
        // createFromParcel.
        dest.writeInt(getRewardId() == null ? 1 : 0);

        if (getRewardId() != null) {
            dest.writeInt(getRewardId());
        }

        dest.writeInt(isRideInTransit() ? 1 : 0);
        dest.writeInt(isHideActionButton() ? 1 : 0);
        dest.writeInt(getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
