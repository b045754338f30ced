/*
 * Lets RewardEligibility.Address be passed through an Android Parcel. writeToParcel stores name,
 * combinedAddress and the nested City, and CREATOR reads them back in the same order. Each of the
 * two strings is preceded by an int flag: 0 when a string follows, 1 when the value is null.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RewardEligibility_Address extends $AutoValue_RewardEligibility_Address {

  public static final Parcelable.Creator<AutoValue_RewardEligibility_Address> CREATOR
      = new Parcelable.Creator<AutoValue_RewardEligibility_Address>() {
    @Override
    public AutoValue_RewardEligibility_Address createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, which keeps these reads in the order writeToParcel
      // wrote them. A flag other than 0 yields null without reading a string.
      return new AutoValue_RewardEligibility_Address(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (RewardEligibility.City) in.readParcelable(RewardEligibility.City.class.getClassLoader()));
    }

    @Override
    public AutoValue_RewardEligibility_Address[] newArray(int size) {
      return new AutoValue_RewardEligibility_Address[size];
    }
  };

  AutoValue_RewardEligibility_Address(
      final String name,
      final String combinedAddress,
      final RewardEligibility.City city) {
    super(name,
            combinedAddress,
            city);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (combinedAddress() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(combinedAddress());
    }
    // The city is written as a Parcelable, and createFromParcel reads it back using City's class
    // loader.
    dest.writeParcelable(city(),flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
