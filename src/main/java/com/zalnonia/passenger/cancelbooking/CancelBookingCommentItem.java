/*
 * Cancel-screen row that carries only a hint string, built on ACancelBookingItem with id -1 and no
 * icons, title or subtitle. Parceling is delegated wholly to the base class, and the type-specific
 * CREATOR makes unparcelling return this subclass.
 */
package com.zalnonia.passenger.cancelbooking;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelBookingCommentItem extends ACancelBookingItem {
    public CancelBookingCommentItem(String hint) {
        super(-1, null, null, null, null, hint);
    }

    /**
     * Item type 2 marks the comment row; the title row reports 0 and reason rows report 1.
     */
    @Override
    int getItemType() {
        return 2;
    }

    //~ Parcelable

    public CancelBookingCommentItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CancelBookingCommentItem> CREATOR = new Parcelable.Creator<CancelBookingCommentItem>() {
        public CancelBookingCommentItem fromParcel(Parcel in) {
            return new CancelBookingCommentItem(in);
        }

        public CancelBookingCommentItem[] newArrayOf(int size) {
            return new CancelBookingCommentItem[size];
        }

        @Override
        public CancelBookingCommentItem createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public CancelBookingCommentItem[] newArray(int i) {
            return newArrayOf(i);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }
}
