/*
 * A mutable record of a driver's hitch plan: driver details, start and end points with cities and
 * coordinates, start time, seats, gender preference and route type. Parcelable lets Android pass
 * it between components. writeToParcel and the Parcel constructor must read and write fields in
 * exactly the same order and types, because Parcel data carries no field names. Adding a field
 * means adding it at the same position in both.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HitchPlan implements Parcelable {
    /**
     * Candidate strings for state; no method here checks state against them.
     */
    public final static String VALID = "VALID";
    public final static String INVALID = "INVALID";

    /**
     * Possible values of type, tested by isSingleRoute and isRepeatRoute.
     */
    public static final String ROUTE_TYPE_SINGLE = "one";
    public static final String ROUTE_TYPE_REPEAT = "repeat";

    private int id;
    private int driverId;
    private String driverPhoneNumber;
    private String driverName;
    private String driverGender;
    private double driverRating;
    private String driverAvatar;
    private String driverPlateNumber;
    /**
     * The start time of day is kept in three separate parts, alongside the single startTime number
     * further down.
     */
    private int startHour;
    private int startMin;
    private int startSec;
    private String state;
    private int startCityID;
    private String startCity;
    private String startKeywords;
    private double startLatitude;
    private double startLongitude;
    private String startAddress;
    private double pickUpDistance;
    private int endCityID;
    private String endCity;
    private String endKeywords;
    private String endAddress;
    private double endLatitude;
    private double endLongitude;
    private int schedule;
    private int seatNum;
    private boolean sameGender;
    private int timeType;
    private String type;
    private long startTime;
    private boolean intercity;
    /**
     * Held as a String, not a number, so callers must parse it before doing arithmetic.
     */
    private String matchedBookingsNum;
    private ArrayList<String> matchedPaxPhotos;

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order, since state comes after
        // driverPlateNumber. Only the match with the constructor's read order matters.
        dest.writeInt(id);
        dest.writeInt(driverId);
        dest.writeString(driverPhoneNumber);
        dest.writeString(driverName);
        dest.writeString(driverGender);
        dest.writeDouble(driverRating);
        dest.writeString(driverAvatar);
        dest.writeString(driverPlateNumber);
        dest.writeString(state);
        dest.writeInt(startHour);
        dest.writeInt(startMin);
        dest.writeInt(startSec);
        dest.writeString(startKeywords);
        dest.writeString(startAddress);
        dest.writeDouble(startLatitude);
        dest.writeDouble(startLongitude);
        dest.writeInt(startCityID);
        dest.writeString(startCity);
        dest.writeDouble(pickUpDistance);
        dest.writeString(endKeywords);
        dest.writeString(endAddress);
        dest.writeDouble(endLatitude);
        dest.writeDouble(endLongitude);
        dest.writeInt(endCityID);
        dest.writeString(endCity);
        dest.writeInt(schedule);
        dest.writeInt(seatNum);
        // Booleans travel as ints 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(sameGender ? 1 : 0);
        dest.writeInt(timeType);
        dest.writeString(type);
        dest.writeLong(startTime);
        dest.writeInt(intercity ? 1 : 0);
        dest.writeString(matchedBookingsNum);
        // A null list is written as a marker, so it comes back as null rather than empty.
        dest.writeList(matchedPaxPhotos);

    }

    /**
     * Leaves every field at its Java default: 0, 0.0, false or null. A plan built this way has a
     * null type, so it is neither single nor repeat.
     */
    public HitchPlan() {
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field, without any error for same-typed neighbours.
     */
    public HitchPlan(Parcel in) {
        this.id = in.readInt();
        this.driverId = in.readInt();
        this.driverPhoneNumber = in.readString();
        this.driverName = in.readString();
        this.driverGender = in.readString();
        this.driverRating = in.readDouble();
        this.driverAvatar = in.readString();
        this.driverPlateNumber = in.readString();
        this.state = in.readString();
        this.startHour = in.readInt();
        this.startMin = in.readInt();
        this.startSec = in.readInt();
        this.startKeywords = in.readString();
        this.startAddress = in.readString();
        this.startLatitude = in.readDouble();
        this.startLongitude = in.readDouble();
        this.startCityID = in.readInt();
        this.startCity = in.readString();
        this.pickUpDistance = in.readDouble();
        this.endKeywords = in.readString();
        this.endAddress = in.readString();
        this.endLatitude = in.readDouble();
        this.endLongitude = in.readDouble();
        this.endCityID = in.readInt();
        this.endCity = in.readString();
        this.schedule = in.readInt();
        this.seatNum = in.readInt();
        this.sameGender = in.readInt() == 1;
        this.timeType = in.readInt();
        this.type = in.readString();
        this.startTime = in.readLong();
        this.intercity = in.readInt() == 1;
        this.matchedBookingsNum = in.readString();
        // The String class loader is enough because the list holds only strings.
        this.matchedPaxPhotos = in.readArrayList(String.class.getClassLoader());
    }

    /**
     * Android requires this static field to rebuild HitchPlan objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HitchPlan> CREATOR
            = new Parcelable.Creator<HitchPlan>() {
        @Override
        public HitchPlan createFromParcel(Parcel source) {
            return new HitchPlan(source);
        }

        @Override
        public HitchPlan[] newArray(int size) {
            return new HitchPlan[size];
        }
    };

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public int getId() {
        return id;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverGender() {
        return driverGender;
    }

    public double getDriverRating() {
        return driverRating;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDriverPlateNumber() {
        return driverPlateNumber;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMin() {
        return startMin;
    }

    public int getStartSec() {
        return startSec;
    }

    public String getStartKeywords() {
        return startKeywords;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public int getStartCityID() {
        return startCityID;
    }

    public String getStartCity() {
        return startCity;
    }

    public double getPickUpDistance() {
        return pickUpDistance;
    }

    public String getEndKeywords() {
        return endKeywords;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public int getEndCityID() {
        return endCityID;
    }

    public String getEndCity() {
        return endCity;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public boolean isSameGender() {
        return sameGender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber_) {
        driverPhoneNumber = driverPhoneNumber_;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverGender(String driverGender) {
        this.driverGender = driverGender;
    }

    public void setDriverRating(double driverRating) {
        this.driverRating = driverRating;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public void setDriverPlateNumber(String driverPlateNumber) {
        this.driverPlateNumber = driverPlateNumber;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public void setStartSec(int startSec) {
        this.startSec = startSec;
    }

    public void setStartKeywords(String startKeywords) {
        this.startKeywords = startKeywords;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStartCityID(int startCityID) {
        this.startCityID = startCityID;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setPickUpDistance(double pickUpDistance) {
        this.pickUpDistance = pickUpDistance;
    }

    public void setEndKeywords(String endKeywords) {
        this.endKeywords = endKeywords;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndCityID(int endCityID) {
        this.endCityID = endCityID;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public void setSameGender(boolean sameGender) {
        this.sameGender = sameGender;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isIntercity() {
        return intercity;
    }

    public void setIntercity(boolean intercity) {
        this.intercity = intercity;
    }

    /**
     * Calling equals on the constant makes a null type return false instead of throwing.
     */
    public boolean isSingleRoute() {
        return ROUTE_TYPE_SINGLE.equals(this.type);
    }

    public boolean isRepeatRoute() {
        return ROUTE_TYPE_REPEAT.equals(this.type);
    }

    public String getMatchedBookingsNum() {
        return matchedBookingsNum;
    }

    public void setMatchedBookingsNum(String matchedBookingsNum) {
        this.matchedBookingsNum = matchedBookingsNum;
    }
    /**
     * Returns the stored list itself, so changes made by the caller alter this plan.
     */
    public ArrayList<String> getMatchedPaxPhotos() {
        return matchedPaxPhotos;
    }

    public void setMatchedPaxPhotos(ArrayList<String> matchedPaxPhotos) {
        this.matchedPaxPhotos = matchedPaxPhotos;
    }
}
