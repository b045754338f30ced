package com.zalnonia.passenger.booking;

/**
 * Each marker type carries the string resource id used for its title.
 */
public enum MarkerType {
  RIDE_PICK_UP(2131231997),
  RIDE_DROP_OFF(2131231996);

  private int titleId;

  MarkerType(int titleId) {
    this.titleId = titleId;
  }

  public int getTitleId() {
    return titleId;
  }
}
