/*
 * Rebuilds a RideResponse from an Android Parcel and writes it back out, so ride data can cross
 * process or component boundaries. A Parcel carries no field names, so writeToParcel and
 * createFromParcel must visit the thirteen properties in the same order and with matching types.
 * The constructor only passes the values to the generated superclass.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.Payment;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Reward;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Vehicle;

import java.util.List;

final class AutoValue_RideResponse extends $AutoValue_RideResponse {
  /**
   * Android finds this creator through the public static CREATOR field when unparcelling, so its
   * name and visibility must stay as they are.
   */
  public static final Parcelable.Creator<AutoValue_RideResponse> CREATOR
      = new Parcelable.Creator<AutoValue_RideResponse>() {
    @Override
    public AutoValue_RideResponse createFromParcel(Parcel in) {
      // Each read mirrors one write in writeToParcel. The status comes back from its enum constant
      // name, so a name that RideStatus does not declare makes valueOf throw
      // IllegalArgumentException.
      return new AutoValue_RideResponse(
          in.readString(), 
          in.readString(), 
          RideStatus.valueOf(in.readString()), 
          in.readArrayList(RideResponse.Quotes.class.getClassLoader()), 
          in.readArrayList(Place.class.getClassLoader()), 
          (Advanced) in.readParcelable(Advanced.class.getClassLoader()), 
          (Driver) in.readParcelable(Driver.class.getClassLoader()), 
          (Vehicle) in.readParcelable(Vehicle.class.getClassLoader()), 
          (RideResponse.Fleet) in.readParcelable(RideResponse.Fleet.class.getClassLoader()), 
          (Reward) in.readParcelable(Reward.class.getClassLoader()), 
          (RideResponse.Allocation) in.readParcelable(RideResponse.Allocation.class.getClassLoader()), 
          (Payment) in.readParcelable(Payment.class.getClassLoader()), 
          (Expense) in.readParcelable(Expense.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_RideResponse[] newArray(int size) {
      return new AutoValue_RideResponse[size];
    }
  };

  AutoValue_RideResponse(
      String code, 
      String requestedAt, 
      RideStatus status, 
      List<RideResponse.Quotes> quotes, 
      List<Place> itinerary, 
      Advanced advanced, 
      Driver driver, 
      Vehicle vehicle, 
      RideResponse.Fleet fleet, 
      Reward reward, 
      RideResponse.Allocation allocation, 
      Payment payment, 
      Expense expense) {
    super(
        code, 
        requestedAt, 
        status, 
        quotes, 
        itinerary, 
        advanced, 
        driver, 
        vehicle, 
        fleet, 
        reward, 
        allocation, 
        payment, 
        expense);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(code());
    dest.writeString(requestedAt());
    // Status is written as its constant name, not its ordinal, so reordering RideStatus constants
    // does not change what is read back. A null status would throw here.
    dest.writeString(status().name());
    // writeList records each element's type, so every quote and place must be a type Parcel can
    // write, such as their Parcelable implementations.
    dest.writeList(quotes());
    dest.writeList(itinerary());
    dest.writeParcelable(advanced(), flags);
    dest.writeParcelable(driver(), flags);
    dest.writeParcelable(vehicle(), flags);
    dest.writeParcelable(fleet(), flags);
    dest.writeParcelable(reward(), flags);
    dest.writeParcelable(allocation(), flags);
    dest.writeParcelable(payment(), flags);
    dest.writeParcelable(expense(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
