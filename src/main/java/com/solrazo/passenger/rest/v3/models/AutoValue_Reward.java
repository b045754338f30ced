/*
 * Makes the Reward value passable through an Android Parcel by writing its name and points and
 * reading them back in that same order.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Reward extends $AutoValue_Reward {

  public static final Parcelable.Creator<AutoValue_Reward> CREATOR =
      new Parcelable.Creator<AutoValue_Reward>() {
        @Override
        public AutoValue_Reward createFromParcel(Parcel in) {
          // Reads must mirror writeToParcel exactly: the string first, then the int; swapping
          // either side would shift every value.
          return new AutoValue_Reward(
              in.readString(),
              in.readInt()
          );
        }

        @Override
        public AutoValue_Reward[] newArray(int size) {
          return new AutoValue_Reward[size];
        }
      };

  AutoValue_Reward(
      String name,
      int points) {
    super(name, points);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeInt(points());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }
}
