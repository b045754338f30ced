/*
 * Holds one booking's status and its driver and car details so they can move between devices in
 * two forms. The first is a DataMap for the Wearable data layer, written by toDataMap and read by
 * the DataMap constructor. The second is a Parcel, written by writeToParcel and read by the Parcel
 * constructor through CREATOR. Each pair must agree: the DataMap pair on key names, the Parcel
 * pair on field order. The State enum travels as its name and is turned back into a constant with
 * valueOf.
 */
package com.zalnonia.passenger.library.model;

import android.os.Parcel;

import com.google.android.gms.wearable.DataMap;

import java.util.Date;

public class BookingState extends WearDataModel {

    public enum State {
        NO_BOOKING,
        ALLOCATING,
        ARRIVING,
        ARRIVED,
        ALLOCATED,
        COMPLETED,
        UNKNOWN
    }

    private final static String TAG = BookingState.class.getSimpleName();

    private long timestamp;
    private State state;
    private String driverName;
    private String driverImgUrl;
    private String carModel;
    private String carPlate;
    private String eta;
    private boolean etaRequest;
    private boolean allocatingUpdate;

    /**
     * These keys, plus the literal keys "timeStamp" and "eta", are shared by toDataMap and the
     * DataMap constructor; renaming a key on only one side means maps written by that side can no
     * longer be read back.
     */
    private String stateKey = "state";
    private String driverNameKey = "driverName";
    private String driverImgUrlKey = "driverImgUrl";
    private String carPlateKey = "carPlate";
    private String carModelKey = "carModel";
    private String isEtaRequestKey = "isEtaRequest";
    private String allocatingUpdateKey = "allocatingUpdate";

    public static final Creator<BookingState> CREATOR = new Creator<BookingState>() {
        @Override
        public BookingState createFromParcel(Parcel in) {
            return new BookingState(in);
        }

        @Override
        public BookingState[] newArray(int size) {
            return new BookingState[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a read without
     * the matching write shifts every later field.
     */
    public BookingState(Parcel in) {
        timestamp = in.readLong();
        // valueOf throws IllegalArgumentException for a name that matches no State constant.
        state = State.valueOf(in.readString());
        driverName = in.readString();
        driverImgUrl = in.readString();
        carModel = in.readString();
        carPlate = in.readString();
        eta = in.readString();
        // The booleans were written with writeValue as boxed Booleans, so they come back as
        // Boolean objects and are unboxed here.
        etaRequest = (Boolean) in.readValue(null);
        allocatingUpdate = (Boolean) in.readValue(null);
    }


    /**
     * A fresh state gets the current time in milliseconds, UNKNOWN as its state, empty strings for
     * the driver and car details, and "-" as the ETA placeholder.
     */
    public BookingState() {
        this.timestamp = new Date().getTime();
        this.state = State.UNKNOWN;
        this.driverName = "";
        this.driverImgUrl = "";
        this.carModel = "";
        this.carPlate = "";
        this.eta = "-";
        this.etaRequest = false;
        this.allocatingUpdate = false;
    }

    public BookingState(DataMap data) {
        // For a missing key, DataMap returns 0 for the timestamp, null for the strings and false
        // for the booleans; a missing state key passes null to valueOf, which throws.
        this.timestamp = data.getLong("timeStamp");
        this.state = State.valueOf(data.getString(stateKey));
        this.driverName = data.getString(driverNameKey);
        this.driverImgUrl = data.getString(driverImgUrlKey);
        this.carPlate = data.getString(carPlateKey);
        this.carModel = data.getString(carModelKey);
        this.eta = data.getString("eta");
        this.etaRequest = data.getBoolean(isEtaRequestKey);
        this.allocatingUpdate = data.getBoolean(allocatingUpdateKey);
    }


    public DataMap toDataMap() {
        DataMap data = new DataMap();
        data.putLong("timeStamp", this.timestamp);
        data.putString(driverNameKey, this.driverName);
        data.putString(driverImgUrlKey, this.driverImgUrl);
        data.putString(carPlateKey, this.carPlate);
        data.putString(carModelKey, this.carModel);
        data.putString("eta", this.eta);
        data.putString(stateKey, this.state.name());
        data.putBoolean(isEtaRequestKey, this.etaRequest);
        data.putBoolean(allocatingUpdateKey, this.allocatingUpdate);
        return data;
    }

    public boolean isEtaRequest() {
        return etaRequest;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverImgUrl(String driverImgUrl) {
        this.driverImgUrl = driverImgUrl;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setAllocatingUpdate(boolean allocatingUpdate) {
        this.allocatingUpdate = allocatingUpdate;
    }

    /**
     * The order of these writes is the format the Parcel constructor expects. A new field must be
     * written here and read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeString(this.state.name());
        dest.writeString(this.driverName);
        dest.writeString(this.driverImgUrl);
        dest.writeString(this.carModel);
        dest.writeString(this.carPlate);
        dest.writeString(this.eta);
        dest.writeValue(this.etaRequest);
        dest.writeValue(this.allocatingUpdate);
    }

    public String toString() {
        return "mBookingState= " + this.state +
                ", mDriverName= " + this.driverName +
                ", mDriverUrl= " + this.driverImgUrl +
                ", mCarModel= " + this.carModel +
                ", mCarPlate= " + this.carPlate +
                ", mEta= " + this.eta +
                ", mTimeStamp= " + this.timestamp +
                ", mIsEtaRequest= " + this.etaRequest +
                ", mIsAllocatingUpdate= " + this.allocatingUpdate;
    }
}
