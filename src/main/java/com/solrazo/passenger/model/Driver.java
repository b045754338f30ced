/*
 * Gathers driver details from several server and local sources into one object the screens can
 * hold and pass between components. Each createFrom overload fills only the fields its source has
 * and leaves the rest null, so readers must allow for nulls that depend on the source: the booking
 * form has no position, and the v3 form has no id. The Parcel constructor and writeToParcel share
 * one field order, and CREATOR rebuilds a driver through that constructor. DriverComparable ranks
 * drivers by their state alone.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.rest.model.TrackDriverResponse;
import com.solrazo.passenger.rest.v3.models.Coordinates;
import com.solrazo.passenger.rest.v3.models.Tracker;
import com.solrazo.passenger.rest.v3.models.Vehicle;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;

import java.util.Comparator;

/**
 * The driver of a booking as the screens show it: who, which vehicle, where and in which state.
 * Read from the locate answer (one entry per candidate driver), or made from a tracking answer, a
 * v3 ride with its status, or the driver details a booking keeps.
 */
public class Driver implements Parcelable {

    private String id;

    private String name;

    private String imageUrl;

    private String personalPhoneNumber;

    private String virtualPhoneNumber;

    private String fleetName;

    private String vehiclePlateNumber;

    private String vehicleModel;

    private String vehicleCaseNumber;

    private String taxiTypeId;

    /**
     * Boxed so that an unknown position stays null instead of reading as 0. getLatLng depends on
     * this.
     */
    private Double latitude;

    private Double longitude;

    private Float rating;

    /**
     * Null when the source gives no state. createFrom(Booking) never sets it, and the v3 factory
     * sets it only when a tracker is present.
     */
    private DriverStateEnum state;

    private String[] cashlessPaymentMethod;

    /**
     * Leaves every field null. The factories fill in the ones their source provides.
     */
    public Driver() {
    }

    /**
     * The tracking answer carries the driver's fields flat, and the candidate state as state.
     */
    public static Driver createFrom(TrackDriverResponse response, String bookingId) {
        // imageUrl and virtualPhoneNumber are not read from this response and stay null.
        Driver driver = new Driver();
        driver.id = response.getId();
        driver.name = response.getName();
        driver.personalPhoneNumber = response.getPersonalPhoneNumber();
        driver.fleetName = response.getFleetName();
        driver.vehiclePlateNumber = response.getVehiclePlateNumber();
        driver.vehicleModel = response.getVehicleModel();
        driver.vehicleCaseNumber = response.getVehicleCaseNumber();
        driver.taxiTypeId = response.getTaxiTypeId();
        driver.latitude = response.getLatitude();
        driver.longitude = response.getLongitude();
        driver.rating = response.getRating();
        driver.state = response.getCandidateState();
        driver.cashlessPaymentMethod = response.getCashlessPaymentMethod();
        return driver;
    }

    /**
     * A v3 ride names the driver, vehicle and fleet; its status gives where the driver is and,
     * from the current step of the journey, whether the driver is picking up or dropping off.
     * Parts the server has not sent yet stay null.
     */
    public static Driver createFrom(RideResponse ride, RideStatusResponse status) {
        // Either argument may be null. id, taxiTypeId, virtualPhoneNumber and
        // cashlessPaymentMethod are never set here. The driver, vehicle and fleet are each checked
        // on their own, so a ride with a vehicle but no driver still fills the plate number.
        Driver driver = new Driver();
        if (ride != null) {
            com.solrazo.passenger.rest.v3.models.Driver rideDriver = ride.driver();
            if (rideDriver != null) {
                driver.name = rideDriver.name();
                driver.imageUrl = rideDriver.imageURL();
                driver.personalPhoneNumber = rideDriver.phoneNumber();
                driver.rating = rideDriver.rating();
            }
            Vehicle vehicle = ride.vehicle();
            if (vehicle != null) {
                driver.vehiclePlateNumber = vehicle.plateNumber();
                driver.vehicleModel = vehicle.model();
                driver.vehicleCaseNumber = vehicle.caseNumber();
            }
            if (ride.fleet() != null) {
                driver.fleetName = ride.fleet().name();
            }
        }
        // One check covers both a missing status and a status that has no tracker yet.
        Tracker tracker = status == null ? null : status.tracker();
        if (tracker != null) {
            Coordinates coordinates = tracker.coordinates();
            if (coordinates != null) {
                driver.latitude = coordinates.latitude();
                driver.longitude = coordinates.longitude();
            }
            // The state is taken from the tracker even when it carries no coordinates, so a driver
            // can have a state but no position.
            driver.state = DriverStateEnum.getDriverState(tracker.getCurrentJourneyState());
        }
        return driver;
    }

