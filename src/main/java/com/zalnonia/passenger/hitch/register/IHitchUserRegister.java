/*
 * Lets the on-boarding host tell a page it is shown and advance it.
 */
package com.zalnonia.passenger.hitch.register;

public interface IHitchUserRegister {
  void onPageShown();
  void goToNextPage();
}
