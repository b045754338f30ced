/*
 * Flattens the seven dialog builder values into a Parcel and rebuilds them through CREATOR, so the
 * object can be passed wherever a Parcelable is taken. The values live in the superclass and are
 * read back through its getters; both directions must keep one field order and one null-flag
 * scheme.
 */
package com.zalnonia.passenger.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_StandardFullWidthDialogFragment_DialogBuilder extends $AutoValue_StandardFullWidthDialogFragment_DialogBuilder {

  /**
   * Reads the fields in exactly the order writeToParcel writes them; a null Integer or String is
   * written as a 1 flag and nothing else.
   */
  public static final Parcelable.Creator<AutoValue_StandardFullWidthDialogFragment_DialogBuilder> CREATOR
      = new Parcelable.Creator<AutoValue_StandardFullWidthDialogFragment_DialogBuilder>() {
    @Override
    public AutoValue_StandardFullWidthDialogFragment_DialogBuilder createFromParcel(Parcel in) {
      // Flag 0 means a value follows; on flag 1 nothing more is read for that field, which keeps
      // the next read aligned with imageRes or resultCode.
      return new AutoValue_StandardFullWidthDialogFragment_DialogBuilder(
          in.readInt(),
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt(),
          in.readInt()
      );
    }

    @Override
    public AutoValue_StandardFullWidthDialogFragment_DialogBuilder[] newArray(int size) {
      return new AutoValue_StandardFullWidthDialogFragment_DialogBuilder[size];
    }
  };

  AutoValue_StandardFullWidthDialogFragment_DialogBuilder(
      int titleRes,
      Integer descriptionRes,
      int imageRes,
      String descriptionText,
      Integer resultCode,
      int positiveButtonRes,
      int negativeButtonRes) {
    super(
        titleRes,
        descriptionRes,
        imageRes,
        descriptionText,
        resultCode,
        positiveButtonRes,
        negativeButtonRes);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special-content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getTitleRes());
    // Example: with a null description resource the stream holds titleRes, 1, imageRes, then the
    // flag and text for the description text.
    if (getDescriptionRes() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getDescriptionRes());
    }
    dest.writeInt(getImageRes());
    if (getDescriptionText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDescriptionText());
    }
    dest.writeInt(getResultCode());
    dest.writeInt(getPositiveButtonRes());
    dest.writeInt(getNegativeButtonRes());
  }
}
