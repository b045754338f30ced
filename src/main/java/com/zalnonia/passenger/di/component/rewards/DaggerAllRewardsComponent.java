/*
 * Wires an AllRewardsFragment to its presenter. Callers get a Builder from builder(), set the
 * required all-rewards module, and call build(), which hands the builder to the private
 * constructor. The constructor's initialize() then chains providers from view and repository up to
 * the presenter. DoubleCheck wraps every provider, so within one component instance each binding
 * is created at most once; two inject() calls receive the same presenter. inject() only delegates
 * to the members injector assembled in initialize().
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.di.module.rewards.AllRewardsModule;
import com.zalnonia.passenger.di.module.rewards.AllRewardsModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.AllRewardsModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsContract;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsFragment;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAllRewardsComponent implements AllRewardsComponent {
  private Provider<AllRewardsContract.IView> viewProvider;

  private Provider<IRewardsRepository> repositoryProvider;

  private Provider<AllRewardsContract.IPresenter> providePresenterProvider;

  private MembersInjector<AllRewardsFragment> allRewardsFragmentMembersInjector;

  private DaggerAllRewardsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before the presenter factory below because that factory takes this field's current
    // value; moving it later would hand the factory null.
    this.viewProvider = DoubleCheck.provider(AllRewardsModule_ProvideViewFactory.create(builder.allRewardsModule));

    this.repositoryProvider = DoubleCheck.provider(RewardsRepositoryModule_ProvideRepositoryFactory.create(builder.rewardsRepositoryModule));

    // The presenter receives the same cached view and repository providers that sit in the fields,
    // so it shares those instances with anything else this component builds.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AllRewardsModule_ProvidePresenterFactory.create(builder.allRewardsModule, viewProvider, repositoryProvider));

    this.allRewardsFragmentMembersInjector =
        AllRewardsFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(AllRewardsFragment context) {
    allRewardsFragmentMembersInjector.injectMembers(context);
  }

  public static final class Builder {
    private AllRewardsModule allRewardsModule;

    private RewardsRepositoryModule rewardsRepositoryModule;

    private Builder() {
    }

    public AllRewardsComponent build() {
      if (allRewardsModule == null) {
        throw new IllegalStateException(AllRewardsModule.class.getCanonicalName() + " must be set");
      }
      // The repository module is optional: when unset it is created with its no-argument
      // constructor. The Builder has no setter for it, so this default is always the one used.
      if (rewardsRepositoryModule == null) {
        this.rewardsRepositoryModule = new RewardsRepositoryModule();
      }
      return new DaggerAllRewardsComponent(this);
    }

    public Builder allRewardsModule(AllRewardsModule allRewardsModule) {
      // A null module fails here at once rather than at build(); calling this twice keeps only the
      // last module.
      this.allRewardsModule = Preconditions.checkNotNull(allRewardsModule);
      return this;
    }
  }
}
