/*
 * Two map marker kinds, pick-up and drop-off, each holding the string resource id of its title.
 */
package com.zalnonia.passenger.booking;

import com.zalnonia.passenger.R;

public enum MarkerType {
  RIDE_PICK_UP(R.string.marker_type_ride_pick_up),
  RIDE_DROP_OFF(R.string.marker_type_ride_drop_off);

  private int titleId;

  MarkerType(int titleId) {
    this.titleId = titleId;
  }

  public int getTitleId() {
    return titleId;
  }
}
