/*
 * Copies a RateTripActivity's star rating, per-question selection flags and question list into a
 * Bundle and back, keyed by the field names, so the rating screen keeps its choices when the
 * activity is recreated.
 */
package com.zalnonia.passenger.rating;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RateTripActivity$$Icepick<T extends RateTripActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.zalnonia.passenger.rating.RateTripActivity$$Icepick.", BUNDLERS);

  /**
   * A null bundle means there is no saved state, so the fields keep their defaults. Restore reads
   * these fields before the superclass restores its own state, while save writes them after the
   * superclass.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mRating = H.getFloat(state, "mRating");
    target.mSelectedChoices = H.getBooleanArray(state, "mSelectedChoices");
    target.mMcqList = H.getParcelableArrayList(state, "mMcqList");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putFloat(state, "mRating", target.mRating);
    H.putBooleanArray(state, "mSelectedChoices", target.mSelectedChoices);
    H.putParcelableArrayList(state, "mMcqList", target.mMcqList);
  }
}
