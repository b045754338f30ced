/*
 * Makes the terms-and-conditions value class Android Parcelable by writing the details list and
 * then the URL, and rebuilding an instance by reading them back in that same order.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RewardTermsAndConditions extends $AutoValue_RewardTermsAndConditions {

  AutoValue_RewardTermsAndConditions(
      final List<String> details,
      final String url) {
    super(details, url);
  }

  public static final Parcelable.Creator<AutoValue_RewardTermsAndConditions> CREATOR = new Parcelable.Creator<AutoValue_RewardTermsAndConditions>() {

    @Override
    public AutoValue_RewardTermsAndConditions createFromParcel(Parcel in) {
      // Reads must follow writeToParcel's order, list first and then string, or the values land in
      // the wrong fields.
      return new AutoValue_RewardTermsAndConditions(
          in.readArrayList(String.class.getClassLoader()),
          in.readString()
      );
    }

    @Override
    public AutoValue_RewardTermsAndConditions[] newArray(int size) {
      return new AutoValue_RewardTermsAndConditions[size];
    }

  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(details());
    dest.writeString(url());
  }

  @Override
  public int describeContents() {
    // Returning 0 reports that the parcel holds no file descriptors.
    return 0;
  }

}
