/*
 * Lets a reward eligibility value, a POI UUID string plus a list of SolraZoPOI entries, travel
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on the exact
 * field order: a null-marker int, then the optional string, then the list.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.poi.model.SolraZoPOI;

import java.util.List;

final class AutoValue_Reward_Eligibility extends $AutoValue_Reward_Eligibility {

    AutoValue_Reward_Eligibility(
        String poiUuid,
        List<SolraZoPOI> poi) {
        super(poiUuid, poi);
    }

    public static final Parcelable.Creator<AutoValue_Reward_Eligibility> CREATOR =
        new Parcelable.Creator<AutoValue_Reward_Eligibility>() {
            @Override
            public AutoValue_Reward_Eligibility createFromParcel(Parcel in) {
                // Reads the marker first. A 0 means a string follows; any other value gives a null
                // poiUuid and no string is read.
                return new AutoValue_Reward_Eligibility(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(SolraZoPOI.class.getClassLoader()));
            }

            @Override
            public AutoValue_Reward_Eligibility[] newArray(int size) {
                return new AutoValue_Reward_Eligibility[size];
            }
        };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for a null poiUuid, or 0 followed by the string, so the reader knows whether a
        // string is present.
        if (poiUuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(poiUuid());
        }
        dest.writeList(poi());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
