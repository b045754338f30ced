/*
 * Writes a driver's name, image URL, phone number, rating and country code to a Parcel and reads
 * them back into a new instance. The fields travel in one fixed order, so writeToParcel and
 * createFromParcel must change together.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Driver extends $AutoValue_Driver {

  /**
   * Android finds this static field by name to rebuild a driver from a parcel.
   */
  public static final Parcelable.Creator<AutoValue_Driver> CREATOR =
      new Parcelable.Creator<AutoValue_Driver>() {
        @Override
        public AutoValue_Driver createFromParcel(Parcel in) {
          // Order mirrors writeToParcel: the three strings, the rating, then the country code.
          return new AutoValue_Driver(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readFloat(),
              in.readString()
          );
        }

        @Override
        public AutoValue_Driver[] newArray(int size) {
          return new AutoValue_Driver[size];
        }
      };

  AutoValue_Driver(
      final String name,
      final String imageURL,
      final String phoneNumber,
      final float rating,
      final String countryCode) {
    super(name, imageURL, phoneNumber, rating, countryCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Strings are written with writeString, which carries a null through, so a null field comes
    // back as null.
    dest.writeString(name());
    dest.writeString(imageURL());
    dest.writeString(phoneNumber());
    dest.writeFloat(rating());
    dest.writeString(countryCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
