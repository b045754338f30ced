/*
 * Supplies SendBookingStateReply with a WearGetRide through its setter. It runs from the reply's
 * constructor via a WearGetRideModule built with the reply as both listeners.
 */
package com.zalnonia.passenger.wear;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendBookingStateReply_MembersInjector implements MembersInjector<SendBookingStateReply> {
  private final Provider<WearGetRide> wearGetRideProvider;

  public SendBookingStateReply_MembersInjector(Provider<WearGetRide> wearGetRideProvider) {  
    assert wearGetRideProvider != null;
    this.wearGetRideProvider = wearGetRideProvider;
  }

  public static MembersInjector<SendBookingStateReply> create(Provider<WearGetRide> wearGetRideProvider) {  
      return new SendBookingStateReply_MembersInjector(wearGetRideProvider);
  }

  @Override
  public void injectMembers(SendBookingStateReply instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Goes through the public setter because the target field is private to the reply class.
    instance.setWearGetRide(wearGetRideProvider.get());
  }
}
