package com.zalnonia.passenger.cancelbooking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the cancel questionnaire: a title, a reason or the comment field. The subclasses
 * only pick the view type; every field lives here and is parcelled here, so a saved list is
 * restored with its rows' classes.
 */
public abstract class ACancelBookingItem implements Parcelable {
    private final int reasonId;
    private final String iconUrl;
    private final String selectedIconUrl;
    private final String title;
    private final String subtitle;
    private final String hint;

    ACancelBookingItem(int reasonId, String iconUrl, String selectedIconUrl, String title, String subtitle, String hint) {
        this.reasonId = reasonId;
        this.iconUrl = iconUrl;
        this.selectedIconUrl = selectedIconUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    ACancelBookingItem(Parcel in) {
        // Same order as writeToParcel.
        this.reasonId = in.readInt();
        this.iconUrl = in.readString();
        this.selectedIconUrl = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.hint = in.readString();
    }

    /**
     * 0 title, 1 reason, 2 comment: the adapter's view types.
     */
    abstract int getItemType();

    public int getViewType() {
        return getItemType();
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reasonId);
        dest.writeString(iconUrl);
        dest.writeString(selectedIconUrl);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(hint);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
