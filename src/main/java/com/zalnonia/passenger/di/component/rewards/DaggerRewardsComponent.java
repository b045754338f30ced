/*
 * Wires a SavedRewardsFragment's presenter from a required RewardsModule and a default
 * RewardsRepositoryModule using Dagger providers. initialize caches a view provider and a
 * repository provider, then builds a cached presenter provider from both. inject feeds that
 * presenter to the fragment through its members injector. Each provider is memoized, so repeated
 * injections from one component share a single presenter, view and repository.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.di.module.rewards.RewardsModule;
import com.zalnonia.passenger.di.module.rewards.RewardsModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.loyalty.RewardsContract;
import com.zalnonia.passenger.loyalty.SavedRewardsFragment;
import com.zalnonia.passenger.loyalty.SavedRewardsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRewardsComponent implements RewardsComponent {
  private Provider<RewardsContract.IView> provideViewProvider;

  private Provider<IRewardsRepository> provideRepositoryProvider;

  private Provider<RewardsContract.IPresenter> providePresenterProvider;

  private MembersInjector<SavedRewardsFragment> savedRewardsFragmentMembersInjector;

  /**
   * Instances come only from Builder.build(); the assert has no effect unless JVM assertions are
   * enabled.
   */
  private DaggerRewardsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory keeps the provider references passed to create(), so the view and
   * repository fields must be assigned before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        DoubleCheck.provider(RewardsModule_ProvideViewFactory.create(builder.rewardsModule));

    // The repository always comes from the default module built in build(), because the Builder
    // has no setter for it.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            RewardsRepositoryModule_ProvideRepositoryFactory.create(
                builder.rewardsRepositoryModule));

    // Wrapping in DoubleCheck means the presenter factory runs once per component, on the first
    // get().
    this.providePresenterProvider =
        DoubleCheck.provider(
            RewardsModule_ProvidePresenterFactory.create(
                builder.rewardsModule, provideViewProvider, provideRepositoryProvider));

    // The fragment's presenter comes from the cached provider, so construction is deferred until
    // inject is first called.
    this.savedRewardsFragmentMembersInjector =
        SavedRewardsFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SavedRewardsFragment fragment) {
    savedRewardsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RewardsModule rewardsModule;

    private RewardsRepositoryModule rewardsRepositoryModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming RewardsModule if rewardsModule() was never set; the
     * repository module falls back to a new default instance.
     */
    public RewardsComponent build() {
      if (rewardsModule == null) {
        throw new IllegalStateException(RewardsModule.class.getCanonicalName() + " must be set");
      }
      if (rewardsRepositoryModule == null) {
        this.rewardsRepositoryModule = new RewardsRepositoryModule();
      }
      return new DaggerRewardsComponent(this);
    }

    /**
     * A null module triggers NullPointerException from Preconditions right away; a later call
     * replaces the earlier module.
     */
    public Builder rewardsModule(RewardsModule rewardsModule) {
      this.rewardsModule = Preconditions.checkNotNull(rewardsModule);
      return this;
    }
  }
}
