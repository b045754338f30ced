/*
 * Writes a value holding one optional Integer, userRewardID, into an Android Parcel and reads it
 * back. A presence flag comes first, and the number follows only when one exists.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RewardDetailsResponse_PayPromo extends $AutoValue_RewardDetailsResponse_PayPromo {

    AutoValue_RewardDetailsResponse_PayPromo(Integer userRewardID) {
        super(userRewardID);
    }

    public static final Parcelable.Creator<AutoValue_RewardDetailsResponse_PayPromo> CREATOR
            = new Parcelable.Creator<AutoValue_RewardDetailsResponse_PayPromo>() {
        @Override
        public AutoValue_RewardDetailsResponse_PayPromo createFromParcel(Parcel in) {
            // Reads the flag first: 0 means an int follows, and any other value gives null without
            // reading further, matching writeToParcel.
            return new AutoValue_RewardDetailsResponse_PayPromo(
                (in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null)
            );
        }

        @Override
        public AutoValue_RewardDetailsResponse_PayPromo[] newArray(int size) {
            return new AutoValue_RewardDetailsResponse_PayPromo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null id writes only 1; an id of 42 writes 0 and then 42, two ints in all.
        if (userRewardID() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(userRewardID());
        }
    }

    @Override
    public int describeContents() {
        // 0 marks that the parcel holds no special objects such as file descriptors.
        return 0;
    }
    
}
