/*
 * Holds a service id and its quote signature as an immutable value. A null signature is refused
 * when the object is built, so equals and hashCode can call methods on it without checks.
 */
package com.solrazo.passenger.rest.v3.models;

/**
 * Service has no Gson adapter of its own, so Gson writes this class reflectively: the JSON keys are
 * the field names serviceId and quoteSignature.
 */
final class AutoValue_Service extends Service {

  private final int serviceId;

  private final String quoteSignature;

  AutoValue_Service(
      int serviceId,
      String quoteSignature) {
    this.serviceId = serviceId;
    // Refusing null here is what lets equals and hashCode dereference quoteSignature freely.
    if (quoteSignature == null) {
      throw new NullPointerException("Null quoteSignature");
    }
    this.quoteSignature = quoteSignature;
  }

  @Override
  int serviceId() {
    return serviceId;
  }

  @Override
  String quoteSignature() {
    return quoteSignature;
  }

  @Override
  public String toString() {
    return "Service{"
        + "serviceId=" + serviceId + ", "
        + "quoteSignature=" + quoteSignature
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Service) {
      Service that = (Service) o;
      // Compares through the accessors of any Service, so equality rests on the two values, not on
      // the concrete class.
      return (this.serviceId == that.serviceId())
           && (this.quoteSignature.equals(that.quoteSignature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds both fields into the hash by multiply and XOR, the same fields equals compares, so
    // equal services hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.serviceId;
    h *= 1000003;
    h ^= this.quoteSignature.hashCode();
    return h;
  }

}
