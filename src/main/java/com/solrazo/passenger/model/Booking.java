/*
 * Holds one passenger booking as a mutable model: its state, fare range and fare signature, driver
 * and vehicle details, payment, expense, delivery and reward data. The state-check methods sort
 * the current BookingStateEnum value into overlapping groups, and a null state is read as UNKNOWN.
 * setTaxiType fills in several derived fields from the chosen TaxiType. A booking moves between
 * forms in three ways: to and from JSON through GsonUtils, through an Android Parcel written and
 * read in one fixed field order, and through the shallow copy made by getNewCopy. Each of these,
 * like equals and hashCode, first hands off to BaseBooking and then covers the fields declared
 * here.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.ImageUrlsHelper;
import com.solrazo.passenger.utils.StringUtils;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Every copy, parcel, equality and hash method here calls the BaseBooking version first, so the
 * inherited fields always go along with the ones below. The pick-up and multi drop-off data also
 * come from the base class.
 */
public class Booking extends BaseBooking {

  public static final String TAG = Booking.class.getSimpleName();

  private String remarks;
  /**
   * Starts as UNKNOWN so the state checks have a value on a new instance; setState keeps null out,
   * but the one-argument constructor and the parcel read do not.
   */
  private BookingStateEnum state = BookingStateEnum.UNKNOWN;
  /**
   * Both bounds start at 0F. getLowerFare and getUpperFare turn them into whole numbers, and
   * clearFare sets them back to 0F.
   */
  private Float fareLowerBound = 0F;
  private Float fareUpperBound = 0F;
  private String currencySymbol;
  private Boolean customerComplete; //a flag indicating if a booking is confirmed as completed by customer
  private String phoneNumber;
  /**
   * The booking id. Both getBookingId and getCode return this field, and setBookingId writes it.
   */
  private String code;
  /**
   * Pick-up time in milliseconds. It may be null, which getDateTime turns into null and
   * getPickUpTimeInMillis turns into 0.
   */
  private Long pickUpTime;
  /**
   * Set through setTaxiType, which also overwrites taxiTypeId, isDelivery, deliveryType,
   * serviceType and requestedTaxiTypeName whenever the new type is not null.
   */
  private TaxiType taxiType;
  /**
   * The JSON key is "deliveryData", so that key fills this object and not deliveryDataString, even
   * though deliveryDataString is the field that getDeliveryData returns.
   */
  @SerializedName(value = "deliveryData")
  private DeliveryData deliveryDataGrabFood;
  private String taxiTypeId;
  @Deprecated
  private String requestedTaxiTypeName;
  /**
   * May hold null. getDistance reports null as 0.0, but equals, hashCode and the parcel all see
   * the raw null.
   */
  private Double distance;
  private Boolean advance = false;

  private String driverId;
  private String driverName;
  /**
   * When this is null or empty, getDriverImageUrl builds a URL from the driver id and booking id,
   * so callers almost never get an empty value back.
   */
  private String driverImageUrl;
  private String driverTaxiType;
  private String driverVehiclePlateNumber;
  private String driverVehicleModel;
  private String driverVehicleCaseNumber;
  private String driverPersonalPhoneNumber;
  private String driverFleetName;
  private String driverVirtualPhoneNumber;
  /**
   * The getter and setter hand over this array reference directly, and getNewCopy shares the same
   * array. Changing its elements through one booking changes them for the other.
   */
  private String[] driverCashlessPaymentMethod;

  /**
   * Kept as a double but read and written as an int through getTipsValue and setTipsValue, so a
   * stored 12.75 reads back as 12.
   */
  private double tip = 0.0;

  /**
   * No accessor here reads or writes this field, but it is still copied, parcelled and included in
   * equals and hashCode.
   */
  private String passenger_review;
  private Float rating_from_passenger;
  private String review_from_passenger;

  private Boolean promotion = false;  //indicate whether the booking is from promotion
  private Boolean favorite = false;
  private boolean showReverse = false;

  /**
   * Used as the display name of the TagType built by getTag, together with userGroupId.
   */
  private String expenseTag = "PERSONAL";

  /**
   * The JSON key is "promotionCode". A code that is not empty makes isPromo true even when the
   * promotion flag is false.
   */
  @SerializedName("promotionCode")
  private String promoCode;
  private String expenseCode;
  /**
   * The JSON key is "expenseMemo", not the field name.
   */
  @SerializedName("expenseMemo")
  private String expenseDescription;
  private int userGroupId;
  private boolean sendReceiptToConcur;
  private boolean paidByGroup;

  private String deliveryName;
  private String deliveryPhoneNumCountryCode;
  private String deliveryPhoneNum;
  private String deliveryAddress;
  private Long durationInSec;
  private String distanceProvider;
  private String distanceSignature;
  private String paymentTypeID;

  /**
   * The raw delivery data string, exposed through getDeliveryData and setDeliveryData. It is kept
   * apart from the parsed deliveryDataGrabFood object, and nothing here syncs the two.
   */
  private String deliveryDataString;
  /**
   * An integer code that isGrabExpress and isGrabFood compare against fixed values. setTaxiType
   * sets it from the taxi type, and so does the deprecated setter.
   */
  private int deliveryType;
  private boolean isDelivery;
  private String source;
  /**
   * isGrabShare and isFixedFare compare this ignoring case, and a null value makes both return
   * false.
   */
  private String serviceType;
  private Integer rewardID;
  /**
   * hasReward depends only on this being non-empty. clearReward sets it to an empty string, so
   * hasReward then returns false.
   */
  private String rewardName;
  private int rewardedPoints;
  /**
   * The JSON keys for the two discounted bounds put "discounted" first, unlike the field names.
   */
  @SerializedName(value = "discountedFareLowerBound")
  private Float fareDiscountedLowerBound;
  @SerializedName(value = "discountedFareUpperBound")
  private Float fareDiscountedUpperBound;
  private String paymentType;
  private String priorityAllocation;

  private double surgeFactor;
  private double surcharges;
  private String fareSignature;
  /**
   * Fare expiry as a long. clearFare sets it to 0, and it is copied, parcelled and compared
   * together with fareSignature.
   */
  private long fareExpiryTime;

