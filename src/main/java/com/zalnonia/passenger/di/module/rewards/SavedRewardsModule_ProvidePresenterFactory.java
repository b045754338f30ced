/*
 * Assembles the saved-rewards presenter. On each get() it resolves the view and the repository
 * through their Providers, hands both to SavedRewardsModule.createPresenter(), and fails with
 * NullPointerException if the result is null.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedRewardsModule_ProvidePresenterFactory implements Factory<SavedRewardsContract.IPresenter> {
  private final SavedRewardsModule module;
  private final Provider<SavedRewardsContract.IView> viewProvider;
  private final Provider<IRewardsRepository> repositoryProvider;

  public SavedRewardsModule_ProvidePresenterFactory(
      SavedRewardsModule module,
      Provider<SavedRewardsContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The view is resolved before the repository, since Java evaluates arguments left to right. If
   * the repository provider builds a new object per call, as RewardsRepositoryModule does, each
   * presenter gets its own repository.
   */
  @Override
  public SavedRewardsContract.IPresenter get() {  
    return Preconditions.checkNotNull(
        module.createPresenter(viewProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; the same non-null assertions apply to all
   * three arguments.
   */
  public static Factory<SavedRewardsContract.IPresenter> create(
      SavedRewardsModule module,
      Provider<SavedRewardsContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider) {  
    return new SavedRewardsModule_ProvidePresenterFactory(
        module, viewProvider, repositoryProvider);
  }
}
