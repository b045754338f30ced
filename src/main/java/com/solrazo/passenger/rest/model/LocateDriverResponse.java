/*
 * Carries a booking as returned from a locate-driver call. It holds an id, pick-up time, pick-up
 * and drop-off keywords, addresses and coordinates, an advance flag, taxi type, distance, fare
 * bounds, currency symbol, state, remarks, completion flag, tip and a list of drivers. Most
 * members are plain final accessors. getDrivers creates its list on demand. winner, driverPlan and
 * priorityAllocation use Lombok accessors instead.
 */
package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.Driver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class LocateDriverResponse extends DefaultResponse {


    private String id;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces DefaultResponse's setter with a final one that writes the inherited code field
     * directly.
     */
    @Override
    public final void setCode(String code) {

        this.code = code;
    }


    /**
     * Boxed types such as Long, Double and Boolean here stay null when a value was never set, so
     * callers must check before unboxing.
     */
    private Long pickUpTime;

    public final Long getPickUpTime() {
        return pickUpTime;
    }

    public final void setPickUpTime(Long pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    private String pickUpKeywords;

    public final String getPickUpKeywords() {
        return pickUpKeywords;
    }

    public final void setPickUpKeywords(String pickUpKeywords) {
        this.pickUpKeywords = pickUpKeywords;
    }

    private String pickUpAddress;

    public final String getPickUpAddress() {
        return pickUpAddress;
    }

    public final void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    private Double pickUpLatitude;

    public final Double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public final void setPickUpLatitude(Double pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    private Double pickUpLongitude;

    public final Double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public final void setPickUpLongitude(Double pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    private String dropOffKeywords;

    public final String getDropOffKeywords() {
        return dropOffKeywords;
    }

    public final void setDropOffKeywords(String dropOffKeywords) {
        this.dropOffKeywords = dropOffKeywords;
    }

    private String dropOffAddress;

    public final String getDropOffAddress() {
        return dropOffAddress;
    }

    public final void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    private Double dropOffLatitude;

    public final Double getDropOffLatitude() {
        return dropOffLatitude;
    }

    public final void setDropOffLatitude(Double dropOffLatitude) {
        this.dropOffLatitude = dropOffLatitude;
    }

    private Double dropOffLongitude;

    public final Double getDropOffLongitude() {
        return dropOffLongitude;
    }

    public final void setDropOffLongitude(Double dropOffLongitude) {
        this.dropOffLongitude = dropOffLongitude;
    }

    private Boolean advance;

    public final Boolean getAdvance() {
        return advance;
    }

    public final void setAdvance(Boolean advance) {
        this.advance = advance;
    }

    private String taxiTypeId;

    public final String getTaxiTypeId() {
        return taxiTypeId;
    }

    public final void setTaxiTypeId(String taxiTypeId) {
        this.taxiTypeId = taxiTypeId;
    }

    private Double distance;

    public final Double getDistance() {
        return distance;
    }

    public final void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * A primitive float starts at 0.0f, so an unset fare bound reads as 0 rather than null, unlike
     * the boxed fields.
     */
    private float fareLowerBound = 0.0f;

    public final float getFareLowerBound() {
        return fareLowerBound;
    }

    public final void setFareLowerBound(float fareLowerBound) {
        this.fareLowerBound = fareLowerBound;
    }

    private float fareUpperBound = 0.0f;

    public final float getFareUpperBound() {
        return fareUpperBound;
    }

    public final void setFareUpperBound(float fareUpperBound) {
        this.fareUpperBound = fareUpperBound;
    }

    private String currencySymbol;

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    private BookingStateEnum state;

    public final BookingStateEnum getState() {
        return state;
    }

    public final void setState(BookingStateEnum state) {
        this.state = state;
    }

    private String remarks;

    public final String getRemarks() {
        return remarks;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    private Boolean customerComplete;

    public final Boolean getCustomerComplete() {
        return customerComplete;
    }

    public final void setCustomerComplete(Boolean customerComplete) {
        this.customerComplete = customerComplete;
    }

    /**
     * BigDecimal keeps the tip's decimal value exact, as float or double would not; it is null
     * until set.
     */
    private BigDecimal tip;

    public final BigDecimal getTip() {
        return tip;
    }

    public final void setTip(BigDecimal tip) {
        this.tip = tip;
    }

    /**
     * Null until set or first read; after setDrivers(null), the next getDrivers call creates a
     * fresh empty list.
     */
    private List<Driver> drivers;

    // Never returns null; creates an empty list on first access.
    public final List<Driver> getDrivers() {
        if (drivers == null) {
            drivers = new ArrayList<>();
        }
        return drivers;
    }

    public final void setDrivers(List<Driver> drivers) {
        this.drivers = drivers;
    }

    /**
     * Marked transient, so Java serialization and Gson with default settings both skip it.
     */
    @Getter
    @Setter
    private transient Driver winner;

    /**
     * Has only a getter, and nothing in this class assigns it, so it stays null unless set
     * reflectively.
     */
    @Getter
    private DriverPlan driverPlan;

    @Getter
    @Setter
    private String priorityAllocation;


}
