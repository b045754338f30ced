/*
 * Immutable feedback value holding a list of integer responses, an optional comment and a type
 * string, plus a Builder that sets fields one at a time and checks the required ones in build().
 * mcqResponses and type must be non-null. The constructor enforces this with NullPointerException,
 * and build() enforces it with a single IllegalStateException naming every missing property.
 * comment may be null, and equals and hashCode treat a null comment as equal only to another null
 * comment.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import java.util.List;

abstract class $$AutoValue_FeedbackRequest_Feedback extends FeedbackRequest.Feedback {

  private final List<Integer> mcqResponses;
  private final String comment;
  private final String type;

  $$AutoValue_FeedbackRequest_Feedback(
      List<Integer> mcqResponses,
      String comment,
      String type) {
    if (mcqResponses == null) {
      throw new NullPointerException("Null mcqResponses");
    }
    this.mcqResponses = mcqResponses;
    this.comment = comment;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  List<Integer> mcqResponses() {
    return mcqResponses;
  }

  @Override
  String comment() {
    return comment;
  }

  @Override
  String type() {
    return type;
  }

  @Override
  public String toString() {
    return "Feedback{"
        + "mcqResponses=" + mcqResponses + ", "
        + "comment=" + comment + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedbackRequest.Feedback) {
      FeedbackRequest.Feedback that = (FeedbackRequest.Feedback) o;
      return (this.mcqResponses.equals(that.mcqResponses()))
           && ((this.comment == null) ? (that.comment() == null) : this.comment.equals(that.comment()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing the
    // field's hash, so field order affects the result.
    h *= 1000003;
    h ^= this.mcqResponses.hashCode();
    h *= 1000003;
    // A null comment contributes 0, which keeps the hash consistent with equals, where two null
    // comments are equal.
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  static final class Builder extends FeedbackRequest.Feedback.Builder {
    private List<Integer> mcqResponses;
    private String comment;
    private String type;

    Builder() {
    }

    /**
     * Copies every field from an existing Feedback so a caller can change some of them and
     * rebuild.
     */
    Builder(FeedbackRequest.Feedback source) {
      mcqResponses = source.mcqResponses();
      comment = source.comment();
      type = source.type();
    }

    @Override
    public FeedbackRequest.Feedback.Builder setMcqResponses(List<Integer> mcqResponses) {
      this.mcqResponses = mcqResponses;
      return this;
    }

    @Override
    public FeedbackRequest.Feedback.Builder setComment(String comment) {
      this.comment = comment;
      return this;
    }

    @Override
    public FeedbackRequest.Feedback.Builder setType(String type) {
      this.type = type;
      return this;
    }

    @Override
    public FeedbackRequest.Feedback build() {
      // Collects the names of all unset required properties before failing; with neither set the
      // message is "Missing required properties: mcqResponses type". comment is optional and never
      // checked.
      String missing = "";
      if (mcqResponses == null) {
        missing += " mcqResponses";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FeedbackRequest_Feedback(
          this.mcqResponses,
          this.comment,
          this.type);
    }
  }

}
