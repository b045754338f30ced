/*
 * Callback that takes one value and returns nothing.
 */
package com.solrazo.passenger.utils;

public interface Action<T> {
  void accept(T value);
}
