/*
 * Holds an immutable pair of a feature section and a list of task strings, rejecting null for
 * either at construction. toString, equals and hashCode all use the same two fields, so two
 * instances with equal contents compare equal and hash alike.
 */
package com.solrazo.passenger.model.appstart;

import java.util.List;

abstract class $AutoValue_AppFeatureResponse extends AppFeatureResponse {

  private final AppStartFeatureResponse features;

  private final List<String> tasks;

  /**
   * The null checks run in parameter order, so if both arguments are null the exception message
   * names features and no object is built.
   */
  $AutoValue_AppFeatureResponse(
    AppStartFeatureResponse features,
    List<String> tasks) {
    if (features == null) {
      throw new NullPointerException("Null features");
    }
    this.features = features;
    if (tasks == null) {
      throw new NullPointerException("Null tasks");
    }
    this.tasks = tasks;
  }

  @Override
  public AppStartFeatureResponse features() {
    return features;
  }

  @Override
  public List<String> tasks() {
    return tasks;
  }

  @Override
  public String toString() {
    return "AppFeatureResponse{"
        + "features=" + features
        + ", tasks=" + tasks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppFeatureResponse) {
      AppFeatureResponse that = (AppFeatureResponse) o;
      return (this.features.equals(that.features()))
           && (this.tasks.equals(that.tasks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.features.hashCode();
    h *= 1000003;
    h ^= this.tasks.hashCode();
    return h;
  }
}
