/*
 * Makes PairingDriverInfo parcelable by writing driver, then vehicle as nested Parcelables, which
 * CREATOR reads back in that same order using each type's class loader to build a new instance;
 * the driver key set on the base class is not written and is lost across a parcel.
 */
package com.solrazo.passenger.rest.model.grabnow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Vehicle;

final class AutoValue_PairingDriverInfo
  extends $AutoValue_PairingDriverInfo
{
  public static final Parcelable.Creator<AutoValue_PairingDriverInfo> CREATOR = new Parcelable.Creator<AutoValue_PairingDriverInfo>()
  {
    public AutoValue_PairingDriverInfo createFromParcel(Parcel in)
    {
      return new AutoValue_PairingDriverInfo((Driver)in.readParcelable(Driver.class.getClassLoader()), (Vehicle)in.readParcelable(Vehicle.class.getClassLoader()));
    }
    
    public AutoValue_PairingDriverInfo[] newArray(int size)
    {
      return new AutoValue_PairingDriverInfo[size];
    }
  };
  
  AutoValue_PairingDriverInfo(Driver driver, Vehicle vehicle)
  {
    super(driver, vehicle);
  }
  
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeParcelable(driver(), flags);
    dest.writeParcelable(vehicle(), flags);
  }
  
  public int describeContents()
  {
    return 0;
  }
}
