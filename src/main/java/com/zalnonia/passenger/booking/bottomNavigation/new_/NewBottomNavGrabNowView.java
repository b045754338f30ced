/*
 * Contract for a view that sets up its grab-now button.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

public interface NewBottomNavGrabNowView {
  void setupGrabNowButton(boolean focused);
}
