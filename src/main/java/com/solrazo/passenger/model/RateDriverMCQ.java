package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One multiple-choice answer offered when rating a trip, with its icon in the plain and the
 * highlighted (selected) state. Parcelable, so the rating screen keeps the list it showed.
 */
public class RateDriverMCQ implements Parcelable {

    private String id;

    private String response;

    private String iconUrl;

    private String highlightedIconUrl;

    public String getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getHighlightedIconUrl() {
        return highlightedIconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(response);
        dest.writeString(iconUrl);
        dest.writeString(highlightedIconUrl);
    }

    protected RateDriverMCQ(Parcel in) {
        id = in.readString();
        response = in.readString();
        iconUrl = in.readString();
        highlightedIconUrl = in.readString();
    }

    public static final Creator<RateDriverMCQ> CREATOR = new Creator<RateDriverMCQ>() {
        @Override
        public RateDriverMCQ createFromParcel(Parcel source) {
            return new RateDriverMCQ(source);
        }

        @Override
        public RateDriverMCQ[] newArray(int size) {
            return new RateDriverMCQ[size];
        }
    };
}
