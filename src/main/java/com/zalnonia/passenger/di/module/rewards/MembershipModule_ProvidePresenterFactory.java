/*
 * Produces the membership presenter on request: get() resolves the view, rewards repository, SDK
 * location provider and Rx binder from their providers and hands them to
 * MembershipModule.providePresenter, which constructs a fresh MembershipPresenter each time.
 * Preconditions.checkNotNull throws NullPointerException if the result is null.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.membership.MembershipContract;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipModule_ProvidePresenterFactory implements Factory<MembershipContract.IPresenter> {
  private final MembershipModule module;
  private final Provider<MembershipContract.IView> viewProvider;
  private final Provider<IRewardsRepository> repositoryProvider;
  /**
   * Holds a Provider wrapping SDKLocationProvider; calling get() on it yields the instance passed
   * to the presenter.
   */
  private final Provider<SDKLocationProvider> sdkLocationProvider;
  private final Provider<IRxBinder> rxBinderProvider;

  public MembershipModule_ProvidePresenterFactory(
      MembershipModule module,
      Provider<MembershipContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider,
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // These asserts only run with assertions enabled; a null provider otherwise surfaces as
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public MembershipContract.IPresenter get() {  
    // Java evaluates the four provider calls left to right before providePresenter runs, so an
    // exception from an earlier provider prevents the later ones from being called.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), repositoryProvider.get(), sdkLocationProvider.get(), rxBinderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MembershipContract.IPresenter> create(
      MembershipModule module,
      Provider<MembershipContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider,
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<IRxBinder> rxBinderProvider) {  
    return new MembershipModule_ProvidePresenterFactory(module, viewProvider, repositoryProvider, sdkLocationProvider, rxBinderProvider);
  }
}