  /**
   * Assigns the state directly without the null-to-UNKNOWN mapping of setState, so passing null
   * leaves state null; the state checks still treat that as UNKNOWN.
   */
  public Booking(BookingStateEnum state) {
    this.state = state;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public DeliveryData getDeliveryDataGrabFood() {
    return deliveryDataGrabFood;
  }

  public void setDeliveryDataGrabFood(DeliveryData deliveryDataGrabFood) {
    this.deliveryDataGrabFood = deliveryDataGrabFood;
  }

  /**
   * Each state check switches on getState() with null replaced by UNKNOWN, because a Java switch
   * on a null enum throws NullPointerException. Here only the three cancelled states give true.
   */
  public boolean isCancelled() {
    boolean result = false;
    switch (getState() != null ? getState() : BookingStateEnum.UNKNOWN) {
      case CANCELLED_DRIVER:
      case CANCELLED_PASSENGER:
      case CANCELLED_OPERATOR: {
        result = true;
        break;
      }
      default:
        break;
    }
    return result;
  }

  /**
   * True for CONFIRMED, AWARDED, PICKING_UP and DROPPING_OFF. DROPPING_OFF is also in transit but
   * is not tracking, and ADVANCE_AWARDED is tracking but not current.
   */
  public boolean isCurrent() {
    boolean result = false;
    switch (getState() != null ? getState() : BookingStateEnum.UNKNOWN) {
      case CONFIRMED:
      case AWARDED:
      case PICKING_UP:
      case DROPPING_OFF:
        result = true;
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Only ADVANCE_AWARDED counts here. This check reads the state, while isAdvanceBooking reads the
   * separate advance flag.
   */
  public boolean isInAdvanceState() {
    boolean result = false;
    switch (getState() != null ? getState() : BookingStateEnum.UNKNOWN) {
      case ADVANCE_AWARDED:
        result = true;
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Both completion states count here, while isCompletedCustomer accepts only COMPLETED_CUSTOMER.
   * So a COMPLETED booking is completed but not completed by the customer.
   */
  public boolean isCompleted() {
    boolean result = false;
    switch (getState() != null ? getState() : BookingStateEnum.UNKNOWN) {
      case COMPLETED:
      case COMPLETED_CUSTOMER:
        result = true;
        break;
      default:
        break;
    }
    return result;
  }

  public boolean isCompletedCustomer() {
    boolean result = false;
    switch (getState() != null ? getState() : BookingStateEnum.UNKNOWN) {
      case COMPLETED_CUSTOMER:
        result = true;
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Covers the states before drop-off, including ADVANCE_AWARDED. It overlaps isCurrent on
   * CONFIRMED, AWARDED and PICKING_UP.
   */
  public boolean isTracking() {
    boolean result = false;
    switch (getState() != null ? getState() : BookingStateEnum.UNKNOWN) {
      case CONFIRMED:
      case AWARDED:
      case PICKING_UP:
      case ADVANCE_AWARDED:
        result = true;
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * Covers DROPPING_OFF and both completed states, so a completed booking is in transit and not
   * current. For example, COMPLETED_CUSTOMER gives isTransit true, isCompleted true and isCurrent
   * false.
   */
  public boolean isTransit() {
    boolean result = false;
    switch (getState() != null ? getState() : BookingStateEnum.UNKNOWN) {
      case DROPPING_OFF:
      case COMPLETED:
      case COMPLETED_CUSTOMER:
        result = true;
        break;
      default:
        break;
    }
    return result;
  }

  /**
   * A case-insensitive match on serviceType, so "share" or "Share" also gives true.
   */
  public boolean isGrabShare() {
    return "SHARE".equalsIgnoreCase(serviceType);
  }

  public boolean isFixedFare() {
    return "FF4W".equalsIgnoreCase(serviceType);
  }

  @Deprecated // use isCashless instead
  public boolean isCashlessSelected() {
    return isCashless();
  }

  public BookingStateEnum getState() {
    return state;
  }

  /**
   * Maps null to UNKNOWN, so any state set through this method is never null.
   */
  public void setState(BookingStateEnum state) {
    this.state = state == null ? BookingStateEnum.UNKNOWN : state;
  }

  public String getBookingId() {
    return code;
  }

  public void setBookingId(String bookingId) {
    this.code = bookingId;
  }

  /**
   * Reads and writes the phoneNumber field under the name customer id.
   */
  public String getCustomerId() {
    return phoneNumber;
  }

  public void setCustomerId(String customerId) {
    this.phoneNumber = customerId;
  }

  public Long getPickUpTime() {
    return pickUpTime;
  }

  public void setPickUpTime(Long timeInMillis) {
    this.pickUpTime = timeInMillis;
  }

  /**
   * Returns null when no pick-up time is set. Otherwise it converts the milliseconds with
   * DateTimeUtils.
   */
  public Calendar getDateTime() {
    return pickUpTime == null ? null : DateTimeUtils.calendarFromNullableMillis(pickUpTime);
  }

  /**
   * True when the inherited multi drop-off is missing or reports itself empty, so both cases count
   * as no drop-off.
   */
  public Boolean isEmptyDropOff() {
    MultiPoi multiPoi = getMultiDropOff();
    return multiPoi == null || multiPoi.isEmpty();
  }

  public Boolean getNoPickUp() {
    return getPickUp() == null;
  }

  public Boolean isAdvanceBooking() {
    return advance;
  }

  public void setAdvanceBooking(Boolean advance) {
    this.advance = advance;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public String getDriverId() {
    return driverId;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  @Override
  public String getTaxiTypeId() {
    return taxiTypeId;
  }

  public void setTaxiTypeId(String taxiTypeId) {
    this.taxiTypeId = taxiTypeId;
  }

  public String getDriverName() {
    return driverName;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  public String getDriverPlateNum() {
    return driverVehiclePlateNumber;
  }

  public void setDriverPlateNum(String driverPlateNum) {
    this.driverVehiclePlateNumber = driverPlateNum;
  }

  public String getDriverVehicleModel() {
    return driverVehicleModel;
  }

  public void setDriverVehicleModel(String driverVehicleModel) {
    this.driverVehicleModel = driverVehicleModel;
  }

  public String getDriverVehicleCaseNumber() {
    return driverVehicleCaseNumber;
  }

  public void setDriverVehicleCaseNumber(String driverVehicleCaseNumber) {
    this.driverVehicleCaseNumber = driverVehicleCaseNumber;
  }

  public String getDriverPhoneNum() {
    return driverPersonalPhoneNumber;
  }

  public void setDriverPhoneNum(String driverPhoneNum) {
    this.driverPersonalPhoneNumber = driverPhoneNum;
  }

  public String getDriverFleetName() {
    return driverFleetName;
  }

  public void setDriverFleetName(String driverFleetName) {
    this.driverFleetName = driverFleetName;
  }

  public String getDriverVirtualPhoneNumber() {
    return driverVirtualPhoneNumber;
  }

  public void setDriverVirtualPhoneNumber(String driverVirtualPhoneNumber) {
    this.driverVirtualPhoneNumber = driverVirtualPhoneNumber;
  }

  /**
   * Uses the stored URL when it is neither null nor empty. Otherwise it builds one from
   * getDriverId() and getBookingId() on each call without storing it.
   */
  public String getDriverImageUrl() {
    return TextUtils.isEmpty(driverImageUrl) ? ImageUrlsHelper.buildDriverPictureUrl(getDriverId(), getBookingId()) : driverImageUrl;
  }

  public void setDriverImageUrl(String imageUrl) {
    driverImageUrl = imageUrl;
  }

  public Long getDurationInSec() {
    return durationInSec;
  }

  public void setDurationInSec(Long durationInSec) {
    this.durationInSec = durationInSec;
  }

  /**
   * Never returns null; a missing distance reads as 0.0 while the field itself keeps null.
   */
  public Double getDistance() {
    return distance == null ? 0.0D : distance;
  }

  public void setDistance(Double distance) {
    this.distance = distance;
  }

  public String getDistanceProvider() {
    return distanceProvider;
  }

  public void setDistanceProvider(String distanceProvider) {
    this.distanceProvider = distanceProvider;
  }

  public String getDistanceSignature() {
    return distanceSignature;
  }

  public void setDistanceSignature(String distanceSignature) {
    this.distanceSignature = distanceSignature;
  }

  public String getCurrencySymbol() {
    return currencySymbol;
  }

  public void setCurrencySymbol(String currencySymbol) {
    this.currencySymbol = currencySymbol;
  }

  /**
   * Converting the Float with intValue drops the fraction toward zero, so 12.9F gives 12. A null
   * bound gives null instead of throwing.
   */
  public Integer getLowerFare() {
    return fareLowerBound != null ? fareLowerBound.intValue() : null;
  }

  public Integer getUpperFare() {
    return fareUpperBound != null ? fareUpperBound.intValue() : null;
  }

  /**
   * Returns the stored Float bound without rounding, unlike getLowerFare.
   */
  public Float getActualLowerFare() {
    return fareLowerBound;
  }

  public void setLowerFare(Float l) {
    fareLowerBound = l;
  }

  public Float getActualUpperFare() {
    return fareUpperBound;
  }

  public void setUpperFare(Float u) {
    fareUpperBound = u;
  }

  /**
   * The cast drops any fraction of the stored double.
   */
  public int getTipsValue() {
    return (int) tip;
  }

  public void setTipsValue(int tipsValue) {
    this.tip = tipsValue;
  }

  public Float getRating() {
    return rating_from_passenger;
  }

  public void setRating(float rating_from_passenger) {
    this.rating_from_passenger = rating_from_passenger;
  }

  public String getComment() {
    return review_from_passenger;
  }

  public void setComment(String review_from_passenger) {
    this.review_from_passenger = review_from_passenger;
  }

  /**
   * True when the promotion flag is set or the promo code is not empty. After clearReward empties
   * the code, the result depends on the flag alone.
   */
  public boolean isPromo() {
    return promotion || !TextUtils.isEmpty(promoCode);
  }

  public void setPromo(Boolean promo) {
    this.promotion = promo;
  }

  public Boolean isFavorite() {
    return favorite;
  }

  public void setFavorite(Boolean favorite) {
    this.favorite = favorite;
  }

  public String getPromoCode() {
    return promoCode;
  }

  public void setPromoCode(String promoCode) {
    this.promoCode = promoCode;
  }

  public String getExpenseTag() {
    return expenseTag;
  }

  public void setExpenseTag(String expenseTag) {
    this.expenseTag = expenseTag;
  }

  public String getExpenseCode() {
    return expenseCode;
  }

  public void setExpenseCode(String expenseCode) {
    this.expenseCode = expenseCode;
  }

  public String getExpenseDescription() {
    return expenseDescription;
  }

  public void setExpenseDescription(String expenseDescription) {
    this.expenseDescription = expenseDescription;
  }

  @Deprecated
  public String getRequestedTaxiTypeName() {
    return requestedTaxiTypeName;
  }

  @Deprecated
  public void setRequestedTaxiTypeName(String requestedTaxiTypeName) {
    this.requestedTaxiTypeName = requestedTaxiTypeName;
  }

  public final String getDriverTaxiType() {
    return driverTaxiType;
  }

  public final void setDriverTaxiType(String driverTaxiType) {
    this.driverTaxiType = driverTaxiType;
  }

  public void setPaymentTypeID(String paymentTypeID) {
    this.paymentTypeID = paymentTypeID;
  }

  public String[] getDriverCashlessPaymentMethod() {
    return driverCashlessPaymentMethod;
  }

  public void setDriverCashlessPaymentMethod(String[] driverCashlessPaymentMethod) {
    this.driverCashlessPaymentMethod = driverCashlessPaymentMethod;
  }

  public boolean isShowReverse() {
    return showReverse;
  }

  public void setShowReverse(boolean showReverse) {
    this.showReverse = showReverse;
  }

  /**
   * Cashless means getPaymentTypeId() is not blank according to StringUtils.isBlank. No separate
   * flag exists, so clearing paymentTypeID makes the booking count as cash.
   */
  public boolean isCashless() {
    return !StringUtils.isBlank(getPaymentTypeId());
  }

  public void setDeliveryName(String deliveryName) {
    this.deliveryName = deliveryName;
  }

  public void setDeliveryPhoneNum(String deliveryPhoneNum) {
    this.deliveryPhoneNum = deliveryPhoneNum;
  }

  public void setDeliveryAddress(String deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
  }

  public String getDeliveryName() {
    return deliveryName;
  }

  public String getDeliveryPhoneNum() {
    return deliveryPhoneNum;
  }

  public String getDeliveryAddress() {
    return deliveryAddress;
  }

  public void setDeliveryPhoneNumCountryCode(String deliveryPhoneNumCountryCode) {
    this.deliveryPhoneNumCountryCode = deliveryPhoneNumCountryCode;
  }

  public String getDeliveryPhoneNumCountryCode() {
    return deliveryPhoneNumCountryCode;
  }

  public void setSurcharges(double surcharges) {
    this.surcharges = surcharges;
  }

  public double getSurcharges() {
    return surcharges;
  }

  public void setSurgeFactor(double surgeFactor) {
    this.surgeFactor = surgeFactor;
  }

  public double getSurgeFactor() {
    return surgeFactor;
  }

  public String getFareSignature() {
    return fareSignature;
  }

  public void setFareSignature(String fareSignature) {
    this.fareSignature = fareSignature;
  }

  public long getFareExpiryTime() {
    return fareExpiryTime;
  }

  public void setFareExpiryTime(long fareExpiryTime) {
    this.fareExpiryTime = fareExpiryTime;
  }

  public int getDeliveryType() {
    return deliveryType;
  }

  /**
   * Compares deliveryType with the fixed value 4, which usually comes from the taxi type set
   * through setTaxiType.
   */
  public boolean isGrabFood() {
    return deliveryType == 4;
  }

  /**
   * A later setTaxiType with a non-null type overwrites the value set here.
   */
  @Deprecated
  public void setDeliveryType(int deliveryType) {
    this.deliveryType = deliveryType;
  }

  public String getDeliveryData() {
    return deliveryDataString;
  }

  public void setDeliveryData(String deliveryData) {
    this.deliveryDataString = deliveryData;
  }

  /**
   * Compares deliveryType with the fixed value 3.
   */
  public boolean isGrabExpress() {
    return deliveryType == 3;
  }

  public boolean isDelivery() {
    return isDelivery;
  }

  /**
   * Like setDeliveryType, this is overwritten by the next setTaxiType call with a non-null type.
   */
  @Deprecated
  public void setIsDelivery(boolean isDelivery) {
    this.isDelivery = isDelivery;
  }

  /**
   * Clears the recipient name, phone, country code and address, and also remarks, which is what
   * getNotes returns. deliveryType, isDelivery and both delivery data fields are left as they are.
   */
  public void clearDeliveryDetails() {
    deliveryAddress = null;
    deliveryName = null;
    deliveryPhoneNumCountryCode = null;
    deliveryPhoneNum = null;
    remarks = null;
  }

  /**
   * Builds a new TagType on each call from userGroupId and expenseTag, so changing the returned
   * tag does not change this booking.
   */
  public TagType getTag() {
    TagType tag = new TagType();
    tag.setId(userGroupId);
    tag.setDisplayName(expenseTag);
    return tag;
  }

  public String toJsonString() {
    return GsonUtils.getAutoValueGson().toJson(this, Booking.class);
  }

  public static Booking fromJsonString(String json) {
    return GsonUtils.getAutoValueGson().fromJson(json, Booking.class);
  }

  /**
   * Makes a field-by-field copy. super.copy fills the inherited fields first, and each field
   * declared here is then assigned directly. The copy is shallow: taxiType, deliveryDataGrabFood
   * and the driver cashless array are the same objects in both bookings.
   */
  public Booking getNewCopy() {
    Booking newCopy = new Booking();
    //copy base attributes
    super.copy(newCopy);
    newCopy.phoneNumber = phoneNumber;
    newCopy.code = code;
    newCopy.pickUpTime = pickUpTime;
    newCopy.advance = advance;
    newCopy.taxiType = taxiType;
    newCopy.taxiTypeId = taxiTypeId;
    newCopy.requestedTaxiTypeName = requestedTaxiTypeName;
    newCopy.distance = distance;
    newCopy.fareLowerBound = fareLowerBound;
    newCopy.fareUpperBound = fareUpperBound;
    newCopy.surgeFactor = surgeFactor;
    newCopy.surcharges = surcharges;
    newCopy.fareSignature = fareSignature;
    newCopy.fareExpiryTime = fareExpiryTime;
    newCopy.currencySymbol = currencySymbol;
    newCopy.state = state;
    newCopy.remarks = remarks;
    newCopy.customerComplete = customerComplete;
    newCopy.driverId = driverId;
    newCopy.driverName = driverName;
    newCopy.driverImageUrl = driverImageUrl;
    newCopy.driverTaxiType = driverTaxiType;
    newCopy.driverVehiclePlateNumber = driverVehiclePlateNumber;
    newCopy.driverVehicleModel = driverVehicleModel;
    newCopy.driverVehicleCaseNumber = driverVehicleCaseNumber;
    newCopy.driverPersonalPhoneNumber = driverPersonalPhoneNumber;
    newCopy.driverFleetName = driverFleetName;
    newCopy.driverVirtualPhoneNumber = driverVirtualPhoneNumber;
    newCopy.driverCashlessPaymentMethod = driverCashlessPaymentMethod;
    newCopy.tip = tip;
    newCopy.passenger_review = passenger_review;
    newCopy.rating_from_passenger = rating_from_passenger;
    newCopy.review_from_passenger = review_from_passenger;
    newCopy.promotion = promotion;
    newCopy.favorite = favorite;
    newCopy.showReverse = showReverse;
    newCopy.paymentType = paymentType;
    newCopy.promoCode = promoCode;
    newCopy.expenseTag = expenseTag;
    newCopy.expenseCode = expenseCode;
    newCopy.expenseDescription = expenseDescription;
    newCopy.userGroupId = userGroupId;
    newCopy.sendReceiptToConcur = sendReceiptToConcur;
    newCopy.paidByGroup = paidByGroup;
    newCopy.deliveryName = deliveryName;
    newCopy.deliveryPhoneNumCountryCode = deliveryPhoneNumCountryCode;
    newCopy.deliveryPhoneNum = deliveryPhoneNum;
    newCopy.deliveryAddress = deliveryAddress;
    newCopy.isDelivery = isDelivery;
    newCopy.durationInSec = durationInSec;
    newCopy.distanceProvider = distanceProvider;
    newCopy.distanceSignature = distanceSignature;
    newCopy.paymentTypeID = paymentTypeID;
    newCopy.deliveryDataString = deliveryDataString;
    newCopy.deliveryType = deliveryType;
    newCopy.deliveryDataGrabFood = deliveryDataGrabFood;
    newCopy.source = source;
    newCopy.serviceType = serviceType;
    newCopy.rewardID = rewardID;
    newCopy.rewardName = rewardName;
    newCopy.rewardedPoints = rewardedPoints;
    newCopy.fareDiscountedLowerBound = fareDiscountedLowerBound;
    newCopy.fareDiscountedUpperBound = fareDiscountedUpperBound;
    newCopy.priorityAllocation = priorityAllocation;

    return newCopy;
  }

  /**
   * Field initializers give the defaults: state UNKNOWN, both fare bounds 0F, advance, promotion
   * and favorite false, and expenseTag "PERSONAL". getNewCopy starts from this constructor and
   * then overwrites every field.
   */
  public Booking() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, starting with the base class.
   * Adding, removing or reordering a field on one side only shifts every later read and corrupts
   * the rest of the booking. Boxed fields use readValue so null survives, and booleans come back
   * from a byte where any non-zero value means true.
   */
  protected Booking(Parcel in) {
    super(in);
    phoneNumber = in.readString();
    code = in.readString();
    pickUpTime = (Long) in.readValue(Long.class.getClassLoader());
    advance = (Boolean) in.readValue(Boolean.class.getClassLoader());
    taxiTypeId = in.readString();
    taxiType = in.readParcelable(TaxiType.class.getClassLoader());
    requestedTaxiTypeName = in.readString();
    distance = (Double) in.readValue(Double.class.getClassLoader());
    fareLowerBound = (Float) in.readValue(Float.class.getClassLoader());
    fareUpperBound = (Float) in.readValue(Float.class.getClassLoader());
    surgeFactor = in.readDouble();
    surcharges = in.readDouble();
    fareSignature = in.readString();
    fareExpiryTime = in.readLong();
    currencySymbol = in.readString();
    // The enum is read as a Serializable to match writeSerializable, so a parcel from before state
    // was set may give null here.
    state = (BookingStateEnum) in.readSerializable();
    remarks = in.readString();
    customerComplete = (Boolean) in.readValue(Boolean.class.getClassLoader());
    driverId = in.readString();
    driverName = in.readString();
    driverImageUrl = in.readString();
    driverTaxiType = in.readString();
    driverVehiclePlateNumber = in.readString();
    driverVehicleModel = in.readString();
    driverVehicleCaseNumber = in.readString();
    driverPersonalPhoneNumber = in.readString();
    driverFleetName = in.readString();
    driverVirtualPhoneNumber = in.readString();
    driverCashlessPaymentMethod = in.createStringArray();
    tip = in.readDouble();
    passenger_review = in.readString();
    rating_from_passenger = (Float) in.readValue(Float.class.getClassLoader());
    review_from_passenger = in.readString();
    promotion = (Boolean) in.readValue(Boolean.class.getClassLoader());
    favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
    showReverse = in.readByte() != 0;
    paymentType = in.readString();
    promoCode = in.readString();
    expenseTag = in.readString();
    expenseCode = in.readString();
    expenseDescription = in.readString();
    userGroupId = in.readInt();
    sendReceiptToConcur = in.readByte() != 0;
    paidByGroup = in.readByte() != 0;
    deliveryName = in.readString();
    deliveryPhoneNumCountryCode = in.readString();
    deliveryPhoneNum = in.readString();
    deliveryAddress = in.readString();
    durationInSec = (Long) in.readValue(Long.class.getClassLoader());
    distanceProvider = in.readString();
    distanceSignature = in.readString();
    paymentTypeID = in.readString();
    deliveryDataString = in.readString();
    deliveryType = in.readInt();
    isDelivery = in.readByte() != 0;
    deliveryDataGrabFood = in.readParcelable(DeliveryData.class.getClassLoader());
    source = in.readString();
    serviceType = in.readString();
    rewardID = (Integer) in.readValue(Integer.class.getClassLoader());
    rewardName = in.readString();
    rewardedPoints = in.readInt();
    fareDiscountedLowerBound = (Float) in.readValue(Float.class.getClassLoader());
    fareDiscountedUpperBound = (Float) in.readValue(Float.class.getClassLoader());
    priorityAllocation = in.readString();
  }

  /**
   * Writes the base class first and then each field in the order the Parcel constructor reads
   * them. Boxed types use writeValue so null can be told apart from a default value, and primitive
   * booleans are written as 1 or 0 bytes.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(phoneNumber);
    dest.writeString(code);
    dest.writeValue(pickUpTime);
    dest.writeValue(advance);
    dest.writeString(taxiTypeId);
    // Nested parcelables are written with flags 0 and read back with the class loader of their own
    // type.
    dest.writeParcelable(taxiType, 0);
    dest.writeString(requestedTaxiTypeName);
    dest.writeValue(distance);
    dest.writeValue(fareLowerBound);
    dest.writeValue(fareUpperBound);
    dest.writeDouble(surgeFactor);
    dest.writeDouble(surcharges);
    dest.writeString(fareSignature);
    dest.writeLong(fareExpiryTime);
    dest.writeString(currencySymbol);
    dest.writeSerializable(state);
    dest.writeString(remarks);
    dest.writeValue(customerComplete);
    dest.writeString(driverId);
    dest.writeString(driverName);
    dest.writeString(driverImageUrl);
    dest.writeString(driverTaxiType);
    dest.writeString(driverVehiclePlateNumber);
    dest.writeString(driverVehicleModel);
    dest.writeString(driverVehicleCaseNumber);
    dest.writeString(driverPersonalPhoneNumber);
    dest.writeString(driverFleetName);
    dest.writeString(driverVirtualPhoneNumber);
    dest.writeStringArray(driverCashlessPaymentMethod);
    dest.writeDouble(tip);
    dest.writeString(passenger_review);
    dest.writeValue(rating_from_passenger);
    dest.writeString(review_from_passenger);
    dest.writeValue(promotion);
    dest.writeValue(favorite);
    dest.writeByte((byte) (showReverse ? 1 : 0));
    dest.writeString(paymentType);
    dest.writeString(promoCode);
    dest.writeString(expenseTag);
    dest.writeString(expenseCode);
    dest.writeString(expenseDescription);
    dest.writeInt(userGroupId);
    dest.writeByte((byte) (sendReceiptToConcur ? 1 : 0));
    dest.writeByte((byte) (paidByGroup ? 1 : 0));
    dest.writeString(deliveryName);
    dest.writeString(deliveryPhoneNumCountryCode);
    dest.writeString(deliveryPhoneNum);
    dest.writeString(deliveryAddress);
    dest.writeValue(durationInSec);
    dest.writeString(distanceProvider);
    dest.writeString(distanceSignature);
    dest.writeString(paymentTypeID);
    dest.writeString(deliveryDataString);
    dest.writeInt(deliveryType);
    dest.writeByte((byte) (isDelivery ? 1 : 0));
    dest.writeParcelable(deliveryDataGrabFood, 0);
    dest.writeString(source);
    dest.writeString(serviceType);
    dest.writeValue(rewardID);
    dest.writeString(rewardName);
    dest.writeInt(rewardedPoints);
    dest.writeValue(fareDiscountedLowerBound);
    dest.writeValue(fareDiscountedUpperBound);
    dest.writeString(priorityAllocation);
  }

  /**
   * Android code that unparcels a Booking finds this field by its name, CREATOR. It hands off to
   * the protected Parcel constructor, so the two must stay in step with writeToParcel.
   */
  public static final Parcelable.Creator<Booking> CREATOR = new Parcelable.Creator<Booking>() {
    @Override
    public Booking createFromParcel(Parcel in) {
      return new Booking(in);
    }

    @Override
    public Booking[] newArray(int size) {
      return new Booking[size];
    }
  };

  public int getUserGroupId() {
    return userGroupId;
  }

  public void setUserGroupId(int userGroupId) {
    this.userGroupId = userGroupId;
  }

  public boolean isSendReceiptToConcur() {
    return sendReceiptToConcur;
  }

  public void setSendReceiptToConcur(boolean sendReceiptToConcur) {
    this.sendReceiptToConcur = sendReceiptToConcur;
  }

  public boolean isPaidByGroup() {
    return paidByGroup;
  }

  public void setPaidByGroup(boolean paidByGroup) {
    this.paidByGroup = paidByGroup;
  }

  /**
   * A missing pick-up time reads as 0 here, unlike getPickUpTime, which returns null.
   */
  @Override
  public long getPickUpTimeInMillis() {
    return pickUpTime == null ? 0 : pickUpTime;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public String getPaymentTypeId() {
    return paymentTypeID;
  }

  @Override
  public String getNotes() {
    return remarks;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  @Deprecated
  public String getServiceType() {
    return serviceType;
  }

  @Deprecated
  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public boolean hasReward() {
    return !TextUtils.isEmpty(rewardName);
  }

  public Integer getRewardID() {
    return rewardID;
  }

  public Float getFareDiscountedLowerBound() {
    return fareDiscountedLowerBound;
  }

  public void setFareDiscountedLowerBound(Float fareDiscountedLowerBound) {
    this.fareDiscountedLowerBound = fareDiscountedLowerBound;
  }

  public int getRewardedPoints() {
    return rewardedPoints;
  }

  public void setRewardedPoints(int rewardedPoints) {
    this.rewardedPoints = rewardedPoints;
  }

  public Float getFareDiscountedUpperBound() {
    return fareDiscountedUpperBound;
  }

  public void setFareDiscountedUpperBound(Float fareDiscountedUpperBound) {
    this.fareDiscountedUpperBound = fareDiscountedUpperBound;
  }

  public String getRewardName() {
    return rewardName;
  }

  public void setRewardName(String rewardName) {
    this.rewardName = rewardName;
  }

  public void setRewardID(Integer rewardID) {
    this.rewardID = rewardID;
  }

  public String getPriorityAllocation() {
    return priorityAllocation;
  }

  public void setPriorityAllocation(String priorityAllocation) {
    this.priorityAllocation = priorityAllocation;
  }

  /**
   * Clears all reward data and the promo code. The code and reward name become empty strings,
   * while the reward id and discounted bounds become null rather than the 0F that clearFare uses.
   */
  public void clearReward() {
    promoCode = "";
    rewardID = null;
    rewardName = "";
    rewardedPoints = 0;
    fareDiscountedLowerBound = null;
    fareDiscountedUpperBound = null;
  }

  /**
   * With a non-null type, five fields are taken from it and overwrite any earlier values,
   * including ones set through the deprecated setters. With null, only taxiType is cleared and the
   * derived fields keep their last values, so isGrabShare, isGrabFood and the others still follow
   * the previous type.
   */
  public void setTaxiType(TaxiType taxiType) {
    this.taxiType = taxiType;
    if (taxiType != null) {
      taxiTypeId = taxiType.getId();
      isDelivery = taxiType.doDelivery();
      deliveryType = taxiType.getDeliveryType();
      serviceType = taxiType.getServiceType();
      requestedTaxiTypeName = taxiType.getName();
    }
  }

  /**
   * Resets the fare signature, both fare bounds, both discounted bounds and the expiry. The bounds
   * become 0F, not null, so getLowerFare returns 0 afterwards. surgeFactor and surcharges are not
   * touched.
   */
  public void clearFare() {
    fareSignature = null;
    fareDiscountedLowerBound = 0F;
    fareDiscountedUpperBound = 0F;
    fareLowerBound = 0F;
    fareUpperBound = 0F;
    fareExpiryTime = 0;
  }

  public TaxiType getTaxiType() {
    return taxiType;
  }

  /**
   * getClass() is used rather than instanceof, so only exact Booking instances can be equal.
   * Inherited fields are compared first through super.equals, then the primitives, then each
   * object field with null-safe checks.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    Booking booking = (Booking) o;

    if (Double.compare(booking.surgeFactor, surgeFactor) != 0)
      return false;
    if (Double.compare(booking.surcharges, surcharges) != 0)
      return false;
    if (fareExpiryTime != booking.fareExpiryTime)
      return false;
    if (Double.compare(booking.tip, tip) != 0)
      return false;
    if (showReverse != booking.showReverse)
      return false;
    if (userGroupId != booking.userGroupId)
      return false;
    if (sendReceiptToConcur != booking.sendReceiptToConcur)
      return false;
    if (paidByGroup != booking.paidByGroup)
      return false;
    if (deliveryType != booking.deliveryType)
      return false;
    if (isDelivery != booking.isDelivery)
      return false;
    if (rewardedPoints != booking.rewardedPoints)
      return false;
    if (phoneNumber != null ? !phoneNumber.equals(booking.phoneNumber) : booking.phoneNumber != null)
      return false;
    if (code != null ? !code.equals(booking.code) : booking.code != null)
      return false;
    if (pickUpTime != null ? !pickUpTime.equals(booking.pickUpTime) : booking.pickUpTime != null)
      return false;
    if (advance != booking.advance)
      return false;
    if (taxiType != null ? !taxiType.equals(booking.taxiType) : booking.taxiType != null)
      return false;
    if (taxiTypeId != null ? !taxiTypeId.equals(booking.taxiTypeId) : booking.taxiTypeId != null)
      return false;
    if (requestedTaxiTypeName != null ? !requestedTaxiTypeName.equals(booking.requestedTaxiTypeName) : booking.requestedTaxiTypeName != null)
      return false;
    if (distance != null ? !distance.equals(booking.distance) : booking.distance != null)
      return false;
    if (fareLowerBound != null ? !fareLowerBound.equals(booking.fareLowerBound) : booking.fareLowerBound != null)
      return false;
    if (fareUpperBound != null ? !fareUpperBound.equals(booking.fareUpperBound) : booking.fareUpperBound != null)
      return false;
    if (fareSignature != null ? !fareSignature.equals(booking.fareSignature) : booking.fareSignature != null)
      return false;
    if (currencySymbol != null ? !currencySymbol.equals(booking.currencySymbol) : booking.currencySymbol != null)
      return false;
    if (state != booking.state)
      return false;
    if (remarks != null ? !remarks.equals(booking.remarks) : booking.remarks != null)
      return false;
    if (customerComplete != null ? !customerComplete.equals(booking.customerComplete) : booking.customerComplete != null)
      return false;
    if (driverId != null ? !driverId.equals(booking.driverId) : booking.driverId != null)
      return false;
    if (driverName != null ? !driverName.equals(booking.driverName) : booking.driverName != null)
      return false;
    if (driverTaxiType != null ? !driverTaxiType.equals(booking.driverTaxiType) : booking.driverTaxiType != null)
      return false;
    if (driverVehiclePlateNumber != null ? !driverVehiclePlateNumber.equals(booking.driverVehiclePlateNumber) : booking.driverVehiclePlateNumber != null)
      return false;
    if (driverVehicleModel != null ? !driverVehicleModel.equals(booking.driverVehicleModel) : booking.driverVehicleModel != null)
      return false;
    if (driverVehicleCaseNumber != null ? !driverVehicleCaseNumber.equals(booking.driverVehicleCaseNumber) : booking.driverVehicleCaseNumber != null)
      return false;
    if (driverPersonalPhoneNumber != null ? !driverPersonalPhoneNumber.equals(booking.driverPersonalPhoneNumber) : booking.driverPersonalPhoneNumber != null)
      return false;
    if (driverFleetName != null ? !driverFleetName.equals(booking.driverFleetName) : booking.driverFleetName != null)
      return false;
    if (driverVirtualPhoneNumber != null ? !driverVirtualPhoneNumber.equals(booking.driverVirtualPhoneNumber) : booking.driverVirtualPhoneNumber != null)
      return false;
    // Arrays.equals compares the contents of the two arrays element by element, and two null
    // arrays count as equal.
    if (!Arrays.equals(driverCashlessPaymentMethod, booking.driverCashlessPaymentMethod))
      return false;
    if (passenger_review != null ? !passenger_review.equals(booking.passenger_review) : booking.passenger_review != null)
      return false;
    if (rating_from_passenger != null ? !rating_from_passenger.equals(booking.rating_from_passenger) : booking.rating_from_passenger != null)
      return false;
    if (review_from_passenger != null ? !review_from_passenger.equals(booking.review_from_passenger) : booking.review_from_passenger != null)
      return false;
    if (promotion != null ? !promotion.equals(booking.promotion) : booking.promotion != null)
      return false;
    if (favorite != null ? !favorite.equals(booking.favorite) : booking.favorite != null)
      return false;
    if (paymentType != null ? !paymentType.equals(booking.paymentType) : booking.paymentType != null)
      return false;
    if (promoCode != null ? !promoCode.equals(booking.promoCode) : booking.promoCode != null)
      return false;
    if (expenseTag != null ? !expenseTag.equals(booking.expenseTag) : booking.expenseTag != null)
      return false;
    if (expenseCode != null ? !expenseCode.equals(booking.expenseCode) : booking.expenseCode != null)
      return false;
    if (expenseDescription != null ? !expenseDescription.equals(booking.expenseDescription) : booking.expenseDescription != null)
      return false;
    if (deliveryName != null ? !deliveryName.equals(booking.deliveryName) : booking.deliveryName != null)
      return false;
    if (deliveryPhoneNumCountryCode != null ? !deliveryPhoneNumCountryCode.equals(booking.deliveryPhoneNumCountryCode) : booking.deliveryPhoneNumCountryCode != null)
      return false;
    if (deliveryPhoneNum != null ? !deliveryPhoneNum.equals(booking.deliveryPhoneNum) : booking.deliveryPhoneNum != null)
      return false;
    if (deliveryAddress != null ? !deliveryAddress.equals(booking.deliveryAddress) : booking.deliveryAddress != null)
      return false;
    if (durationInSec != null ? !durationInSec.equals(booking.durationInSec) : booking.durationInSec != null)
      return false;
    if (distanceProvider != null ? !distanceProvider.equals(booking.distanceProvider) : booking.distanceProvider != null)
      return false;
    if (distanceSignature != null ? !distanceSignature.equals(booking.distanceSignature) : booking.distanceSignature != null)
      return false;
    if (paymentTypeID != null ? !paymentTypeID.equals(booking.paymentTypeID) : booking.paymentTypeID != null)
      return false;
    if (deliveryDataString != null ? !deliveryDataString.equals(booking.deliveryDataString) : booking.deliveryDataString != null)
      return false;
    if (deliveryDataGrabFood != null ? !deliveryDataGrabFood.equals(booking.deliveryDataGrabFood) : booking.deliveryDataGrabFood != null)
      return false;
    if (source != null ? !source.equals(booking.source) : booking.source != null)
      return false;
    if (serviceType != null ? !serviceType.equals(booking.serviceType) : booking.serviceType != null)
      return false;
    if (rewardID != null ? !rewardID.equals(booking.rewardID) : booking.rewardID != null)
      return false;
    if (rewardName != null ? !rewardName.equals(booking.rewardName) : booking.rewardName != null)
      return false;
    if (fareDiscountedLowerBound != null ? !fareDiscountedLowerBound.equals(booking.fareDiscountedLowerBound) : booking.fareDiscountedLowerBound != null)
      return false;
    if (fareDiscountedUpperBound != null ? !fareDiscountedUpperBound.equals(booking.fareDiscountedUpperBound) : booking.fareDiscountedUpperBound != null)
      return false;

    return priorityAllocation != null ? priorityAllocation.equals(booking.priorityAllocation) : booking.priorityAllocation == null;
  }

  /**
   * Starts from the base hash and folds in each field with multiplier 31, in the same field set as
   * equals. driverImageUrl is left out of both methods.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    result = 31 * result + (code != null ? code.hashCode() : 0);
    result = 31 * result + (pickUpTime != null ? pickUpTime.hashCode() : 0);
    result = 31 * result + (advance != null ? advance.hashCode() : 0);
    result = 31 * result + (taxiType != null ? taxiType.hashCode() : 0);
    result = 31 * result + (taxiTypeId != null ? taxiTypeId.hashCode() : 0);
    result = 31 * result + (requestedTaxiTypeName != null ? requestedTaxiTypeName.hashCode() : 0);
    result = 31 * result + (distance != null ? distance.hashCode() : 0);
    result = 31 * result + (fareLowerBound != null ? fareLowerBound.hashCode() : 0);
    result = 31 * result + (fareUpperBound != null ? fareUpperBound.hashCode() : 0);
    long temp;
    // Doubles are hashed from their bit pattern by XORing the high and low 32-bit halves. The long
    // fareExpiryTime uses the same folding: 4294967298 has high half 1 and low half 2, which gives
    // 3.
    temp = Double.doubleToLongBits(surgeFactor);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(surcharges);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (fareSignature != null ? fareSignature.hashCode() : 0);
    result = 31 * result + (int) (fareExpiryTime ^ (fareExpiryTime >>> 32));
    result = 31 * result + (currencySymbol != null ? currencySymbol.hashCode() : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (remarks != null ? remarks.hashCode() : 0);
    result = 31 * result + (customerComplete != null ? customerComplete.hashCode() : 0);
    result = 31 * result + (driverId != null ? driverId.hashCode() : 0);
    result = 31 * result + (driverName != null ? driverName.hashCode() : 0);
    result = 31 * result + (driverTaxiType != null ? driverTaxiType.hashCode() : 0);
    result = 31 * result + (driverVehiclePlateNumber != null ? driverVehiclePlateNumber.hashCode() : 0);
    result = 31 * result + (driverVehicleModel != null ? driverVehicleModel.hashCode() : 0);
    result = 31 * result + (driverVehicleCaseNumber != null ? driverVehicleCaseNumber.hashCode() : 0);
    result = 31 * result + (driverPersonalPhoneNumber != null ? driverPersonalPhoneNumber.hashCode() : 0);
    result = 31 * result + (driverFleetName != null ? driverFleetName.hashCode() : 0);
    result = 31 * result + (driverVirtualPhoneNumber != null ? driverVirtualPhoneNumber.hashCode() : 0);
    // Arrays.hashCode hashes the elements, matching the content comparison in equals.
    result = 31 * result + Arrays.hashCode(driverCashlessPaymentMethod);
    temp = Double.doubleToLongBits(tip);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (passenger_review != null ? passenger_review.hashCode() : 0);
    result = 31 * result + (rating_from_passenger != null ? rating_from_passenger.hashCode() : 0);
    result = 31 * result + (review_from_passenger != null ? review_from_passenger.hashCode() : 0);
    result = 31 * result + (promotion != null ? promotion.hashCode() : 0);
    result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
    result = 31 * result + (showReverse ? 1 : 0);
    result = 31 * result + (paymentType != null ? paymentType.hashCode() : 0);
    result = 31 * result + (promoCode != null ? promoCode.hashCode() : 0);
    result = 31 * result + (expenseTag != null ? expenseTag.hashCode() : 0);
    result = 31 * result + (expenseCode != null ? expenseCode.hashCode() : 0);
    result = 31 * result + (expenseDescription != null ? expenseDescription.hashCode() : 0);
    result = 31 * result + userGroupId;
    result = 31 * result + (sendReceiptToConcur ? 1 : 0);
    result = 31 * result + (paidByGroup ? 1 : 0);
    result = 31 * result + (deliveryName != null ? deliveryName.hashCode() : 0);
    result = 31 * result + (deliveryPhoneNumCountryCode != null ? deliveryPhoneNumCountryCode.hashCode() : 0);
    result = 31 * result + (deliveryPhoneNum != null ? deliveryPhoneNum.hashCode() : 0);
    result = 31 * result + (deliveryAddress != null ? deliveryAddress.hashCode() : 0);
    result = 31 * result + (durationInSec != null ? durationInSec.hashCode() : 0);
    result = 31 * result + (distanceProvider != null ? distanceProvider.hashCode() : 0);
    result = 31 * result + (distanceSignature != null ? distanceSignature.hashCode() : 0);
    result = 31 * result + (paymentTypeID != null ? paymentTypeID.hashCode() : 0);
    result = 31 * result + (deliveryDataString != null ? deliveryDataString.hashCode() : 0);
    result = 31 * result + deliveryType;
    result = 31 * result + (isDelivery ? 1 : 0);
    result = 31 * result + (deliveryDataGrabFood != null ? deliveryDataGrabFood.hashCode() : 0);
    result = 31 * result + (source != null ? source.hashCode() : 0);
    result = 31 * result + (serviceType != null ? serviceType.hashCode() : 0);
    result = 31 * result + (rewardID != null ? rewardID.hashCode() : 0);
    result = 31 * result + (rewardName != null ? rewardName.hashCode() : 0);
    result = 31 * result + rewardedPoints;
    result = 31 * result + (fareDiscountedLowerBound != null ? fareDiscountedLowerBound.hashCode() : 0);
    result = 31 * result + (fareDiscountedUpperBound != null ? fareDiscountedUpperBound.hashCode() : 0);
    result = 31 * result + (priorityAllocation != null ? priorityAllocation.hashCode() : 0);
    return result;
  }

}
