/*
 * Wires a MembershipInfoActivity's presenter from a required MembershipModule and a default
 * RewardsRepositoryModule using Dagger providers. initialize feeds the module's view provider and
 * the rewards repository provider into the presenter factory. inject passes that presenter
 * provider's result to the activity through its members injector. The view, repository and
 * presenter are each memoized per component, so injecting twice with one component reuses one
 * presenter.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.di.module.rewards.MembershipModule;
import com.zalnonia.passenger.di.module.rewards.MembershipModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.MembershipModule_ProvideViewFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule;
import com.zalnonia.passenger.di.module.rewards.RewardsRepositoryModule_ProvideRepositoryFactory;
import com.zalnonia.passenger.loyalty.membership.MembershipContract;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity;
import com.zalnonia.passenger.loyalty.membership.MembershipInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMembershipComponent implements MembershipComponent {
  private Provider<MembershipContract.IView> provideViewProvider;

  private Provider<IRewardsRepository> provideRepositoryProvider;

  private Provider<MembershipContract.IPresenter> providePresenterProvider;

  private MembersInjector<MembershipInfoActivity> membershipInfoActivityMembersInjector;

  /**
   * Reachable only through Builder.build(); the assert is checked only when assertions are
   * enabled.
   */
  private DaggerMembershipComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and repository providers are assigned first because the presenter factory captures
   * their references when it is created; reordering would pass null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        DoubleCheck.provider(MembershipModule_ProvideViewFactory.create(builder.membershipModule));

    // The repository module here is always the default one from build(), since the Builder offers
    // no setter for it; DoubleCheck means its provide method runs at most once per component.
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            RewardsRepositoryModule_ProvideRepositoryFactory.create(
                builder.rewardsRepositoryModule));

    // The presenter factory receives the memoized view and repository providers, so the presenter
    // always sees the same view and repository objects.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MembershipModule_ProvidePresenterFactory.create(
                builder.membershipModule, provideViewProvider, provideRepositoryProvider));

    // Module methods run at the first inject, when the injector pulls the presenter, not when
    // build() returns.
    this.membershipInfoActivityMembersInjector =
        MembershipInfoActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(MembershipInfoActivity activity) {
    membershipInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MembershipModule membershipModule;

    private RewardsRepositoryModule rewardsRepositoryModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming MembershipModule when membershipModule() was never
     * called; the repository module is filled in with a fresh default instance.
     */
    public MembershipComponent build() {
      if (membershipModule == null) {
        throw new IllegalStateException(MembershipModule.class.getCanonicalName() + " must be set");
      }
      if (rewardsRepositoryModule == null) {
        this.rewardsRepositoryModule = new RewardsRepositoryModule();
      }
      return new DaggerMembershipComponent(this);
    }

    /**
     * Null is rejected immediately by Preconditions.checkNotNull with a NullPointerException; a
     * second call replaces the earlier module.
     */
    public Builder membershipModule(MembershipModule membershipModule) {
      this.membershipModule = Preconditions.checkNotNull(membershipModule);
      return this;
    }
  }
}
