/*
 * Cancel-screen row for one reason, built from a CancelReasonEntity's id, icon, highlighted icon
 * and response text. The entity is read only in this constructor, and parceling is left to
 * ACancelBookingItem.
 */
package com.zalnonia.passenger.cancelbooking;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;

public class CancelBookingReasonItem extends ACancelBookingItem {
    /**
     * reason must be non-null. Its id goes where the title and comment rows pass -1, and its
     * response text fills the slot the title row uses for its title.
     */
    public CancelBookingReasonItem(CancelReasonEntity reason) {
        super(reason.getId(), reason.getIcon(), reason.getHighlightedIcon(), reason.getResponse(), null, null);
    }

    @Override
    int getItemType() {
        // Item type 1 marks a reason row; 0 is the title row and 2 the comment row.
        return 1;
    }

    //~ Parcelable

    public CancelBookingReasonItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CancelBookingReasonItem> CREATOR = new Parcelable.Creator<CancelBookingReasonItem>() {
        public CancelBookingReasonItem fromParcel(Parcel in) {
            return new CancelBookingReasonItem(in);
        }

        public CancelBookingReasonItem[] newArrayOf(int size) {
            return new CancelBookingReasonItem[size];
        }

        @Override
        public CancelBookingReasonItem createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public CancelBookingReasonItem[] newArray(int i) {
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
