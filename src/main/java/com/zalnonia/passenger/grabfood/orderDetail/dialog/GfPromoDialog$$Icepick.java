/*
 * Saves and restores GfPromoDialog's four @State fields in a Bundle for the Icepick library. save
 * writes the superclass state first and then the fields. restore reads the fields and then hands
 * off to the superclass. Each field is stored under its own name, which helper joins with the
 * class prefix string.
 */
package com.zalnonia.passenger.grabfood.orderDetail.dialog;

import android.os.Bundle;

import com.solrazo.passenger.model.Booking;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class GfPromoDialog$$Icepick<T extends GfPromoDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.zalnonia.passenger.grabfood.orderDetail.dialog.GfPromoDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on first creation, leaves the fields at their current values.
    if (state == null) return;
    target.mValidatedPromoCode = helper.getString(state, "mValidatedPromoCode");
    target.mPromoMessage = helper.getString(state, "mPromoMessage");
    // helper.getParcelable returns a general Parcelable, so it is cast back to Booking.
    target.mBooking = (Booking) helper.getParcelable(state, "mBooking");
    target.mIsPromoInvalidAtFirst = helper.getBoolean(state, "mIsPromoInvalidAtFirst");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "mValidatedPromoCode", target.mValidatedPromoCode);
    helper.putString(state, "mPromoMessage", target.mPromoMessage);
    helper.putParcelable(state, "mBooking", target.mBooking);
    helper.putBoolean(state, "mIsPromoInvalidAtFirst", target.mIsPromoInvalidAtFirst);
  }
}
