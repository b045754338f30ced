/*
 * Immutable expense details attached to a ride, convertible to JSON, passable as a Parcelable and
 * buildable from a Booking. createFrom copies five booking values into the generated constructor.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.model.Booking;

@AutoValue
public abstract class Expense implements Parcelable {

  public abstract String code();
  public abstract String memo();
  public abstract int userGroupID();
  public abstract String tag();
  public abstract boolean sendReceiptToConcur();

  public static TypeAdapter<Expense> typeAdapter(final Gson gson) {
    return new $AutoValue_Expense.GsonTypeAdapter(gson);
  }

  /**
   * Values bind to the generated constructor by position, not by name, whose order follows the
   * accessors declared above; reordering either the getter calls here or those accessors changes
   * which field each booking value lands in.
   */
  public static Expense createFrom(final Booking booking) {
    return new AutoValue_Expense(
        booking.getExpenseTag(),
        booking.getExpenseCode(),
        booking.getExpenseDescription(),
        booking.getUserGroupId(),
        booking.isSendReceiptToConcur()
    );
  }
}
