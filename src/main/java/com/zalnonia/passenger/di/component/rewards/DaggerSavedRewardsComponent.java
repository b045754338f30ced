/*
 * Wires a SavedRewardsFragment to a presenter built from a view and a rewards repository. The flow
 * is builder(), then savedRewardsModule(...), then build(), which checks the module and passes the
 * builder to the private constructor. The constructor's initialize() creates the providers in
 * dependency order. Each provider is wrapped by DoubleCheck, so per component instance the view,
 * repository and presenter are created once and reused; two injected fragments would share one
 * presenter. inject() only runs the members injector prepared in initialize().
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.di.module.rewards.SavedRewardsModule;
import com.zalnonia.passenger.di.module.rewards.SavedRewardsModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.SavedRewardsModule_ProvideViewFactory;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsContract;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsFragment;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSavedRewardsComponent implements SavedRewardsComponent {
  private Provider<SavedRewardsContract.IView> viewProvider;

  private Provider<IRewardsRepository> repositoryProvider;

  private Provider<SavedRewardsContract.IPresenter> providePresenterProvider;

  private MembersInjector<SavedRewardsFragment> savedRewardsFragmentMembersInjector;

  private DaggerSavedRewardsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Set before the presenter factory, which reads this field when created; reversing the order
    // would give the factory a null view provider.
    this.viewProvider = DoubleCheck.provider(SavedRewardsModule_ProvideViewFactory.create(builder.savedRewardsModule));

    this.repositoryProvider = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory.create(builder.rewardsRepositoryModule));

    // Receives the cached view and repository providers, so the presenter shares those single
    // instances with the rest of this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SavedRewardsModule_ProvidePresenterFactory.create(
                builder.savedRewardsModule, viewProvider, repositoryProvider));

    this.savedRewardsFragmentMembersInjector =
        SavedRewardsFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SavedRewardsFragment targetFragment) {
    savedRewardsFragmentMembersInjector.injectMembers(targetFragment);
  }

  public static final class Builder {
    private SavedRewardsModule savedRewardsModule;

    private RewardsRepositoryModule rewardsRepositoryModule;

    private Builder() {
    }

    public SavedRewardsComponent build() {
      if (savedRewardsModule == null) {
        throw new IllegalStateException(SavedRewardsModule.class.getCanonicalName() + " must be set");
      }
      // The repository module falls back to a no-argument instance; with no setter for it on this
      // Builder, that default is always used.
      if (rewardsRepositoryModule == null) {
        this.rewardsRepositoryModule = new RewardsRepositoryModule();
      }
      return new DaggerSavedRewardsComponent(this);
    }

    public Builder savedRewardsModule(SavedRewardsModule savedRewardsModule) {
      // Null is rejected here instead of during build(); repeated calls keep only the last module.
      this.savedRewardsModule = Preconditions.checkNotNull(savedRewardsModule);
      return this;
    }
  }
}
