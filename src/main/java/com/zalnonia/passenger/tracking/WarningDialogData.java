/*
 * Immutable, parcelable value carrying what a warning dialog needs, created only through its
 * builder; AutoValue supplies the implementing class.
 */
package com.zalnonia.passenger.tracking;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WarningDialogData implements Parcelable {

  public abstract String getBookingId();

  public abstract String getTaxiTypeId();

  public abstract double getLatitude();

  public abstract double getLongitude();

  public abstract WarningDialogFragment.DialogType getDialogType();

  public abstract int getMode();

  public abstract boolean isCancelable();

  /**
   * Each call starts an empty builder, and every property must be set before build.
   */
  public static Builder builder() {
    return new $AutoValue_WarningDialogData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder bookingId(String bookingId);

    public abstract Builder taxiTypeId(String taxiTypeId);

    /**
     * Stores the value returned by getMode, the request code the reasons screen is started with.
     */
    public abstract Builder mode(int mode);

    public abstract Builder latitude(double latitude);

    public abstract Builder longitude(double longitude);

    public abstract Builder dialogType(WarningDialogFragment.DialogType dialogType);

    public abstract Builder cancelable(boolean isCancelable);

    /**
     * AutoValue's build throws IllegalStateException if any property was left unset, and the
     * String setters reject null.
     */
    public abstract WarningDialogData build();
  }
}
