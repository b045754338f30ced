/*
 * Wraps a single cashless flag as a value object whose equality and hash depend on that flag
 * alone.
 */
package com.solrazo.passenger.rest.v3.models;

abstract class $$AutoValue_Payment extends Payment {

  private final boolean cashless;

  /*package*/ $$AutoValue_Payment(
      boolean cashless) {
    this.cashless = cashless;
  }

  @Override
  public boolean cashless() {
    return cashless;
  }

  @Override
  public String toString() {
    return "Payment{"
        + "cashless=" + cashless
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      return (this.cashless == that.cashless());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the hash is 1000003 XOR 1231 when cashless and 1000003 XOR 1237 otherwise.
    h ^= this.cashless ? 1231 : 1237;
    return h;
  }

}
