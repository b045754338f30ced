/*
 * Adds Android Parcel support to the payment-method prompt data, so it can travel inside a Bundle
 * such as fragment arguments. writeToParcel writes the seven values in a fixed order, and CREATOR
 * reads them back in exactly that order. Any change to one side must be mirrored on the other.
 */
package com.zalnonia.passenger.locate.locating;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.Booking;

final class AutoValue_ChangePaymentMethodData extends $AutoValue_ChangePaymentMethodData {
  /**
   * Java evaluates constructor arguments left to right, so the reads below happen in the order
   * writeToParcel wrote them.
   */
  public static final Parcelable.Creator<AutoValue_ChangePaymentMethodData> CREATOR
      = new Parcelable.Creator<AutoValue_ChangePaymentMethodData>() {

    @Override
    public AutoValue_ChangePaymentMethodData createFromParcel(android.os.Parcel in) {
      return new AutoValue_ChangePaymentMethodData(
                                                                in.readParcelable(com.solrazo.passenger.model.Booking.class.getClassLoader()),
                                      in.readInt() == 0 ? in.readString() : null,
                                                 in.readInt() == 0 ? in.readString() : null,
                                     in.readInt(),
                                in.readInt() == 0 ? in.readString() : null,
                                              in.readInt(),
                                                  in.readInt() == 1);
    }

    @Override
    public AutoValue_ChangePaymentMethodData[] newArray(int size) {
      return new AutoValue_ChangePaymentMethodData[size];
    }
  };

  AutoValue_ChangePaymentMethodData(
      Booking booking,
      String description,
      String mainActionText,
      int mainActionCode,
      String secondaryActionText,
      int secondaryActionCode,
      boolean showFareAndPaymentMethod) {
    super(
        booking,
        description,
        mainActionText,
        mainActionCode,
        secondaryActionText,
        secondaryActionCode,
        showFareAndPaymentMethod);
  }

  /**
   * 0 means no file descriptors are among the contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeParcelable(getBooking(), flags);
    // Each nullable string is preceded by a marker: 1 for null, or 0 followed by the text. For
    // example, a description of "Pay by cash" with no main text writes 0, "Pay by cash", and then
    // 1.
    if (getDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDescription());
    }
    if (getMainActionText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getMainActionText());
    }
    dest.writeInt(getMainActionCode());
    if (getSecondaryActionText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getSecondaryActionText());
    }
    dest.writeInt(getSecondaryActionCode());
    dest.writeInt(getShowFareAndPaymentMethod() ? 1 : 0);
  }
}
