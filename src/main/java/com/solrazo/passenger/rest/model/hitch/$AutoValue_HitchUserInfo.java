/*
 * Immutable value holder for 21 user properties: mostly nullable strings, plus two doubles, an int
 * ride count, a long join time and three boolean flags. Instances are assembled through the nested
 * Builder, either field by field with chained setters or by copying an existing HitchUserInfo.
 * build() then passes every value to the AutoValue_HitchUserInfo constructor. equals, hashCode and
 * toString all cover the same properties in declaration order, so two instances holding equal
 * values act as the same key in hash-based collections.
 */
package com.solrazo.passenger.rest.model.hitch;

/**
 * Abstract, so callers obtain instances only from Builder.build(), which creates the concrete
 * AutoValue_HitchUserInfo.
 */
abstract class $AutoValue_HitchUserInfo extends HitchUserInfo {

  /**
   * Each field is final and assigned exactly once in the constructor; the String fields are never
   * null-checked and may hold null.
   */
  private final String avatar;
  private final String vehicleAuthState;
  private final String licenseAuthState;
  private final String bankAuthState;
  private final String termsState;
  /**
   * Doubles are compared by bit pattern in equals, so NaN equals NaN while 0.0 and -0.0 are
   * treated as different values.
   */
  private final double driverRating;
  private final double totalEarning;
  private final String totalEarningCurrencySymbol;
  private final int totalRides;
  private final String vehiclePlateNumber;
  private final String vehicleAvatar;
  private final String vehicleMake;
  private final String vehicleRealModel;
  private final boolean isDriver;
  private final String countryCode;
  private final String cityCode;
  private final String upgradePage;
  private final long joinTime;
  private final String cityName;
  private final boolean isPassenger;
  private final boolean driverDashboardPopUp;

  /**
   * Stores each argument exactly as given, with no validation; the non-null primitive checks
   * happen earlier in Builder.build().
   */
  $AutoValue_HitchUserInfo(
      String avatar,
      String vehicleAuthState,
      String licenseAuthState,
      String bankAuthState,
      String termsState,
      double driverRating,
      double totalEarning,
      String totalEarningCurrencySymbol,
      int totalRides,
      String vehiclePlateNumber,
      String vehicleAvatar,
      String vehicleMake,
      String vehicleRealModel,
      boolean isDriver,
      String countryCode,
      String cityCode,
      String upgradePage,
      long joinTime,
      String cityName,
      boolean isPassenger,
      boolean driverDashboardPopUp) {
    this.avatar = avatar;
    this.vehicleAuthState = vehicleAuthState;
    this.licenseAuthState = licenseAuthState;
    this.bankAuthState = bankAuthState;
    this.termsState = termsState;
    this.driverRating = driverRating;
    this.totalEarning = totalEarning;
    this.totalEarningCurrencySymbol = totalEarningCurrencySymbol;
    this.totalRides = totalRides;
    this.vehiclePlateNumber = vehiclePlateNumber;
    this.vehicleAvatar = vehicleAvatar;
    this.vehicleMake = vehicleMake;
    this.vehicleRealModel = vehicleRealModel;
    this.isDriver = isDriver;
    this.countryCode = countryCode;
    this.cityCode = cityCode;
    this.upgradePage = upgradePage;
    this.joinTime = joinTime;
    this.cityName = cityName;
    this.isPassenger = isPassenger;
    this.driverDashboardPopUp = driverDashboardPopUp;
  }

  /**
   * Each accessor returns the stored field unchanged; equals reads the other object through these
   * accessors rather than its fields, so any HitchUserInfo implementation can be compared.
   */
  @Override
  public String avatar() {
    return avatar;
  }

  @Override
  public String vehicleAuthState() {
    return vehicleAuthState;
  }

  @Override
  public String licenseAuthState() {
    return licenseAuthState;
  }

  @Override
  public String bankAuthState() {
    return bankAuthState;
  }

