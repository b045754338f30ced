/*
 * Holds an immutable point-of-interest record of fifteen values: identifiers, address and city
 * text, coordinates and display details. Records are made through the nested Builder, either fresh
 * or from an existing record via toBuilder, and build hands the values to AutoValue_PoiData.
 * equals and hashCode cover every field, treating null references as equal to each other. Only
 * cityId and headingResourceId must be set before build; every other property may stay null.
 */
package com.solrazo.passenger.model;

abstract class $$AutoValue_PoiData extends PoiData {

  /**
   * Reference fields may be null; the constructor stores them without checks.
   */
  private final String uid;
  private final String poiServiceUuid;
  private final String address;
  private final String city;
  /**
   * A primitive int, so a built record always has a value here; the Builder tracks whether it was
   * set.
   */
  private final int cityId;
  private final String cityCode;
  private final String fullAddress;
  private final String metaDataSrc;
  private final String api;
  /**
   * Boxed Doubles, so a record can lack coordinates; equals then counts two null latitudes as
   * equal.
   */
  private final Double latitude;
  private final Double longitude;
  private final int headingResourceId;
  private final String icon;
  private final String category;
  private final String latLngString;

  /**
   * Takes values by position in declaration order. Swapping two String arguments still compiles
   * but stores them in the wrong fields.
   */
  $$AutoValue_PoiData(
      String uid,
      String poiServiceUuid,
      String address,
      String city,
      int cityId,
      String cityCode,
      String fullAddress,
      String metaDataSrc,
      String api,
      Double latitude,
      Double longitude,
      int headingResourceId,
      String icon,
      String category,
      String latLngString) {
    this.uid = uid;
    this.poiServiceUuid = poiServiceUuid;
    this.address = address;
    this.city = city;
    this.cityId = cityId;
    this.cityCode = cityCode;
    this.fullAddress = fullAddress;
    this.metaDataSrc = metaDataSrc;
    this.api = api;
    this.latitude = latitude;
    this.longitude = longitude;
    this.headingResourceId = headingResourceId;
    this.icon = icon;
    this.category = category;
    this.latLngString = latLngString;
  }

  @Override
  public String uid() {
    return uid;
  }

