/*
 * Stores a HitchCheckDriverResponse.Driver's showButton flag and three String values immutably,
 * with equals, hashCode and toString over all four. The constructor rejects null for every String.
 * The nested Builder is filled field by field or copied from another Driver, and it reports every
 * unset property before anything is constructed.
 */
package com.solrazo.passenger.rest.model.hitch;

abstract class $$AutoValue_HitchCheckDriverResponse_Driver extends HitchCheckDriverResponse.Driver {

  private final boolean showButton;

  private final String text;

  private final String taxiTypeID;

  private final String serviceType;

  $$AutoValue_HitchCheckDriverResponse_Driver(
      boolean showButton,
      String text,
      String taxiTypeID,
      String serviceType) {
    // showButton is primitive and needs no check; each String is checked before it is stored, so a
    // null fails with its own field name.
    this.showButton = showButton;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (taxiTypeID == null) {
      throw new NullPointerException("Null taxiTypeID");
    }
    this.taxiTypeID = taxiTypeID;
    if (serviceType == null) {
      throw new NullPointerException("Null serviceType");
    }
    this.serviceType = serviceType;
  }

  @Override
  public boolean getShowButton() {
    return showButton;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String getTaxiTypeID() {
    return taxiTypeID;
  }

  @Override
  public String getServiceType() {
    return serviceType;
  }

  @Override
  public String toString() {
    return "Driver{"
        + "showButton=" + showButton + ", "
        + "text=" + text + ", "
        + "taxiTypeID=" + taxiTypeID + ", "
        + "serviceType=" + serviceType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchCheckDriverResponse.Driver) {
      HitchCheckDriverResponse.Driver that = (HitchCheckDriverResponse.Driver) o;
      // Compares through getters, so any HitchCheckDriverResponse.Driver with the same flag and
      // equal Strings counts as equal. This side's Strings can't be null, so equals is called on
      // them directly.
      return ((this.showButton == that.getShowButton()))
           && (this.text.equals(that.getText()))
           && (this.taxiTypeID.equals(that.getTaxiTypeID()))
           && (this.serviceType.equals(that.getServiceType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h1 = 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false. Each String hash that follows is
    // XORed in after multiplying by 1000003.
    h1 ^= (showButton ? 1231 : 1237);
    h1 *= 1000003;
    h1 ^= this.text.hashCode();
    h1 *= 1000003;
    h1 ^= this.taxiTypeID.hashCode();
    h1 *= 1000003;
    h1 ^= this.serviceType.hashCode();
    return h1;
  }

  static final class Builder extends HitchCheckDriverResponse.Driver.Builder {
    /**
     * Boxed so that an unset flag stays null and build() can tell it apart from false.
     */
    private Boolean showButton;
    private String text;
    private String taxiTypeID;
    private String serviceType;
    Builder() {
    }
    /**
     * Reads every getter of source, so the copy starts complete and build() passes unless a setter
     * is later given null.
     */
    Builder(HitchCheckDriverResponse.Driver source) {
      this.showButton = source.getShowButton();
      this.text = source.getText();
      this.taxiTypeID = source.getTaxiTypeID();
      this.serviceType = source.getServiceType();
    }
    @Override
    public HitchCheckDriverResponse.Driver.Builder setShowButton(boolean showButton) {
      this.showButton = showButton;
      return this;
    }
    @Override
    public HitchCheckDriverResponse.Driver.Builder setText(String text) {
      this.text = text;
      return this;
    }
    @Override
    public HitchCheckDriverResponse.Driver.Builder setTaxiTypeID(String taxiTypeID) {
      this.taxiTypeID = taxiTypeID;
      return this;
    }
    @Override
    public HitchCheckDriverResponse.Driver.Builder setServiceType(String serviceType) {
      this.serviceType = serviceType;
      return this;
    }
    @Override
    public HitchCheckDriverResponse.Driver build() {
      // Checks all four properties before throwing; with only setShowButton called, the message is
      // "Missing required properties: text taxiTypeID serviceType". A String set to null is
      // reported here rather than by the constructor.
      String missing = "";
      if (this.showButton == null) {
        missing += " showButton";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (this.taxiTypeID == null) {
        missing += " taxiTypeID";
      }
      if (this.serviceType == null) {
        missing += " serviceType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_HitchCheckDriverResponse_Driver(
          this.showButton,
          this.text,
          this.taxiTypeID,
          this.serviceType);
    }
  }

}
