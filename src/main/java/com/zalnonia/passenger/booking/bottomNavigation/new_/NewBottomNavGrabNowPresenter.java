/*
 * Contract for enabling, querying and handling clicks on grab-now.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

public interface NewBottomNavGrabNowPresenter {
  boolean setGrabNowEnabled(boolean status);

  boolean isGrabNowAvailable();

  void onGrabNowClicked();
}