  @Override
  public String termsState() {
    return termsState;
  }

  @Override
  public double driverRating() {
    return driverRating;
  }

  @Override
  public double totalEarning() {
    return totalEarning;
  }

  @Override
  public String totalEarningCurrencySymbol() {
    return totalEarningCurrencySymbol;
  }

  @Override
  public int totalRides() {
    return totalRides;
  }

  @Override
  public String vehiclePlateNumber() {
    return vehiclePlateNumber;
  }

  @Override
  public String vehicleAvatar() {
    return vehicleAvatar;
  }

  @Override
  public String vehicleMake() {
    return vehicleMake;
  }

  @Override
  public String vehicleRealModel() {
    return vehicleRealModel;
  }

  @Override
  public boolean isDriver() {
    return isDriver;
  }

  @Override
  public String countryCode() {
    return countryCode;
  }

  @Override
  public String cityCode() {
    return cityCode;
  }

  @Override
  public String upgradePage() {
    return upgradePage;
  }

  @Override
  public long joinTime() {
    return joinTime;
  }

  @Override
  public String cityName() {
    return cityName;
  }

  @Override
  public boolean isPassenger() {
    return isPassenger;
  }

  @Override
  public boolean driverDashboardPopUp() {
    return driverDashboardPopUp;
  }

  /**
   * Lists every property as name=value in declaration order; null strings print as "null", and
   * doubles use Java's default double-to-string form.
   */
  @Override
  public String toString() {
    return "HitchUserInfo{"
        + "avatar=" + avatar + ", "
        + "vehicleAuthState=" + vehicleAuthState + ", "
        + "licenseAuthState=" + licenseAuthState + ", "
        + "bankAuthState=" + bankAuthState + ", "
        + "termsState=" + termsState + ", "
        + "driverRating=" + driverRating + ", "
        + "totalEarning=" + totalEarning + ", "
        + "totalEarningCurrencySymbol=" + totalEarningCurrencySymbol + ", "
        + "totalRides=" + totalRides + ", "
        + "vehiclePlateNumber=" + vehiclePlateNumber + ", "
        + "vehicleAvatar=" + vehicleAvatar + ", "
        + "vehicleMake=" + vehicleMake + ", "
        + "vehicleRealModel=" + vehicleRealModel + ", "
        + "isDriver=" + isDriver + ", "
        + "countryCode=" + countryCode + ", "
        + "cityCode=" + cityCode + ", "
        + "upgradePage=" + upgradePage + ", "
        + "joinTime=" + joinTime + ", "
        + "cityName=" + cityName + ", "
        + "isPassenger=" + isPassenger + ", "
        + "driverDashboardPopUp=" + driverDashboardPopUp
        + "}";
  }

