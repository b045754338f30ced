/*
 * Creates a new PartnerOutletDetailPresenterImpl on every get call, passing the view from
 * viewProvider; create is a static shortcut to the constructor, whose assert rejects a null
 * provider only with assertions enabled.
 */
package com.zalnonia.passenger.loyalty.details;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerOutletDetailPresenterImpl_Factory
    implements Factory<PartnerOutletDetailPresenterImpl> {
  private final Provider<PartnerOutletDetailContract.View> viewProvider;

  public PartnerOutletDetailPresenterImpl_Factory(
      Provider<PartnerOutletDetailContract.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PartnerOutletDetailPresenterImpl get() {
    return new PartnerOutletDetailPresenterImpl(viewProvider.get());
  }

  public static Factory<PartnerOutletDetailPresenterImpl> create(
      Provider<PartnerOutletDetailContract.View> viewProvider) {
    return new PartnerOutletDetailPresenterImpl_Factory(viewProvider);
  }
}
