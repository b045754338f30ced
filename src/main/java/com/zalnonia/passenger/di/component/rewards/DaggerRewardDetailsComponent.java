/*
 * Wires a RewardsDetailsActivity's presenter from a required RewardDetailsModule and a default
 * RewardsRepositoryModule using Dagger providers. initialize first builds the cached view and
 * repository providers, then passes both into the presenter factory and wraps the result in
 * DoubleCheck. inject hands that presenter provider to the activity's members injector. Because
 * every provider here is memoized, one component yields one view, one repository and one presenter
 * no matter how many times inject is called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.RewardDetailsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.loyalty.details.RewardDetailsContract;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity;
import com.zalnonia.passenger.loyalty.details.RewardsDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRewardDetailsComponent implements RewardDetailsComponent {
  private Provider<RewardDetailsContract.IView> provideViewProvider;

  private Provider<IRewardsRepository> provideRepositoryProvider;

  private Provider<RewardDetailsContract.IPresenter> providePresenterProvider;

  private MembersInjector<RewardsDetailsActivity> rewardsDetailsActivityMembersInjector;

  /**
   * Only Builder.build() calls this, after the required module has been checked; the assert runs
   * only with assertions enabled.
   */
  private DaggerRewardDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory stores the view and repository provider references it is
   * given, so those fields must be set before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        DoubleCheck.provider(
            RewardDetailsModule_ProvideViewFactory.create(builder.rewardDetailsModule));

    // No setter exists for the repository module, so this always uses the default created in
    // build(); the first get() creates the repository and later calls return the same one.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            RewardsRepositoryModule_ProvideRepositoryFactory.create(
                builder.rewardsRepositoryModule));

    // The presenter depends on both memoized providers, so the view and repository are created
    // when the presenter is first requested.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RewardDetailsModule_ProvidePresenterFactory.create(
                builder.rewardDetailsModule, provideViewProvider, provideRepositoryProvider));

    // The activity receives its presenter from the cached provider, and nothing is constructed
    // until the first inject.
    this.rewardsDetailsActivityMembersInjector =
        RewardsDetailsActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(RewardsDetailsActivity activity) {
    rewardsDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RewardDetailsModule rewardDetailsModule;

    private RewardsRepositoryModule rewardsRepositoryModule;

    private Builder() {}

    /**
     * Missing rewardDetailsModule() raises IllegalStateException with the module's canonical name;
     * a missing repository module is silently defaulted.
     */
    public RewardDetailsComponent build() {
      if (rewardDetailsModule == null) {
        throw new IllegalStateException(
            RewardDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (rewardsRepositoryModule == null) {
        this.rewardsRepositoryModule = new RewardsRepositoryModule();
      }
      return new DaggerRewardDetailsComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so the error appears at the
     * setter; repeated calls overwrite the stored module.
     */
    public Builder rewardDetailsModule(RewardDetailsModule rewardDetailsModule) {
      this.rewardDetailsModule = Preconditions.checkNotNull(rewardDetailsModule);
      return this;
    }
  }
}