  /**
   * Accepts any HitchUserInfo, not only this class, which keeps equality symmetric with other
   * implementations that compare through the same accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HitchUserInfo) {
      HitchUserInfo that = (HitchUserInfo) o;
      // Strings compare null-safely (both null or equals), doubles compare through
      // doubleToLongBits, and int, long and boolean values use ==; && stops at the first mismatch.
      return ((this.avatar == null) ? (that.avatar() == null) : this.avatar.equals(that.avatar()))
          && ((this.vehicleAuthState == null) ? (that.vehicleAuthState() == null) : this.vehicleAuthState.equals(that.vehicleAuthState()))
          && ((this.licenseAuthState == null) ? (that.licenseAuthState() == null) : this.licenseAuthState.equals(that.licenseAuthState()))
          && ((this.bankAuthState == null) ? (that.bankAuthState() == null) : this.bankAuthState.equals(that.bankAuthState()))
          && ((this.termsState == null) ? (that.termsState() == null) : this.termsState.equals(that.termsState()))
          && (Double.doubleToLongBits(this.driverRating) == Double.doubleToLongBits(that.driverRating()))
          && (Double.doubleToLongBits(this.totalEarning) == Double.doubleToLongBits(that.totalEarning()))
          && ((this.totalEarningCurrencySymbol == null) ? (that.totalEarningCurrencySymbol() == null) : this.totalEarningCurrencySymbol.equals(that.totalEarningCurrencySymbol()))
          && (this.totalRides == that.totalRides())
          && ((this.vehiclePlateNumber == null) ? (that.vehiclePlateNumber() == null) : this.vehiclePlateNumber.equals(that.vehiclePlateNumber()))
          && ((this.vehicleAvatar == null) ? (that.vehicleAvatar() == null) : this.vehicleAvatar.equals(that.vehicleAvatar()))
          && ((this.vehicleMake == null) ? (that.vehicleMake() == null) : this.vehicleMake.equals(that.vehicleMake()))
          && ((this.vehicleRealModel == null) ? (that.vehicleRealModel() == null) : this.vehicleRealModel.equals(that.vehicleRealModel()))
          && (this.isDriver == that.isDriver())
          && ((this.countryCode == null) ? (that.countryCode() == null) : this.countryCode.equals(that.countryCode()))
          && ((this.cityCode == null) ? (that.cityCode() == null) : this.cityCode.equals(that.cityCode()))
          && ((this.upgradePage == null) ? (that.upgradePage() == null) : this.upgradePage.equals(that.upgradePage()))
          && (this.joinTime == that.joinTime())
          && ((this.cityName == null) ? (that.cityName() == null) : this.cityName.equals(that.cityName()))
          && (this.isPassenger == that.isPassenger())
          && (this.driverDashboardPopUp == that.driverDashboardPopUp());
    }
    // Reached for null as well, because instanceof is false for null.
    return false;
  }

  /**
   * Each step multiplies the running hash by 1000003 and XORs in one property's hash, letting int
   * overflow wrap; with only a null avatar contributing, the first step gives 1 * 1000003 ^ 0 =
   * 1000003.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null string contributes 0, so null and a string whose hashCode is 0 are distinguished only
    // by equals.
    h ^= (avatar == null) ? 0 : this.avatar.hashCode();
    h *= 1000003;
    h ^= (vehicleAuthState == null) ? 0 : this.vehicleAuthState.hashCode();
    h *= 1000003;
    h ^= (licenseAuthState == null) ? 0 : this.licenseAuthState.hashCode();
    h *= 1000003;
    h ^= (bankAuthState == null) ? 0 : this.bankAuthState.hashCode();
    h *= 1000003;
    h ^= (termsState == null) ? 0 : this.termsState.hashCode();
    h *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XORing its high and low halves; 0.0 gives 0, while
    // -0.0 (sign bit only) gives 0x80000000, which matches equals treating them as different.
    h ^= (int) (Double.doubleToLongBits(this.driverRating) >>> 32 ^ Double.doubleToLongBits(this.driverRating));
    h *= 1000003;
    h ^= (int) (Double.doubleToLongBits(this.totalEarning) >>> 32 ^ Double.doubleToLongBits(this.totalEarning));
    h *= 1000003;
    h ^= (totalEarningCurrencySymbol == null) ? 0 : this.totalEarningCurrencySymbol.hashCode();
    h *= 1000003;
    // The ride count is XORed in directly as its int value.
    h ^= this.totalRides;
    h *= 1000003;
    h ^= (vehiclePlateNumber == null) ? 0 : this.vehiclePlateNumber.hashCode();
    h *= 1000003;
    h ^= (vehicleAvatar == null) ? 0 : this.vehicleAvatar.hashCode();
    h *= 1000003;
    h ^= (vehicleMake == null) ? 0 : this.vehicleMake.hashCode();
    h *= 1000003;
    h ^= (vehicleRealModel == null) ? 0 : this.vehicleRealModel.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= isDriver ? 1231 : 1237;
    h *= 1000003;
    h ^= (countryCode == null) ? 0 : this.countryCode.hashCode();
    h *= 1000003;
    h ^= (cityCode == null) ? 0 : this.cityCode.hashCode();
    h *= 1000003;
    h ^= (upgradePage == null) ? 0 : this.upgradePage.hashCode();
    h *= 1000003;
    // Same high-half XOR low-half fold that Long.hashCode uses.
    h ^= (int) (this.joinTime ^ (this.joinTime >>> 32));
    h *= 1000003;
    h ^= (cityName == null) ? 0 : this.cityName.hashCode();
    h *= 1000003;
    h ^= isPassenger ? 1231 : 1237;
    h *= 1000003;
    h ^= driverDashboardPopUp ? 1231 : 1237;
    return h;
  }

  /**
   * Mutable and not thread-safe; one Builder can call build() several times, and each result is a
   * snapshot of the values set so far.
   */
  static final class Builder extends HitchUserInfo.Builder {
    private String avatar;
    private String vehicleAuthState;
    private String licenseAuthState;
    private String bankAuthState;
    private String termsState;
    /**
     * Primitive properties are held boxed so that null can mean "never set", which build() checks
     * before unboxing.
     */
    private Double driverRating;
    private Double totalEarning;
    private String totalEarningCurrencySymbol;
    private Integer totalRides;
    private String vehiclePlateNumber;
    private String vehicleAvatar;
    private String vehicleMake;
    private String vehicleRealModel;
    private Boolean isDriver;
    private String countryCode;
    private String cityCode;
    private String upgradePage;
    private Long joinTime;
    private String cityName;
    private Boolean isPassenger;
    private Boolean driverDashboardPopUp;
    /**
     * Starts with every property null, so all seven primitive properties must be set before
     * build() succeeds.
     */
    Builder() {
    }
    /**
     * Copies every property from source; primitives are auto-boxed, so a copied builder passes
     * build()'s checks right away, even if no setter is called afterwards.
     */
    Builder(HitchUserInfo source) {
      this.avatar = source.avatar();
      this.vehicleAuthState = source.vehicleAuthState();
      this.licenseAuthState = source.licenseAuthState();
      this.bankAuthState = source.bankAuthState();
      this.termsState = source.termsState();
      this.driverRating = source.driverRating();
      this.totalEarning = source.totalEarning();
      this.totalEarningCurrencySymbol = source.totalEarningCurrencySymbol();
      this.totalRides = source.totalRides();
      this.vehiclePlateNumber = source.vehiclePlateNumber();
      this.vehicleAvatar = source.vehicleAvatar();
      this.vehicleMake = source.vehicleMake();
      this.vehicleRealModel = source.vehicleRealModel();
      this.isDriver = source.isDriver();
      this.countryCode = source.countryCode();
      this.cityCode = source.cityCode();
      this.upgradePage = source.upgradePage();
      this.joinTime = source.joinTime();
      this.cityName = source.cityName();
      this.isPassenger = source.isPassenger();
      this.driverDashboardPopUp = source.driverDashboardPopUp();
    }
    /**
     * Each setter overwrites any earlier value and returns this for chaining; String setters
     * accept null.
     */
    @Override
    public HitchUserInfo.Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }
    @Override
    public HitchUserInfo.Builder vehicleAuthState(String vehicleAuthState) {
      this.vehicleAuthState = vehicleAuthState;
      return this;
    }
    @Override
    public HitchUserInfo.Builder licenseAuthState(String licenseAuthState) {
      this.licenseAuthState = licenseAuthState;
      return this;
    }
    @Override
    public HitchUserInfo.Builder bankAuthState(String bankAuthState) {
      this.bankAuthState = bankAuthState;
      return this;
    }
    @Override
    public HitchUserInfo.Builder termsState(String termsState) {
      this.termsState = termsState;
      return this;
    }
    @Override
    public HitchUserInfo.Builder driverRating(double driverRating) {
      // Boxing the primitive here is what makes the property count as set for build().
      this.driverRating = driverRating;
      return this;
    }
    @Override
    public HitchUserInfo.Builder totalEarning(double totalEarning) {
      this.totalEarning = totalEarning;
      return this;
    }
    @Override
    public HitchUserInfo.Builder totalEarningCurrencySymbol(String totalEarningCurrencySymbol) {
      this.totalEarningCurrencySymbol = totalEarningCurrencySymbol;
      return this;
    }
    @Override
    public HitchUserInfo.Builder totalRides(int totalRides) {
      this.totalRides = totalRides;
      return this;
    }
    @Override
    public HitchUserInfo.Builder vehiclePlateNumber(String vehiclePlateNumber) {
      this.vehiclePlateNumber = vehiclePlateNumber;
      return this;
    }
    @Override
    public HitchUserInfo.Builder vehicleAvatar(String vehicleAvatar) {
      this.vehicleAvatar = vehicleAvatar;
      return this;
    }
    @Override
    public HitchUserInfo.Builder vehicleMake(String vehicleMake) {
      this.vehicleMake = vehicleMake;
      return this;
    }
    @Override
    public HitchUserInfo.Builder vehicleRealModel(String vehicleRealModel) {
      this.vehicleRealModel = vehicleRealModel;
      return this;
    }
    @Override
    public HitchUserInfo.Builder isDriver(boolean isDriver) {
      this.isDriver = isDriver;
      return this;
    }
    @Override
    public HitchUserInfo.Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }
    @Override
    public HitchUserInfo.Builder cityCode(String cityCode) {
      this.cityCode = cityCode;
      return this;
    }
    @Override
    public HitchUserInfo.Builder upgradePage(String upgradePage) {
      this.upgradePage = upgradePage;
      return this;
    }
    @Override
    public HitchUserInfo.Builder joinTime(long joinTime) {
      this.joinTime = joinTime;
      return this;
    }
    @Override
    public HitchUserInfo.Builder cityName(String cityName) {
      this.cityName = cityName;
      return this;
    }
    @Override
    public HitchUserInfo.Builder isPassenger(boolean isPassenger) {
      this.isPassenger = isPassenger;
      return this;
    }
    @Override
    public HitchUserInfo.Builder driverDashboardPopUp(boolean driverDashboardPopUp) {
      this.driverDashboardPopUp = driverDashboardPopUp;
      return this;
    }
    /**
     * Collects the names of all unset primitive properties first, then fails once with the full
     * list; String properties may remain null. If only driverRating and joinTime are unset, the
     * message reads "Missing required properties: driverRating joinTime".
     */
    @Override
    public HitchUserInfo build() {
      String missing = "";
      if (this.driverRating == null) {
        missing += " driverRating";
      }
      if (this.totalEarning == null) {
        missing += " totalEarning";
      }
      if (this.totalRides == null) {
        missing += " totalRides";
      }
      if (this.isDriver == null) {
        missing += " isDriver";
      }
      if (this.joinTime == null) {
        missing += " joinTime";
      }
      if (this.isPassenger == null) {
        missing += " isPassenger";
      }
      if (this.driverDashboardPopUp == null) {
        missing += " driverDashboardPopUp";
      }
      // Every appended name starts with a space, so the string is non-empty exactly when at least
      // one required property is missing.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Double, Integer, Long and Boolean fields cannot throw here, because each one
      // was checked for null above.
      return new AutoValue_HitchUserInfo(
          this.avatar,
          this.vehicleAuthState,
          this.licenseAuthState,
          this.bankAuthState,
          this.termsState,
          this.driverRating,
          this.totalEarning,
          this.totalEarningCurrencySymbol,
          this.totalRides,
          this.vehiclePlateNumber,
          this.vehicleAvatar,
          this.vehicleMake,
          this.vehicleRealModel,
          this.isDriver,
          this.countryCode,
          this.cityCode,
          this.upgradePage,
          this.joinTime,
          this.cityName,
          this.isPassenger,
          this.driverDashboardPopUp);
    }
  }

}
