/*
 * Cancel-screen heading row holding a title and a subtitle, with id -1 and no icons or hint; like
 * the other rows it defers parceling to ACancelBookingItem.
 */
package com.zalnonia.passenger.cancelbooking;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelBookingTitleItem extends ACancelBookingItem {
    public CancelBookingTitleItem(String title, String subTitle) {
        super(-1, null, null, title, subTitle, null);
    }

    @Override
    int getItemType() {
        // Item type 0 marks the heading, distinct from reason rows (1) and the comment row (2).
        return 0;
    }

    //~ Parcelable

    public CancelBookingTitleItem(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds a Parcelable through its static CREATOR field, so this subclass keeps its
     * own CREATOR to come back as a CancelBookingTitleItem rather than as another row type.
     */
    public static final Parcelable.Creator<CancelBookingTitleItem> CREATOR = new Parcelable.Creator<CancelBookingTitleItem>() {
        public CancelBookingTitleItem fromParcel(Parcel in) {
            return new CancelBookingTitleItem(in);
        }

        public CancelBookingTitleItem[] newArrayOf(int size) {
            return new CancelBookingTitleItem[size];
        }

        @Override
        public CancelBookingTitleItem createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public CancelBookingTitleItem[] newArray(int i) {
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
