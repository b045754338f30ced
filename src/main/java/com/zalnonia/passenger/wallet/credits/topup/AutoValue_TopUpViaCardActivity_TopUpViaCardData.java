/*
 * Makes the top-up data Parcelable so it can be carried in a Bundle or an Intent. writeToParcel
 * writes the four strings, then the amount, then a flag with an optional reward id.
 * CREATOR.createFromParcel reads them back in that same order into a new instance, so the two
 * sides must stay in step field by field.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TopUpViaCardActivity_TopUpViaCardData extends $AutoValue_TopUpViaCardActivity_TopUpViaCardData {
    public static final Parcelable.Creator<AutoValue_TopUpViaCardActivity_TopUpViaCardData> CREATOR = new Creator<AutoValue_TopUpViaCardActivity_TopUpViaCardData>() {
        @SuppressWarnings({"unchecked"})
        @Override
        public AutoValue_TopUpViaCardActivity_TopUpViaCardData createFromParcel(Parcel in) {
            // The reward id is read only after a 0 flag, and a flag of 1 gives null, which matches
            // writeToParcel.
            return new AutoValue_TopUpViaCardActivity_TopUpViaCardData(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readFloat(),
                    in.readInt() == 0 ? in.readInt() : null);
        }

        @Override
        public AutoValue_TopUpViaCardActivity_TopUpViaCardData[] newArray(int size) {
            return new AutoValue_TopUpViaCardActivity_TopUpViaCardData[size];
        }
    };

    AutoValue_TopUpViaCardActivity_TopUpViaCardData(
            String publicKey,
            String generatedTime,
            String brandCode,
            String allowedCardType,
            float amount,
            Integer rewardID) {
        super(publicKey, generatedTime, brandCode, allowedCardType, amount, rewardID);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPublicKey());
        dest.writeString(getGeneratedTime());
        dest.writeString(getBrandCode());
        dest.writeString(getCardType());
        dest.writeFloat(getAmount());
        // A flag of 1 marks a null reward id and a flag of 0 means the id follows; for example,
        // reward 42 is written as 0 and then 42.
        if (getRewardId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getRewardId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