    /**
     * From the driver details stored with a booking; there is no location or state in them.
     */
    public static Driver createFrom(Booking booking) {
        // booking must not be null. Besides the location and state, rating and taxiTypeId also
        // stay null.
        Driver driver = new Driver();
        driver.id = booking.getDriverId();
        driver.name = booking.getDriverName();
        driver.imageUrl = booking.getDriverImageUrl();
        driver.personalPhoneNumber = booking.getDriverPhoneNum();
        driver.virtualPhoneNumber = booking.getDriverVirtualPhoneNumber();
        driver.fleetName = booking.getDriverFleetName();
        driver.vehiclePlateNumber = booking.getDriverPlateNum();
        driver.vehicleModel = booking.getDriverVehicleModel();
        driver.vehicleCaseNumber = booking.getDriverVehicleCaseNumber();
        driver.cashlessPaymentMethod = booking.getDriverCashlessPaymentMethod();
        return driver;
    }

    /**
     * Null until both coordinates are known.
     */
    public LatLng getLatLng() {
        // For example, latitude 1.3 with a null longitude gives null, not a point on the equator.
        return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPersonalPhoneNumber() {
        return personalPhoneNumber;
    }

    public void setPersonalPhoneNumber(String personalPhoneNumber) {
        this.personalPhoneNumber = personalPhoneNumber;
    }

    public String getVirtualPhoneNumber() {
        return virtualPhoneNumber;
    }

    public void setVirtualPhoneNumber(String virtualPhoneNumber) {
        this.virtualPhoneNumber = virtualPhoneNumber;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public String getVehiclePlateNumber() {
        return vehiclePlateNumber;
    }

    public void setVehiclePlateNumber(String vehiclePlateNumber) {
        this.vehiclePlateNumber = vehiclePlateNumber;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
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

    public void setTaxiTypeId(String taxiTypeId) {
        this.taxiTypeId = taxiTypeId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Float getRating() {
        return rating;
    }

    public DriverStateEnum getState() {
        return state;
    }

    public String[] getCashlessPaymentMethod() {
        return cashlessPaymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the reads in Driver(Parcel). writeValue writes a type
     * tag before each boxed number, so null coordinates and a null rating survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(personalPhoneNumber);
        dest.writeString(virtualPhoneNumber);
        dest.writeString(fleetName);
        dest.writeString(vehiclePlateNumber);
        dest.writeString(vehicleModel);
        dest.writeString(vehicleCaseNumber);
        dest.writeString(taxiTypeId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(rating);
        // The state travels as its constant name. Null is written as a null string, which the
        // reader turns back into a null state.
        dest.writeString(state == null ? null : state.name());
        dest.writeStringArray(cashlessPaymentMethod);
    }

    protected Driver(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        personalPhoneNumber = in.readString();
        virtualPhoneNumber = in.readString();
        fleetName = in.readString();
        vehiclePlateNumber = in.readString();
        vehicleModel = in.readString();
        vehicleCaseNumber = in.readString();
        taxiTypeId = in.readString();
        // readValue returns the boxed value that was written, or null, and the cast restores its
        // type.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        rating = (Float) in.readValue(Float.class.getClassLoader());
        String stateName = in.readString();
        // valueOf throws if the name is not a constant of DriverStateEnum, so renaming a constant
        // breaks reading parcels written with the old name.
        state = stateName == null ? null : DriverStateEnum.valueOf(stateName);
        // A null array written by writeStringArray comes back as null.
        cashlessPaymentMethod = in.createStringArray();
    }

    /**
     * Android finds this field by name to rebuild drivers from a Parcel.
     */
    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel source) {
            return new Driver(source);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };

    /**
     * Orders the candidates of a booking for display: drivers assigned to it first, then drivers
     * that bid, then everyone else (a driver with no state among them). The sort is stable, so
     * drivers of one rank keep the server's order.
     */
    public static class DriverComparable implements Comparator<Driver> {

        /**
         * Ranks fall between 0 and 2, so the subtraction cannot overflow. For example, AWARDED
         * against BID gives 0 - 1 = -1, which puts the awarded driver first.
         */
        @Override
        public int compare(Driver lhs, Driver rhs) {
            return rank(lhs.getState()) - rank(rhs.getState());
        }

        /**
         * Returns 0 for assigned and later states, 1 for BID and 2 for everything else, including
         * null.
         */
        private static int rank(DriverStateEnum state) {
            if (state == null) {
                return 2;
            }
            // Any constant not listed here, for example one added to DriverStateEnum later, falls
            // to the default branch and sorts with the drivers that have no state.
            switch (state) {
                case READY:
                case READY_ADVANCE:
                case AWARDED:
                case ADVANCE_AWARDED:
                case ADVANCEAWARDED:
                case PICKING_UP:
                case DROPPING_OFF:
                case COMPLETED:
                    return 0;
                case BID:
                    return 1;
                default:
                    return 2;
            }
        }
    }
}
