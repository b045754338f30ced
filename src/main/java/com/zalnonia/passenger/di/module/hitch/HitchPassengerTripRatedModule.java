/*
 * Stores the trip-rated view and Rx binder given at construction; the package-private getters are
 * read by the IRxBinder and view provider factories, which return these same objects each time.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedContact;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchPassengerTripRatedModule {
  private HitchPassengerTripRatedContact.View view;
  private IRxBinder rxBinder;

  public HitchPassengerTripRatedModule(HitchPassengerTripRatedContact.View view, IRxBinder rxBinder) {
    this.view = view;
    this.rxBinder = rxBinder;
  }

  HitchPassengerTripRatedContact.View getView() {
    return view;
  }

  IRxBinder getRxBinder() {
    return rxBinder;
  }
}
