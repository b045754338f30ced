/*
 * Holds one hitch booking on top of BaseBooking: the passenger, trip, fare, driver, expense and
 * status data that screens read through getters. It moves between Android components through
 * Parcel, with the Parcel constructor reading fields in exactly the order writeToParcel writes
 * them, and it turns into and out of JSON through the Gson instance from GsonUtils. The status
 * helpers sort bookingStatus into cancelled, current, in-transit and completed groups. equals and
 * hashCode compare the superclass state first, then the fields declared here.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HitchBooking extends BaseBooking {
	public static final String TAG = HitchBooking.class.getSimpleName();

	//region Instance Variable Fields

	private HitchBookingStateEnum bookingStatus = HitchBookingStateEnum.UNKNOWN;

	/**
	 * Passenger info
	 */

	private String passengerId;
	private String passengerPhone;
	private int passengerCount;
	private String passengerGender;
	private String passengerAvatar;
	private String passengerName;
	private double passengerRating;
	private String passengerEmail;
	private String paymentTypeId;

	/**
	 * Booking info
	 */

	private long pickUpTime;
	private double pickUpDistance;
	private double dropOffDistance;
	private String bookingCode;
	private String bookingNotes;
	private double bookingDistance;
	private double bookingFare;
	private String bookingCurrencySymbol;
	private String bookingTaxiTypeId;
	private String serviceType;
	private String bookingPaymentType;

	/**
	 * Driver info
	 */

	private String driverId;
	private String driverName;
	private String driverPhone;
	private double driverRating;
	private String driverEmail;
	private String driverGender;
	private String driverAvatar;
	private String driverVehiclePlateNumber;
	private String driverVehicleAvatar;
	private String driverVehicleModel;

	private boolean sameGender;
	private int ratingState;
	private double driverIncome;
	private double originalFare;

	private String promotionCode;

	//region Dedicated Fields

	private String expenseTag;
	private String expenseCode;
	private String expenseMemo;
	private int userGroupID;
	private boolean sendReceiptToConcur;
	private boolean intercity;
	private boolean isExpired;
	/**
	 * Kept apart from the grouped fields above; it is written last to the parcel, and the
	 * constructor must read it last as well.
	 */
	private long passengerCreateTime;
	private int passengerRideCount;

	//endregion

	//endregion

	//region Methods

	public HitchBooking() {
		super();
	}

	//region Parcelable Constructors

	protected HitchBooking(Parcel in) {
		// The superclass consumes its part of the parcel first, so the reads below start where
		// BaseBooking stopped; moving this call would shift every later field.
		super(in);
		// Overwritten by the readSerializable call further down; it only keeps a defined value
		// while the reads in between run.
		this.bookingStatus = HitchBookingStateEnum.UNKNOWN;
		this.passengerId = in.readString();
		this.passengerPhone = in.readString();
		this.passengerCount = in.readInt();
		this.passengerGender = in.readString();
		this.passengerAvatar = in.readString();
		this.passengerName = in.readString();
		this.passengerRating = in.readDouble();
		this.passengerEmail = in.readString();
		this.paymentTypeId = in.readString();

		this.pickUpTime = in.readLong();
		this.pickUpDistance = in.readDouble();
		this.dropOffDistance = in.readDouble();
		this.bookingCode = in.readString();
		this.bookingNotes = in.readString();
		this.bookingDistance = in.readDouble();
		this.bookingFare = in.readDouble();
		this.bookingCurrencySymbol = in.readString();
		this.bookingTaxiTypeId = in.readString();
		this.serviceType = in.readString();
		this.bookingPaymentType = in.readString();

		this.driverId = in.readString();
		this.driverName = in.readString();
		this.driverPhone = in.readString();
		this.driverRating = in.readDouble();
		this.driverEmail = in.readString();
		this.driverGender = in.readString();
		this.driverAvatar = in.readString();
		this.driverVehiclePlateNumber = in.readString();
		this.driverVehicleAvatar = in.readString();
		this.driverVehicleModel = in.readString();

		// Booleans travel as one byte, where 1 means true and anything else false, to match the
		// 1/0 written by writeToParcel.
		this.sameGender = in.readByte() != 0;
		this.ratingState = in.readInt();
                this.driverIncome = in.readDouble();
                this.originalFare = in.readDouble();
		this.promotionCode = in.readString();
		this.expenseTag = in.readString();
		this.expenseCode = in.readString();
		this.expenseMemo = in.readString();
		this.userGroupID = in.readInt();
		this.sendReceiptToConcur = in.readByte() != 0;
		this.intercity = in.readByte() != 0;
		this.isExpired = in.readByte() != 0;
		// readSerializable returns whatever enum instance, or null, was written, so bookingStatus
		// can be null after unparcelling; the status helpers check for that.
		this.bookingStatus = (HitchBookingStateEnum) in.readSerializable();

		// These two reads come after the status; a new field must be added at the same position
		// here and in writeToParcel, or every value after it is read from the wrong bytes.
		this.passengerCreateTime = in.readLong();
		this.passengerRideCount = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must mirror the constructor above: superclass data first, then each field in the same
		// order and with the same Parcel type (string, int, double, long, byte or serializable).
		super.writeToParcel(dest, flags);
		dest.writeString(this.passengerId);
		dest.writeString(this.passengerPhone);
		dest.writeInt(this.passengerCount);
		dest.writeString(this.passengerGender);
		dest.writeString(this.passengerAvatar);
		dest.writeString(this.passengerName);
		dest.writeDouble(this.passengerRating);
		dest.writeString(this.passengerEmail);
		dest.writeString(this.paymentTypeId);

		dest.writeLong(this.pickUpTime);
		dest.writeDouble(this.pickUpDistance);
		dest.writeDouble(this.dropOffDistance);
		dest.writeString(this.bookingCode);
		dest.writeString(this.bookingNotes);
		dest.writeDouble(this.bookingDistance);
		dest.writeDouble(this.bookingFare);
		dest.writeString(this.bookingCurrencySymbol);
		dest.writeString(this.bookingTaxiTypeId);
		dest.writeString(this.serviceType);
		dest.writeString(this.bookingPaymentType);

		dest.writeString(this.driverId);
		dest.writeString(this.driverName);
		dest.writeString(this.driverPhone);
		dest.writeDouble(this.driverRating);
		dest.writeString(this.driverEmail);
		dest.writeString(this.driverGender);
		dest.writeString(this.driverAvatar);
		dest.writeString(this.driverVehiclePlateNumber);
		dest.writeString(this.driverVehicleAvatar);
		dest.writeString(this.driverVehicleModel);

		// Encodes the flag as byte 1 or 0; the constructor turns any non-zero byte back into true.
		dest.writeByte((byte) (this.sameGender ? 1 : 0));
		dest.writeInt(this.ratingState);
		dest.writeDouble(this.driverIncome);
		dest.writeDouble(this.originalFare);
		dest.writeString(this.promotionCode);
		dest.writeString(this.expenseTag);
		dest.writeString(this.expenseCode);
		dest.writeString(this.expenseMemo);
		dest.writeInt(this.userGroupID);
		dest.writeByte((byte) (this.sendReceiptToConcur ? 1 : 0));
		dest.writeByte((byte) (this.intercity ? 1 : 0));
		dest.writeByte((byte) (this.isExpired ? 1 : 0));
		// Written as Serializable, so a null status survives the round trip as null rather than
		// UNKNOWN.
		dest.writeSerializable(this.bookingStatus);

		dest.writeLong(this.passengerCreateTime);
		dest.writeInt(this.passengerRideCount);
	}

	/**
	 * Android finds this static field by its name when rebuilding a HitchBooking from a Parcel;
	 * createFromParcel sends all the work to the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<HitchBooking> CREATOR = new Parcelable.Creator<HitchBooking>() {
		@Override
		public HitchBooking createFromParcel(Parcel in) {
			return new HitchBooking(in);
		}

		@Override
		public HitchBooking[] newArray(int size) {
			return new HitchBooking[size];
		}
	};

	//endregion

	//region Other Methods

	public boolean isCancelled() {
		// A null status or any status other than the three cancellation states gives false, so
		// UNKNOWN is never cancelled.
		boolean ret = false;
		if (getBookingStatus() != null) {
			switch (getBookingStatus()) {
				case CANCELLED_PASSENGER:
				case CANCELLED_DRIVER:
				case CANCELLED_OPERATOR:
					ret = true;
					break;
			}
		}
		return ret;
	}

	public boolean isCurrent() {
		// True for both active-trip states, which makes it the union of isInPickingUp and
		// isInTrasit.
		boolean ret = false;
		if (getBookingStatus() != null) {
			switch (getBookingStatus()) {
				case PICKING_UP:
				case DROPPING_OFF:
					ret = true;
					break;
			}
		}
		return ret;
	}

	public boolean isCompleted() {
		// PAYING counts as completed along with COMPLETED, so a trip that is still being paid for
		// is grouped with finished ones.
		boolean ret = false;
		if (getBookingStatus() != null) {
			switch (getBookingStatus()) {
				case COMPLETED:
				case PAYING:
					ret = true;
					break;
			}
		}
		return ret;
	}

	public boolean isInPickingUp() {
		boolean ret = false;
		if (getBookingStatus() != null) {
			switch (getBookingStatus()) {
				case PICKING_UP:
					ret = true;
					break;
			}
		}
		return ret;
	}

	public boolean isInTrasit() {
		boolean ret = false;
		if (getBookingStatus() != null) {
			switch (getBookingStatus()) {
				case DROPPING_OFF:
					ret = true;
					break;
			}
		}
		return ret;
	}

	//endregion

	//region Getters and Setters

	public HitchBookingStateEnum getBookingStatus() {
		return bookingStatus;
	}

	public void setBookingStatus(String bookingStatus) {
		// Null or empty text maps to UNKNOWN; any other text must match an enum constant name
		// exactly, because Enum.valueOf throws IllegalArgumentException for anything else,
		// including case differences.
		if (!TextUtils.isEmpty(bookingStatus)) {
			this.bookingStatus = HitchBookingStateEnum.valueOf(bookingStatus);
		} else {
			this.bookingStatus = HitchBookingStateEnum.UNKNOWN;
		}
	}

	/**
	 * Unlike the String setter, this accepts null and stores it as is; the status helpers then
	 * return false.
	 */
	public void setBookingStatusEnum(HitchBookingStateEnum bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public String getBookingCode() {
		return bookingCode;
	}

	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}

	public String getPassengerPhone() {
		return passengerPhone;
	}

	public void setPassengerPhone(String passengerPhone) {
		this.passengerPhone = passengerPhone;
	}

	public void setPassengerId(String passengerId) {
		this.passengerId = passengerId;
	}

	public String getFormattedPickUpTime() {
		// pickUpTime holds seconds, so it is multiplied by 1000 before the calendar conversion: 90
		// becomes 90000 ms. Zero or a negative value yields an empty string instead of a formatted
		// date.
		return pickUpTime > 0 ? DateTimeUtils.formatDateTimePipe(DateTimeUtils.calendarFromNullableMillis(pickUpTime * 1000)) : "";
	}

	public long getPickUpTime() {
		return pickUpTime;
	}

	public void setPickUpTime(long pickUpTime) {
		this.pickUpTime = pickUpTime;
	}

	public void setBookingFare(double bookingFare) {
		this.bookingFare = bookingFare;
	}

	public String getPassengerEmail() {
		return passengerEmail;
	}

	public void setPassengerEmail(String passengerEmail) {
		this.passengerEmail = passengerEmail;
	}

	public double getPickUpDistance() {
		return pickUpDistance;
	}

	public void setPickUpDistance(double pickUpDistance) {
		this.pickUpDistance = pickUpDistance;
	}

	public double getDropOffDistance() {
		return dropOffDistance;
	}

	public void setDropOffDistance(double dropOffDistance) {
		this.dropOffDistance = dropOffDistance;
	}

	public String getDriverEmail() {
		return driverEmail;
	}

	public void setDriverEmail(String driverEmail) {
		this.driverEmail = driverEmail;
	}

	public String getDriverGender() {
		return driverGender;
	}

	public void setDriverGender(String driverGender) {
		this.driverGender = driverGender;
	}

	public String getBookingNotes() {
		return bookingNotes;
	}

	public void setBookingNotes(String bookingNotes) {
		this.bookingNotes = bookingNotes;
	}

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverVehicleModel() {
		return driverVehicleModel;
	}

	public void setDriverVehicleModel(String driverVehicleModel) {
		this.driverVehicleModel = driverVehicleModel;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public String getBookingCurrencySymbol() {
		return bookingCurrencySymbol;
	}

	public void setBookingCurrencySymbol(String currencySymbol) {
		bookingCurrencySymbol = currencySymbol;
	}

	public String getBookingTaxiTypeId() {
		return bookingTaxiTypeId;
	}

	public void setBookingTaxiTypeId(String bookingTaxiTypeId) {
		this.bookingTaxiTypeId = bookingTaxiTypeId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getBookingPaymentType() {
		return bookingPaymentType;
	}

	public void setBookingPaymentType(String bookingPaymentType) {
		this.bookingPaymentType = bookingPaymentType;
	}

	public double getBookingFare() {
		return bookingFare;
	}

	public String getFormattedBookingFare() {
		// Formats with two decimals and grouping separators in the default locale: 1234.5 gives
		// "1,234.50" under an English locale.
		return String.format("%1$,.2f", bookingFare);
	}

	public void setDriverIncome(double driverIncome) {
	    this.driverIncome = driverIncome;
		}

	public double getDriverIncome() {
	    return driverIncome;
		}

	public double getOriginalFare() {
	    return originalFare;
		}

	public void setOriginalFare(double fare) {
	    this.originalFare = fare;
		}

	public String getFormattedOriginalFare() {
	    // Same pattern as the booking fare format, applied to originalFare, so 80 gives "80.00".
	    return String.format("%1$,.2f", originalFare);
		}

	public String getPassengerId() {
		return passengerId;
	}

	public int getPassengerCount() {
		return passengerCount;
	}

	public void setPassengerCount(int passengerCount) {
		this.passengerCount = passengerCount;
	}

	public String getPassengerGender() {
		return passengerGender;
	}

	public void setPassengerGender(String passengerGender) {
		this.passengerGender = passengerGender;
	}

	public String getPassengerAvatar() {
		return passengerAvatar;
	}

	public void setPassengerAvatar(String passengerAvatar) {
		this.passengerAvatar = passengerAvatar;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public double getPassengerRating() {
		return passengerRating;
	}

	public void setPassengerRating(double passengerRating) {
		this.passengerRating = passengerRating;
	}

	/**
	 * Supplies the BaseBooking accessor from this class's own paymentTypeId field.
	 */
	@Override
	public String getPaymentTypeId() {
		return paymentTypeId;
	}

	public void setPaymentTypeId(String paymentTypeId) {
		this.paymentTypeId = paymentTypeId;
	}

	public double getBookingDistance() {
		return bookingDistance;
	}

	public void setBookingDistance(double bookingDistance) {
		this.bookingDistance = bookingDistance;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public double getDriverRating() {
		return driverRating;
	}

	public void setDriverRating(double driverRating) {
		this.driverRating = driverRating;
	}

	public String getDriverAvatar() {
		return driverAvatar;
	}

	public void setDriverAvatar(String driverAvatar) {
		this.driverAvatar = driverAvatar;
	}

	public String getDriverVehiclePlateNumber() {
		return driverVehiclePlateNumber;
	}

	public void setDriverVehiclePlateNumber(String driverVehiclePlateNumber) {
		this.driverVehiclePlateNumber = driverVehiclePlateNumber;
	}

	public String getDriverVehicleAvatar() {
		return driverVehicleAvatar;
	}

	public void setDriverVehicleAvatar(String driverVehicleAvatar) {
		this.driverVehicleAvatar = driverVehicleAvatar;
	}

	public boolean getSameGender() {
		return sameGender;
	}

	public void setSameGender(boolean sameGender) {
		this.sameGender = sameGender;
	}

	public Integer getRatingState() {
		return ratingState;
	}

	/**
	 * The value is unboxed into the int field, so callers must pass a non-null Integer or the call
	 * throws NullPointerException.
	 */
	public void setRatingState(Integer ratingState) {
		this.ratingState = ratingState;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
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

	public String getExpenseMemo() {
		return expenseMemo;
	}

	public void setExpenseMemo(String expenseMemo) {
		this.expenseMemo = expenseMemo;
	}

	public int getUserGroupID() {
		return userGroupID;
	}

	public void setUserGroupID(int userGroupID) {
		this.userGroupID = userGroupID;
	}

	public boolean isSendReceiptToConcur() {
		return sendReceiptToConcur;
	}

	public void setSendReceiptToConcur(boolean sendReceiptToConcur) {
		this.sendReceiptToConcur = sendReceiptToConcur;
	}

	public boolean isIntercity() {
		return intercity;
	}

	public void setIntercity(boolean intercity) {
		this.intercity = intercity;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setExpired(boolean expired) {
		isExpired = expired;
	}

	//endregion

	//region JSON Serialization / Deserialization

	public String toJsonString() {
		// Serializes with the shared Gson instance, naming HitchBooking.class explicitly so the
		// fields of this class are written even when the caller holds the object as a BaseBooking.
		return GsonUtils.getAutoValueGson().toJson(this, HitchBooking.class);
	}

	public static HitchBooking fromJsonString(String jsonString) {
		// Builds a new instance through Gson's reflection. The Parcel constructor is not involved,
		// so only fields present in the JSON or set by field initializers get values.
		return GsonUtils.getAutoValueGson().fromJson(jsonString, HitchBooking.class);
	}

	public static String toJsonArrayString(ArrayList<HitchBooking> bookings) {
		// The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
		// writes each item as a HitchBooking instead of guessing from the raw list.
		Type listType = new TypeToken<ArrayList<HitchBooking>>() {
		}.getType();
		return GsonUtils.getAutoValueGson().toJson(bookings, listType);
	}

	public static ArrayList<HitchBooking> fromJsonArrayString(String jsonString) {
		// Without this captured type Gson would build a list of generic maps, not HitchBooking
		// objects; the result is an ArrayList because that is the type requested.
		Type listType = new TypeToken<ArrayList<HitchBooking>>() {
		}.getType();
		return GsonUtils.getAutoValueGson().fromJson(jsonString, listType);
	}

	//endregion

	@Override
	public long getPickUpTimeInMillis() {
		// Converts the stored seconds to milliseconds for BaseBooking callers; 45 seconds becomes
		// 45000.
		return getPickUpTime() * 1000;
	}

	@Override
	public String getCode() {
		return bookingCode;
	}

	@Override
	public String getTaxiTypeId() {
		return bookingTaxiTypeId;
	}

	@Override
	public String getNotes() {
		return bookingNotes;
	}

	public long getPassengerCreateTime() {
	  return passengerCreateTime;
		}

	public void setPassengerCreateTime(long time) {
		passengerCreateTime = time;
		}

	public int getPassengerRideCount() {
	  return passengerRideCount;
		}

	public void setPassengerRideCount(int count) {
		passengerRideCount = count;
		}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass rather than instanceof keeps equality symmetric: a subclass instance never
		// equals a plain HitchBooking.
		if (o == null || getClass() != o.getClass()) return false;
		// Superclass fields must match before any field here is compared.
		if (!super.equals(o)) return false;

		HitchBooking that = (HitchBooking) o;

		if (passengerCount != that.passengerCount) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// the doubleToLongBits hashing below, so equal objects hash alike.
		if (Double.compare(that.passengerRating, passengerRating) != 0) return false;
		if (pickUpTime != that.pickUpTime) return false;
		if (Double.compare(that.pickUpDistance, pickUpDistance) != 0) return false;
		if (Double.compare(that.dropOffDistance, dropOffDistance) != 0) return false;
		if (Double.compare(that.bookingDistance, bookingDistance) != 0) return false;
		if (Double.compare(that.bookingFare, bookingFare) != 0) return false;
		if (Double.compare(that.driverRating, driverRating) != 0) return false;
		if (sameGender != that.sameGender) return false;
		if (ratingState != that.ratingState) return false;
		if (Double.compare(that.driverIncome, driverIncome) != 0) return false;
		if (Double.compare(that.originalFare, originalFare) != 0) return false;
		if (userGroupID != that.userGroupID) return false;
		if (sendReceiptToConcur != that.sendReceiptToConcur) return false;
		if (intercity != that.intercity) return false;
		if (isExpired != that.isExpired) return false;
		// Each string check below counts two nulls as equal and a null against any non-null value
		// as different.
		if (passengerId != null ? !passengerId.equals(that.passengerId) : that.passengerId != null)
			return false;
		if (passengerPhone != null ? !passengerPhone.equals(that.passengerPhone) : that.passengerPhone != null)
			return false;
		if (passengerGender != null ? !passengerGender.equals(that.passengerGender) : that.passengerGender != null)
			return false;
		if (passengerAvatar != null ? !passengerAvatar.equals(that.passengerAvatar) : that.passengerAvatar != null)
			return false;
		if (passengerName != null ? !passengerName.equals(that.passengerName) : that.passengerName != null)
			return false;
		if (passengerEmail != null ? !passengerEmail.equals(that.passengerEmail) : that.passengerEmail != null)
			return false;
		if (paymentTypeId != null ? !paymentTypeId.equals(that.paymentTypeId) : that.paymentTypeId != null)
			return false;
		if (bookingCode != null ? !bookingCode.equals(that.bookingCode) : that.bookingCode != null)
			return false;
		if (bookingNotes != null ? !bookingNotes.equals(that.bookingNotes) : that.bookingNotes != null)
			return false;
		if (bookingCurrencySymbol != null ? !bookingCurrencySymbol.equals(that.bookingCurrencySymbol) : that.bookingCurrencySymbol != null)
			return false;
		if (bookingTaxiTypeId != null ? !bookingTaxiTypeId.equals(that.bookingTaxiTypeId) : that.bookingTaxiTypeId != null)
			return false;
		if (serviceType != null ? !serviceType.equals(that.serviceType) : that.serviceType != null)
			return false;
		if (bookingPaymentType != null ? !bookingPaymentType.equals(that.bookingPaymentType) : that.bookingPaymentType != null)
			return false;
		if (driverId != null ? !driverId.equals(that.driverId) : that.driverId != null)
			return false;
		if (driverName != null ? !driverName.equals(that.driverName) : that.driverName != null)
			return false;
		if (driverPhone != null ? !driverPhone.equals(that.driverPhone) : that.driverPhone != null)
			return false;
		if (driverEmail != null ? !driverEmail.equals(that.driverEmail) : that.driverEmail != null)
			return false;
		if (driverGender != null ? !driverGender.equals(that.driverGender) : that.driverGender != null)
			return false;
		if (driverAvatar != null ? !driverAvatar.equals(that.driverAvatar) : that.driverAvatar != null)
			return false;
		if (driverVehiclePlateNumber != null ? !driverVehiclePlateNumber.equals(that.driverVehiclePlateNumber) : that.driverVehiclePlateNumber != null)
			return false;
		if (driverVehicleAvatar != null ? !driverVehicleAvatar.equals(that.driverVehicleAvatar) : that.driverVehicleAvatar != null)
			return false;
		if (driverVehicleModel != null ? !driverVehicleModel.equals(that.driverVehicleModel) : that.driverVehicleModel != null)
			return false;
		if (promotionCode != null ? !promotionCode.equals(that.promotionCode) : that.promotionCode != null)
			return false;
		if (expenseTag != null ? !expenseTag.equals(that.expenseTag) : that.expenseTag != null)
			return false;
		if (expenseCode != null ? !expenseCode.equals(that.expenseCode) : that.expenseCode != null)
			return false;
		if (expenseMemo != null ? !expenseMemo.equals(that.expenseMemo) : that.expenseMemo != null)
			return false;
		if (passengerRideCount != that.passengerRideCount)
			return false;
		if (passengerCreateTime != that.passengerCreateTime)
			return false;
		// Enum constants are singletons, so reference comparison is enough, and a null status
		// equals only another null status.
		return bookingStatus == that.bookingStatus;

		}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 31 and adds the next field's hash, so the
		// field order matters; a null reference contributes 0.
		int result = super.hashCode();
		result = 31 * result + (passengerId != null ? passengerId.hashCode() : 0);
		result = 31 * result + (passengerPhone != null ? passengerPhone.hashCode() : 0);
		result = 31 * result + passengerCount;
		result = 31 * result + (passengerGender != null ? passengerGender.hashCode() : 0);
		result = 31 * result + (passengerAvatar != null ? passengerAvatar.hashCode() : 0);
		result = 31 * result + (passengerName != null ? passengerName.hashCode() : 0);
		long temp;
		// Doubles are hashed through their raw bit pattern, folding the high 32 bits into the low
		// 32 by XOR, the same scheme used for the long pickUpTime on its own.
		temp = Double.doubleToLongBits(passengerRating);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (passengerEmail != null ? passengerEmail.hashCode() : 0);
		result = 31 * result + (paymentTypeId != null ? paymentTypeId.hashCode() : 0);
		result = 31 * result + (int) (pickUpTime ^ (pickUpTime >>> 32));
		temp = Double.doubleToLongBits(pickUpDistance);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(dropOffDistance);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (bookingCode != null ? bookingCode.hashCode() : 0);
		result = 31 * result + (bookingNotes != null ? bookingNotes.hashCode() : 0);
		temp = Double.doubleToLongBits(bookingDistance);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(bookingFare);
		result = 31 * result + (int) (temp ^ (temp >>> 32)) ;
		result = 31 * result + (bookingCurrencySymbol != null ? bookingCurrencySymbol.hashCode() : 0) ;
		result = 31 * result + (bookingTaxiTypeId != null ? bookingTaxiTypeId.hashCode() : 0) ;
		result = 31 * result + (serviceType != null ? serviceType.hashCode() : 0) ;
		result = 31 * result + (bookingPaymentType != null ? bookingPaymentType.hashCode() : 0) ;
		result = 31 * result + (driverId != null ? driverId.hashCode() : 0) ;
		result = 31 * result + (driverName != null ? driverName.hashCode() : 0) ;
		result = 31 * result + (driverPhone != null ? driverPhone.hashCode() : 0) ;
		temp = Double.doubleToLongBits(driverRating);
		result = 31 * result + (int) (temp ^ (temp >>> 32)) ;
		result = 31 * result + (driverEmail != null ? driverEmail.hashCode() : 0) ;
		result = 31 * result + (driverGender != null ? driverGender.hashCode() : 0) ;
		result = 31 * result + (driverAvatar != null ? driverAvatar.hashCode() : 0);
		result = 31 * result + (driverVehiclePlateNumber != null ? driverVehiclePlateNumber.hashCode() : 0);
		result = 31 * result + (driverVehicleAvatar != null ? driverVehicleAvatar.hashCode() : 0);
		result = 31 * result + (driverVehicleModel != null ? driverVehicleModel.hashCode() : 0) ;
		result = 31 * result + (sameGender ? 1 : 0) ;
		result = 31 * result + ratingState;
		temp = Double.doubleToLongBits(driverIncome);
		result = 31 * result + (int) (temp ^ (temp >>> 32)) ;
		temp = Double.doubleToLongBits(originalFare);
		result = 31 * result + (int) (temp ^ (temp >>> 32)) ;
		result = 31 * result + (promotionCode != null ? promotionCode.hashCode() : 0) ;
		result = 31 * result + (expenseTag != null ? expenseTag.hashCode() : 0);
		result = 31 * result + (expenseCode != null ? expenseCode.hashCode() : 0) ;
		result = 31 * result + (expenseMemo != null ? expenseMemo.hashCode() : 0) ;
		result = 31 * result + userGroupID;
		result = 31 * result + (sendReceiptToConcur ? 1 : 0) ;
		result = 31 * result + (intercity ? 1 : 0) ;
		result = 31 * result + (isExpired ? 1 : 0) ;
		// Hashes the enum constant itself; a null status contributes 0, as with the other
		// references.
		result = 31 * result + (bookingStatus != null ? bookingStatus.hashCode() : 0);
		result = 31 * result + (int) (passengerCreateTime ^ ( passengerCreateTime >>> 32 ));
		result = 31 * result + (passengerRideCount ^ ( passengerRideCount >>> 32 ));
		return result;
		}

	//endregion
}
