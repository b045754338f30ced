/*
 * Makes FeedbackRequest an Android Parcelable: writeToParcel writes its single Feedback as a
 * nested parcelable, and CREATOR reads it back in the same way to rebuild the request.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import android.os.Parcel;

final class AutoValue_FeedbackRequest extends $AutoValue_FeedbackRequest {
  AutoValue_FeedbackRequest(Feedback feedback) {
    super(feedback);
  }

  public static final Creator<AutoValue_FeedbackRequest> CREATOR = new Creator<AutoValue_FeedbackRequest>() {
    @Override
    public AutoValue_FeedbackRequest createFromParcel(Parcel in) {
      // The Feedback class loader lets readParcelable locate the nested type when it rebuilds the
      // value.
      return new AutoValue_FeedbackRequest(
          (FeedbackRequest.Feedback) in.readParcelable(FeedbackRequest.Feedback.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_FeedbackRequest[] newArray(int size) {
      return new AutoValue_FeedbackRequest[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(
        this.feedback(),
        flags
    );
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
