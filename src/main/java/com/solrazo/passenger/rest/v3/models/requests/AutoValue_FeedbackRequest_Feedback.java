/*
 * Parcels a Feedback as the response list, then a flagged optional comment, then the type, and
 * CREATOR rebuilds it from the same sequence; reading must follow the writing order exactly or the
 * values shift.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import android.os.Parcel;

import java.util.List;

final class AutoValue_FeedbackRequest_Feedback extends $AutoValue_FeedbackRequest_Feedback {
  AutoValue_FeedbackRequest_Feedback(List<Integer> mcqResponses, String comment, String type) {
    super(mcqResponses, comment, type);
  }

  public static final Creator<AutoValue_FeedbackRequest_Feedback> CREATOR = new Creator<AutoValue_FeedbackRequest_Feedback>() {
    @Override
    public AutoValue_FeedbackRequest_Feedback createFromParcel(Parcel in) {
      // Reads in the same order as writeToParcel; a flag of 0 means a comment string follows,
      // while any other value means nothing was written, so the comment is null.
      return new AutoValue_FeedbackRequest_Feedback(
          in.readArrayList(Integer.class.getClassLoader()),
          (in.readInt() == 0) ? in.readString() : null,
          in.readString()
      );
    }

    @Override
    public AutoValue_FeedbackRequest_Feedback[] newArray(int size) {
      return new AutoValue_FeedbackRequest_Feedback[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.mcqResponses());
    // A leading 1 marks a missing comment, 0 a present one
    if(comment() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.comment());
    }
    // The type is written without a presence flag, because writeString itself records null.
    dest.writeString(this.type());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
