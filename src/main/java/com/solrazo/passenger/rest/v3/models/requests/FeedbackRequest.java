/*
 * Declares a feedback request that wraps one Feedback, both of them Parcelable, with static
 * factories for instances, builders and Gson adapters. The accessors are package-private, so only
 * this package reads the fields directly; other code builds a Feedback with its Builder and wraps
 * it through create.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class FeedbackRequest implements Parcelable {

  abstract Feedback feedback();

  /**
   * Wraps the given Feedback as it is; the parcel form of the result writes it as a nested
   * parcelable.
   */
  public static FeedbackRequest create(Feedback feedback) {
    return new AutoValue_FeedbackRequest(feedback);
  }

  public static TypeAdapter<FeedbackRequest> typeAdapter(Gson gson) {
    return new $AutoValue_FeedbackRequest.GsonTypeAdapter(gson);
  }

  public abstract static class Feedback implements Parcelable {

    abstract String type();
    abstract List<Integer> mcqResponses();
    abstract String comment();

    public static Builder builder() {
      return new $$AutoValue_FeedbackRequest_Feedback.Builder();
    }

    public static TypeAdapter<Feedback> typeAdapter(Gson gson) {
      return new $AutoValue_FeedbackRequest_Feedback.GsonTypeAdapter(gson);
    }

    /**
     * Each setter returns the builder so calls can be chained, and build() yields the Feedback.
     */
    public abstract static class Builder {
      public abstract Builder setType(String type);
      public abstract Builder setMcqResponses(List<Integer> mcqResponses);
      public abstract Builder setComment(String comment);
      public abstract Feedback build();
    }

  }

}
