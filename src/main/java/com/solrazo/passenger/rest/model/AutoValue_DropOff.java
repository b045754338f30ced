/*
 * Lets a min/max pair of ints travel through an Android Parcel, handing both values to the parent
 * class on the way back in.
 */
package com.solrazo.passenger.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DropOff extends $AutoValue_DropOff {
  public static final Parcelable.Creator<AutoValue_DropOff> CREATOR
      = new Parcelable.Creator<AutoValue_DropOff>() {
    @Override
    public AutoValue_DropOff createFromParcel(Parcel in) {
      // Reads min then max, the same order writeToParcel writes them; reading them the other way
      // round would swap the two bounds.
      return new AutoValue_DropOff(
        in.readInt(), 
        in.readInt()
      );
    }

    @Override
    public AutoValue_DropOff[] newArray(int size) {
      return new AutoValue_DropOff[size];
    }
  };

  AutoValue_DropOff(
      final int min, 
      final int max) {
    super(min, max);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(min());
    dest.writeInt(max());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
