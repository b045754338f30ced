/*
 * Parcels an expense whose three strings may be null, followed by a user group ID and a
 * receipt-sending flag. writeToParcel puts a marker int before each string, and CREATOR reads
 * markers and values in exactly that sequence before the two trailing ints.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Expense extends $AutoValue_Expense {

    public static final Parcelable.Creator<AutoValue_Expense> CREATOR = new Parcelable.Creator<AutoValue_Expense>() {
        @Override
        public AutoValue_Expense createFromParcel(Parcel in) {
            String tag = null;
            String code = null;
            String memo = null;
            // A marker of 0 means a string follows. A marker of 1 means the field was null and
            // nothing else was written, so no string may be read for it.
            if (in.readInt() == 0) {
                tag = in.readString();
            }
            if (in.readInt() == 0) {
                code = in.readString();
            }
            if (in.readInt() == 0) {
                memo = in.readString();
            }
            // The group ID is read before the flag because arguments are evaluated left to right,
            // mirroring the last two writes. The flag is true only when the stored int is 1.
            return new AutoValue_Expense(tag, code, memo, in.readInt(), in.readInt() == 1);
        }

        @Override
        public AutoValue_Expense[] newArray(int size) {
            return new AutoValue_Expense[size];
        }
    };


    AutoValue_Expense(String tag, String code, String memo, int userGroupID, boolean sendReceiptToConcur) {
        super(tag, code, memo, userGroupID, sendReceiptToConcur);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing a marker instead of the string alone lets null survive the round trip: a null
        // tag writes just 1, and a non-null tag writes 0 followed by the text.
        if (tag() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(tag());
        }

        if (code() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(code());
        }

        if (memo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(memo());
        }
        dest.writeInt(userGroupID());
        dest.writeInt(sendReceiptToConcur() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