  @Override
  public String poiServiceUuid() {
    return poiServiceUuid;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public int cityId() {
    return cityId;
  }

  @Override
  public String cityCode() {
    return cityCode;
  }

  @Override
  public String fullAddress() {
    return fullAddress;
  }

  @Override
  public String metaDataSrc() {
    return metaDataSrc;
  }

  @Override
  public String api() {
    return api;
  }

  @Override
  public Double latitude() {
    return latitude;
  }

  @Override
  public Double longitude() {
    return longitude;
  }

  @Override
  public int headingResourceId() {
    return headingResourceId;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public String latLngString() {
    return latLngString;
  }

  /**
   * Lists every field, printing a null as the text null, for example uid=null.
   */
  @Override
  public String toString() {
    return "PoiData{"
        + "uid=" + uid + ", "
        + "poiServiceUuid=" + poiServiceUuid + ", "
        + "address=" + address + ", "
        + "city=" + city + ", "
        + "cityId=" + cityId + ", "
        + "cityCode=" + cityCode + ", "
        + "fullAddress=" + fullAddress + ", "
        + "metaDataSrc=" + metaDataSrc + ", "
        + "api=" + api + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "headingResourceId=" + headingResourceId + ", "
        + "icon=" + icon + ", "
        + "category=" + category + ", "
        + "latLngString=" + latLngString
        + "}";
  }

  /**
   * Accepts any PoiData and reads the other side through its accessors, so another subclass with
   * the same values compares equal. Double fields use Double.equals, so NaN equals NaN but 0.0
   * differs from -0.0.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PoiData) {
      PoiData that = (PoiData) o;
      return ((this.uid == null) ? (that.uid() == null) : this.uid.equals(that.uid()))
           && ((this.poiServiceUuid == null) ? (that.poiServiceUuid() == null) : this.poiServiceUuid.equals(that.poiServiceUuid()))
           && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && this.cityId == that.cityId()
           && ((this.cityCode == null) ? (that.cityCode() == null) : this.cityCode.equals(that.cityCode()))
           && ((this.fullAddress == null) ? (that.fullAddress() == null) : this.fullAddress.equals(that.fullAddress()))
           && ((this.metaDataSrc == null) ? (that.metaDataSrc() == null) : this.metaDataSrc.equals(that.metaDataSrc()))
           && ((this.api == null) ? (that.api() == null) : this.api.equals(that.api()))
           && ((this.latitude == null) ? (that.latitude() == null) : this.latitude.equals(that.latitude()))
           && ((this.longitude == null) ? (that.longitude() == null) : this.longitude.equals(that.longitude()))
           && this.headingResourceId == that.headingResourceId()
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()))
           && ((this.latLngString == null) ? (that.latLngString() == null) : this.latLngString.equals(that.latLngString()));
    }
    return false;
  }

  /**
   * Folds the fields in the same order equals compares them. Each step multiplies the running
   * value by 1000003, then XORs in the next field's hash, with a null counting as 0 and an int as
   * itself. Example: with uid null, the first steps give 1 * 1000003 = 1000003, and XOR 0 leaves
   * 1000003. Later multiplications overflow and wrap in int arithmetic.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (uid == null) ? 0 : this.uid.hashCode();
    h *= 1000003;
    h ^= (poiServiceUuid == null) ? 0 : this.poiServiceUuid.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= this.cityId;
    h *= 1000003;
    h ^= (cityCode == null) ? 0 : this.cityCode.hashCode();
    h *= 1000003;
    h ^= (fullAddress == null) ? 0 : this.fullAddress.hashCode();
    h *= 1000003;
    h ^= (metaDataSrc == null) ? 0 : this.metaDataSrc.hashCode();
    h *= 1000003;
    h ^= (api == null) ? 0 : this.api.hashCode();
    h *= 1000003;
    h ^= (latitude == null) ? 0 : this.latitude.hashCode();
    h *= 1000003;
    h ^= (longitude == null) ? 0 : this.longitude.hashCode();
    h *= 1000003;
    h ^= this.headingResourceId;
    h *= 1000003;
    h ^= (icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    h *= 1000003;
    h ^= (latLngString == null) ? 0 : this.latLngString.hashCode();
    return h;
  }

  /**
   * Returns a Builder pre-filled with this record's values, so toBuilder().setCity(...).build()
   * makes a copy that differs in one field.
   */
  @Override
  public PoiData.Builder toBuilder() {
    return new $$AutoValue_PoiData.Builder(this);
  }

  /**
   * Mutable counterpart of the record. cityId and headingResourceId are boxed Integers here, so
   * null can mean not yet set.
   */
  static final class Builder extends PoiData.Builder {
    private String uid;
    private String poiServiceUuid;
    private String address;
    private String city;
    private Integer cityId;
    private String cityCode;
    private String fullAddress;
    private String metaDataSrc;
    private String api;
    private Double latitude;
    private Double longitude;
    private Integer headingResourceId;
    private String icon;
    private String category;
    private String latLngString;
    /**
     * Starts with every property null, so build fails until both required ints are set.
     */
    Builder() {
    }
    /**
     * Copying from an existing record boxes both ints, so a builder made by toBuilder always
     * passes the required-property check.
     */
    Builder(PoiData source) {
      this.uid = source.uid();
      this.poiServiceUuid = source.poiServiceUuid();
      this.address = source.address();
      this.city = source.city();
      this.cityId = source.cityId();
      this.cityCode = source.cityCode();
      this.fullAddress = source.fullAddress();
      this.metaDataSrc = source.metaDataSrc();
      this.api = source.api();
      this.latitude = source.latitude();
      this.longitude = source.longitude();
      this.headingResourceId = source.headingResourceId();
      this.icon = source.icon();
      this.category = source.category();
      this.latLngString = source.latLngString();
    }
    @Override
    public PoiData.Builder setUid(String uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public PoiData.Builder setPoiServiceUuid(String poiServiceUuid) {
      this.poiServiceUuid = poiServiceUuid;
      return this;
    }
    @Override
    public PoiData.Builder setAddress(String address) {
      this.address = address;
      return this;
    }
    @Override
    public PoiData.Builder setCity(String city) {
      this.city = city;
      return this;
    }
    /**
     * Autoboxes into the Integer field, which marks cityId as set even for 0.
     */
    @Override
    public PoiData.Builder setCityId(int cityId) {
      this.cityId = cityId;
      return this;
    }
    @Override
    public PoiData.Builder setCityCode(String cityCode) {
      this.cityCode = cityCode;
      return this;
    }
    @Override
    public PoiData.Builder setFullAddress(String fullAddress) {
      this.fullAddress = fullAddress;
      return this;
    }
    @Override
    public PoiData.Builder setMetaDataSrc(String metaDataSrc) {
      this.metaDataSrc = metaDataSrc;
      return this;
    }
    @Override
    public PoiData.Builder setApi(String api) {
      this.api = api;
      return this;
    }
    /**
     * Null is allowed and clears a latitude copied from a source record.
     */
    @Override
    public PoiData.Builder setLatitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public PoiData.Builder setLongitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public PoiData.Builder setHeadingResourceId(int headingResourceId) {
      this.headingResourceId = headingResourceId;
      return this;
    }
    @Override
    public PoiData.Builder setIcon(String icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public PoiData.Builder setCategory(String category) {
      this.category = category;
      return this;
    }
    /**
     * Set separately from latitude and longitude; this builder neither derives it from them nor
     * checks it against them.
     */
    @Override
    public PoiData.Builder setLatLngString(String latLngString) {
      this.latLngString = latLngString;
      return this;
    }
    /**
     * Collects the name of each unset required int, each with a leading space. Example: neither
     * set gives Missing required properties: cityId headingResourceId; only cityId set gives
     * Missing required properties: headingResourceId. Reference fields are not checked.
     */
    @Override
    public PoiData build() {
      String missing = "";
      if (this.cityId == null) {
        missing += " cityId";
      }
      if (this.headingResourceId == null) {
        missing += " headingResourceId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The two Integers are unboxed here and cannot be null after the check above.
      return new AutoValue_PoiData(
          this.uid,
          this.poiServiceUuid,
          this.address,
          this.city,
          this.cityId,
          this.cityCode,
          this.fullAddress,
          this.metaDataSrc,
          this.api,
          this.latitude,
          this.longitude,
          this.headingResourceId,
          this.icon,
          this.category,
          this.latLngString);
    }
  }

}
