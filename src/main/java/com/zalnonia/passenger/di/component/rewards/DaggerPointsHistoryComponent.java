/*
 * Builds the object graph for a PointsHistoryFragment. Callers obtain a Builder from builder(),
 * set the required points-history module, and call build(), which passes the builder to the
 * private constructor. There, initialize() links the view, repository and presenter providers in
 * dependency order. DoubleCheck wraps each provider, so within one component instance the view,
 * repository and presenter are each created at most once, and two inject() calls receive the same
 * presenter. inject() just delegates to the members injector assembled in initialize().
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.di.module.rewards.PointsHistoryModule;
import com.zalnonia.passenger.di.module.rewards.PointsHistoryModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.PointsHistoryModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.loyalty.points.PointsHistoryContract;
import com.zalnonia.passenger.loyalty.points.PointsHistoryFragment;
import com.zalnonia.passenger.loyalty.points.PointsHistoryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPointsHistoryComponent implements PointsHistoryComponent {
  private Provider<PointsHistoryContract.IView> viewProvider;

  private Provider<IRewardsRepository> repositoryProvider;

  private Provider<PointsHistoryContract.IPresenter> providePresenterProvider;

  private MembersInjector<PointsHistoryFragment> pointsHistoryFragmentMembersInjector;

  private DaggerPointsHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be assigned before the presenter factory, which captures this field's current value;
    // assigning it later would pass null to that factory.
    this.viewProvider = DoubleCheck.provider(PointsHistoryModule_ProvideViewFactory.create(builder.pointsHistoryModule));

    this.repositoryProvider = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory.create(builder.rewardsRepositoryModule));

    // The presenter factory reuses the cached view and repository providers above, so the
    // presenter shares those instances with any other consumer inside this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PointsHistoryModule_ProvidePresenterFactory.create(
                builder.pointsHistoryModule, viewProvider, repositoryProvider));

    this.pointsHistoryFragmentMembersInjector =
        PointsHistoryFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PointsHistoryFragment targetFragment) {
    pointsHistoryFragmentMembersInjector.injectMembers(targetFragment);
  }

  public static final class Builder {
    private PointsHistoryModule pointsHistoryModule;

    private RewardsRepositoryModule rewardsRepositoryModule;

    private Builder() {
    }

    public PointsHistoryComponent build() {
      if (pointsHistoryModule == null) {
        throw new IllegalStateException(
            PointsHistoryModule.class.getCanonicalName() + " must be set");
      }
      // Default repository module built with its no-argument constructor; the Builder offers no
      // setter for it, so this default is always what initialize() receives.
      if (rewardsRepositoryModule == null) {
        this.rewardsRepositoryModule = new RewardsRepositoryModule();
      }
      return new DaggerPointsHistoryComponent(this);
    }

    public Builder pointsHistoryModule(PointsHistoryModule pointsHistoryModule) {
      // Null is rejected immediately here instead of at build(); a second call replaces the
      // earlier module.
      this.pointsHistoryModule = Preconditions.checkNotNull(pointsHistoryModule);
      return this;
    }

  }
}
