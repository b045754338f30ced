/*
 * Sets GfPromoDialog's presenter field for Dagger, taking a fresh value from the provider on every
 * injectMembers call. create is the static factory that wraps the provider.
 */
package com.zalnonia.passenger.grabfood.orderDetail.dialog;

import com.zalnonia.passenger.booking.PromoDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GfPromoDialog_MembersInjector implements MembersInjector<GfPromoDialog> {
  private final Provider<PromoDialogPresenter> presenterProvider;

  public GfPromoDialog_MembersInjector(Provider<PromoDialogPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GfPromoDialog> create(Provider<PromoDialogPresenter> presenterProvider) {
    return new GfPromoDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GfPromoDialog instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is package-private, which lets this class in the same package assign it directly.
    instance.presenter = presenterProvider.get();
  }
}
