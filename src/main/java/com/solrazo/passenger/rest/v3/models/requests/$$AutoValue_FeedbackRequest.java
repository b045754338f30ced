/*
 * Immutable holder for one non-null Feedback value, with value-based toString, equals and
 * hashCode; the constructor throws NullPointerException on null, so feedback() never returns null.
 */
package com.solrazo.passenger.rest.v3.models.requests;

abstract class $$AutoValue_FeedbackRequest extends FeedbackRequest {

  private final FeedbackRequest.Feedback feedback;

  $$AutoValue_FeedbackRequest(
      FeedbackRequest.Feedback feedback) {
    if (feedback == null) {
      throw new NullPointerException("Null feedback");
    }
    this.feedback = feedback;
  }

  @Override
  FeedbackRequest.Feedback feedback() {
    return feedback;
  }

  @Override
  public String toString() {
    return "FeedbackRequest{"
        + "feedback=" + feedback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any FeedbackRequest, not only this class, by comparing through the feedback()
    // accessor.
    if (o instanceof FeedbackRequest) {
      FeedbackRequest that = (FeedbackRequest) o;
      return (this.feedback.equals(that.feedback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With one field, the hash is 1000003 XOR feedback.hashCode().
    h *= 1000003;
    h ^= this.feedback.hashCode();
    return h;
  }

}
