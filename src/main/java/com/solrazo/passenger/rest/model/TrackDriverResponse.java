/*
 * Carries a driver-tracking reply: the driver and plan objects, driver and vehicle details, a
 * timestamped position with accuracy and bearing, rating, candidate state and cashless payment
 * methods. Only the driver and the vehicle case number have setters. Whether the driver is still
 * dropping off an earlier passenger is derived from whether previous drop-off coordinates are
 * present.
 */
package com.solrazo.passenger.rest.model;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.DriverStateEnum;

public class TrackDriverResponse extends DefaultResponse {
    private Driver driver;
    private DriverPlan driverPlan;
    private String id;
    private String name;
    private String personalPhoneNumber;
    private String vehiclePlateNumber;
    private String vehicleCaseNumber;
    private String taxiTypeId;
    private String taxiTypeName;
    private long time;
    private double latitude;
    private double longitude;
    private double accuracy;
    private double bearing;
    private String fleetName;
    /**
     * Boxed, so getRating can return null when no rating was set.
     */
    private Float rating;
    private DriverStateEnum candidateState;
    private String vehicleModel;
    private boolean isDroppingPreviousPax;
    private LatLng previousDropoffCoordinates;
    private String[] cashlessPaymentMethod;

    public TrackDriverResponse() {
    }

    public final Driver getDriver() {
        return driver;
    }

    public final void setDriver(Driver driver) {
        this.driver = driver;
    }

    public DriverPlan getDriverPlan() {
        return driverPlan;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPersonalPhoneNumber() {
        return personalPhoneNumber;
    }

    public String getVehiclePlateNumber() {
        return vehiclePlateNumber;
    }

    public String getVehicleCaseNumber() {
        return vehicleCaseNumber;
    }

    public void setVehicleCaseNumber(String vehicleCaseNumber) {
        this.vehicleCaseNumber = vehicleCaseNumber;
    }

    public String getTaxiTypeId() {
        return taxiTypeId;
    }

    public String getTaxiTypeName() {
        return taxiTypeName;
    }

    public long getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getBearing() {
        return bearing;
    }

    public String getFleetName() {
        return fleetName;
    }

    public Float getRating() {
        return rating;
    }

    public DriverStateEnum getCandidateState() {
        return candidateState;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * response.
     */
    public String[] getCashlessPaymentMethod() {
        return cashlessPaymentMethod;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public LatLng getPreviousDropoffCoordinates() {
        return previousDropoffCoordinates;
    }

    /**
     * True exactly when previous drop-off coordinates are present, so
     * getPreviousDropoffCoordinates is non-null whenever this returns true.
     */
    public boolean isDroppingPreviousPax() {
        return previousDropoffCoordinates != null;
    }
}
