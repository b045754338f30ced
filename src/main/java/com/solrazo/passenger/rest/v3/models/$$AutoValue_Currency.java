/*
 * Describes a currency by symbol, exponent and code; symbol and code must be non-null, while
 * exponent is an unchecked int.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Currency extends Currency {

  private final String symbol;

  private final int exponent;

  private final String code;

  /*package*/ $$AutoValue_Currency(
      String symbol,
      int exponent,
      String code) {
    if (symbol == null) {
      throw new NullPointerException("Null symbol");
    }
    this.symbol = symbol;
    // No range is enforced on exponent, so negative or large values are stored as given.
    this.exponent = exponent;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @Override
  public String symbol() {
    return symbol;
  }

  @Override
  public int exponent() {
    return exponent;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "Currency{"
        + "symbol=" + symbol + ", "
        + "exponent=" + exponent + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Currency) {
      Currency that = (Currency) o;
      // All three fields must match; strings compare by content and exponent by value.
      return (this.symbol.equals(that.symbol()))
           && (this.exponent == that.exponent())
           && (this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.symbol.hashCode();
    h *= 1000003;
    // The int exponent needs no hashing and is XOR-ed in directly between the two string hashes.
    h ^= this.exponent;
    h *= 1000003;
    h ^= this.code.hashCode();
    return h;
  }

}
