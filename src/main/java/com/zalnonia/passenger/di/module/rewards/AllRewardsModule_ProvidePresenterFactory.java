/*
 * Builds the rewards catalogue presenter: get() pulls a view from viewProvider and a rewards
 * repository from repositoryProvider, in that order, then passes both to
 * AllRewardsModule.providePresenter. Because that method constructs a new AllRewardsPresenter each
 * time, every get() yields a distinct presenter, and Preconditions.checkNotNull converts a null
 * return into a NullPointerException with the shown message.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllRewardsModule_ProvidePresenterFactory implements Factory<AllRewardsContract.IPresenter> {
  private final AllRewardsModule module;
  private final Provider<AllRewardsContract.IView> viewProvider;
  private final Provider<IRewardsRepository> repositoryProvider;

  public AllRewardsModule_ProvidePresenterFactory(
      AllRewardsModule module,
      Provider<AllRewardsContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider) {
    // Each assert guards one dependency but runs only with assertions enabled; otherwise a null
    // provider fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllRewardsContract.IPresenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllRewardsContract.IPresenter> create(
      AllRewardsModule module,
      Provider<AllRewardsContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider) {  
    return new AllRewardsModule_ProvidePresenterFactory(module, viewProvider, repositoryProvider);
  }
}
