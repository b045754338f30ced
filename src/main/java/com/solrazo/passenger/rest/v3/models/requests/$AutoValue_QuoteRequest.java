/*
 * Immutable quote request holding a list of service integers, an optional Advanced value and a
 * list of Place stops, with value-based equals, hashCode and toString and a Builder. services and
 * itinerary are required. The constructor throws NullPointerException if either is null, and
 * build() throws IllegalStateException listing every missing one. advance may be null.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Place;

import java.util.List;

abstract class $AutoValue_QuoteRequest extends QuoteRequest {

  private final List<Integer> services;
  private final Advanced advance;
  private final List<Place> itinerary;

  $AutoValue_QuoteRequest(
      List<Integer> services,
      Advanced advance,
      List<Place> itinerary) {
    if (services == null) {
      throw new NullPointerException("Null services");
    }
    this.services = services;
    // advance is not checked, so it is the one field that can be null.
    this.advance = advance;
    if (itinerary == null) {
      throw new NullPointerException("Null itinerary");
    }
    this.itinerary = itinerary;
  }

  @Override
  public List<Integer> services() {
    return services;
  }

  @Override
  public Advanced advance() {
    return advance;
  }

  @Override
  public List<Place> itinerary() {
    return itinerary;
  }

  @Override
  public String toString() {
    return "QuoteRequest{"
        + "services=" + services + ", "
        + "advance=" + advance + ", "
        + "itinerary=" + itinerary
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any QuoteRequest compares equal if its accessors return equal values; the list fields use
    // List.equals, which compares elements in order.
    if (o instanceof QuoteRequest) {
      QuoteRequest that = (QuoteRequest) o;
      return (this.services.equals(that.services()))
           && ((this.advance == null) ? (that.advance() == null) : this.advance.equals(that.advance()))
           && (this.itinerary.equals(that.itinerary()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Fields are mixed in declared order, so changing that order would change every hash.
    h *= 1000003;
    h ^= this.services.hashCode();
    h *= 1000003;
    // A null advance hashes as 0, so two requests with a null advance and equal lists share a
    // hash, matching equals.
    h ^= (advance == null) ? 0 : this.advance.hashCode();
    h *= 1000003;
    h ^= this.itinerary.hashCode();
    return h;
  }

  static final class Builder extends QuoteRequest.Builder {
    private List<Integer> services;
    private Advanced advance;
    private List<Place> itinerary;

    Builder() {
    }

    /**
     * Copies all three fields from an existing request so it can be edited and rebuilt.
     */
    Builder(QuoteRequest source) {
      services = source.services();
      advance = source.advance();
      itinerary = source.itinerary();
    }

    @Override
    public QuoteRequest.Builder setServices(List<Integer> services) {
      this.services = services;
      return this;
    }

    @Override
    public QuoteRequest.Builder setAdvance(Advanced advance) {
      this.advance = advance;
      return this;
    }

    @Override
    public QuoteRequest.Builder setItinerary(List<Place> itinerary) {
      this.itinerary = itinerary;
      return this;
    }

    @Override
    public QuoteRequest build() {
      // For example, with only advance set, the message is "Missing required properties: services
      // itinerary".
      String missing = "";
      if (services == null) {
        missing += " services";
      }
      if (itinerary == null) {
        missing += " itinerary";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_QuoteRequest(
          this.services,
          this.advance,
          this.itinerary);
    }
  }

}
