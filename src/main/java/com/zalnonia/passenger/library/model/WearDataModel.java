/*
 * Base for the parcelable wear models: describeContents reports no special contents, and
 * writeToParcel writes nothing unless a subclass overrides it.
 */
package com.zalnonia.passenger.library.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class WearDataModel implements Parcelable {

    public WearDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
