/*
 * Creates the points history presenter: get() first resolves the view from viewProvider, then the
 * rewards repository from repositoryProvider, and passes both to
 * PointsHistoryModule.providePresenter. That method always constructs a new
 * PointsHistoryPresenter, so repeated get() calls return separate presenters; a null return is
 * turned into NullPointerException by Preconditions.checkNotNull.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.loyalty.points.PointsHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsHistoryModule_ProvidePresenterFactory implements Factory<PointsHistoryContract.IPresenter> {
  private final PointsHistoryModule module;
  private final Provider<PointsHistoryContract.IView> viewProvider;
  private final Provider<IRewardsRepository> repositoryProvider;

  public PointsHistoryModule_ProvidePresenterFactory(
      PointsHistoryModule module,
      Provider<PointsHistoryContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider) {
    // These checks run only with assertions enabled; otherwise a null module or provider is first
    // noticed as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PointsHistoryContract.IPresenter get() {  
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PointsHistoryContract.IPresenter> create(
      PointsHistoryModule module,
      Provider<PointsHistoryContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider) {  
    return new PointsHistoryModule_ProvidePresenterFactory(module, viewProvider, repositoryProvider);
  }
}
