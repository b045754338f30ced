/*
 * Dagger factory that builds a TopUpWebPresenter from a view provider and a credit repository
 * provider. Each get() call creates a new presenter.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpWebPresenter_Factory implements Factory<TopUpWebPresenter> {
  private final Provider<TopUpWebContract.IView> viewProvider;

  private final Provider<ICreditRepository> creditRepositoryProvider;

  public TopUpWebPresenter_Factory(
      Provider<TopUpWebContract.IView> viewProvider,
      Provider<ICreditRepository> creditRepositoryProvider) {
    // These null checks are asserts, so they are enforced only when assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert creditRepositoryProvider != null;
    this.creditRepositoryProvider = creditRepositoryProvider;
  }

  @Override
  public TopUpWebPresenter get() {
    // DoubleCheck.lazy wraps the provider so the repository is obtained on the first Lazy.get()
    // and the same instance is reused afterwards.
    return new TopUpWebPresenter(viewProvider.get(), DoubleCheck.lazy(creditRepositoryProvider));
  }

  public static Factory<TopUpWebPresenter> create(
      Provider<TopUpWebContract.IView> viewProvider,
      Provider<ICreditRepository> creditRepositoryProvider) {
    return new TopUpWebPresenter_Factory(viewProvider, creditRepositoryProvider);
  }
}
