/*
 * Holds the content of a full-width dialog as seven properties fixed at construction, with equals,
 * hashCode and toString derived from all of them. The nested Builder collects values in nullable
 * wrappers. Its build checks that the five required ones are set and then creates the concrete
 * AutoValue_StandardFullWidthDialogFragment_DialogBuilder subclass, which passes the values to
 * this constructor.
 */
package com.zalnonia.passenger.widget;

/**
 * Immutable value holder for a StandardFullWidthDialogFragment's content. descriptionRes and
 * descriptionText may be null; resultCode never is.
 */
abstract class $AutoValue_StandardFullWidthDialogFragment_DialogBuilder extends StandardFullWidthDialogFragment.DialogBuilder {

  /**
   * The int fields hold required properties. The boxed Integer and String fields may hold null,
   * except resultCode, which the constructor rejects.
   */
  private final int titleRes;
  private final Integer descriptionRes;
  private final int imageRes;
  private final String descriptionText;
  private final Integer resultCode;
  private final int positiveButtonRes;
  private final int negativeButtonRes;

  $AutoValue_StandardFullWidthDialogFragment_DialogBuilder(
      int titleRes,
      Integer descriptionRes,
      int imageRes,
      String descriptionText,
      Integer resultCode,
      int positiveButtonRes,
      int negativeButtonRes) {
    this.titleRes = titleRes;
    this.descriptionRes = descriptionRes;
    this.imageRes = imageRes;
    this.descriptionText = descriptionText;
    // resultCode is the only object property that must not be null. The int properties cannot be
    // null, and the builder has already checked that they were set.
    if (resultCode == null) {
      throw new NullPointerException("Null resultCode");
    }
    this.resultCode = resultCode;
    this.positiveButtonRes = positiveButtonRes;
    this.negativeButtonRes = negativeButtonRes;
  }

  @Override
  public int getTitleRes() {
    return titleRes;
  }

  @Override
  public Integer getDescriptionRes() {
    return descriptionRes;
  }

  @Override
  public int getImageRes() {
    return imageRes;
  }

  @Override
  public String getDescriptionText() {
    return descriptionText;
  }

  @Override
  public Integer getResultCode() {
    return resultCode;
  }

  @Override
  public int getPositiveButtonRes() {
    return positiveButtonRes;
  }

  @Override
  public int getNegativeButtonRes() {
    return negativeButtonRes;
  }

  @Override
  public String toString() {
    // Lists every property; a null value prints as null through string concatenation.
    return "DialogBuilder{"
        + "titleRes=" + titleRes + ", "
        + "descriptionRes=" + descriptionRes + ", "
        + "imageRes=" + imageRes + ", "
        + "descriptionText=" + descriptionText + ", "
        + "resultCode=" + resultCode + ", "
        + "positiveButtonRes=" + positiveButtonRes + ", "
        + "negativeButtonRes=" + negativeButtonRes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StandardFullWidthDialogFragment.DialogBuilder) {
      StandardFullWidthDialogFragment.DialogBuilder that = (StandardFullWidthDialogFragment.DialogBuilder) o;
      // Compares against any DialogBuilder through its getters, so another implementation with
      // equal values also counts as equal. Nullable properties match when both are null.
      return (this.titleRes == that.getTitleRes())
           && ((this.descriptionRes == null) ? (that.getDescriptionRes() == null) : this.descriptionRes.equals(that.getDescriptionRes()))
           && (this.imageRes == that.getImageRes())
           && ((this.descriptionText == null) ? (that.getDescriptionText() == null) : this.descriptionText.equals(that.getDescriptionText()))
           && (this.resultCode.equals(that.getResultCode()))
           && (this.positiveButtonRes == that.getPositiveButtonRes())
           && (this.negativeButtonRes == that.getNegativeButtonRes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in by multiplying by 1000003 and then XORing its hash, using 0 for
    // null, and int overflow simply wraps. Example: titleRes 7 gives 1*1000003 ^ 7 = 1000004
    // before the next step.
    int h = 1;
    h *= 1000003;
    h ^= this.titleRes;
    h *= 1000003;
    h ^= (descriptionRes == null) ? 0 : this.descriptionRes.hashCode();
    h *= 1000003;
    h ^= this.imageRes;
    h *= 1000003;
    h ^= (descriptionText == null) ? 0 : this.descriptionText.hashCode();
    h *= 1000003;
    h ^= this.resultCode.hashCode();
    h *= 1000003;
    h ^= this.positiveButtonRes;
    h *= 1000003;
    h ^= this.negativeButtonRes;
    return h;
  }

  static final class Builder extends StandardFullWidthDialogFragment.DialogBuilder.Builder {
    /**
     * Every property is boxed so that an unset one stays null and build can tell it apart from a
     * value of 0.
     */
    private Integer titleRes;
    private Integer descriptionRes;
    private Integer imageRes;
    private String descriptionText;
    private Integer resultCode;
    private Integer positiveButtonRes;
    private Integer negativeButtonRes;
    Builder() {
    }
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder.Builder setTitleRes(int titleRes) {
      this.titleRes = titleRes;
      return this;
    }
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder.Builder setDescriptionRes(Integer descriptionRes) {
      this.descriptionRes = descriptionRes;
      return this;
    }
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder.Builder setDescriptionText(String descriptionText) {
      this.descriptionText = descriptionText;
      return this;
    }
    /**
     * A null is accepted here and then rejected in build.
     */
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder.Builder setResultCode(Integer resultCode) {
      this.resultCode = resultCode;
      return this;
    }
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder.Builder setImageRes(int imageRes) {
      this.imageRes = imageRes;
      return this;
    }
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder.Builder setPositiveButtonRes(int positiveButtonRes) {
      this.positiveButtonRes = positiveButtonRes;
      return this;
    }
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder.Builder setNegativeButtonRes(int negativeButtonRes) {
      this.negativeButtonRes = negativeButtonRes;
      return this;
    }
    @Override
    public StandardFullWidthDialogFragment.DialogBuilder build() {
      // Each unset required property appends its name, so one exception lists all of them.
      // Example: leaving titleRes and resultCode unset gives "Missing required properties:
      // titleRes resultCode".
      String missing = "";
      if (this.titleRes == null) {
        missing += " titleRes";
      }
      if (this.imageRes == null) {
        missing += " imageRes";
      }
      if (this.resultCode == null) {
        missing += " resultCode";
      }
      if (this.positiveButtonRes == null) {
        missing += " positiveButtonRes";
      }
      if (this.negativeButtonRes == null) {
        missing += " negativeButtonRes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The required Integers are unboxed into the constructor's int parameters, and this cannot
      // throw because each was checked non-null above.
      return new AutoValue_StandardFullWidthDialogFragment_DialogBuilder(
          this.titleRes,
          this.descriptionRes,
          this.imageRes,
          this.descriptionText,
          this.resultCode,
          this.positiveButtonRes,
          this.negativeButtonRes);
    }
  }

}
