/*
 * Adds Parcelable support on top of the value class, so the bundle can be written to a Parcel and
 * rebuilt. writeToParcel and CREATOR.createFromParcel must keep the same field order: a null flag,
 * bookingId if present, zendeskUrl, isHitch as an int, then hitchBooking as a Parcelable. Changing
 * one side without the other corrupts the data that is read back.
 */
package com.zalnonia.passenger.support.zendesk;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.HitchBooking;

final class AutoValue_ZendeskActivityDataBundle extends $AutoValue_ZendeskActivityDataBundle {

    AutoValue_ZendeskActivityDataBundle(String bookingId, String zendeskUrl, boolean isHitch,
                                        HitchBooking hitchBooking) {
        super(bookingId, zendeskUrl, isHitch, hitchBooking);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is inverted from the usual form: 1 means null, and 0 means a string follows.
        // createFromParcel tests for 0 to match.
        if (bookingId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(bookingId());
        }

        dest.writeString(zendeskUrl());
        // A boolean is written as 1 or 0 and read back as "== 1".
        dest.writeInt(isHitch() ? 1 : 0);
        // writeParcelable also accepts null, so the optional hitch booking needs no separate flag.
        dest.writeParcelable(hitchBooking(), flags);
    }

    public static final Parcelable.Creator<AutoValue_ZendeskActivityDataBundle> CREATOR =
            new Creator<AutoValue_ZendeskActivityDataBundle>() {
                @Override
                public AutoValue_ZendeskActivityDataBundle createFromParcel(Parcel in) {
                    String bookingId;

                    if (in.readInt() == 0) {
                        bookingId = in.readString();
                    } else {
                        bookingId = null;
                    }

                    // Java evaluates arguments from left to right, so these reads consume the
                    // parcel in the order writeToParcel wrote it.
                    return new AutoValue_ZendeskActivityDataBundle(
                            bookingId,
                            in.readString(),
                            in.readInt() == 1,
                            (HitchBooking) in.readParcelable(HitchBooking.class.getClassLoader()));
                }

                @Override
                public AutoValue_ZendeskActivityDataBundle[] newArray(int size) {
                    return new AutoValue_ZendeskActivityDataBundle[size];
                }
            };

}
