/*
 * Lets RewardImage travel through an Android Parcel. url, ownerType and fullImage are written as
 * plain strings. The caption follows behind an int flag: 0 when a string follows, 1 when the
 * caption is null.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RewardImage extends $AutoValue_RewardImage {

  public static final Parcelable.Creator<AutoValue_RewardImage> CREATOR
      = new Parcelable.Creator<AutoValue_RewardImage>() {
    @Override
    public AutoValue_RewardImage createFromParcel(Parcel in) {
      // The four reads follow writeToParcel's order. The flag is read before the caption, so a
      // null caption leaves no string to read.
      return new AutoValue_RewardImage(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_RewardImage[] newArray(int size) {
      return new AutoValue_RewardImage[size];
    }
  };

  AutoValue_RewardImage(
      final String url,
      final String ownerType,
      final String fullImage,
      final String caption) {
    super(url,
            ownerType,
            fullImage,
            caption);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url());
    dest.writeString(ownerType());
    dest.writeString(fullImage());
    if(caption()==null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(caption());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
