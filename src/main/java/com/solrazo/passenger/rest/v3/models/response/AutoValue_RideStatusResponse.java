/*
 * Parcels a RideStatusResponse as its status name, its candidate list and its tracker, and
 * rebuilds it from a Parcel in that same order.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Tracker;

import java.util.List;

final class AutoValue_RideStatusResponse extends $AutoValue_RideStatusResponse {
  public static final Parcelable.Creator<AutoValue_RideStatusResponse> CREATOR
      = new Parcelable.Creator<AutoValue_RideStatusResponse>() {
          @Override
          public AutoValue_RideStatusResponse createFromParcel(Parcel in) {
            return new AutoValue_RideStatusResponse(
                RideStatus.valueOf(in.readString()), 
                in.readArrayList(Candidate.class.getClassLoader()), 
                (Tracker) in.readParcelable(Tracker.class.getClassLoader())
            );
          }

          @Override
          public AutoValue_RideStatusResponse[] newArray(int size) {
            return new AutoValue_RideStatusResponse[size];
          }
      };

  AutoValue_RideStatusResponse(
      RideStatus status, 
      List<Candidate> candidates, 
      Tracker tracker) {
    super(
        status, 
        candidates, 
        tracker);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(status().name());
    dest.writeList(candidates());
    // Passing flags through lets the tracker follow the caller's write options.
    dest.writeParcelable(tracker(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
