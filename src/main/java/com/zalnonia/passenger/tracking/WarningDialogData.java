package com.zalnonia.passenger.tracking;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the value class and builder. build() throws if any property was never set,
 * and the non-nullable String setters reject null.
 */
@AutoValue
public abstract class WarningDialogData implements Parcelable {

  public abstract String getTitle();

  public abstract String getMessage();

  public abstract double getLatitude();

  public abstract double getLongitude();

  public abstract WarningDialogFragment.DialogType getDialogType();

  public abstract int getIconRes();

  public abstract boolean isCancelable();

  public static Builder builder() {
    return new $AutoValue_WarningDialogData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setTitle(String title);

    public abstract Builder setMessage(String message);

    /**
     * Stores the value returned by getIconRes.
     */
    public abstract Builder setIconRes(int iconId);

    public abstract Builder setLatitude(double latitude);

    public abstract Builder setLongitude(double longitude);

    public abstract Builder setDialogType(WarningDialogFragment.DialogType dialogType);

    public abstract Builder setCancelable(boolean isCancelable);

    public abstract WarningDialogData build();
  }
}
