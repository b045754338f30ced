/*
 * Holds a Display value whose seven fields are set once in the constructor and only read
 * afterwards. The accessors return those fields directly. toString, equals and hashCode are all
 * based on the field values, so two instances with equal fields are interchangeable in hashed
 * collections. Only pinType is required to be non-null.
 */
package com.solrazo.passenger.rest.v3.models;

@SuppressWarnings("all")
abstract class $AutoValue_Display extends Display {

  private final String iconURL;
  private final String infoURL;
  private final boolean enablePromo;
  private final boolean enableNotes;
  private final String warningMessage;
  private final int priority;
  private final PinType pinType;

  $AutoValue_Display(
      String iconURL,
      String infoURL,
      boolean enablePromo,
      boolean enableNotes,
      String warningMessage,
      int priority,
      PinType pinType) {
    this.iconURL = iconURL;
    this.infoURL = infoURL;
    this.enablePromo = enablePromo;
    this.enableNotes = enableNotes;
    this.warningMessage = warningMessage;
    this.priority = priority;
    // pinType is the only field checked for null, and construction fails with "Null pinType" if it
    // is missing. Because of this, equals and hashCode below can call methods on it without a null
    // test.
    if (pinType == null) {
      throw new NullPointerException("Null pinType");
    }
    this.pinType = pinType;
  }

  @Override
  public String iconURL() {
    return iconURL;
  }

  @Override
  public String infoURL() {
    return infoURL;
  }

  @Override
  public boolean enablePromo() {
    return enablePromo;
  }

  @Override
  public boolean enableNotes() {
    return enableNotes;
  }

  @Override
  public String warningMessage() {
    return warningMessage;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Override
  public PinType pinType() {
    return pinType;
  }

  @Override
  public String toString() {
    // Null strings print as "null" through string concatenation, so toString works with every
    // field the constructor allows.
    return "Display{"
        + "iconURL=" + iconURL + ", "
        + "infoURL=" + infoURL + ", "
        + "enablePromo=" + enablePromo + ", "
        + "enableNotes=" + enableNotes + ", "
        + "warningMessage=" + warningMessage + ", "
        + "priority=" + priority + ", "
        + "pinType=" + pinType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Display, not just this class, and reads the other side through its accessors. A
    // null argument fails instanceof and gives false.
    if (o instanceof Display) {
      Display that = (Display) o;
      // The three string fields may be null, so each one is compared null-aware. Booleans and
      // priority are compared with ==.
      return ((this.iconURL == null) ? (that.iconURL() == null) : this.iconURL.equals(that.iconURL()))
           && ((this.infoURL == null) ? (that.infoURL() == null) : this.infoURL.equals(that.infoURL()))
           && (this.enablePromo == that.enablePromo())
           && (this.enableNotes == that.enableNotes())
           && ((this.warningMessage == null) ? (that.warningMessage() == null) : this.warningMessage.equals(that.warningMessage()))
           && (this.priority == that.priority())
           && (this.pinType.equals(that.pinType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash. Null strings add 0,
    // and booleans add 1231 or 1237, the same values as Boolean.hashCode. For example, with
    // iconURL null, h is 1 * 1000003 ^ 0 = 1000003 after the first field.
    int h = 1;
    h *= 1000003;
    h ^= (iconURL == null) ? 0 : this.iconURL.hashCode();
    h *= 1000003;
    h ^= (infoURL == null) ? 0 : this.infoURL.hashCode();
    h *= 1000003;
    h ^= enablePromo ? 1231 : 1237;
    h *= 1000003;
    h ^= enableNotes ? 1231 : 1237;
    h *= 1000003;
    h ^= (warningMessage == null) ? 0 : this.warningMessage.hashCode();
    h *= 1000003;
    // The int priority is mixed in as it is, with no separate hash.
    h ^= priority;
    h *= 1000003;
    h ^= pinType.hashCode();
    return h;
  }

}
