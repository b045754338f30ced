/*
 * Parcelable form of the payment method start data, carrying a booking, a taxi type and an
 * optional disabled payment method type id. writeToParcel and the CREATOR must write and read the
 * fields in the same order.
 */
package com.zalnonia.passenger.grabbiz.paymentMethod;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

final class AutoValue_PaymentMethodActivityStartData extends $AutoValue_PaymentMethodActivityStartData {

  public static final Parcelable.Creator<AutoValue_PaymentMethodActivityStartData> CREATOR
      = new Parcelable.Creator<AutoValue_PaymentMethodActivityStartData>() {
    @Override
    public AutoValue_PaymentMethodActivityStartData createFromParcel(Parcel in) {
      return new AutoValue_PaymentMethodActivityStartData(
          (Booking) in.readParcelable(Booking.class.getClassLoader()),
          (TaxiType) in.readParcelable(TaxiType.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_PaymentMethodActivityStartData[] newArray(int size) {
      return new AutoValue_PaymentMethodActivityStartData[size];
    }
  };

  AutoValue_PaymentMethodActivityStartData(
      Booking booking,
      TaxiType taxiType,
      String disabledPaymentMethodTypeId) {
    super(booking, taxiType, disabledPaymentMethodTypeId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(booking(), flags);
    dest.writeParcelable(taxiType(), flags);
    // A leading int marks the nullable id: 1 means null and nothing follows, while 0 means a
    // string follows. createFromParcel checks for 0 before reading the string.
    if (disabledPaymentMethodTypeId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(disabledPaymentMethodTypeId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
