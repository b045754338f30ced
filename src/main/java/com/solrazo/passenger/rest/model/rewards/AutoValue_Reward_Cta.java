/*
 * Writes a call-to-action value of five strings into an Android Parcel and reads it back. format
 * is written directly. Each of the other four strings is preceded by an int flag, where 0 means a
 * string follows and 1 means null.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Reward_Cta extends $AutoValue_Reward_Cta {

    AutoValue_Reward_Cta(String format, String webURL, String androidLaunch, String androidDownload, String androidSmartlink) {
        super(format, webURL, androidLaunch, androidDownload, androidSmartlink);
    }

    public static final Parcelable.Creator<AutoValue_Reward_Cta> CREATOR
            = new Parcelable.Creator<AutoValue_Reward_Cta>() {
        @Override
        public AutoValue_Reward_Cta createFromParcel(Parcel in) {
            // Reads must follow the exact write order: format, then webURL, androidLaunch,
            // androidDownload and androidSmartlink, each optional one taking its flag before its
            // string.
            return new AutoValue_Reward_Cta(
                in.readString(),
                (in.readInt() == 0 ? in.readString() : null),
                (in.readInt() == 0 ? in.readString() : null),
                (in.readInt() == 0 ? in.readString() : null),
                (in.readInt() == 0 ? in.readString() : null)
            );
        }

        @Override
        public AutoValue_Reward_Cta[] newArray(int size) {
            return new AutoValue_Reward_Cta[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // format has no flag because Parcel.writeString encodes null itself, so a null format
        // still comes back as null.
        dest.writeString(format());
        // Example: with webURL null and androidLaunch "x", the parcel holds format, then 1, then 0
        // and "x"; the reader takes the 1 as null and reads no string for it.
        if (webURL() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(webURL());
        }
        if (androidLaunch() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(androidLaunch());
        }
        if (androidDownload() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(androidDownload());
        }
        if (androidSmartlink() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(androidSmartlink());
        }
    }

    @Override
    public int describeContents() {
        // 0 marks that the parcel holds no special objects such as file descriptors.
        return 0;
    }

}
