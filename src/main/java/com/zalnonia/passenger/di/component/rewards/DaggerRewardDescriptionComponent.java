/*
 * Supplies a RewardDescriptionView with a toast widget, color utilities and a presenter, all
 * created from one RewardsDescriptionViewModule. build() refuses to proceed until that module is
 * set, then the private constructor runs initialize(). initialize() creates four
 * DoubleCheck-cached providers and a members injector over three of them. Because of the caching,
 * one component instance hands the same toast widget, color utilities and presenter to every view
 * it injects. No repository is involved: the presenter depends only on the module and the view
 * provider.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.di.module.rewards.RewardsDescriptionViewModule;
import com.zalnonia.passenger.di.module.rewards.RewardsDescriptionViewModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsDescriptionViewModule_ProvidesColorUtilsFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsDescriptionViewModule_ProvidesToastWidgetFactory;
import com.zalnonia.passenger.di.module.rewards.RewardsDescriptionViewModule_ProvidesViewFactory;
import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionView;
import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionViewContract;
import com.zalnonia.passenger.loyalty.details.views.RewardDescriptionView_MembersInjector;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.ToastWidget;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRewardDescriptionComponent implements RewardDescriptionComponent {
  private Provider<ToastWidget> provideToastWidgetProvider;

  private Provider<ColorUtils> providesColorUtilsProvider;

  private Provider<RewardDescriptionViewContract.IView> providesViewProvider;

  private Provider<RewardDescriptionViewContract.IPresenter> providePresenterProvider;

  private MembersInjector<RewardDescriptionView> rewardDescriptionViewMembersInjector;

  private DaggerRewardDescriptionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The toast and color providers depend only on the module, so their order relative to each
    // other does not matter; only the view provider has to precede the presenter.
    this.provideToastWidgetProvider =
        DoubleCheck.provider(RewardsDescriptionViewModule_ProvidesToastWidgetFactory.create(builder.rewardsDescriptionViewModule));

    this.providesColorUtilsProvider =
        DoubleCheck.provider(
            RewardsDescriptionViewModule_ProvidesColorUtilsFactory.create(
                builder.rewardsDescriptionViewModule));

    this.providesViewProvider =
        DoubleCheck.provider(
            RewardsDescriptionViewModule_ProvidesViewFactory.create(builder.rewardsDescriptionViewModule));

    // Uses providesViewProvider assigned just above; if that assignment moved below this one, the
    // factory would capture null.
    this.providePresenterProvider =
        DoubleCheck.provider(
            RewardsDescriptionViewModule_ProvidePresenterFactory.create(
                builder.rewardsDescriptionViewModule, providesViewProvider));

    // The view provider is not passed to the injector directly; the view reaches the target only
    // through the presenter built from it.
    this.rewardDescriptionViewMembersInjector =
        RewardDescriptionView_MembersInjector.create(
            provideToastWidgetProvider, providesColorUtilsProvider, providePresenterProvider);
  }

  @Override
  public void inject(RewardDescriptionView targetView) {
    rewardDescriptionViewMembersInjector.injectMembers(targetView);
  }

  public static final class Builder {
    private RewardsDescriptionViewModule rewardsDescriptionViewModule;

    private Builder() {
    }

    public RewardDescriptionComponent build() {
      // The module has no default, so calling build() without rewardsDescriptionViewModule(...)
      // throws IllegalStateException naming the module's class.
      if (rewardsDescriptionViewModule == null) {
        throw new IllegalStateException(
            RewardsDescriptionViewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardDescriptionComponent(this);
    }

    public Builder rewardsDescriptionViewModule(RewardsDescriptionViewModule rewardsDescriptionViewModule) {
      // A null module fails here at once rather than at build(); calling this again replaces the
      // stored module.
      this.rewardsDescriptionViewModule = Preconditions.checkNotNull(rewardsDescriptionViewModule);
      return this;
    }
  }
}
