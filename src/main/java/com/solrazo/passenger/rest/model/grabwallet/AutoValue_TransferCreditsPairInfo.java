/*
 * Holds a name, phone number and email and makes them Parcelable. writeToParcel writes the three
 * strings in that order and CREATOR reads them back in the same order into a new instance, so the
 * two sequences must stay aligned.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TransferCreditsPairInfo extends $AutoValue_TransferCreditsPairInfo {
  AutoValue_TransferCreditsPairInfo(
      final String name,
      final String phoneNumber,
      final String email) {
    super(name, phoneNumber, email);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeString(phoneNumber());
    dest.writeString(email());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel contents carry no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_TransferCreditsPairInfo> CREATOR = new Parcelable.Creator<AutoValue_TransferCreditsPairInfo>() {
    @Override
    public AutoValue_TransferCreditsPairInfo createFromParcel(Parcel in) {
      return new AutoValue_TransferCreditsPairInfo(
        in.readString(),
        in.readString(),
        in.readString()
      );
    }

    @Override
    public AutoValue_TransferCreditsPairInfo[] newArray(int size) {
      return new AutoValue_TransferCreditsPairInfo[size];
    }
  };
}
