/*
 * Declares a Parcelable driver-and-vehicle pair read through abstract accessors, plus a mutable
 * driver key kept apart from them; typeAdapter gives Gson the adapter that builds
 * AutoValue_PairingDriverInfo instances.
 */
package com.solrazo.passenger.rest.model.grabnow.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Vehicle;

public abstract class PairingDriverInfo
  implements Parcelable
{
  private String mDriverKey;
  
  public abstract Driver driver();
  
  public void setDriverKey(String driverKey)
  {
    this.mDriverKey = driverKey;
  }
  
  public String getDriverKey()
  {
    return this.mDriverKey;
  }
  
  public abstract Vehicle vehicle();
  
  public static TypeAdapter<PairingDriverInfo> typeAdapter(Gson gson)
  {
    return new AutoValue_PairingDriverInfo.GsonTypeAdapter(gson);
  }
}
