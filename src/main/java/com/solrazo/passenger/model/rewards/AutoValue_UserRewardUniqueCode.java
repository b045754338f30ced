/*
 * Makes a code and type pair Parcelable: writeToParcel writes code then type as strings, and
 * CREATOR reads two strings back in that same order, so the two sequences must change together.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserRewardUniqueCode extends $AutoValue_UserRewardUniqueCode {
public static final Parcelable.Creator<AutoValue_UserRewardUniqueCode> CREATOR
= new Parcelable.Creator<AutoValue_UserRewardUniqueCode>() {
  @Override
  public AutoValue_UserRewardUniqueCode createFromParcel(Parcel in) {
    return new AutoValue_UserRewardUniqueCode(
      in.readString(),
      in.readString());
}
  @Override
  public AutoValue_UserRewardUniqueCode[] newArray(int size) {
 return new AutoValue_UserRewardUniqueCode[size];
}
};

AutoValue_UserRewardUniqueCode(
  final String code,
  final String type) {
  super(code, type);
}
@Override
public void writeToParcel(Parcel dest, final int flags) {
  dest.writeString(code());
  dest.writeString(type());
}
@Override
public int describeContents() {
    // Returns 0 because only strings are written and no file descriptors are involved.
    return 0;
 }
}
