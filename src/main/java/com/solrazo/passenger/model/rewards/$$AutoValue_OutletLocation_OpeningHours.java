/*
 * Keeps an outlet's opening hours as eight slots, one per weekday from Monday to Sunday plus one
 * for holidays, each an OpeningHoursObject or null and fixed at construction, with toString,
 * equals and hashCode walking the slots in that same order so that two schedules are equal only
 * when every slot matches.
 */
package com.solrazo.passenger.model.rewards;

/**
 * Holds the OpeningHours values; every reference property may be null.
 */
abstract class $$AutoValue_OutletLocation_OpeningHours extends OutletLocation.OpeningHours {

  /**
   * A null slot carries no hours for that day; equals treats it as matching only another null, and
   * hashCode counts it as 0.
   */
  private final OutletLocation.OpeningHoursObject monday;
  private final OutletLocation.OpeningHoursObject tuesday;
  private final OutletLocation.OpeningHoursObject wednesday;
  private final OutletLocation.OpeningHoursObject thursday;
  private final OutletLocation.OpeningHoursObject friday;
  private final OutletLocation.OpeningHoursObject saturday;
  private final OutletLocation.OpeningHoursObject sunday;
  private final OutletLocation.OpeningHoursObject holidays;

  /**
   * All eight parameters share one type, so callers must pass them in
   * Monday-to-Sunday-then-holidays order; swapping two arguments compiles and silently moves one
   * day's hours onto another.
   */
  $$AutoValue_OutletLocation_OpeningHours(
      OutletLocation.OpeningHoursObject monday,
      OutletLocation.OpeningHoursObject tuesday,
      OutletLocation.OpeningHoursObject wednesday,
      OutletLocation.OpeningHoursObject thursday,
      OutletLocation.OpeningHoursObject friday,
      OutletLocation.OpeningHoursObject saturday,
      OutletLocation.OpeningHoursObject sunday,
      OutletLocation.OpeningHoursObject holidays) {
    this.monday = monday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.thursday = thursday;
    this.friday = friday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.holidays = holidays;
  }

  @Override
  public OutletLocation.OpeningHoursObject monday() {
    return monday;
  }

  @Override
  public OutletLocation.OpeningHoursObject tuesday() {
    return tuesday;
  }

  @Override
  public OutletLocation.OpeningHoursObject wednesday() {
    return wednesday;
  }

  @Override
  public OutletLocation.OpeningHoursObject thursday() {
    return thursday;
  }

  @Override
  public OutletLocation.OpeningHoursObject friday() {
    return friday;
  }

  @Override
  public OutletLocation.OpeningHoursObject saturday() {
    return saturday;
  }

  @Override
  public OutletLocation.OpeningHoursObject sunday() {
    return sunday;
  }

  @Override
  public OutletLocation.OpeningHoursObject holidays() {
    return holidays;
  }

  @Override
  public String toString() {
    // Each non-null slot prints through its own toString and a null slot prints as the text null,
    // giving one line for the whole week.
    return "OpeningHours{"
        + "monday=" + monday + ", "
        + "tuesday=" + tuesday + ", "
        + "wednesday=" + wednesday + ", "
        + "thursday=" + thursday + ", "
        + "friday=" + friday + ", "
        + "saturday=" + saturday + ", "
        + "sunday=" + sunday + ", "
        + "holidays=" + holidays
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OutletLocation.OpeningHours) {
      OutletLocation.OpeningHours that = (OutletLocation.OpeningHours) o;
      // Reads the other schedule through its accessors, so any OutletLocation.OpeningHours with
      // matching slots is equal; slot equality is left to OpeningHoursObject.equals, and the chain
      // stops at the first day that differs.
      return ((this.monday == null) ? (that.monday() == null) : this.monday.equals(that.monday()))
           && ((this.tuesday == null) ? (that.tuesday() == null) : this.tuesday.equals(that.tuesday()))
           && ((this.wednesday == null) ? (that.wednesday() == null) : this.wednesday.equals(that.wednesday()))
           && ((this.thursday == null) ? (that.thursday() == null) : this.thursday.equals(that.thursday()))
           && ((this.friday == null) ? (that.friday() == null) : this.friday.equals(that.friday()))
           && ((this.saturday == null) ? (that.saturday() == null) : this.saturday.equals(that.saturday()))
           && ((this.sunday == null) ? (that.sunday() == null) : this.sunday.equals(that.sunday()))
           && ((this.holidays == null) ? (that.holidays() == null) : this.holidays.equals(that.holidays()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Eight rounds of multiply by 1000003 then XOR in the slot's hash, Monday first and holidays
    // last; because each round multiplies what came before, the same hours under a different day
    // generally give a different hash.
    int h = 1;
    h *= 1000003;
    h ^= (monday == null) ? 0 : this.monday.hashCode();
    h *= 1000003;
    h ^= (tuesday == null) ? 0 : this.tuesday.hashCode();
    h *= 1000003;
    h ^= (wednesday == null) ? 0 : this.wednesday.hashCode();
    h *= 1000003;
    h ^= (thursday == null) ? 0 : this.thursday.hashCode();
    h *= 1000003;
    h ^= (friday == null) ? 0 : this.friday.hashCode();
    h *= 1000003;
    h ^= (saturday == null) ? 0 : this.saturday.hashCode();
    h *= 1000003;
    h ^= (sunday == null) ? 0 : this.sunday.hashCode();
    h *= 1000003;
    h ^= (holidays == null) ? 0 : this.holidays.hashCode();
    return h;
  }

}
