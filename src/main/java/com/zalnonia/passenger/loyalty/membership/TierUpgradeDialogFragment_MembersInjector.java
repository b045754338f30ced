/*
 * Dagger members injector that sets TierUpgradeDialogFragment.presenter from a Provider. The
 * component's inject(fragment) call reaches injectMembers, which asks the provider for a presenter
 * on every call. Whether the fragments share one presenter therefore depends on how the provider
 * is scoped.
 */
package com.zalnonia.passenger.loyalty.membership;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TierUpgradeDialogFragment_MembersInjector
    implements MembersInjector<TierUpgradeDialogFragment> {
  private final Provider<TierUpgradeDialogFragmentContract.Presenter> presenterProvider;

  public TierUpgradeDialogFragment_MembersInjector(
      Provider<TierUpgradeDialogFragmentContract.Presenter> presenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TierUpgradeDialogFragment> create(
      Provider<TierUpgradeDialogFragmentContract.Presenter> presenterProvider) {
    return new TierUpgradeDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TierUpgradeDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
