/*
 * Keeps one day's opening hours as open and close time strings, stored and compared as given with
 * no parsing, plus flags marking the day as closed or open throughout.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the OpeningHoursObject values; every reference property may be null.
 */
abstract class $$AutoValue_OutletLocation_OpeningHoursObject extends OutletLocation.OpeningHoursObject {

  private final String open;
  private final String close;
  /**
   * alwaysClose and alwaysOpen are stored independently of each other and of open and close; the
   * constructor checks no combination of them.
   */
  private final boolean alwaysClose;
  private final boolean alwaysOpen;

  $$AutoValue_OutletLocation_OpeningHoursObject(
      String open,
      String close,
      boolean alwaysClose,
      boolean alwaysOpen) {
    this.open = open;
    this.close = close;
    this.alwaysClose = alwaysClose;
    this.alwaysOpen = alwaysOpen;
  }

  @Override
  public String open() {
    return open;
  }

  @Override
  public String close() {
    return close;
  }

  @Override
  public boolean alwaysClose() {
    return alwaysClose;
  }

  @Override
  public boolean alwaysOpen() {
    return alwaysOpen;
  }

  @Override
  public String toString() {
    return "OpeningHoursObject{"
        + "open=" + open + ", "
        + "close=" + close + ", "
        + "alwaysClose=" + alwaysClose + ", "
        + "alwaysOpen=" + alwaysOpen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutletLocation.OpeningHoursObject) {
      OutletLocation.OpeningHoursObject that = (OutletLocation.OpeningHoursObject) o;
      // Strings compare null-safely and the two flags by value, so a day differing only in a flag
      // is a different value.
      return ((this.open == null) ? (that.open() == null) : this.open.equals(that.open()))
           && ((this.close == null) ? (that.close() == null) : this.close.equals(that.close()))
           && (this.alwaysClose == that.alwaysClose())
           && (this.alwaysOpen == that.alwaysOpen());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (open == null) ? 0 : this.open.hashCode();
    h *= 1000003;
    h ^= (close == null) ? 0 : this.close.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    h ^= this.alwaysClose ? 1231 : 1237;
    h *= 1000003;
    h ^= this.alwaysOpen ? 1231 : 1237;
    return h;
  }

}
