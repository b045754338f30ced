/*
 * Parcels the single cityId int: writeToParcel writes it, and CREATOR reads it back into a new
 * instance through the constructor.
 */
package com.solrazo.passenger.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SolraZoPOI_SolraZo extends $AutoValue_SolraZoPOI_SolraZo {

  public static final Parcelable.Creator<AutoValue_SolraZoPOI_SolraZo> CREATOR
      = new Parcelable.Creator<AutoValue_SolraZoPOI_SolraZo>() {
    @Override
    public AutoValue_SolraZoPOI_SolraZo createFromParcel(Parcel in) {
      // One readInt for the single writeInt keeps the read exactly matching what was written.
      return new AutoValue_SolraZoPOI_SolraZo(
          in.readInt()
      );
    }

    @Override
    public AutoValue_SolraZoPOI_SolraZo[] newArray(int size) {
      return new AutoValue_SolraZoPOI_SolraZo[size];
    }
  };

  AutoValue_SolraZoPOI_SolraZo(
      int cityId) {
    super(cityId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(cityId());
  }

  /**
   * The parcel holds only a plain int and no file descriptors, so the content flags are 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
