/*
 * Holds a booking's route as one pickup point plus a multi-stop drop-off container, while
 * subclasses supply payment, vehicle type, pickup time, notes and code. getItinerary returns the
 * pickup first and then every drop-off in order. The single drop-off accessors read and write slot
 * 0 of that same container. Both points go into a Parcel in a fixed order, and the Parcel
 * constructor must read them back in that order.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBooking implements Parcelable {

    private PointOfInterest mPickup;
    /**
     * Marked transient, so Java serialization and Gson's default settings leave it out, but
     * writeToParcel still writes it explicitly.
     */
    private transient MultiPoi mMultiDropOff;

    public abstract String getPaymentTypeId();

    public abstract String getTaxiTypeId();

    public abstract long getPickUpTimeInMillis();

    public abstract String getNotes();

    public abstract String getCode();

    public BaseBooking() {
        // Starts with an empty drop-off list so dropOffs() can be called without a null check;
        // this only holds while setMultiDropOff is never given null.
        mMultiDropOff = MultiPoi.builder().setDropOffs(new ArrayList<PointOfInterest>(3)).build();
    }

    public List<PointOfInterest> getItinerary() {
        List<PointOfInterest> itinerary = new ArrayList<>();
        // The pickup is added even when null, so index 0 of the itinerary is always the pickup
        // slot.
        itinerary.add(mPickup);
        itinerary.addAll(mMultiDropOff.dropOffs());
        return itinerary;
    }

    @Deprecated
    public PointOfInterest getPickUp() {
        // Returns null both when no pickup is set and when PointOfInterest.isEmpty reports it
        // empty.
        return PointOfInterest.isEmpty(mPickup) ? null : mPickup;
    }

    public void setPickup(PointOfInterest pickup) {
        mPickup = pickup;
    }

    public void setMultiDropOff(MultiPoi multiDropOff) {
        mMultiDropOff = multiDropOff;
    }

    public MultiPoi getMultiDropOff(){
        return mMultiDropOff;
    }

    public PointOfInterest getLastDropOff(){
        // With three drop-offs this returns index 2; with none it returns null.
        return mMultiDropOff.dropOffs().size() > 0 ? mMultiDropOff.dropOffs().get(mMultiDropOff.dropOffs().size() - 1) : null;
    }

    public void setPickUp(PointOfInterest pickUp) {
        mPickup = pickUp;
    }

    @Deprecated
    public PointOfInterest getDropOff() {
        return getMultiDropOff().getPoi(0);
    }

    @Deprecated
    public void setDropOff(PointOfInterest dropOff) {
        mMultiDropOff.setPoi(0, dropOff);
    }

    public int getDropOffsCount(){
        return mMultiDropOff.dropOffs().size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mPickup, flags);
        // The Parcel constructor reads these back in this same order.
        dest.writeParcelable(this.mMultiDropOff, flags);
    }

    BaseBooking(Parcel in) {
        this.mPickup = in.readParcelable(PointOfInterest.class.getClassLoader());
        this.mMultiDropOff = in.readParcelable(MultiPoi.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means instances of two different subclasses are never equal, even
        // with the same points; subclass fields are not compared.
        if (o == null || getClass() != o.getClass()) return false;

        BaseBooking baseBooking = (BaseBooking) o;

        if (mPickup != null ? !mPickup.equals(baseBooking.mPickup) : baseBooking.mPickup != null) return false;
        return mMultiDropOff != null ? mMultiDropOff.equals(baseBooking.mMultiDropOff) : baseBooking.mMultiDropOff == null;

    }

    @Override
    public int hashCode() {
        int result = mPickup != null ? mPickup.hashCode() : 0;
        result = 31 * result + (mMultiDropOff != null ? mMultiDropOff.hashCode() : 0);
        return result;
    }

    public void copy(BaseBooking baseBooking) {
        // Copies references, not values, so both bookings then share one pickup and one MultiPoi,
        // and a change made through either one shows in both.
        baseBooking.mPickup = mPickup;
        baseBooking.mMultiDropOff = mMultiDropOff;
    }
}
