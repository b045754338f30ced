/*
 * Holds the immutable fields of a payment-method prompt and gives them value behaviour. The
 * constructor rejects a null booking. equals and hashCode cover all seven fields, and toString
 * lists them. The nested Builder keeps values in nullable wrapper fields, so build() can tell
 * which required ones were never set, then hands them to the Parcelable subclass, the only
 * concrete type it creates. Description and both action texts may stay null; booking, both action
 * codes and the fare flag must be given. Callers reach the builder through
 * ChangePaymentMethodData.builder().
 */
package com.zalnonia.passenger.locate.locating;

import com.solrazo.passenger.model.Booking;

@SuppressWarnings("all")
abstract class $AutoValue_ChangePaymentMethodData extends ChangePaymentMethodData {

  /**
   * Never null, because the constructor enforces it; equals and hashCode therefore call it without
   * a null check.
   */
  private final Booking booking;
  /**
   * May be null, as may the two action texts. equals, hashCode and the parcel format all treat
   * null as a distinct value.
   */
  private final String description;
  private final String mainActionText;
  private final int mainActionCode;
  private final String secondaryActionText;
  private final int secondaryActionCode;
  private final boolean showFareAndPaymentMethod;

  $AutoValue_ChangePaymentMethodData(
      Booking booking,
      String description,
      String mainActionText,
      int mainActionCode,
      String secondaryActionText,
      int secondaryActionCode,
      boolean showFareAndPaymentMethod) {
    // Only booking is checked here; a null description or action text is accepted as is.
    if (booking == null) {
      throw new NullPointerException("Null booking");
    }
    this.booking = booking;
    this.description = description;
    this.mainActionText = mainActionText;
    this.mainActionCode = mainActionCode;
    this.secondaryActionText = secondaryActionText;
    this.secondaryActionCode = secondaryActionCode;
    this.showFareAndPaymentMethod = showFareAndPaymentMethod;
  }

  @Override
  Booking getBooking() {
    return booking;
  }

  @Override
  String getDescription() {
    return description;
  }

  @Override
  String getMainActionText() {
    return mainActionText;
  }

  @Override
  int getMainActionCode() {
    return mainActionCode;
  }

  @Override
  String getSecondaryActionText() {
    return secondaryActionText;
  }

  @Override
  int getSecondaryActionCode() {
    return secondaryActionCode;
  }

  @Override
  boolean getShowFareAndPaymentMethod() {
    return showFareAndPaymentMethod;
  }

  @Override
  public String toString() {
    return "ChangePaymentMethodData{"
        + "booking=" + booking + ", "
        + "description=" + description + ", "
        + "mainActionText=" + mainActionText + ", "
        + "mainActionCode=" + mainActionCode + ", "
        + "secondaryActionText=" + secondaryActionText + ", "
        + "secondaryActionCode=" + secondaryActionCode + ", "
        + "showFareAndPaymentMethod=" + showFareAndPaymentMethod
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChangePaymentMethodData, not only this class, and reads the other side through
    // its getters, so two instances are equal whenever all seven values match.
    if (o instanceof ChangePaymentMethodData) {
      ChangePaymentMethodData that = (ChangePaymentMethodData) o;
      // Nullable strings count as equal when both are null; the int codes and the boolean compare
      // with ==.
      return (this.booking.equals(that.getBooking()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.mainActionText == null) ? (that.getMainActionText() == null) : this.mainActionText.equals(that.getMainActionText()))
           && (this.mainActionCode == that.getMainActionCode())
           && ((this.secondaryActionText == null) ? (that.getSecondaryActionText() == null) : this.secondaryActionText.equals(that.getSecondaryActionText()))
           && (this.secondaryActionCode == that.getSecondaryActionCode())
           && (this.showFareAndPaymentMethod == that.getShowFareAndPaymentMethod());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h$ by multiplying by 1000003 and XOR-ing in that field's hash, in the
    // same order as equals. Overflow simply wraps, and a null string contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= booking.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (mainActionText == null) ? 0 : mainActionText.hashCode();
    h$ *= 1000003;
    h$ ^= mainActionCode;
    h$ *= 1000003;
    h$ ^= (secondaryActionText == null) ? 0 : secondaryActionText.hashCode();
    h$ *= 1000003;
    h$ ^= secondaryActionCode;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= showFareAndPaymentMethod ? 1231 : 1237;
    return h$;
  }

  /**
   * Setters overwrite any earlier value and return this for chaining; nothing is validated until
   * build().
   */
  static final class Builder extends ChangePaymentMethodData.Builder {
    private Booking booking;
    private String description;
    private String mainActionText;
    /**
     * Boxed so that null means "never set". A primitive would default to 0 and hide a missing
     * call.
     */
    private Integer mainActionCode;
    private String secondaryActionText;
    private Integer secondaryActionCode;
    private Boolean showFareAndPaymentMethod;
    @Override
    public ChangePaymentMethodData.Builder setBooking(Booking booking) {
      this.booking = booking;
      return this;
    }
    @Override
    public ChangePaymentMethodData.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public ChangePaymentMethodData.Builder setMainActionText(String mainActionText) {
      this.mainActionText = mainActionText;
      return this;
    }
    @Override
    public ChangePaymentMethodData.Builder setMainActionCode(int mainActionCode) {
      this.mainActionCode = mainActionCode;
      return this;
    }
    @Override
    public ChangePaymentMethodData.Builder setSecondaryActionText(String secondaryActionText) {
      this.secondaryActionText = secondaryActionText;
      return this;
    }
    @Override
    public ChangePaymentMethodData.Builder setSecondaryActionCode(int secondaryActionCode) {
      this.secondaryActionCode = secondaryActionCode;
      return this;
    }
    @Override
    public ChangePaymentMethodData.Builder setShowFareAndPaymentMethod(boolean showFareAndPaymentMethod) {
      this.showFareAndPaymentMethod = showFareAndPaymentMethod;
      return this;
    }
    @Override
    public ChangePaymentMethodData build() {
      // Each unset required property appends a space and its name. For example, setting only
      // booking fails with "Missing required properties: mainActionCode secondaryActionCode
      // showFareAndPaymentMethod".
      String missing = "";
      if (booking == null) {
        missing += " booking";
      }
      if (mainActionCode == null) {
        missing += " mainActionCode";
      }
      if (secondaryActionCode == null) {
        missing += " secondaryActionCode";
      }
      if (showFareAndPaymentMethod == null) {
        missing += " showFareAndPaymentMethod";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed codes and flag are unboxed here, which cannot throw because the checks above
      // ruled out null.
      return new AutoValue_ChangePaymentMethodData(
          booking,
          description,
          mainActionText,
          mainActionCode,
          secondaryActionText,
          secondaryActionCode,
          showFareAndPaymentMethod);
    }
  }

}
