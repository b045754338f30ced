/*
 * Lets RewardEligibility.City travel through an Android Parcel as an int id followed by the name
 * string.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RewardEligibility_City extends $AutoValue_RewardEligibility_City {

  public static final Parcelable.Creator<AutoValue_RewardEligibility_City> CREATOR
      = new Parcelable.Creator<AutoValue_RewardEligibility_City>() {
    @Override
    public AutoValue_RewardEligibility_City createFromParcel(Parcel in) {
      // Reads the id and then the name, the same order that writeToParcel uses. Swapping either
      // side would misread the parcel.
      return new AutoValue_RewardEligibility_City(
          in.readInt(),
          in.readString());
    }

    @Override
    public AutoValue_RewardEligibility_City[] newArray(int size) {
      return new AutoValue_RewardEligibility_City[size];
    }
  };

  AutoValue_RewardEligibility_City(
      final int id,
      final String name) {
    super(id,
            name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
