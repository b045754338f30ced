/*
 * Supplies SendNotificationReply with a WearGetRide through its setter during the reply's
 * constructor.
 */
package com.zalnonia.passenger.wear;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendNotificationReply_MembersInjector implements MembersInjector<SendNotificationReply> {
  private final Provider<WearGetRide> wearGetRideProvider;

  public SendNotificationReply_MembersInjector(Provider<WearGetRide> wearGetRideProvider) {  
    assert wearGetRideProvider != null;
    this.wearGetRideProvider = wearGetRideProvider;
  }

  public static MembersInjector<SendNotificationReply> create(Provider<WearGetRide> wearGetRideProvider) {  
      return new SendNotificationReply_MembersInjector(wearGetRideProvider);
  }

  @Override
  public void injectMembers(SendNotificationReply instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider and stores it through the public setter, since
    // the field is private.
    instance.setWearGetRide(wearGetRideProvider.get());
  }
}
