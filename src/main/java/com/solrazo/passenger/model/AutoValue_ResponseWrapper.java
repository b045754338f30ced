/*
 * Immutable ResponseWrapper value pairing an int maxAge with a data payload of type T, with
 * value-based equals, hashCode and toString. The constructor is private, so instances come only
 * from the nested Builder. build refuses to create an instance until both properties are set.
 */
package com.solrazo.passenger.model;

final class AutoValue_ResponseWrapper<T> extends ResponseWrapper<T> {

  private final int maxAge;

  private final T data;

  private AutoValue_ResponseWrapper(
      int maxAge,
      T data) {
    this.maxAge = maxAge;
    this.data = data;
  }

  @Override
  public int maxAge() {
    return maxAge;
  }

  @Override
  public T data() {
    return data;
  }

  @Override
  public String toString() {
    return "ResponseWrapper{"
        + "maxAge=" + maxAge + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseWrapper) {
      ResponseWrapper<?> that = (ResponseWrapper<?>) o;
      // data cannot be null here because build rejects it, so equals calls it directly. T's own
      // equals decides whether two payloads match.
      return (this.maxAge == that.maxAge())
           && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The multiply between the two fields makes the result depend on which field holds which
    // value, not just on their combination.
    h ^= maxAge;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

  static final class Builder<T> extends ResponseWrapper.Builder<T> {
    /**
     * Boxed Integer so that an unset maxAge is null and can be told apart from an explicit 0.
     */
    private Integer maxAge;
    private T data;
    Builder() {
    }
    Builder(ResponseWrapper<T> source) {
      this.maxAge = source.maxAge();
      this.data = source.data();
    }
    @Override
    public ResponseWrapper.Builder<T> setMaxAge(int maxAge) {
      this.maxAge = maxAge;
      return this;
    }
    @Override
    public ResponseWrapper.Builder<T> setData(T data) {
      this.data = data;
      return this;
    }
    @Override
    public ResponseWrapper<T> build() {
      // Every missing name is collected before throwing, e.g. a fresh builder gives "Missing
      // required properties: maxAge data".
      String missing = "";
      if (maxAge == null) {
        missing += " maxAge";
      }
      if (data == null) {
        missing += " data";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ResponseWrapper<T> (
          this.maxAge,
          this.data);
    }
  }

}
