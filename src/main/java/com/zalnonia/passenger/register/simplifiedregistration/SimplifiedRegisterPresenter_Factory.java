/*
 * Creates a SimplifiedRegisterPresenter on each get(), asking the view provider for the view every
 * time; nothing is cached, so two calls give two separate presenters.
 */
package com.zalnonia.passenger.register.simplifiedregistration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SimplifiedRegisterPresenter on every get(), from the view its provider gives.
 */
public final class SimplifiedRegisterPresenter_Factory implements Factory<SimplifiedRegisterPresenter> {
  private final Provider<SimplifiedRegisterContract.View> mViewProvider;

  public SimplifiedRegisterPresenter_Factory(Provider<SimplifiedRegisterContract.View> mViewProvider) {
    // With assertions off, a null provider fails only when get() is called.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SimplifiedRegisterPresenter get() {
    return new SimplifiedRegisterPresenter(mViewProvider.get());
  }

  public static Factory<SimplifiedRegisterPresenter> create(
      Provider<SimplifiedRegisterContract.View> mViewProvider) {
    return new SimplifiedRegisterPresenter_Factory(mViewProvider);
  }
}
